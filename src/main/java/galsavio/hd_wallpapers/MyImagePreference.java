/*
 * Binds a layout of picture and title for one preference row, reading the public fields each time
 * the row's view is bound.
 */
package galsavio.hd_wallpapers;

import android.content.Context;
import android.preference.Preference;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

/**
 * A preference row with a picture and a title. PhotoSettings sets both after inflating; without
 * title the row keeps the title from pref.xml.
 */
public class MyImagePreference extends Preference {
	public int imageResId;
	public String title;

	public MyImagePreference(Context context, AttributeSet attrs) {
		super(context, attrs);
		// Set in the constructor so that inflating from XML already uses image_preference.
		setLayoutResource(R.layout.image_preference);
	}

	@Override
	protected void onBindView(View view) {
		// The fields are read only here, so a change to them shows once the row is bound again.
		super.onBindView(view);
		((ImageView) view.findViewById(R.id.pref_image)).setImageResource(imageResId);
		((TextView) view.findViewById(R.id.pref_title)).setText(title != null ? title : getTitle());
	}
}
