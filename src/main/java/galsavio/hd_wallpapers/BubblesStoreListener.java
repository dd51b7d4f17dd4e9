/*
 * Click handler for a CloseActivity view that writes the bubbles wallpaper's store page address
 * into the activity's uri field and opens it with a view intent.
 */
package galsavio.hd_wallpapers;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

class BubblesStoreListener implements View.OnClickListener {
	final CloseActivity activity;

	BubblesStoreListener(CloseActivity closeActivity) {
		activity = closeActivity;
	}

	public void onClick(View view) {
		activity.uri = Uri.parse("https://play.google.com/store/apps/details?id=galsavio.bubbles_live_wallpaper");

		Intent intent = new Intent(Intent.ACTION_VIEW);
		intent.setData(activity.uri);

		activity.startActivity(intent);
	}
}
