/*
 * Shows the exit screen: each of its four store views gets a listener built with this activity,
 * and the close view's listener ends the activity through close().
 */
package galsavio.hd_wallpapers;

import android.app.Activity;
import android.net.Uri;
import android.os.Bundle;

/**
 * The exit screen: four store links and a button that leaves the app.
 */
public class CloseActivity extends Activity {
	Uri uri;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.close_activity);

		findViewById(R.id.aquarium_store).setOnClickListener(new AquariumStoreListener(this));
		findViewById(R.id.bubbles_store).setOnClickListener(new BubblesStoreListener(this));
		findViewById(R.id.love_photos_store).setOnClickListener(new LovePhotosStoreListener(this));
		findViewById(R.id.photo_album_store).setOnClickListener(new PhotoAlbumStoreListener(this));
		findViewById(R.id.close).setOnClickListener(new CloseButtonListener(this));
	}

	/**
	 * Finishing here is what a tap on the close view leads to, as LunchSettingsTest checks through
	 * isFinishing.
	 */
	void close() {
		finish();
	}
}
