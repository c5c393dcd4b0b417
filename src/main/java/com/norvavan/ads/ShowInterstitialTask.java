/*
 * UI-thread task that shows an interstitial with a Google Mobile Ads listener, skipping silently
 * when the ad plugin does not exist.
 */
package com.norvavan.ads;

import com.google.android.gms.ads.AdListener;

class ShowInterstitialTask implements Runnable {
	final AdListener listener;
	
	final AdManager manager;

	ShowInterstitialTask(AdManager manager, AdListener listener) {
		this.manager = manager;
		this.listener = listener;
	}

	@Override
	public void run() {
		if (manager.adPlugin != null)
			manager.adPlugin.showInterstitialAd(listener);
	}
}
