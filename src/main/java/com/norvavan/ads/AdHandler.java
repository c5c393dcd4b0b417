/*
 * Turns messages posted by AdManager and its listeners into UI actions on the handler's thread: a
 * toast whose text is carried in the "Msg" bundle entry, or showing or hiding the manager's
 * progress dialog.
 */
package com.norvavan.ads;

import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

class AdHandler extends Handler {
	static final int SHOW_TOAST = 600;
	static final int PROGRESS_SHOW = 601;
	static final int PROGRESS_HIDE = 602;
	
	final AdManager manager;

	AdHandler(AdManager manager) {
		this.manager = manager;
	}

	@Override
	public void handleMessage(Message msg) {
		// Messages with any other what code are ignored.
		switch (msg.what) {
		case SHOW_TOAST:
			String msgText = msg.getData().getString("Msg");
			Toast.makeText(manager.activity, msgText, Toast.LENGTH_SHORT).show();
			break;
		case PROGRESS_SHOW:
			manager.showProgress(manager.activity);
			break;
		case PROGRESS_HIDE:
			manager.hideProgress();
			break;
		}
	}
}
