/*
 * Handles the super gift purchase result: success credits the configured star amount, saves,
 * reports confirm and closes the dialog; failure only reports close and leaves the dialog open.
 */
package com.norvavan.popup;

import com.norvavan.common.data.PlayerData;
import com.norvavan.ads.AnswerCallback;

class PurchaseResultHandler implements AnswerCallback {
	
	final PurchaseButton button;
	
	PurchaseResultHandler(PurchaseButton button){
		this.button = button;
	}

	@Override
	public void callBack(String result, boolean needResolve) {
		if (needResolve){
			PlayerData.getInstance(button.dialog.activity.getApplicationContext()).stars += button.dialog.superGiftConf.amount;
			PlayerData.getInstance(button.dialog.activity.getApplicationContext()).save();
			button.listener.onConfirm();
			button.dialog.close();
		}
		else{
			button.listener.onClose();
		}
	}
	
}
