/*
 * Builds the super gift offer popup. The constructor loads the "SuperGift" shop entry, lays out a
 * background sprite in its own unscaled units with decorations, price rows, a pulsing purchase
 * button and a close button, then scales it to the camera width and adds a title banner in camera
 * units. The close and purchase buttons end in close(), which defers detaching the dialog to the
 * update thread.
 */
package com.norvavan.popup;

import android.util.Log;

import com.norvavan.core.data.ShopItem;
import com.norvavan.stars.LanguageConfig;
import com.norvavan.stars.MainActivity;

import org.andengine.entity.Entity;
import org.andengine.entity.modifier.LoopEntityModifier;
import org.andengine.entity.modifier.ScaleModifier;
import org.andengine.entity.modifier.SequenceEntityModifier;
import org.andengine.entity.sprite.Sprite;
import org.andengine.entity.text.Text;
import org.andengine.extension.texturepacker.opengl.texture.util.texturepacker.TexturePackTextureRegion;
import org.andengine.opengl.texture.region.ITextureRegion;
import org.andengine.opengl.texture.region.TextureRegion;
import org.andengine.util.color.Color;
import org.andengine.entity.layout.AnchorPoints;
import org.andengine.entity.layout.GridLayout;
import org.andengine.entity.layout.HorizontalRow;
import org.andengine.entity.layout.IntSize;
import org.andengine.entity.layout.NinePatchBackground;
import org.andengine.entity.layout.Point2f;
import org.andengine.entity.scene.Scene;

public class SuperGiftDialog extends Popup {

	/**
	 * Factor that fits the background plus a 50-unit margin into the camera width; stays 0 if the
	 * config is missing.
	 */
	private float scale = 0;
	
	/**
	 * Field initializers run after the Popup constructor returns, so this lookup needs the
	 * activity field set by then; it is null when no such entry exists.
	 */
	ShopItem superGiftConf = activity.getShopConfByName("SuperGift");
	
	public SuperGiftDialog(final MainActivity activity, Scene pScene, float width, float height, DialogListener listener) {
		super(activity, pScene, width, height, true, false);
		// Without the config no price or amount can be shown, so the dialog logs, closes itself
		// and skips all layout.
		if (superGiftConf == null){
			Log.e("DiglogSuperGift", "###### Loading DiglogSuperGift failed ...........");
			close();
			return;
		}
		
		ITextureRegion contentBackground = activity.getTexture("bg_blue6.png");
		// contentWidth and contentHeight hold the unscaled background size while the helpers below
		// place children in background-local units.
		contentWidth = contentBackground.getWidth();
		contentHeight = contentBackground.getHeight();
		// e.g. a 720-wide camera and a 670-wide background give 720 / (670 + 50) = 1.0.
		scale =  MainActivity.cameraWidth / (contentWidth + 50);
		
		Point2f centerPoint = AnchorPoints.getCenterPoint(new IntSize((int)contentWidth, (int)contentHeight));
		Sprite dialogBackground = new Sprite(centerPoint.x, centerPoint.y, contentBackground,
				activity.getVertexBufferObjectManager());
		
		ITextureRegion whiteBackground = activity.getTexture("bg_task_stars.png");
		TextureRegion ninePatchBackground = (TextureRegion) activity.getTexture("bg_blue8.png");
		// The nine-patch panel is centered horizontally at y 70 and sized to the white texture,
		// which sits on top of it; setScaleY then stretches both by 1.3.
		NinePatchBackground materialBackground = new NinePatchBackground(activity, 
				(contentWidth - whiteBackground.getWidth()) / 2, 70 ,
				(int)whiteBackground.getWidth(), (int)whiteBackground.getHeight());
		materialBackground.create(ninePatchBackground, 10, 10, 10, 25);
		
		Sprite whiteBG = new Sprite(0,0, whiteBackground, activity.getVertexBufferObjectManager());
		
		materialBackground.attachChild(whiteBG);
		
		materialBackground.setScaleY(1.3f);
		
		dialogBackground.attachChild(materialBackground);
		
		// Children attach in this order, so later ones, ending with the glow, draw above earlier
		// ones.
		addRibbon(dialogBackground);
		addDiscountBadge(dialogBackground, superGiftConf);
		addCellRow(dialogBackground);
		addCloseButton(dialogBackground, listener);
		addPriceLabels(dialogBackground);
		addConfirmButton(dialogBackground, listener);
		addGlowEffect(dialogBackground);
		
		// Scaling comes after all children are added so they scale together; contentWidth and
		// contentHeight are then reread for addTitleBanner.
		dialogBackground.setScale(scale);
		contentWidth = dialogBackground.getWidth();
		contentHeight = dialogBackground.getHeight();
		attachChild(dialogBackground);
		
		// The banner is attached to the dialog, not to the scaled background, so it keeps its
		// texture size.
		addTitleBanner();
	}
	
