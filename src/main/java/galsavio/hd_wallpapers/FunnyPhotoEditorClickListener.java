/*
 * Opens a Play Store app page from the LunchSettings screen when the bound view is clicked, using
 * whatever activity handles ACTION_VIEW for that address.
 */
package galsavio.hd_wallpapers;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

class FunnyPhotoEditorClickListener implements View.OnClickListener
{
	final LunchSettings par;
	
	FunnyPhotoEditorClickListener(LunchSettings par)
	{
		this.par=par;		
	}

	@Override
	public void onClick(View v) 
	{
		// The address is kept in the activity's uri field before the intent is built from it.
		par.uri=Uri.parse("https://play.google.com/store/apps/details?id=galsavio.funny_photo_editor&hl=en");
		Intent intent = new Intent(Intent.ACTION_VIEW);
		intent.setData(par.uri);
		par.startActivity(intent);			
	}
	
}
