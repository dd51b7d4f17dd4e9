/*
 * On click, asks the system to show a live wallpaper picker, aimed straight at this app's
 * ImageService on newer platforms and at the general chooser otherwise.
 */
package galsavio.hd_wallpapers;

import android.annotation.SuppressLint;
import android.app.WallpaperManager;
import android.content.ComponentName;
import android.content.Intent;
import android.view.View;

class LiveWallpaperChooserClickListener implements View.OnClickListener
{
	final LunchSettings par;
	
	LiveWallpaperChooserClickListener(LunchSettings par)
	{
		this.par=par;		
	}

	@SuppressLint("NewApi")
	@Override
	public void onClick(View v) 
	{
	    Intent intent = new Intent();
		// ACTION_CHANGE_LIVE_WALLPAPER, which can name a single component, is used only above
		// ICE_CREAM_SANDWICH_MR1 (API 15), so API 16 and later; API 15 and below get the plain
		// chooser.
		if(android.os.Build.VERSION.SDK_INT > android.os.Build.VERSION_CODES.ICE_CREAM_SANDWICH_MR1)
		{
		    intent.setAction(WallpaperManager.ACTION_CHANGE_LIVE_WALLPAPER);
		    // The package name and the canonical class name together make up the ComponentName of
		    // the wallpaper service.
		    String pkg = ImageService.class.getPackage().getName();
		    String cls = ImageService.class.getCanonicalName();
		    intent.putExtra( WallpaperManager.EXTRA_LIVE_WALLPAPER_COMPONENT, new ComponentName(pkg, cls));	
		}
		else
		{
		    intent.setAction(WallpaperManager.ACTION_LIVE_WALLPAPER_CHOOSER);
		}
		par.startActivityForResult(intent, 0);
	}
}
