/*
 * Checks the launcher's views, its back button, the exit screen and the home-screen widget by
 * clicking them and reading the intents Robolectric recorded as started. The static helpers click,
 * assertOpensPage and assertPage are shared with the other tests, which use them to reach screens
 * through the launcher and to compare store links.
 */
package galsavio.hd_wallpapers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.WallpaperManager;
import android.appwidget.AppWidgetManager;
import android.content.ComponentName;
import android.content.Intent;
import android.net.Uri;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAppWidgetManager;

@RunWith(RobolectricTestRunner.class)
public class LunchSettingsTest {
	/**
	 * Each page string adds the rest of the id and any query, as in "bubbles_live_wallpaper".
	 */
	static final String STORE = "https://play.google.com/store/apps/details?id=galsavio.";

	private final LunchSettings launcher = Robolectric.buildActivity(LunchSettings.class).setup().get();

	static Intent click(Activity activity, int id) {
		activity.findViewById(id).performClick();
		// Takes the oldest recorded start off the shadow's queue, or null if the click started
		// nothing, so each started intent can be read only once.
		return shadowOf(activity).getNextStartedActivity();
	}

	static void assertOpensPage(Activity activity, int id, String page) {
		assertPage(click(activity, id), page);
	}

	static void assertPage(Intent intent, String page) {
		// A store link must be a VIEW intent whose data is exactly STORE plus the page.
		assertEquals(Intent.ACTION_VIEW, intent.getAction());
		assertEquals(Uri.parse(STORE + page), intent.getData());
	}

	@Test
	public void liveWallpaperViewPreviewsImageService() {
		launcher.findViewById(R.id.live_wallpaper).performClick();
		// The preview is started for a result, so it is read from the for-result queue rather than
		// with getNextStartedActivity.
		ShadowActivity.IntentForResult started = shadowOf(launcher).getNextStartedActivityForResult();
		assertEquals(WallpaperManager.ACTION_CHANGE_LIVE_WALLPAPER, started.intent.getAction());
		assertEquals(new ComponentName(launcher, ImageService.class),
				started.intent.getParcelableExtra(WallpaperManager.EXTRA_LIVE_WALLPAPER_COMPONENT));
	}

	@Test
	public void settingsAndMoreAppsOpenTheirScreens() {
		assertEquals(PhotoSettings.class.getName(), click(launcher, R.id.settings).getComponent().getClassName());
		assertEquals(GridViewExampleActivity.class.getName(),
				click(launcher, R.id.more_apps).getComponent().getClassName());
	}

	@Test
	public void storeViewsOpenTheirPages() {
		assertOpensPage(launcher, R.id.funny_photo_editor, "funny_photo_editor&hl=en");
		assertOpensPage(launcher, R.id.my_name_wallpaper, "my_name_live_wallpaper&hl=en");
		assertOpensPage(launcher, R.id.photo_aquarium_store, "my_photo_aquarium_wallpaper&hl=en");
		// Both aquarium views lead to the same page.
		assertOpensPage(launcher, R.id.photo_aquarium_wallpaper, "my_photo_aquarium_wallpaper&hl=en");
	}

	@Test
	public void backOpensExitScreenWhoseCloseLeaves() {
		launcher.onBackPressed();
		// onBackPressed both starts the exit screen and finishes the launcher.
		assertTrue(launcher.isFinishing());
		Intent intent = shadowOf(launcher).getNextStartedActivity();
		// The exit screen is built from the started intent, so it is tested as the launcher opens
		// it.
		CloseActivity exit = Robolectric.buildActivity(CloseActivity.class, intent).setup().get();

		assertOpensPage(exit, R.id.aquarium_store, "my_photo_aquarium_wallpaper&hl=en");
		assertOpensPage(exit, R.id.bubbles_store, "bubbles_live_wallpaper");
		assertOpensPage(exit, R.id.love_photos_store, "love_photos_live_wallpaper&hl=en");
		assertOpensPage(exit, R.id.photo_album_store, "photo_album_maker&hl=en");
		exit.findViewById(R.id.close).performClick();
		assertTrue(exit.isFinishing());
	}

	@Test
	public void widgetTapOpensLauncher() {
		Application app = RuntimeEnvironment.getApplication();
		ShadowAppWidgetManager widgets = shadowOf(AppWidgetManager.getInstance(app));
		int id = widgets.createWidget(WatchWidget.class, R.layout.widget);
		widgets.getViewFor(id).findViewById(R.id.image).performClick();
		// The started intent is read from the application, since a widget click has no activity.
		assertEquals(LunchSettings.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
	}
}
