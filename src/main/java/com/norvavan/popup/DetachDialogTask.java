/*
 * Runnable posted by SuperGiftDialog.close to detach the dialog on the update thread.
 */
package com.norvavan.popup;

class DetachDialogTask implements Runnable {
	
	
	final SuperGiftDialog dialog;
	
	DetachDialogTask(SuperGiftDialog dialog) {
		this.dialog = dialog;
	}

	@Override
	public void run() {
		dialog.detachSelf();
	}
	
}
