/*
 * UI-thread task that shows the banner; openBannerADV ensures the plugin before posting it.
 */
package com.norvavan.ads;

class ShowBannerTask implements Runnable {
	final AdManager manager;

	ShowBannerTask(AdManager manager) {
		this.manager = manager;
	}

	@Override
	public void run() {
		manager.adPlugin.showBanner();
	}
}
