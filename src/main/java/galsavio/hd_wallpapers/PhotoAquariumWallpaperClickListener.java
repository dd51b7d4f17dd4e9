/*
 * Opens a Play Store app page from the LunchSettings screen when the bound view is clicked,
 * through an ACTION_VIEW intent.
 */
package galsavio.hd_wallpapers;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

class PhotoAquariumWallpaperClickListener implements View.OnClickListener
{
	final LunchSettings par;
	
	PhotoAquariumWallpaperClickListener(LunchSettings par)
	{
		this.par=par;		
	}
// Photo Aquarium Live Wallpaper	
	@Override
	public void onClick(View v) 
	{
		// The address is stored on the activity's uri field first, and that field then feeds the
		// ACTION_VIEW intent.
		par.uri=Uri.parse("https://play.google.com/store/apps/details?id=galsavio.my_photo_aquarium_wallpaper&hl=en");
		Intent intent = new Intent(Intent.ACTION_VIEW);
		intent.setData(par.uri);
		par.startActivity(intent);			
	}
	
}
