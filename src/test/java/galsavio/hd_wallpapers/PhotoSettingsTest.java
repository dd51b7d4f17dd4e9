/*
 * Exercises PhotoSettings as opened from the launcher's settings view: its rows and summaries, the
 * checkbox rules among automatic, touch and shake, the background picker dialog, and the intents
 * of its top rows and share row. Each test calls open() first, which clears
 * PhotoSettings.changeState and builds the activity, so checks of changeState see only that test's
 * clicks. find, click and pick reach preferences by key and drive their dialogs as a user would.
 */
package galsavio.hd_wallpapers;

import static galsavio.hd_wallpapers.LunchSettingsTest.STORE;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.preference.CheckBoxPreference;
import android.preference.ListPreference;
import android.preference.Preference;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.CheckedTextView;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class PhotoSettingsTest {
	private PhotoSettings settings;

	/** Opens PhotoSettings as the launcher's settings view does. */
	private PhotoSettings open() {
		PhotoSettings.changeState = 0;
		// Built from the intent the launcher's click started, so the test also covers how the
		// launcher opens settings.
		settings = Robolectric.buildActivity(PhotoSettings.class,
				LunchSettingsTest.click(Robolectric.buildActivity(LunchSettings.class).setup().get(), R.id.settings))
				.setup().get();
		return settings;
	}

	private static String title(View row) {
		return ((TextView) row.findViewById(R.id.pref_title)).getText().toString();
	}

	private <T extends Preference> T find(String key) {
		// Unchecked cast: the caller names the expected type, and a wrong one fails with
		// ClassCastException where the result is used.
		return (T) settings.findPreference(key);
	}

	private void click(String key) {
		// performClick with the screen runs the preference's own click handling, which opens list
		// dialogs and toggles checkboxes.
		find(key).performClick(settings.getPreferenceScreen());
	}

	/** Picks a row of the list dialog that a click on key opens. */
	private void pick(String key, int row) {
		click(key);
		// The latest dialog is the one opened by the click just above.
		AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
		dialog.getListView().performItemClick(null, row, 0);
		// ListPreference posts its dismiss to the dialog's window, which Robolectric never runs.
		dialog.dismiss();
		// Running queued main-looper work lets anything the pick posted finish before the caller
		// asserts.
		shadowOf(Looper.getMainLooper()).idle();
	}

	@Test
	public void opensWithItsRowsAndStoredSummaries() {
		// Values stored before open show up as summaries: bg_interval "4" reads 20 seconds and
		// trans_key "0" reads Fade.
		PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit()
				.putString("bg_interval", "4").putString("trans_key", "0").commit();
		open();
		// A second of looper time lets the new activity's posted work run before its rows are
		// read.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
		ListView list = settings.getListView();
		assertEquals("My Name Wallpaper On Sand", title(list.getChildAt(0)));
		// The sharing row may not be among the list's children, so its view is built directly with
		// getView.
		assertEquals("Share this app", title(find("sharing").getView(null, list)));
		assertEquals("Change every:20 seconds", find("bg_interval").getSummary());
		assertEquals("Transition:  Fade", find("trans_key").getSummary());
	}

	@Test
	public void touchOrShakeUnchecksTheOtherChangers() {
		open();
		// automatic starts checked; a touch click unchecks automatic and shake, disables the
		// background list and sets changeState to 1.
		click("touch");
		assertFalse(this.<CheckBoxPreference>find("automatic_bg").isChecked());
		assertFalse(this.<CheckBoxPreference>find("shake").isChecked());
		assertFalse(find("back_ground").isEnabled());
		assertEquals(1, PhotoSettings.changeState);

		click("shake");
		assertFalse(this.<CheckBoxPreference>find("touch").isChecked());
		assertFalse(this.<CheckBoxPreference>find("automatic_bg").isChecked());
		assertFalse(find("back_ground").isEnabled());
	}

	@Test
	public void automaticShowsTheInterval() {
		open();
		// Unchecking automatic removes the interval row, so find returns null, and enables the
		// background list; checking it again brings both back.
		click("automatic_bg");
		assertNull(find("bg_interval"));
		assertTrue(find("back_ground").isEnabled());
		click("automatic_bg");
		assertNotNull(find("bg_interval"));
		assertFalse(find("back_ground").isEnabled());
	}

	@Test
	public void pickingABackgroundStoresItAndSetsChangeState() {
		open();
		// automatic must be off first, since a disabled preference ignores performClick and the
		// background list is disabled while automatic is on.
		click("automatic_bg");
		click("back_ground");
		ListAdapter rows = ((AlertDialog) ShadowDialog.getLatestDialog()).getListView().getAdapter();
		// 30 rows, one per background; row 0 is checked because the stored value is "0".
		assertEquals(30, rows.getCount());
		assertTrue(((CheckedTextView) rows.getView(0, null, null).findViewById(R.id.check)).isChecked());
		assertFalse(((CheckedTextView) rows.getView(4, null, null).findViewById(R.id.check)).isChecked());

		pick("back_ground", 4);
		// Row 4 stores the value "4", labelled Background 5 since labels count from 1, and sets
		// changeState to 2.
		assertEquals("4", this.<ListPreference>find("back_ground").getValue());
		assertEquals("Background:  Background 5", find("back_ground").getSummary());
		assertEquals(2, PhotoSettings.changeState);
	}

	@Test
	public void pickingIntervalAndTransitionSetsSummaries() {
		open();
		pick("bg_interval", 0);
		assertEquals("Change every:2 seconds", find("bg_interval").getSummary());
		// Row 1 of the transition list is Slide left, the same index 1 that ImageService slides
		// left.
		pick("trans_key", 1);
		assertEquals("Transition:  Slide left", find("trans_key").getSummary());
	}

	@Test
	public void topRowsAndSharingStartTheirIntents() {
		open();
		click("top_new1");
		assertEquals(Uri.parse(STORE + "my_name_live_wallpaper&hl=en"), shadowOf(settings).getNextStartedActivity().getData());
		click("top_new2");
		assertEquals(Uri.parse(STORE + "new_year_2015_fireworks&hl=en"), shadowOf(settings).getNextStartedActivity().getData());
		click("sharing");
		Intent chooser = shadowOf(settings).getNextStartedActivity();
		assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
		// The share intent travels inside the chooser as its EXTRA_INTENT.
		Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals(Intent.ACTION_SEND, share.getAction());
		assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).endsWith("id=galsavio.hd_wallpapers"));
	}

	@Test
	public void summariesMapKeysToLabels() {
		open();
		ListPreference interval = find("bg_interval"), trans = find("trans_key"), background = find("back_ground");
		// Each case sets one value in all three lists; "29" and "30" have no interval or
		// transition label, so those summaries end with the prefix alone.
		String[][] cases = {
				{ "4", "Change every:20 seconds", "Transition:  Slide down", "Background:  Background 5" },
				{ "0", "Change every:2 seconds", "Transition:  Fade", "Background:  Background 1" },
				{ "29", "Change every:", "Transition:  ", "Background:  Background 30" },
				// an unknown background key keeps the last name
				{ "30", "Change every:", "Transition:  ", "Background:  Background 30" } };
		for (String[] c : cases) {
			interval.setValue(c[0]);
			trans.setValue(c[0]);
			background.setValue(c[0]);
			assertEquals(c[1], interval.getSummary());
			assertEquals(c[2], trans.getSummary());
			assertEquals(c[3], background.getSummary());
		}
		// "7" is the RANDOM transition.
		trans.setValue("7");
		assertEquals("Transition:  Random", trans.getSummary());
	}
}
