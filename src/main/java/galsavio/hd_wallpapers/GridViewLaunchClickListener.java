/*
 * Opens GridViewExampleActivity from the LunchSettings screen when the bound view is clicked.
 */
package galsavio.hd_wallpapers;

import android.content.Intent;
import android.view.View;

class GridViewLaunchClickListener implements View.OnClickListener
{
	final LunchSettings par;
	
	GridViewLaunchClickListener(LunchSettings par)
	{
		this.par=par;		
	}

	@Override
	public void onClick(View v) 
	{
		// The context here only supplies the package for this explicit intent; the activity itself
		// starts it.
		Intent intent = new Intent(par.getApplicationContext(), GridViewExampleActivity.class); //my class is GridViewExampleActivity
		par.startActivity(intent);		
	}
}
