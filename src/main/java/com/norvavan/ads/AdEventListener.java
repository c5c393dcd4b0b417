/*
 * Receives the three outcomes of an interstitial: closed, failed or loaded.
 */
package com.norvavan.ads;

public abstract interface AdEventListener {
	public abstract void onAdClosed();

	public abstract void onAdFailed();

	public abstract void onAdLoaded();
}
