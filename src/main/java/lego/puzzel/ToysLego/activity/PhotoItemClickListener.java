/*
 * Reacts to a tap in the photo grid by saving the tapped position in the settings preferences and
 * then starting the slide puzzle activity, so the position is stored before that screen opens.
 */
package lego.puzzel.ToysLego.activity;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import lego.puzzel.ToysLego.audio.SettingsPrefs;

class PhotoItemClickListener implements AdapterView.OnItemClickListener {

	final ChoosePhotosGridActivity activity;

	PhotoItemClickListener(ChoosePhotosGridActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onItemClick(AdapterView parent, View v, int position, long id) {
		SettingsPrefs.setPhotoPosition(activity.context, position);
		Intent intent = new Intent(activity.context, SlidePuzzleActivity.class);
		activity.startActivity(intent);
	}

}
