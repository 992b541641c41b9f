/*
 * Handles clicks in the settings choice dialog, where each option's row and radio button act the
 * same. Difficulty choices use 3, 4 or 5, the same scale as SettingsPrefs.getDifficultyLevel,
 * which TileView uses as the number of tiles per side. Empty-slot choices pass 0, 1 or 2 for
 * first, last or random. When confirmLevelChange is set, a new difficulty goes through a
 * confirmation dialog instead of being applied at once.
 */
package lego.puzzel.ToysLego.activity;

import android.view.View;

import lego.puzzel.ToysLego.R;
import lego.puzzel.ToysLego.audio.SettingsPrefs;

class SettingsClickListener implements View.OnClickListener {

	final SettingsActivity activity;

	SettingsClickListener(SettingsActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.easy_radiobutton:
		case R.id.easy:
			if (activity.confirmLevelChange) {
				// Picking the level that is already stored does nothing here: no confirmation is
				// shown and the choice dialog stays open.
				if (SettingsPrefs.getDifficultyLevel(activity.context) != 3) {
					// The trailing argument carries the chosen level, 3, into the confirmation
					// dialog.
					activity.showConfirmationDialog(activity.getString(R.string.confirmation),
							activity.getString(R.string.difficulty_level_confirmation),
							activity.getString(R.string.yes), activity.getString(R.string.no), false,
							3);
				}
			} else {
				// Without confirmation the level is applied, its label refreshed and the choice
				// dialog closed.
				activity.updateDifficulty(3);
				activity.updateDifficultyText();
				activity.dialog.dismiss();
			}
			break;
		case R.id.medium_radiobutton:
		case R.id.medium:
			if (activity.confirmLevelChange) {
				if (SettingsPrefs.getDifficultyLevel(activity.context) != 4) {
					activity.showConfirmationDialog(activity.getString(R.string.confirmation),
							activity.getString(R.string.difficulty_level_confirmation),
							activity.getString(R.string.yes), activity.getString(R.string.no), false,
							4);
				}
			} else {
				activity.updateDifficulty(4);
				activity.updateDifficultyText();
				activity.dialog.dismiss();
			}
			break;
		case R.id.hard_radiobutton:
		case R.id.hard:
			if (activity.confirmLevelChange) {
				if (SettingsPrefs.getDifficultyLevel(activity.context) != 5) {
					activity.showConfirmationDialog(activity.getString(R.string.confirmation),
							activity.getString(R.string.difficulty_level_confirmation),
							activity.getString(R.string.yes), activity.getString(R.string.no), false,
							5);
				}
			} else {
				activity.updateDifficulty(5);
				activity.updateDifficultyText();
				activity.dialog.dismiss();
			}
			break;
		case R.id.first:
		case R.id.first_radiobutton:
			activity.updateEmptyLocation(0);
			activity.updateEmptyLocationText();
			activity.dialog.dismiss();
			break;
		case R.id.last:
		case R.id.last_radiobutton:
			activity.updateEmptyLocation(1);
			activity.updateEmptyLocationText();
			activity.dialog.dismiss();
			break;
		case R.id.random:
		case R.id.random_radiobutton:
			activity.updateEmptyLocation(2);
			activity.updateEmptyLocationText();
			activity.dialog.dismiss();
			break;
		}
	}
}
