/*
 * Handles a star pack purchase result: success credits the pack's stars, saves player data and
 * reports confirm, anything else reports close.
 */
package com.norvavan.popup;

import com.norvavan.common.data.PlayerData;
import com.norvavan.ads.AnswerCallback;

class BuyResultHandler implements AnswerCallback {
	
	final BuyButton button;
	
	BuyResultHandler(BuyButton button){
		this.button = button;
	}

	@Override
	public void callBack(String result, boolean needResolve) {
		if (needResolve){
			// Stars are added before save so the saved record includes them.
			PlayerData.getInstance(button.owner.activity.getApplicationContext()).stars += button.shopConf.amount;
			PlayerData.getInstance(button.owner.activity.getApplicationContext()).save();
			button.owner.listener.onConfirm();
		}
		else{
			button.owner.listener.onClose();
		}
	}
	
}