	private void addTitleBanner(){
		TextureRegion texture = activity.texturePackStars.get(2);
		float w = texture.getWidth();
		float h = texture.getHeight();
		// Centered across the camera; y is half the space left beside contentHeight, e.g. camera
		// height 1280 and content height 900 give 190.
		float pX = ( MainActivity.cameraWidth - w )/2f;
		float pY = ( MainActivity.cameraHeight - contentHeight )/2f;
		Sprite bannerSprite = new Sprite(pX, pY, texture, activity.getVertexBufferObjectManager());
		
		TexturePackTextureRegion texture_word = activity.texturePackStars.get(68);
		float x = (w - texture_word.getWidth())/2f;
		float y = (h - texture_word.getHeight())/2f - 10;
		Sprite word = new Sprite(x, y, texture_word, activity.getVertexBufferObjectManager());
		
		bannerSprite.attachChild(word);
		attachChild(bannerSprite);
		
	}
	
	private void addCellRow(Entity parent){
		TextureRegion texture = activity.texturePackStars.get(3);
		// Centers seven cells: a 670-wide background and 80-wide cells give x = (670 - 560) / 2 =
		// 55.
		float x = (contentWidth - texture.getWidth()*7) / 2;
		float y = 30;
		GridLayout layout = new GridLayout(activity, x, y, 
				 0, (int)texture.getWidth(), (int) texture.getHeight(), 
				0, 0);
		
		for (int i=0; i<7; i++){
			layout.addCell(new Sprite(0, 0, texture, activity.getVertexBufferObjectManager()));
		}
		
		parent.attachChild(layout);
	}
	
	private void addDiscountBadge(Entity parent, ShopItem conf){
		// Zero or negative discount skips the badge; conf is non-null here because the constructor
		// returns early on null.
		if (conf.discount <= 0) return;
		
		TexturePackTextureRegion texture = activity.texturePackStars.get(46);
		float x = contentWidth - texture.getWidth() * 2;
		float y = 110f;
	
		Sprite badge = new Sprite(x, y, texture, activity.getVertexBufferObjectManager());
		
		String text = String.valueOf((int)conf.discount) + "折";
		if (LanguageConfig.language == "English"){
			// English shows the percent off, e.g. discount 7 gives "30%\nOFF"; Chinese shows "7折".
			text = String.valueOf((10 - (int)conf.discount) * 10) + "%\nOFF";
		}
		Text discountText = new Text(0, -30, activity.getStrokeFont(32), text, 16,
				activity.getVertexBufferObjectManager());
		discountText.setScale(0.6f);
		discountText.setColor(1f, 0f, 0f);
		discountText.setPosition((texture.getWidth() - discountText.getWidth())/2 , 
				(texture.getHeight() - discountText.getHeight())/2 - 5);
		badge.attachChild(discountText);
		parent.attachChild(badge);
	}
	
	private void addConfirmButton(Entity parent, final DialogListener listener){
		TexturePackTextureRegion texture =  activity.texturePackStars.get(15);
		
		float x= (contentWidth - texture.getWidth())/2;
		// Placed 80 units in from the content height edge, measured with the unscaled height.
		float y = contentHeight- texture.getHeight() - 80;
		
		Sprite button = new PurchaseButton(this, x, y, texture,  activity.getVertexBufferObjectManager(), listener);
		
		texture = activity.texturePackStars.get(67);
		x= (button.getWidth() - texture.getWidth())/2;
		y= (button.getHeight() - texture.getHeight())/2;
		
		Sprite buyBtnLabel = new Sprite(x, y, texture, activity.getVertexBufferObjectManager());
		button.attachChild(buyBtnLabel);
		
		// Each 0.3 s step scales between 1.3 and 1.5, giving a 0.6 s cycle that loops
		// indefinitely.
		SequenceEntityModifier pulse = new SequenceEntityModifier(new ScaleModifier(0.3f, 1.3f, 1.5f, org.andengine.e.h.a.e.getInstance()),
				new ScaleModifier(0.3f, 1.5f, 1.3f, org.andengine.e.h.a.e.getInstance()));
		LoopEntityModifier group = new LoopEntityModifier(pulse);
		group.setAutoUnregisterWhenFinished(true);
		button.registerEntityModifier(group);
		
		parent.attachChild(button);
		//将按钮添加到可触摸的区域
		super.addTouchArea(button);
	}
	
