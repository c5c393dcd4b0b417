/*
 * Hides the progress dialog shown before a post-quiz interstitial, whichever way the ad ends, by
 * posting the hide message to the manager's handler.
 */
package com.norvavan.ads;

class AnswerAdListener implements AdEventListener {
	final AnswerDialogListener parentListener;

	AnswerAdListener(AnswerDialogListener listener) {
		this.parentListener = listener;
	}

	@Override
	public void onAdClosed() {
		parentListener.manager.handler.sendEmptyMessage(AdHandler.PROGRESS_HIDE);
	}

	@Override
	public void onAdFailed() {
		parentListener.manager.handler.sendEmptyMessage(AdHandler.PROGRESS_HIDE);
	}

	@Override
	public void onAdLoaded() {
		parentListener.manager.handler.sendEmptyMessage(AdHandler.PROGRESS_HIDE);
	}
}
