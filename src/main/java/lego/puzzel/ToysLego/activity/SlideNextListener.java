/*
 * Next-button handler on the result dialog. It resets the shared media player and closes the
 * dialog, then either finishes the activity or starts the next level, as chosen at construction.
 */
package lego.puzzel.ToysLego.activity;

import android.view.View;

import lego.puzzel.ToysLego.audio.GameUtils;

class SlideNextListener implements View.OnClickListener {

	final SlidePuzzleActivity activity;
	private final boolean finishOnClick;

	SlideNextListener(final SlidePuzzleActivity activity, final boolean finishOnClick) {
		this.activity = activity;
		this.finishOnClick = finishOnClick;
	}

	@Override
	public void onClick(View v) {
		GameUtils.resetMediaPlayer();
		activity.resultDialog.dismiss();
		if (finishOnClick) {
			activity.finish();
		} else {
			activity.startNextLevel();
		}
	}
}
