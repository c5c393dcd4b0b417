// Stand-in for the ad service plugin (no registry serves it): there are no ads here.
package com.google.developer.plugins;

import com.google.android.gms.ads.AdListener;
import com.google.basegameutils.BaseGameActivity;
import com.norvavan.ads.AdEventListener;

/**
 * Banner and interstitials with no ad to show: the banner calls do nothing, and an interstitial
 * answers its listener at once.
 */
public class AdPlugin {
	public AdPlugin(BaseGameActivity activity) {
	}

	public void loadInterstitialAd() {
	}

	public void showBanner() {
	}

	public void closeBanner() {
	}

	public void onPause() {
	}

	public void onResume() {
	}

	public void onDestroy() {
	}

	// no ad to open: the request fails at once
	public void openInterstitialAd(AdEventListener listener) {
		if (listener != null) {
			listener.onAdFailed();
		}
	}

	// no ad to show: it is closed at once, so the game goes on
	public void showInterstitialAd(AdListener listener) {
		if (listener != null) {
			listener.onAdClosed();
		}
	}
}
