/*
 * UI-thread task that closes the banner when the ad plugin exists.
 */
package com.norvavan.ads;

class CloseBannerTask implements Runnable {
	final AdManager manager;

	CloseBannerTask(AdManager manager) {
		this.manager = manager;
	}

	@Override
	public void run() {
		if (manager.adPlugin != null)
			manager.adPlugin.closeBanner();
	}
}
