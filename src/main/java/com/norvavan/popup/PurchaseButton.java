/*
 * Purchase button of SuperGiftDialog: releasing a touch asks AdManager to buy the dialog's
 * configured super gift product at its price, with a PurchaseResultHandler receiving the result.
 */
package com.norvavan.popup;

import com.norvavan.ads.AdManager;

import org.andengine.entity.sprite.Sprite;
import org.andengine.input.touch.TouchEvent;
import org.andengine.opengl.texture.region.ITextureRegion;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

//购买按钮
class PurchaseButton extends Sprite {
	
	final SuperGiftDialog dialog;
	final DialogListener listener;
	
	PurchaseButton(SuperGiftDialog dialog, float pX, float pY,
			ITextureRegion pTextureRegion,
			VertexBufferObjectManager pVertexBufferObjectManager, final DialogListener listener) {
		super(pX, pY, pTextureRegion, pVertexBufferObjectManager);
		this.dialog = dialog;
		this.listener = listener;
	}

	@Override
	public boolean onAreaTouched(TouchEvent pSceneTouchEvent, float pTouchAreaLocalX,
			float pTouchAreaLocalY) {
		
		// Only the release starts a purchase; presses and moves are consumed without effect, and
		// unlike BuyButton no press scaling is applied.
		if (pSceneTouchEvent.isActionUp()){
			AdManager.getInstance(dialog.activity).onPurchase(dialog.superGiftConf.productId, 
					dialog.superGiftConf.price, "超级大礼包",
					new PurchaseResultHandler(this));
		}
		

		return true;
	}
	
}
