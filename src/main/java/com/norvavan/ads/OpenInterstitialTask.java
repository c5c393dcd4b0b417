/*
 * UI-thread task that opens an interstitial with the given listener; openInterstitialADV ensures
 * the plugin before posting it.
 */
package com.norvavan.ads;

class OpenInterstitialTask implements Runnable {
	final AdManager manager;
	final AdEventListener listener;

	OpenInterstitialTask(AdManager manager, AdEventListener listener) {
		this.manager = manager;
		this.listener = listener;
	}

	@Override
	public void run() {
		manager.adPlugin.openInterstitialAd(listener);

	}
}
