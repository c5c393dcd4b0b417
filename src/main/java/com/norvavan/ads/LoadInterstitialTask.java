/*
 * UI-thread task that asks the ad plugin, when present, to load an interstitial.
 */
package com.norvavan.ads;

class LoadInterstitialTask implements Runnable {
	final AdManager manager;

	LoadInterstitialTask(AdManager manager) {
		this.manager = manager;
	}

	@Override
	public void run() {
		if (manager.adPlugin != null)
			manager.adPlugin.loadInterstitialAd();
	}
}
