/*
 * Cancel handler for the quiz dialog: it closes the dialog without calling the answer callback.
 */
package com.norvavan.ads;

import android.content.DialogInterface;

class DismissDialogListener implements DialogInterface.OnClickListener {
	final AdManager manager;

	DismissDialogListener(AdManager manager) {
		this.manager = manager;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
	}
}
