/*
 * When this preference is tapped, opens a Play Store app page from PhotoSettings through an
 * ACTION_VIEW intent.
 */
package galsavio.hd_wallpapers;

import android.content.Intent;
import android.net.Uri;
import android.preference.Preference;

class NewYear2015FireworksPrefClickListener implements Preference.OnPreferenceClickListener 
{
	final PhotoSettings par;

	NewYear2015FireworksPrefClickListener(PhotoSettings par) 
	{
		this.par = par;
	}

	@Override
	public boolean onPreferenceClick(Preference preference) 
	{
		// The activity's uri field is overwritten on every tap.
		par.uri = Uri.parse("https://play.google.com/store/apps/details?id=galsavio.new_year_2015_fireworks&hl=en");
		Intent intent = new Intent(Intent.ACTION_VIEW);
		intent.setData(par.uri);
		par.startActivity(intent);		
		// False leaves the preference click unconsumed, so its default handling still runs after
		// the store page is launched.
		return false;
	}
}
