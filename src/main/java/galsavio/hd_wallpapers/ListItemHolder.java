/*
 * Plain holder for one list row's title and icon views, which TextImageListAdapter caches in the
 * row's tag.
 */
package galsavio.hd_wallpapers;

import android.widget.ImageView;
import android.widget.TextView;

public class ListItemHolder {

	public TextView title;
	public ImageView icon;

}