	private void addCloseButton(Entity parent, final DialogListener listener){
		TexturePackTextureRegion texture = activity.texturePackStars.get(56);
		float x = contentWidth - texture.getWidth();
		float y = 0f;
		
		CloseButton2 closeButton = new CloseButton2(this, x, y, texture, activity.getVertexBufferObjectManager(), listener);
		
		parent.attachChild(closeButton);
		super.addTouchArea(closeButton);
	}
	
	private void addRibbon(Entity parent){
		TexturePackTextureRegion ribbon = activity.texturePackStars.get(60);
		float x = contentWidth - ribbon.getWidth() * 1.6f;
		float y = 90f;
		
		parent.attachChild(new Sprite(x, y, ribbon, activity.getVertexBufferObjectManager()));
	}
	
	private void addPriceLabels(Entity parent){
		TexturePackTextureRegion star = activity.texturePackStars.get(42);
		HorizontalRow buyStarRow = new HorizontalRow(activity.getStrokeFont(32) , 0, 0, activity.getVertexBufferObjectManager());
		if (LanguageConfig.language == "English"){
		// Each row reads label, star icon, count; the Chinese variant adds a measure word after
		// the count.
		buyStarRow.addText("Buy ", Color.WHITE);
		}
		else{
			buyStarRow.addText("买  ", Color.WHITE);
		}
		buyStarRow.addSprite(star);
		if (LanguageConfig.language == "English"){
		buyStarRow.addText(" " + String.valueOf(superGiftConf.amount) , Color.WHITE);
		}
		else{
			buyStarRow.addText(" " + String.valueOf(superGiftConf.amount) + "枚" , Color.WHITE);
		}
		// Centered on its own width, then shifted 50 left, at y 150.
		buyStarRow.setPosition((contentWidth - buyStarRow.getWidth())/2 - 50,  150);
		parent.attachChild(buyStarRow);
		
		
		HorizontalRow giveStarRow = new HorizontalRow(activity.getStrokeFont(32) , 0, 0, activity.getVertexBufferObjectManager());
		if (LanguageConfig.language == "English"){
		giveStarRow.addText("give ", Color.WHITE);
		}
		else{
			giveStarRow.addText("送  ", Color.WHITE);
		}
		giveStarRow.addSprite(star);
		if (LanguageConfig.language == "English"){
		giveStarRow.addText(" " + String.valueOf(superGiftConf.giftCount) , Color.c);
		}
		else{
			giveStarRow.addText(" " + String.valueOf(superGiftConf.giftCount) + "枚" , Color.c);
		}
		// Centered using the buy row's width, then shifted 50 right, at y 280.
		giveStarRow.setPosition((contentWidth - buyStarRow.getWidth())/2 + 50,  280);
		parent.attachChild(giveStarRow);
	}
	
	private void addGlowEffect(Entity parent){
		TexturePackTextureRegion glow = activity.texturePackStars.get(69);
		float x = 50;
		// The glow sits 50 from the left and is centered vertically; its pulse runs 0.8 to 1.0 and
		// back, 0.3 s each way.
		float y = (contentHeight - glow.getHeight()) / 2;
		Sprite glowEffect = new Sprite(x, y, glow, activity.getVertexBufferObjectManager());
		SequenceEntityModifier pulse = new SequenceEntityModifier(new ScaleModifier(0.3f, 0.8f, 1f, org.andengine.e.h.a.e.getInstance()),
				new ScaleModifier(0.3f, 1f, 0.8f, org.andengine.e.h.a.e.getInstance()));
		LoopEntityModifier group = new LoopEntityModifier(pulse);
		group.setAutoUnregisterWhenFinished(true);
		glowEffect.registerEntityModifier(group);
		
		parent.attachChild(glowEffect);
	}

	
	@Override
	protected void close() {
		// The superclass close runs first, and detachSelf is posted through DetachDialogTask so
		// the scene graph does not change mid-update; the constructor's missing-config path also
		// lands here.
		super.close();
		//从场景中移除对话框
		activity.runOnUpdateThread(new DetachDialogTask(this));
	}

	

}
