// Stand-in for the ad service's listener (no registry serves it): only the close callback the game uses.
package com.google.android.gms.ads;

public abstract class AdListener {
	public AdListener() {
	}

	public void onAdClosed() {
	}
}
