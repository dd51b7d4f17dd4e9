/*
 * Click handler that passes a tap on its view straight to the CloseActivity's close method.
 */
package galsavio.hd_wallpapers;

import android.view.View;

class CloseButtonListener implements View.OnClickListener {
	final CloseActivity activity;

	CloseButtonListener(CloseActivity closeActivity) {
		activity = closeActivity;
	}

	public void onClick(View view) {
		activity.close();
	}
}
