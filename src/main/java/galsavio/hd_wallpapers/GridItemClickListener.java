/*
 * Item-click handler for the grid in GridViewExampleActivity. The tapped position selects one
 * store page address, which is written to the activity's shared uri field and then opened with a
 * view intent. Positions 0 to 17 each have their own page, so the case numbers must match the
 * order of the items the grid shows, or a tap opens the wrong page.
 */
package galsavio.hd_wallpapers;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.AdapterView;

class GridItemClickListener implements AdapterView.OnItemClickListener {
	final GridViewExampleActivity activity;

	GridItemClickListener(GridViewExampleActivity gridViewExampleActivity) {
		activity = gridViewExampleActivity;
	}

	public void onItemClick(AdapterView parent, View view, int position, long id) {

		// Each case only picks the address; for example, a tap on the fourth cell (position 3)
		// selects the aquarium photo wallpaper page. There is no default case, so a position above
		// 17 leaves activity.uri as it was after an earlier tap, or at its initial value.
		switch (position) {
		case 0:
			activity.uri = Uri
					.parse("https://play.google.com/store/apps/details?id=galsavio.my_photo_clock_wallpaper");
			break;

		case 1:
			activity.uri = Uri
					.parse("https://play.google.com/store/apps/details?id=galsavio.neon_flowers_live_wallpaper");
			break;
		case 2:
			activity.uri = Uri
					.parse("https://play.google.com/store/apps/details?id=galsavio.love_photos_live_wallpaper");
			break;

		case 3:
			activity.uri = Uri
					.parse("https://play.google.com/store/apps/details?id=galsavio.my_photo_aquarium_wallpaper");
			break;

		case 4:
			activity.uri = Uri
					.parse("https://play.google.com/store/apps/details?id=galsavio.analog_clock_live_wallpaper");
			break;

		case 5:

			activity.uri = Uri
					.parse("https://play.google.com/store/apps/details?id=galsavio.feather_live_wallpaper");
			break;

		case 6:
			activity.uri = Uri
					.parse("https://play.google.com/store/apps/details?id=galsavio.woodpecker_3d_live_wallpaper");
			break;

		case 7:
			activity.uri = Uri
					.parse("https://play.google.com/store/apps/details?id=galsavio.christmas_magic_touch");
			break;

		case 8:
			activity.uri = Uri
					.parse("https://play.google.com/store/apps/details?id=galsavio.aquarium_live_wallpaper");
			break;

		case 9:
			activity.uri = Uri
					.parse("https://play.google.com/store/apps/details?id=galsavio.bubbles_live_wallpaper");
			break;

		case 10:
			activity.uri = Uri
					.parse("https://play.google.com/store/apps/details?id=galsavio.flowers_3d_live_wallpaper");
			break;

		case 11:
			activity.uri = Uri
					.parse("https://play.google.com/store/apps/details?id=galsavio.photo_hoardings_wallpaper");
			break;

		case 12:
			activity.uri = Uri
					.parse("https://play.google.com/store/apps/details?id=galsavio.love_wallpaper");
			break;

		case 13:
			activity.uri = Uri
					.parse("https://play.google.com/store/apps/details?id=galsavio.butterfly_3d_live_wallpaper");
			break;

		case 14:
			activity.uri = Uri
					.parse("https://play.google.com/store/apps/details?id=galsavio.galaxy_s6_live_wallpaper");
			break;

		case 15:
			activity.uri = Uri
					.parse("https://play.google.com/store/apps/details?id=galsavio.new_year_2015_fireworks");
			break;
			
			
		case 16:
			activity.uri = Uri
					.parse("https://play.google.com/store/apps/details?id=galsavio.christmas_fireworks_wallpaper");
			break;
			
			
		case 17:
			activity.uri = Uri
					.parse("https://play.google.com/store/apps/details?id=galsavio.hungry_monkey_game");
			break;
		}

		// The intent is built after the switch so that every case shares one launch path; the
		// system then picks an app that can show the address.
		Intent intent = new Intent(Intent.ACTION_VIEW);
		intent.setData(activity.uri);

		activity.startActivity(intent);

	}
}
