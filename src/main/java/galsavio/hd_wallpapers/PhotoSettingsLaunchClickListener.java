/*
 * Opens the PhotoSettings screen from LunchSettings when the bound view is clicked.
 */
package galsavio.hd_wallpapers;

import android.content.Intent;
import android.view.View;

class PhotoSettingsLaunchClickListener implements View.OnClickListener
{
	final LunchSettings par;
	
	PhotoSettingsLaunchClickListener(LunchSettings par)
	{
		this.par=par;		
	}

	@Override
	public void onClick(View v) 
	{
		// The explicit intent takes the launching activity itself as its context.
		final Intent intent = new Intent(par, PhotoSettings.class);
		par.startActivity(intent);		
	}
	
}
