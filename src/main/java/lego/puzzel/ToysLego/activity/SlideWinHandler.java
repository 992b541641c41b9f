/*
 * Handles the delayed win message. It drops any further pending message 1, hides the celebration
 * view, builds a summary of moves and elapsed time, and shows the win result dialog with next and
 * retry buttons.
 */
package lego.puzzel.ToysLego.activity;

import android.os.Handler;
import android.os.Message;
import android.view.View;

import lego.puzzel.ToysLego.R;

class SlideWinHandler extends Handler {

	final SlidePuzzleActivity slideActivity;

	SlideWinHandler(final SlidePuzzleActivity slideActivity) {
		this.slideActivity = slideActivity;
	}

	@Override
	public void handleMessage(Message msg) {
		slideActivity.resultHandler.removeMessages(1);
		slideActivity.celebrationView.setVisibility(View.GONE);
		String andText = slideActivity.getString(R.string.and);

		// With 42 moves and timer text 01:30, this gives a leading space, then 42, the lower-cased
		// moves string, the and string, 01:30 and the lower-cased time string, all separated by
		// single spaces.
		String extra = " " + slideActivity.moveCount + " " + slideActivity.getString(R.string.moves).toLowerCase() + " "
				+ andText + " " + slideActivity.timeText.getText().toString() + " "
				+ slideActivity.getString(R.string.time).toLowerCase();

		// Only the last level (index equals size minus 1, such as index 4 of 5 levels) passes true
		// as the final flag. Every other level passes false with the same texts.
		if (slideActivity.levelIndex == slideActivity.levels.size() - 1) {
			slideActivity.showResultDialog(slideActivity.getString(R.string.win),
					slideActivity.getString(R.string.congrates) + extra, slideActivity.getString(R.string.next),
					slideActivity.getString(R.string.retry), true);
		} else {
			slideActivity.showResultDialog(slideActivity.getString(R.string.win),
					slideActivity.getString(R.string.congrates) + extra, slideActivity.getString(R.string.next),
					slideActivity.getString(R.string.retry), false);
		}
	}

}
