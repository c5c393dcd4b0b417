package com.norvavan.popup;

/**
 * Detaches an exit, sign-in or help dialog on the update thread, after its touch areas have been
 * unregistered.
 */
class PopupDetacher implements Runnable {
	final Popup popup;

	PopupDetacher(Popup popup) {
		this.popup = popup;
	}

	@Override
	public void run() {
		// Only detaches; the popup and its children are not disposed here.
		popup.detachSelf();
	}
}
