/*
 * Builds one row of the star shop: a translucent background, a star icon with the pack amount, a
 * buy button carrying the price and optional hot and new badges, and an optional discount badge.
 * Callers register the background and the buy button as touch areas through the two getters, the
 * button reads the activity, listener and normalScale back from this row, and destroy detaches the
 * row on the update thread.
 */
package com.norvavan.popup;

import android.text.TextUtils;

import com.norvavan.core.data.ShopItem;
import com.norvavan.stars.LanguageConfig;
import com.norvavan.stars.MainActivity;

import org.andengine.entity.Entity;
import org.andengine.entity.primitive.Rectangle;
import org.andengine.entity.scene.ITouchArea;
import org.andengine.entity.sprite.Sprite;
import org.andengine.entity.text.Text;
import org.andengine.entity.text.TextOptions;
import org.andengine.extension.texturepacker.opengl.texture.util.texturepacker.TexturePackTextureRegion;
import org.andengine.util.HorizontalAlign;
import org.andengine.entity.scene.Scene;

public class StarPackItem extends Entity {
	
	/**
	 * Read by BuyButton and BuyResultHandler, hence package access.
	 */
	MainActivity activity;
	DialogListener listener;
	
	private float itemWidth;
	
	private Rectangle itemTouchArea;
	//"购买"按钮
	private Sprite buyButton;
	
	
	/**
	 * Resting scale of the buy button; BuyButton grows it by 5 percent while pressed and restores
	 * it on release.
	 */
	float normalScale = 0.8f;
	
	
	public StarPackItem(final MainActivity activity, final Scene pScene, float x, float y, float width, float height, 
			final ShopItem pItemConfig, final DialogListener listener) {
		super(x, y);
		this.activity = activity;
		itemWidth = width;
		
		this.listener = listener;
		
		// The background is attached first so later children draw above it; itemWidth must already
		// be set for the button and discount placement.
		addItemBackground(width, height);
		addAmountLabel(pItemConfig);
		addBuyButton(pItemConfig);
		addDiscountBadge(pItemConfig);
		
	}

	private void addItemBackground(float width, float height){
		itemTouchArea = new ItemBackgroundRect(this, 0.0f, 0.0f, width, height,
				activity.getVertexBufferObjectManager()); 
		// Dark blue at 60 percent alpha.
		itemTouchArea.setColor( 0.0f, 0.13f, 0.41f, 0.6f);
		attachChild(itemTouchArea);
	}
	
	
	private void addAmountLabel(ShopItem pItemConfig){
		TexturePackTextureRegion star1 = activity.texturePackStars.get(42);
		Sprite s1 = new Sprite(20, 5, star1, activity.getVertexBufferObjectManager());
		attachChild(s1);
		String text = "+" + String.valueOf(pItemConfig.amount);
		// Text starts 10 units past the star icon's width and has room for 16 characters, e.g.
		// amount 100 shows "+100".
		Text star = new Text(star1.getWidth() + 10, 20, activity.getFont(32), text, 16,
		        new TextOptions(HorizontalAlign.CENTER), activity.getVertexBufferObjectManager());
		star.setScale(0.7f);
		
		attachChild(star);
	}
	
	private void addBuyButton(ShopItem pItemConfig){
		TexturePackTextureRegion texture = activity.texturePackStars.get(15);
		
		// Right-aligned in the row: x is itemWidth minus the texture width, e.g. 400 - 120 = 280.
		buyButton = new BuyButton(this, itemWidth - texture.getWidth(), 10, texture,
				activity.getVertexBufferObjectManager(), pItemConfig);
		
		// Price is cast to int, so 5.99 shows 5; a non-empty priceText replaces the built text in
		// any language, otherwise English shows "$" in place of "元".
		String text = String.valueOf((int)pItemConfig.price) + "元";
		if (TextUtils.isEmpty(pItemConfig.priceText)){
			if (LanguageConfig.language == "English"){
				text =  String.valueOf((int)pItemConfig.price) + "$";
			}
		}
		else{
			text = pItemConfig.priceText;
		}
		Text priceLabel = new Text(0,0, activity.getStrokeFont(32), text, 16,
				new TextOptions(HorizontalAlign.CENTER), activity.getVertexBufferObjectManager() );
		priceLabel.setScale(0.6f);
		priceLabel.setPosition((texture.getWidth() - priceLabel.getWidth()) / 2, 
				(texture.getHeight() - priceLabel.getHeight()) / 2);
		buyButton.attachChild(priceLabel);
		
		//"热卖"添加效果
		if (pItemConfig.hasHotBadge){
			TexturePackTextureRegion badgeTexture = activity.texturePackStars.get(34);
			// y is minus half the badge height, e.g. -30 for a 60-high badge.
			Sprite hotBadge = new Sprite(texture.getWidth() - badgeTexture.getWidth(), badgeTexture.getHeight() / -2 ,
					badgeTexture, activity.getVertexBufferObjectManager()		);
			buyButton.attachChild(hotBadge);
		}
		//"新品"添加效果
		if (pItemConfig.hasNewBadge){
			TexturePackTextureRegion badgeTexture = activity.texturePackStars.get(35);
			// y is -(height - 20) / 2, so a 60-high badge sits at -20, 10 units nearer the button
			// than the hot badge would.
			Sprite newBadge = new Sprite(texture.getWidth() - badgeTexture.getWidth(), (badgeTexture.getHeight() - 20)/ -2 ,
					badgeTexture, activity.getVertexBufferObjectManager()		);
			buyButton.attachChild(newBadge);
		}
		
		buyButton.setScale(normalScale);
		attachChild(buyButton);
	}
	
	private void addDiscountBadge(ShopItem pItemConfig){
		// Zero or negative discount means no badge.
		if (pItemConfig.discount <= 0) return;
		
		TexturePackTextureRegion texture = activity.texturePackStars.get(46);
		float x = itemWidth / 2;
		float y = 5;
	
		Sprite badge = new Sprite(x, y, texture, activity.getVertexBufferObjectManager());
		
		String text = String.valueOf((int)pItemConfig.discount) + "折";
		if (LanguageConfig.language == "English"){
			// English shows the percent off, e.g. discount 8 gives "20%\nOFF", while Chinese shows
			// "8折".
			text = String.valueOf((10 - (int)pItemConfig.discount) * 10) + "%\nOFF";
		}
		Text discountText = new Text(0, -30, activity.getStrokeFont(32), text, 16,
				new TextOptions(HorizontalAlign.CENTER), activity.getVertexBufferObjectManager()	);
		discountText.setScale(0.6f);
		discountText.setColor(1f, 0f, 0f);
		discountText.setPosition((texture.getWidth() - discountText.getWidth())/2 , 
				(texture.getHeight() - discountText.getHeight())/2 - 5);
		badge.attachChild(discountText);
		attachChild(badge);
	}
	
	public void destroy(){
		//从场景中移除item
		activity.runOnUpdateThread(new DetachItemTask(this));
	}

	//item背景
	public ITouchArea getItemTouchArea(){
		return itemTouchArea;
	}
	//"购买"按钮
	public ITouchArea getTouchArea() {
		return buyButton;
	}
	
}
