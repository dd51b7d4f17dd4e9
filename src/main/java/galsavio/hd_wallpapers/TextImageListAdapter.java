/*
 * List adapter over two parallel lists, where position n shows texts entry n beside the image
 * resource at images entry n; the texts list alone sets the row count.
 */
package galsavio.hd_wallpapers;

import android.app.Activity;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.ArrayList;

public class TextImageListAdapter extends BaseAdapter {
	private ArrayList texts;
	/**
	 * texts must hold CharSequence items and images must hold Integer resource ids, with images at
	 * least as long as texts.
	 */
	private ArrayList images;
	private Activity activity;
	
	public TextImageListAdapter(Activity activity, ArrayList texts, ArrayList images)
	{
		this.texts = texts;
		this.images = images;
		this.activity = activity;
	}

	public String getText(int position) {
		return (String) texts.get(position);
	}
	
	@Override
	public int getCount() {
		return texts.size();
	}

	@Override
	public Object getItem(int position) {
		return getText(position);
	}

	@Override
	public long getItemId(int position) {
		// Every row reports id 0, so ids cannot tell rows apart.
		return 0;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {

	    LayoutInflater inflater = activity.getLayoutInflater();
	    ListItemHolder h;
	    // Holder pattern: a row is inflated and its views cached in the tag only when no recycled
	    // view is passed in, and recycled rows reuse those cached views with their white text.
	    if(convertView == null)
	    {
	    	h = new ListItemHolder();
	        convertView = inflater.inflate(R.layout.list_single, null);
	        h.title = convertView.findViewById(R.id.txt);
	        h.icon = convertView.findViewById(R.id.img);
	        h.title.setTextColor(Color.WHITE);
	        convertView.setTag(h);
	    } else {
	        h = (ListItemHolder) convertView.getTag();
	    }

	    h.title.setText((CharSequence) texts.get(position));
	    h.icon.setImageResource((Integer) images.get(position));
	    return convertView;
	}

}
