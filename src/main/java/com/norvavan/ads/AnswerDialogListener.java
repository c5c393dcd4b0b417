/*
 * Handles Submit on the quiz dialog by comparing the typed text with the expected sum, reporting
 * the result to the callback with a toast, then dismissing the dialog.
 */
package com.norvavan.ads;

import android.content.DialogInterface;
import android.text.TextUtils;
import android.widget.EditText;

class AnswerDialogListener implements DialogInterface.OnClickListener {
	final AdManager manager;
	final EditText answerField;
	final AnswerCallback callback;
	/**
	 * Holds the tag from showQuestionDialog, not the user's input; it is passed back unchanged in
	 * every callBack.
	 */
	final String answer;
	final String expectedAnswer;
	
	AnswerDialogListener(AdManager manager, EditText text,
			AnswerCallback callback, String answer, String expectedAnswer) {
		this.manager = manager;
		this.answerField = text;
		this.callback = callback;
		this.answer = answer;
		this.expectedAnswer = expectedAnswer;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		try {
			String value = this.answerField.getText().toString();
			// Empty input is treated as a wrong answer without any comparison.
			if (TextUtils.isEmpty(value)) {
				manager.showToast("Wrong answer");
				callback.callBack(answer, false);
			} else if (expectedAnswer.equals(value)) {
				// The callback runs before the toast and the ad; when an ad plugin exists, the
				// progress dialog is shown and AnswerAdListener hides it once the interstitial
				// reports an outcome.
				callback.callBack(answer, true);
				manager.showToast("Success!");
				if (manager.adPlugin != null) {
					manager.handler.sendEmptyMessage(AdHandler.PROGRESS_SHOW);
					manager.adPlugin.openInterstitialAd(new AnswerAdListener(this));
				}
			} else {
				manager.showToast("Wrong answer");
				callback.callBack(answer, false);
			}
			dialog.dismiss();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
}
