/*
 * Home-screen widget provider whose every update installs the widget layout and makes a tap on its
 * image open the LunchSettings activity.
 */
package galsavio.hd_wallpapers;

import android.app.PendingIntent;
import android.appwidget.AppWidgetManager;
import android.appwidget.AppWidgetProvider;
import android.content.Context;
import android.content.Intent;
import android.widget.RemoteViews;

public class WatchWidget extends AppWidgetProvider {

	@Override
	public void onUpdate(Context context, AppWidgetManager appWidgetManager,
			int[] appWidgetIds) {
		
		RemoteViews views = new RemoteViews(context.getPackageName(), R.layout.widget);

		Intent intent = new Intent(context, LunchSettings.class);

		// Uses request code 0 and no flags; the same RemoteViews are then applied to every widget
		// id passed in.
		PendingIntent pendingIntent = PendingIntent.getActivity(context, 0,
				intent, 0);

		views.setOnClickPendingIntent(R.id.image, pendingIntent);
		appWidgetManager.updateAppWidget(appWidgetIds, views);

	}

}
