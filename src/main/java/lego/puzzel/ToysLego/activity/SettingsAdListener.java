/*
 * Passes an ad callback on to the settings activity's interstitial ad: when callback a fires, it
 * calls b if a returns true.
 */
package lego.puzzel.ToysLego.activity;

import com.google.android.gms.ads.AdListener;

class SettingsAdListener extends AdListener {
	
	final SettingsActivity activity;
	
	SettingsAdListener(SettingsActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void a() {
		if (activity.interstitialAd.a()) {
			activity.interstitialAd.b();
		}
	}

}
