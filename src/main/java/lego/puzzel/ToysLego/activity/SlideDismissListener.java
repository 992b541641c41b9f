/*
 * Click listener that only dismisses the activity's result dialog, leaving the puzzle as it is.
 */
package lego.puzzel.ToysLego.activity;

import android.view.View;

class SlideDismissListener implements View.OnClickListener {

	final SlidePuzzleActivity activity;

	SlideDismissListener(final SlidePuzzleActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.resultDialog.dismiss();
	}

}
