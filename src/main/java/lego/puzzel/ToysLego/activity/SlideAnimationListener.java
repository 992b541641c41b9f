/*
 * Reacts to the win celebration animation. At start it plays the applause sound if sound is
 * enabled in settings. At end it hides the puzzle layout and queues message 1 on the result
 * handler.
 */
package lego.puzzel.ToysLego.activity;

import android.view.View;
import android.view.animation.Animation;

import lego.puzzel.ToysLego.R;
import lego.puzzel.ToysLego.audio.GameUtils;
import lego.puzzel.ToysLego.audio.SettingsPrefs;

class SlideAnimationListener implements Animation.AnimationListener {

	final SlidePuzzleActivity activity;

	SlideAnimationListener(final SlidePuzzleActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onAnimationEnd(Animation animation) {
		activity.puzzleLayout.setVisibility(View.GONE);
		// The delay is in milliseconds, so the message arrives 4 seconds after the animation ends.
		activity.resultHandler.sendEmptyMessageDelayed(1, 4000L);
	}

	@Override
	public void onAnimationRepeat(Animation animation) {
	}

	@Override
	public void onAnimationStart(Animation animation) {
		if (SettingsPrefs.isSoundEnabled(activity.context)) {
			GameUtils.playSound(activity.context, R.raw.applause, GameUtils.SOUND_APPLAUSE, true);
		}

	}

}
