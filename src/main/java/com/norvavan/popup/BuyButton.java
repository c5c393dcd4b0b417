/*
 * Pressable buy button for one star pack row: it grows slightly on touch down, and on touch up
 * asks AdManager to buy the configured product, with a BuyResultHandler receiving the outcome.
 */
package com.norvavan.popup;

import com.norvavan.core.data.ShopItem;
import com.norvavan.ads.AdManager;
import com.norvavan.stars.LanguageConfig;

import org.andengine.entity.sprite.Sprite;
import org.andengine.input.touch.TouchEvent;
import org.andengine.opengl.texture.region.ITextureRegion;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

//"购买"按钮
class BuyButton extends Sprite {
	
	/**
	 * Row that owns this button; it supplies the activity, the listener and normalScale.
	 */
	final StarPackItem owner;
	final ShopItem shopConf;
	
	BuyButton(StarPackItem owner, float pX, float pY,
			ITextureRegion pTextureRegion,
			VertexBufferObjectManager pVertexBufferObjectManager, ShopItem pItemConfig) {
		
		super(pX, pY, pTextureRegion, pVertexBufferObjectManager);
		
		this.owner = owner;
		this.shopConf = pItemConfig;
	}

	@Override
	public boolean onAreaTouched(TouchEvent pSceneTouchEvent, float pTouchAreaLocalX,
			float pTouchAreaLocalY) {
		// Release starts the purchase and restores the resting size; a press scales to 1.05 times
		// normalScale (0.8 gives 0.84); other actions leave the size alone.
		if (pSceneTouchEvent.isActionUp()){
			//告诉外界点击了购买按钮
			String text = "购买" + String.valueOf(shopConf.amount) + "个幸运星";
			if (LanguageConfig.language == "English"){
				text = "Buy" + String.valueOf(shopConf.amount) + "lucky star";
			}
			AdManager.getInstance(owner.activity).onPurchase(shopConf.productId, 
					shopConf.price, text, new BuyResultHandler(this));
			
			setScale(owner.normalScale);
		}
		else if (pSceneTouchEvent.isActionDown()){
			setScale(owner.normalScale * 1.05f);
		}
		return true;
	}
	
}
