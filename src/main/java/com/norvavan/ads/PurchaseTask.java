/*
 * UI-thread step of onPurchase: with no network it only shows a toast, otherwise it opens the quiz
 * dialog with the stored tag.
 */
package com.norvavan.ads;

import com.norvavan.util.NetworkUtil;

class PurchaseTask implements Runnable {
	final AdManager manager;
	final AnswerCallback callback;
	/**
	 * Tag from onPurchase, forwarded as callbackTag.
	 */
	final String answer;

	PurchaseTask(AdManager manager, AnswerCallback callback, String answer) {
		this.manager = manager;
		this.callback = callback;
		this.answer = answer;
	}

	@Override
	public void run() {
		if (!NetworkUtil.isNetworkConnected(manager.activity)) {
			manager.showToast("No network, please check phone setting");
		} else {
			manager.showQuestionDialog(manager.activity, callback, answer);
		}
	}
}
