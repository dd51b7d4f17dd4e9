/*
 * Preference click handler that sets the shared PhotoSettings.changeState flag to 1; returning
 * false lets the checkbox still toggle as usual.
 */
package galsavio.hd_wallpapers;

import android.preference.Preference;

class ShakeClickListener implements Preference.OnPreferenceClickListener {
	final PhotoSettings settings;

	ShakeClickListener(PhotoSettings photoSettings) {
		settings = photoSettings;
	}

	public boolean onPreferenceClick(Preference preference){
		PhotoSettings.changeState = 1;
		return false;
	}
}
