/*
 * Sets the shared PhotoSettings.changeState to 1 when this preference is tapped, and returns false
 * so default handling continues.
 */
package galsavio.hd_wallpapers;

import android.preference.Preference;

class ModeOnePrefClickListener implements Preference.OnPreferenceClickListener 
{
	final PhotoSettings par;

	ModeOnePrefClickListener(PhotoSettings par)
	{
		this.par = par;
	}

	@Override
	public boolean onPreferenceClick(Preference preference) 
	{
		PhotoSettings.changeState=1;
		return false;
	}
}
