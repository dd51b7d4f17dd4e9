/*
 * List adapter that shows each text entry beside an image resource and marks one row as checked,
 * building every row from the listitem layout with a light-black background and white text.
 */
package galsavio.hd_wallpapers;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.CheckedTextView;
import android.widget.ImageView;

@SuppressLint("ViewHolder")
public class CheckableImageAdapter extends ArrayAdapter
{
	// member variables 
	private int checkedIndex = 0;
	private int[] imageResourceIds = null ;
	
    public CheckableImageAdapter(Context context, 
                                 int textViewResourceId, 
                                 CharSequence[] objects,
                                 int[] imageResourceIds,
                                 int checkedIndex) 
    {
        super(context, textViewResourceId, objects);
        this.checkedIndex = checkedIndex ;
        this.imageResourceIds = imageResourceIds ;
   }

    public View getView(int position, View convertView, ViewGroup parent) {
        // The context is cast to Activity, so the adapter must be built with an Activity context;
        // a new row is inflated on every call and convertView is not reused.
        LayoutInflater inflater = ((Activity) getContext()).getLayoutInflater();
        View row=inflater.inflate(R.layout.listitem, parent, false);

        row.setBackgroundResource(R.color.LightBlack);
        ImageView image = row.findViewById(R.id.image);
        // imageResourceIds is indexed by the same position as the text items, so it needs at least
        // as many entries as objects.
        image.setImageResource(imageResourceIds[position]);

        CheckedTextView checkedTextView = row.findViewById(R.id.check);
        checkedTextView.setTextColor(Color.WHITE);
        checkedTextView.setText((CharSequence) getItem(position));
       
        // Only the row at checkedIndex is set checked; for example, with checkedIndex 2 only the
        // third row shows a check.
        if (position == checkedIndex) {
            checkedTextView.setChecked(true);
        }

        return row;
    }

}
