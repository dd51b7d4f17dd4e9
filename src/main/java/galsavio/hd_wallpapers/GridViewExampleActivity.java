/*
 * Builds the more-apps grid from two resource arrays, names and icon ids, and hands both lists to
 * TextImageListAdapter, while taps go to GridItemClickListener, which is given this activity.
 */
package galsavio.hd_wallpapers;

import android.app.Activity;
import android.content.res.TypedArray;
import android.net.Uri;
import android.os.Bundle;
import android.widget.GridView;

import java.util.ArrayList;
import java.util.Arrays;

/**
 * More apps: a grid of names and icons whose taps open the store pages of GridItemClickListener.
 */
public class GridViewExampleActivity extends Activity {
	Uri uri;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.grid_view);

		// Names and icons are in the order that GridItemClickListener maps positions to pages.
		ArrayList texts = new ArrayList(Arrays.asList(getResources().getStringArray(R.array.grid_names)));
		ArrayList images = new ArrayList();
		// The icon array is read as typed resources so each entry yields its drawable id; an entry
		// without a resource id yields 0.
		TypedArray icons = getResources().obtainTypedArray(R.array.grid_icons);
		for (int i = 0; i < icons.length(); i++) {
			images.add(icons.getResourceId(i, 0));
		}
		// Recycling releases the TypedArray, so it must not be read after this point.
		icons.recycle();

		GridView grid = findViewById(R.id.grid);
		grid.setAdapter(new TextImageListAdapter(this, texts, images));
		grid.setOnItemClickListener(new GridItemClickListener(this));
	}
}
