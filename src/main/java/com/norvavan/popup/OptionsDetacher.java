/*
 * Runnable whose run detaches the given SettingsPopup from its parent entity.
 */
package com.norvavan.popup;

class OptionsDetacher implements Runnable {
	final SettingsPopup popup;

	OptionsDetacher(SettingsPopup popup) {
		this.popup = popup;
	}

	@Override
	public void run() {
		this.popup.detachSelf();
	}
}
