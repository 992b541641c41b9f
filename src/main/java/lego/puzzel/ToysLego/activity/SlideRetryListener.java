/*
 * Retry handler that resets the media player, shows the puzzle layout again, hides the result
 * view, restarts the puzzle through the activity and closes the result dialog.
 */
package lego.puzzel.ToysLego.activity;

import android.view.View;

import lego.puzzel.ToysLego.audio.GameUtils;

class SlideRetryListener implements View.OnClickListener {

	final SlidePuzzleActivity activity;

	SlideRetryListener(final SlidePuzzleActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		GameUtils.resetMediaPlayer();
		activity.puzzleLayout.setVisibility(View.VISIBLE);
		activity.resultView.setVisibility(View.GONE);
		activity.restartPuzzle();
		activity.resultDialog.dismiss();
	}

}
