/*
 * Consumes every touch event by returning true, so the touched view's own touch handling never
 * runs.
 */
package lego.puzzel.ToysLego.activity;

import android.view.MotionEvent;
import android.view.View;

class SlideTouchBlocker implements View.OnTouchListener {

	final SlidePuzzleActivity activity;

	SlideTouchBlocker(final SlidePuzzleActivity activity) {
		this.activity = activity;
	}

	@Override
	public boolean onTouch(View v, MotionEvent event) {
		return true;
	}

}
