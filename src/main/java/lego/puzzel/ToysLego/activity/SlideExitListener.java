/*
 * Exit button handler that finishes the puzzle activity, then dismisses its result dialog.
 */
package lego.puzzel.ToysLego.activity;

import android.view.View;

class SlideExitListener implements View.OnClickListener {

	final SlidePuzzleActivity activity;

	SlideExitListener(final SlidePuzzleActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.finish();
		activity.resultDialog.dismiss();
	}

}
