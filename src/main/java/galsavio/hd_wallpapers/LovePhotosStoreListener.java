/*
 * Click handler for a CloseActivity view that writes the love photos wallpaper's store page
 * address into the activity's uri field and opens it with a view intent.
 */
package galsavio.hd_wallpapers;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

class LovePhotosStoreListener implements View.OnClickListener {
	final CloseActivity activity;

	LovePhotosStoreListener(CloseActivity closeActivity) {
		activity = closeActivity;
	}

	public void onClick(View view) {
		activity.uri = Uri
				.parse("https://play.google.com/store/apps/details?id=galsavio.love_photos_live_wallpaper&hl=en");

		Intent intent = new Intent(Intent.ACTION_VIEW);
		intent.setData(activity.uri);

		activity.startActivity(intent);
	}
}
