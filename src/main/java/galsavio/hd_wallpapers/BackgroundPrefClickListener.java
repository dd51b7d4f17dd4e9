/*
 * Refreshes the background preference's summary from the saved "back_ground" value, defaulting to
 * "0", and sets the shared change state to 2.
 */
package galsavio.hd_wallpapers;

import android.preference.Preference;

class BackgroundPrefClickListener implements Preference.OnPreferenceClickListener 
{
	final PhotoSettings par;

	BackgroundPrefClickListener(PhotoSettings par)
	{
		this.par = par;
	}

	@Override
	public boolean onPreferenceClick(Preference preference) 
	{
		par.setBackgroundSummary(par.prefs.getString("back_ground", "0"));
		PhotoSettings.changeState=2;
		// Returning false leaves the click unconsumed, so the preference's default handling still
		// runs.
		return false;
	}
}
