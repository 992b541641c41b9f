/*
 * Clears the activity's difficultyDialogShown flag whenever the dialog it listens to is dismissed,
 * by whatever path.
 */
package lego.puzzel.ToysLego.activity;

import android.content.DialogInterface;

class SettingsDismissListener implements DialogInterface.OnDismissListener {

	final SettingsActivity activity;

	SettingsDismissListener(final SettingsActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onDismiss(DialogInterface dialog) {
		activity.difficultyDialogShown = false;
	}

}
