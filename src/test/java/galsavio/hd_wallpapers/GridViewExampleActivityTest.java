/*
 * Checks the more-apps grid as opened from the launcher's more_apps view: its adapter's count, its
 * first and last rows, and the store page that each tapped position opens.
 */
package galsavio.hd_wallpapers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.ListAdapter;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class GridViewExampleActivityTest {

	/**
	 * The activity is built from the intent the launcher's click produced, so the test also covers
	 * how LunchSettings starts it.
	 */
	private final GridViewExampleActivity activity = Robolectric.buildActivity(GridViewExampleActivity.class,
			LunchSettingsTest.click(Robolectric.buildActivity(LunchSettings.class).setup().get(), R.id.more_apps))
			.setup().get();
	private final GridView grid = activity.findViewById(R.id.grid);

	@Test
	public void gridShowsEighteenAppsWithNamesAndIcons() {
		ListAdapter adapter = grid.getAdapter();
		// One item per name, 18 in all, so the last position is 17.
		assertEquals(18, adapter.getCount());
		View row = adapter.getView(0, null, grid);
		assertEquals("My Photo Clock Wallpaper", ((TextView) row.findViewById(R.id.txt)).getText().toString());
		// Robolectric records which resource a drawable was created from, so the icon is compared
		// by id, not by pixels.
		assertEquals(R.drawable.grid_1, shadowOf(((ImageView) row.findViewById(R.id.img))
				.getDrawable()).getCreatedFromResId());

		// A recycled row shows the new item.
		assertSame(row, adapter.getView(17, row, grid));
		// The recycled row is returned as it was passed in, so its text must have been replaced.
		assertEquals("Hungry Monkey Game", ((TextView) row.findViewById(R.id.txt)).getText().toString());
	}

	@Test
	public void tapOpensThatItemsPage() {
		// Position 1 and the last, 17, cover the mapping beyond the first item.
		assertTapOpens(1, "neon_flowers_live_wallpaper");
		assertTapOpens(17, "hungry_monkey_game");
	}

	private void assertTapOpens(int position, String page) {
		grid.performItemClick(null, position, 0);
		// The intent is read from this activity, so the listener must start the page through the
		// activity it was given.
		LunchSettingsTest.assertPage(shadowOf(activity).getNextStartedActivity(), page);
	}
}
