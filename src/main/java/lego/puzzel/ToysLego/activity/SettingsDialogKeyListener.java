/*
 * Dismisses the dialog it listens to when a back key event arrives.
 */
package lego.puzzel.ToysLego.activity;

import android.content.DialogInterface;
import android.view.KeyEvent;

class SettingsDialogKeyListener implements DialogInterface.OnKeyListener {

	final SettingsActivity activity;

	SettingsDialogKeyListener(final SettingsActivity activity) {
		this.activity = activity;
	}

	@Override
	public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
		if (KeyEvent.KEYCODE_BACK == keyCode) {
			dialog.dismiss();
		}
		// The event is never consumed, so normal dialog back handling also applies.
		return false;
	}

}
