/*
 * Ad listener callback that calls the activity's interstitialAd b() only when its a() returns
 * true.
 */
package lego.puzzel.ToysLego.activity;

import com.google.android.gms.ads.AdListener;

class SlideAdListener extends AdListener {

	final SlidePuzzleActivity activity;

	SlideAdListener(final SlidePuzzleActivity activity) {
		this.activity = activity;
	}

	@Override
	public void a() {
		if (activity.interstitialAd.a()) {
			activity.interstitialAd.b();
		}
	}

}
