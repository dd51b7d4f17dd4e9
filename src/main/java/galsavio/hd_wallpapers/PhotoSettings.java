/*
 * Preference screen for the wallpaper settings. onCreate loads the preference XML and layout, may
 * show an already loaded interstitial, and loads a banner ad. It then reconciles three background
 * changer modes (automatic, shake and touch): when one mode is checked, the other two are
 * unchecked and the manual background list is disabled. Summaries of the background, interval and
 * transition lists are rebuilt from their stored string keys. Between onCreate and onDestroy the
 * activity listens to shared preference changes and records them in the static changeState flag,
 * which the small click listener classes also write.
 */
package galsavio.hd_wallpapers;

import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.preference.CheckBoxPreference;
import android.preference.ListPreference;
import android.preference.Preference;
import android.preference.PreferenceActivity;
import android.preference.PreferenceCategory;
import android.preference.PreferenceManager;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

public class PhotoSettings extends PreferenceActivity implements
		SharedPreferences.OnSharedPreferenceChangeListener, Preference.OnPreferenceClickListener {

	private CheckBoxPreference shakePref;
	private CheckBoxPreference touchPref;
	private ListPreference backgroundPref;
	private CheckBoxPreference automaticBgPref;
	private ListPreference transPref;
	private ListPreference intervalPref;
	private MyImagePreference topNewOnePref;
	private MyImagePreference topNewTwoPref;
	private MyImagePreference sharingPref;
	/**
	 * Category that holds intervalPref; the interval option is added to it in automatic mode and
	 * removed otherwise.
	 */
	private PreferenceCategory bgCategory;
	SharedPreferences prefs;
	Uri uri;
	/**
	 * Static and shared with the click listener classes: it is set to 1 when a changer mode is
	 * clicked or changed and to 2 when the background choice changes, and nothing in this class
	 * resets it.
	 */
	public static int changeState = 0;

	// Advertisement
	AdRequest adRequest;

	/**
	 * Static display name of the last matched background; setBackgroundSummary keeps the old value
	 * when a key matches none of its cases.
	 */
	public static String backgroundName = "";

	/**
	 * Shares the app as plain text: the subject comes from share_title and the body joins the
	 * prefix and content strings with no separator, offered through a chooser titled with this
	 * activity's title.
	 */
	private void shareApp() {
		String sharingSubject = getString(R.string.share_title);
		String sharingPrefix = getString(R.string.share_text_prefix);
		String sharingContent = getString(R.string.share_text_content);

		Intent intent = new Intent(android.content.Intent.ACTION_SEND);
		intent.setType("text/plain");
		intent.putExtra(android.content.Intent.EXTRA_SUBJECT, sharingSubject);
		intent.putExtra(android.content.Intent.EXTRA_TEXT, sharingPrefix
				+ sharingContent);
		startActivity(Intent.createChooser(intent, getTitle()));
	}

	/**
	 * Maps the stored keys "0" to "4" onto the interval labels; for example, "2" gives the prefix,
	 * a colon and the 10sec label. Any other key leaves the name empty, so the summary ends right
	 * after the colon.
	 */
	private void setIntervalSummary(String key) {

		String intervalName = "";

		if (key.equals("0")) {
			intervalName = getString(R.string.bg_interval_2sec);
		} else if (key.equals("1")) {
			intervalName = getString(R.string.bg_interval_5sec);
		} else if (key.equals("2")) {
			intervalName = getString(R.string.bg_interval_10sec);
		} else if (key.equals("3")) {
			intervalName = getString(R.string.bg_interval_15sec);
		} else if (key.equals("4")) {
			intervalName = getString(R.string.bg_interval_20sec);
		}
		intervalPref.setSummary(getString(R.string.bg_interval_summary_prefix)
				+ ":" + intervalName);
	}

	/**
	 * Key n from "0" to "29" selects the string background_(n+1), so "4" gives background_5. The
	 * name is kept in the static field, and the summary joins it with a colon and two spaces.
	 */
	final void setBackgroundSummary(String key) {
		if (key.equals("0")) {
			backgroundName = getString(R.string.background_1);
		} else if (key.equals("1")) {
			backgroundName = getString(R.string.background_2);
		} else if (key.equals("2")) {
			backgroundName = getString(R.string.background_3);
		} else if (key.equals("3")) {
			backgroundName = getString(R.string.background_4);
		} else if (key.equals("4")) {
			backgroundName = getString(R.string.background_5);
		} else if (key.equals("5")) {
			backgroundName = getString(R.string.background_6);
		} else if (key.equals("6")) {
			backgroundName = getString(R.string.background_7);
		} else if (key.equals("7")) {
			backgroundName = getString(R.string.background_8);
		} else if (key.equals("8")) {
			backgroundName = getString(R.string.background_9);
		} else if (key.equals("9")) {
			backgroundName = getString(R.string.background_10);
		} else if (key.equals("10")) {
			backgroundName = getString(R.string.background_11);
		} else if (key.equals("11")) {
			backgroundName = getString(R.string.background_12);
		} else if (key.equals("12")) {
			backgroundName = getString(R.string.background_13);
		} else if (key.equals("13")) {
			backgroundName = getString(R.string.background_14);
		} else if (key.equals("14")) {
			backgroundName = getString(R.string.background_15);
		} else if (key.equals("15")) {
			backgroundName = getString(R.string.background_16);
		} else if (key.equals("16")) {
			backgroundName = getString(R.string.background_17);
		} else if (key.equals("17")) {
			backgroundName = getString(R.string.background_18);
		} else if (key.equals("18")) {
			backgroundName = getString(R.string.background_19);
		} else if (key.equals("19")) {
			backgroundName = getString(R.string.background_20);
		} else if (key.equals("20")) {
			backgroundName = getString(R.string.background_21);
		} else if (key.equals("21")) {
			backgroundName = getString(R.string.background_22);
		} else if (key.equals("22")) {
			backgroundName = getString(R.string.background_23);
		} else if (key.equals("23")) {
			backgroundName = getString(R.string.background_24);
		} else if (key.equals("24")) {
			backgroundName = getString(R.string.background_25);
		} else if (key.equals("25")) {
			backgroundName = getString(R.string.background_26);
		} else if (key.equals("26")) {
			backgroundName = getString(R.string.background_27);
		} else if (key.equals("27")) {
			backgroundName = getString(R.string.background_28);
		} else if (key.equals("28")) {
			backgroundName = getString(R.string.background_29);
		} else if (key.equals("29")) {
			backgroundName = getString(R.string.background_30);
		}
		backgroundPref.setSummary(getString(R.string.background_summary_prefix)
				+ ":  " + backgroundName);
	}

	/**
	 * Maps keys "0" to "7" onto trans strings in the order listed below, which does not follow the
	 * resources' numbering: "0" gives trans_6 and "7" gives trans_9. Any other key gives an empty
	 * name.
	 */
	private void setTransSummary(String key) {

		String trName = "";

		if (key.equals("0")) {
			trName = getString(R.string.trans_6);
		} else if (key.equals("1")) {
			trName = getString(R.string.trans_1);
		} else if (key.equals("2")) {
			trName = getString(R.string.trans_2);
		} else if (key.equals("3")) {
			trName = getString(R.string.trans_3);
		} else if (key.equals("4")) {
			trName = getString(R.string.trans_4);
		} else if (key.equals("5")) {
			trName = getString(R.string.trans_5);
		} else if (key.equals("6")) {
			trName = getString(R.string.trans_7);
		} else if (key.equals("7")) {
			trName = getString(R.string.trans_9);
		}

		transPref.setSummary(getString(R.string.tr_interval_summary_prefix)
				+ ":  " + trName);
	}

	@Override
	public void onBackPressed() {
		super.onBackPressed();
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {

		super.onCreate(savedInstanceState);
		// Preferences are added from XML before the custom layout is set; that layout must contain
		// the adView that is looked up below.
		addPreferencesFromResource(R.xml.pref);
		setContentView(R.layout.preference_main);

		// The interstitial is shown only when adFlag is false and adCount is 0, or when adFlag is
		// true and adCount is above 0, and even then only if it has finished loading.
		if ((!LunchSettings.adFlag && LunchSettings.adCount == 0)
				|| (LunchSettings.adFlag && LunchSettings.adCount > 0)) {
			if (LunchSettings.interstitial.isLoaded()) {
				LunchSettings.interstitial.show();
			}
		}

		// Advertisement
		AdView footer = findViewById(R.id.adView);
		// Builds a banner request with one registered test device and loads it into the footer
		// view.
		adRequest = new AdRequest.Builder().addTestDevice("7CB5682DAF1DA8204AA07640F7A99904")
				.build();
		footer.loadAd(adRequest);

		// Registered here and unregistered in onDestroy; from this point on, changes to stored
		// values reach onSharedPreferenceChanged.
		prefs = PreferenceManager.getDefaultSharedPreferences(this);
		prefs.registerOnSharedPreferenceChangeListener(this);

		// The casts assume pref.xml defines these keys with these preference types; a missing key
		// gives null, and transPref is used right away.
		shakePref = (CheckBoxPreference) findPreference("shake");
		touchPref = (CheckBoxPreference) findPreference("touch");
		backgroundPref = (ListPreference) findPreference("back_ground");
		automaticBgPref = (CheckBoxPreference) findPreference("automatic_bg");
		transPref = (ListPreference) findPreference("trans_key");
		System.out.println(" trans " + transPref.getValue());
		intervalPref = (ListPreference) findPreference("bg_interval");
		bgCategory = (PreferenceCategory) findPreference("bg_cate");
		topNewOnePref = (MyImagePreference) findPreference("top_new1");
		// The custom image preferences get their icon and title through fields that are set before
		// the screen is shown.
		topNewOnePref.imageResId = R.mipmap.my_name_on_sand_project_icon;
		topNewOnePref.title = "My Name Wallpaper On Sand";
		topNewTwoPref = (MyImagePreference) findPreference("top_new2");
		topNewTwoPref.imageResId = R.mipmap.fireworks_live_wallpaper_icon;
		topNewTwoPref.title = "Diwali Fireworks Live Wallpaper";

		topNewOnePref
				.setOnPreferenceClickListener(new MyNameLiveWallpaperPrefClickListener(
						PhotoSettings.this));

		topNewTwoPref
				.setOnPreferenceClickListener(new NewYear2015FireworksPrefClickListener(
						PhotoSettings.this));

		// Show the interval option and disable the background option if the
		// automatic changer is checked
		if (prefs.getBoolean("automatic_bg", true) == true) {
			// Stored automatic_bg defaults to true, so with no saved value the automatic mode
			// applies and the interval option is shown.
			bgCategory.addPreference(intervalPref);
			// Uncheck touch changer and shake changer if auto changer is
			// checked
			if (automaticBgPref.isChecked()) {
				// If the checkbox agrees with the stored value, the other two modes are unchecked;
				// if not, the checkbox is checked to match it.
				touchPref.setChecked(false);
				shakePref.setChecked(false);
			} else {
				automaticBgPref.setChecked(true);
			}
			// disable background option
			backgroundPref.setEnabled(false);
			backgroundPref.setSummary("");

		} else {
			// Hide the interval option for the manual changer
			bgCategory.removePreference(intervalPref);
			backgroundPref.setEnabled(true);
		}

		// disable background option if shake changer is checked
		if (prefs.getBoolean("shake", false) == true) {
			// Uncheck touch changer and auto changer if shake changer is
			// checked
			if (shakePref.isChecked()) {
				// Shake and touch default to false. The three blocks run in the order automatic,
				// shake, touch, and each one unchecks the other two modes.
				touchPref.setChecked(false);
				automaticBgPref.setChecked(false);
			} else {
				shakePref.setChecked(true);
			}
			// disable background option
			backgroundPref.setEnabled(false);
			backgroundPref.setSummary("");

		}

		// disable background option if touch changer is checked
		if (prefs.getBoolean("touch", false) == true) {
			// Uncheck shake changer and auto changer if touch changer is
			// checked
			if (touchPref.isChecked()) {
				automaticBgPref.setChecked(false);
				shakePref.setChecked(false);
			} else {
				touchPref.setChecked(true);
			}
			// disable background option
			backgroundPref.setEnabled(false);
			backgroundPref.setSummary("");

		}

		// Summaries are filled from the stored keys, with defaults "0", "1" and "7" when nothing
		// is saved; for example, no stored interval shows the 5sec label.
		setBackgroundSummary(prefs.getString("back_ground", "0"));
		setIntervalSummary(prefs.getString("bg_interval", "1"));
		setTransSummary(prefs.getString("trans_key", "7"));
		sharingPref = (MyImagePreference) findPreference("sharing");

		sharingPref.setOnPreferenceClickListener(this);
		sharingPref.imageResId = R.drawable.share1;
		// Clear the background summary if any changer is checked
		if (touchPref.isChecked() || automaticBgPref.isChecked()
				|| shakePref.isChecked()) {
			// This is needed after setBackgroundSummary above, which rewrote the summary that the
			// mode blocks had cleared, so the background summary shows only when no mode is
			// checked.
			backgroundPref.setSummary("");
		}
		
		backgroundPref
		.setOnPreferenceClickListener(new BackgroundPrefClickListener(
				this));
		
		touchPref
		.setOnPreferenceClickListener(new ModeOnePrefClickListener(
				this));
	
		// ShakeClickListener and AutomaticBgClickListener set changeState to 1 and return false,
		// so the click still toggles the checkbox as usual.
		shakePref
		.setOnPreferenceClickListener(new ShakeClickListener(
				this));
	
		automaticBgPref
		.setOnPreferenceClickListener(new AutomaticBgClickListener(
				this));
	
	}

	@Override
	protected void onDestroy() {
		// Undoes the registration made in onCreate, on the same default preferences.
		SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(this);
		prefs.unregisterOnSharedPreferenceChangeListener(this);
		super.onDestroy();
	}

	@Override
	public void onPause() {
		super.onPause();
	}

	@Override
	public boolean onPreferenceClick(Preference preference) {
		// Only the sharing preference is routed here; returning true marks the click as handled
		// for any preference that arrives.
		if (preference == sharingPref)
			shareApp();

		return true;
	}

	@Override
	public void onResume() {
		super.onResume();
	}

	@Override
	public void onSharedPreferenceChanged(SharedPreferences prefs, String key) {

		// Dispatches on the changed key and ignores keys not listed. The mode keys set changeState
		// to 1 and the background key sets it to 2.
		if (key.equals("automatic_bg") == true) {
			if (prefs.getBoolean("automatic_bg", true) == true) {

				// Turning automatic mode on shows the interval option and disables the manual
				// background list; turning it off removes the option and enables the list.
				bgCategory.addPreference(intervalPref);
				changeState = 1;
				if(automaticBgPref.isChecked()){
					touchPref.setChecked(false);
					shakePref.setChecked(false);
						}
				else	
				{
					touchPref.setChecked(true);
					shakePref.setChecked(true);	
				}
				backgroundPref.setEnabled(false);

			} else {
				bgCategory.removePreference(intervalPref);
				
				backgroundPref.setEnabled(true);

			}
		} else if (key.equals("bg_interval") == true) {
			// Reads the new value from intervalPref itself rather than from prefs.
			setIntervalSummary(intervalPref.getValue());
		} else if (key.equals("shake") == true) {
			changeState = 1;
			// Turning shake or touch on disables the background list and clears its summary;
			// turning it off only re-enables the list.
			if (prefs.getBoolean("shake", false) == true) {
				
				if(shakePref.isChecked()){
					automaticBgPref.setChecked(false);
					touchPref.setChecked(false);
						}
				else	
				{
					automaticBgPref.setChecked(true);	
					touchPref.setChecked(true);
					
				}
				backgroundPref.setEnabled(false);
				backgroundPref.setSummary("");
			} else {
				backgroundPref.setEnabled(true);
			}
		} else if (key.equals("touch") == true) {
			changeState = 1;
			if (prefs.getBoolean("touch", false) == true) {
				
				if(touchPref.isChecked()){
					automaticBgPref.setChecked(false);
					shakePref.setChecked(false);
				}
				else	
				{
					automaticBgPref.setChecked(true);
					shakePref.setChecked(true);
				}
				backgroundPref.setEnabled(false);
				backgroundPref.setSummary("");
			} else {
				backgroundPref.setEnabled(true);
			}
		} else if (key.equals("back_ground") == true) {
			// A new background choice sets changeState to 2 and refreshes the summary; for
			// example, key "1" shows background_2.
			changeState = 2;
			setBackgroundSummary(prefs.getString("back_ground", "0"));
		} else if (key.equals("trans_key") == true) {
			// Refreshes the transition summary from the stored key.
			setTransSummary(prefs.getString("trans_key", "0"));
		}
	}

}
