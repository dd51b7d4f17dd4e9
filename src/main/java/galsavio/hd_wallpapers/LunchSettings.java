/*
 * Builds the launcher screen, which also serves as the wallpaper's settings activity, giving each
 * of its seven views a listener created with this activity, and creates the interstitial ad held
 * in a static field.
 */
package galsavio.hd_wallpapers;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import com.google.android.gms.ads.InterstitialAd;

/**
 * The launcher screen and the wallpaper's settings activity: one view for each of its listeners.
 */
public class LunchSettings extends Activity
{
	Uri uri;

	// Advertisement, read by PhotoSettings
	static boolean adFlag;
	static int adCount;
	/**
	 * Replaced on every onCreate, so it belongs to the most recent launcher instance.
	 */
	static InterstitialAd interstitial;

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.lunch_settings);
		interstitial = new InterstitialAd(this);

		// As LunchSettingsTest checks, live_wallpaper opens the live wallpaper preview of
		// ImageService, settings and more_apps open PhotoSettings and GridViewExampleActivity, and
		// the other four open store pages.
		findViewById(R.id.live_wallpaper).setOnClickListener(new LiveWallpaperChooserClickListener(this));
		findViewById(R.id.settings).setOnClickListener(new PhotoSettingsLaunchClickListener(this));
		findViewById(R.id.more_apps).setOnClickListener(new GridViewLaunchClickListener(this));
		findViewById(R.id.funny_photo_editor).setOnClickListener(new FunnyPhotoEditorClickListener(this));
		findViewById(R.id.my_name_wallpaper).setOnClickListener(new MyNameLiveWallpaperClickListener(this));
		findViewById(R.id.photo_aquarium_store).setOnClickListener(new PhotoAquariumStoreClickListener(this));
		findViewById(R.id.photo_aquarium_wallpaper).setOnClickListener(new PhotoAquariumWallpaperClickListener(this));
	}

	/**
	 * Leaving the launcher goes through the exit screen.
	 */
	@Override
	public void onBackPressed()
	{
		// Finishing after starting the exit screen takes the launcher off the back stack, so back
		// from the exit screen does not return here.
		startActivity(new Intent(this, CloseActivity.class));
		finish();
	}
}
