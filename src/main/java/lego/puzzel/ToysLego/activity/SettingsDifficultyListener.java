/*
 * Click handler bound to one difficulty level: it broadcasts an update-difficulty intent, stores
 * the level through the activity, refreshes the shown text and closes the dialog.
 */
package lego.puzzel.ToysLego.activity;

import android.content.Intent;
import android.view.View;

class SettingsDifficultyListener implements View.OnClickListener {

	final SettingsActivity activity;
	private final int level;

	SettingsDifficultyListener(final SettingsActivity activity, final int level) {
		this.activity = activity;
		this.level = level;
	}

	@Override
	public void onClick(View v) {
		final Intent intent = new Intent("com.intent.action.UPDATE_DIFFICULTY_LEVEL");
		activity.sendBroadcast(intent);
		activity.updateDifficulty(level);
		activity.updateDifficultyText();
		activity.dialog.dismiss();
	}

}
