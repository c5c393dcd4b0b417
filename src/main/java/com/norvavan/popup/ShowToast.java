/*
 * Runnable that shows a short Android toast with the stored message, using the application context
 * of the popup's activity.
 */
package com.norvavan.popup;

import android.widget.Toast;

class ShowToast implements Runnable {

	final String message;
	final SettingsPopup popup;

	ShowToast(SettingsPopup popup, String str) {
		this.popup = popup;
		message = str;
	}

	public void run() {
		Toast.makeText(this.popup.activity.getApplicationContext(), message,
				Toast.LENGTH_SHORT).show();
	}
}
