/*
 * Click listener that closes the dialog held in the settings activity's dialog field.
 */
package lego.puzzel.ToysLego.activity;

import android.view.View;

class SettingsCancelListener implements View.OnClickListener {

	final SettingsActivity activity;

	SettingsCancelListener(final SettingsActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.dialog.dismiss();
	}

}
