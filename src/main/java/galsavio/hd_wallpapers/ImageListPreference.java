/*
 * Replaces the list dialog of a ListPreference with rows drawn by CheckableImageAdapter from the
 * entries, the background drawables of ImageService and the index of the stored value.
 */
package galsavio.hd_wallpapers;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.preference.ListPreference;
import android.util.AttributeSet;

/**
 * The background list: its dialog shows each background's picture beside its name.
 */
public class ImageListPreference extends ListPreference {

	public ImageListPreference(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	/**
	 * The stored value's row is checked. A tap stores that row's value and closes the dialog.
	 */
	@Override
	protected void onPrepareDialogBuilder(AlertDialog.Builder builder) {
		builder.setAdapter(new CheckableImageAdapter(getContext(), R.layout.listitem, getEntries(),
				ImageService.backgroundIds(getContext()), findIndexOfValue(getValue())),
				new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int which) {
						String value = getEntryValues()[which].toString();
						// callChangeListener lets the preference's change listener veto the value;
						// the dialog closes either way.
						if (callChangeListener(value)) {
							setValue(value);
						}
						dialog.dismiss();
					}
				});
		// Without a positive button, a tap on a row is the only way to pick.
		builder.setPositiveButton(null, null);
	}
}
