/*
 * Builds a modal dialog offering to continue a saved game or restart. It is made of a nine-patch
 * message panel holding a two-button grid, with a title plate above it. The constructor fixes the
 * content size to 450 by 350 before the builders run, since both position their pieces from
 * contentWidth and contentHeight. Texts come from LanguageConfig.language and default to the
 * Chinese strings. Closing defers detaching the dialog to the update thread.
 */
package com.norvavan.popup;

import com.norvavan.stars.LanguageConfig;
import com.norvavan.stars.MainActivity;

import org.andengine.entity.IEntity;
import org.andengine.entity.layout.AnchorPoints;
import org.andengine.entity.layout.GridLayout;
import org.andengine.entity.layout.IntSize;
import org.andengine.entity.layout.NinePatchBackground;
import org.andengine.entity.layout.Point2f;
import org.andengine.entity.scene.Scene;
import org.andengine.entity.sprite.Sprite;
import org.andengine.entity.text.Text;
import org.andengine.entity.text.TextOptions;
import org.andengine.extension.texturepacker.opengl.texture.util.texturepacker.TexturePackTextureRegion;
import org.andengine.opengl.texture.region.TextureRegion;
import org.andengine.util.HorizontalAlign;

public class ContinueDialog extends Popup {

	public ContinueDialog(MainActivity ctx, Scene scene, float width, float height,
			DialogListener listener) {
		super(ctx, scene, width, height, true, false);

		contentWidth = 450;
		contentHeight = 350;

		// The message panel is attached first, so the title plate attached afterwards is drawn on
		// top of it.
		addMessage(listener);
		addTitle();
	}

	private void addTitle() {

		TextureRegion texture = (TextureRegion) activity
				.getTexture("title_image.png");

		// Centres the 200-wide title plate horizontally and lifts it 15 pixels above the panel's
		// top edge; with a camera 800 high, y is (800 - 350) / 2 - 15 = 210.
		float x = (MainActivity.cameraWidth - 200) / 2;
		float y = (MainActivity.cameraHeight - contentHeight) / 2 - 15;

		NinePatchBackground background = new NinePatchBackground(activity, x,
				y, 200, 57);

		background.create(texture, 25, 20, 25, 20);

		TexturePackTextureRegion titleSpriteRegion = activity.texturePackStars.get(77);

		// The title graphic is centred against the plate's 200 width, but vertically against the
		// source texture's height rather than the 57-high plate.
		final float xOffset = (200 - titleSpriteRegion
				.getWidth()) / 2;
		final float yOffset = (texture.getHeight() - titleSpriteRegion
				.getHeight()) / 2;

		Sprite titleSprite = new Sprite(xOffset, yOffset,
				titleSpriteRegion, activity.getVertexBufferObjectManager());

		background.attachChild(titleSprite);

		background.setScaleY(0.9f);

		this.attachChild(background);
	}

	private void addMessage(DialogListener listener) {
		TextureRegion texture = (TextureRegion) activity
				.getTexture("bk_image_2.png");

		IntSize myDimension = new IntSize((int) contentWidth,
				(int) contentHeight);

		Point2f position = AnchorPoints.getCenterPoint(myDimension);

		NinePatchBackground background = new NinePatchBackground(activity,
				position.x, position.y, (int) contentWidth,
				(int) contentHeight);

		// The 55-pixel insets keep the nine-patch corners unstretched while the middle stretches
		// to 450 by 350.
		background.create(texture, 55, 55, 55, 55);
		String text = "存在游戏存档!\n是否继续上次游戏?";

		if (LanguageConfig.language == "English") {
			text = "Do you want continue \n last game or \n start new?";
		}

		Text stringLabel = new Text(0, 0, activity
				.getFont(32), text,
				new TextOptions(HorizontalAlign.CENTER),
				activity.getVertexBufferObjectManager());

		stringLabel.setScale(0.7f);

		// Centring uses the unscaled label size, which still centres because AndEngine scales
		// about the entity centre by default; the -20 lifts the text above the middle, clear of
		// the buttons.
		float offsetX = (contentWidth - stringLabel.getWidth()) / 2;
		float offsetY = (contentHeight - stringLabel.getHeight()) / 2 - 20;
		stringLabel.setPosition(offsetX, offsetY);
		background.attachChild(stringLabel);

		addButtons(background, listener);

		this.attachChild(background);

	}

	private void addButtons(IEntity backgroud, DialogListener listener) {
		// Both buttons share this region, and its size also sets the grid cell size.
		TextureRegion texture = activity.texturePackStars.get(16);
		float w = texture.getWidth();
		float h = texture.getHeight();
		GridLayout gridlayout = new GridLayout(activity, 0, 0, 0, (int) w,
				(int) h, 0, 10);

		// Restart and Continue share one texture and one listener but are different Sprite
		// subclasses, so the action taken depends on which class receives the touch.
		Sprite button1 = new ConfirmButton2(this, 0, 0, texture,
				activity.getVertexBufferObjectManager(), listener);
		
		String text1 = "重新开始";
		if (LanguageConfig.language == "English") {
			text1 = "Restart";
		}
		// The 16 is the label's character capacity, which any later text on it must fit.
		Text stringLabel1 = new Text(0, 0, activity
				.getFont(32), text1, 16,
				new TextOptions(HorizontalAlign.CENTER),
				activity.getVertexBufferObjectManager());
		stringLabel1.setScale(0.8f);
		float offsetX1 = (texture.getWidth() - stringLabel1.getWidth()) / 2;
		float offsetY1 = (texture.getHeight() - stringLabel1.getHeight()) / 2;
		stringLabel1.setPosition(offsetX1, offsetY1);
		button1.attachChild(stringLabel1);

		Sprite button2 = new CloseButtonTouchArea(this, 0, 0, texture,
				activity.getVertexBufferObjectManager(), listener);
		
		String text2 = "继续游戏";
		if (LanguageConfig.language == "English") {
			text2 = "Continue";
		}
		Text stringLabel2 = new Text(0, 0, activity
				.getFont(32), text2, 16,
				new TextOptions(HorizontalAlign.CENTER),
				activity.getVertexBufferObjectManager());
		stringLabel2.setScale(0.8f);
		float offsetX2 = (texture.getWidth() - stringLabel2.getWidth()) / 2;
		float offsetY2 = (texture.getHeight() - stringLabel2.getHeight()) / 2;
		stringLabel2.setPosition(offsetX2, offsetY2);
		button2.attachChild(stringLabel2);

		button1.setScaleY(0.85f);
		button1.setScaleX(0.7f);

		button2.setScaleY(0.85f);
		button2.setScaleX(0.7f);

		gridlayout.addCell(button1);
		gridlayout.addCell(button2);

		// Attaching only draws the buttons; they are also passed to addTouchArea so their touch
		// handlers receive events.
		this.addTouchArea(button1);
		this.addTouchArea(button2);

		// Centres the grid and keeps its bottom 40 pixels above the panel bottom; a 150-high grid
		// lands at y = 350 - 150 - 40 = 160.
		float offsetX = (contentWidth - gridlayout.getWidth()) / 2;
		float offsetY = contentHeight - gridlayout.getHeight() - 40;
		gridlayout.setPosition(offsetX, offsetY);

		backgroud.attachChild(gridlayout);

	}

	@Override
	public void close() {

		super.close();

		// Detaching is posted to the update thread rather than done inline, so the entity is not
		// removed from the scene graph while the engine is iterating it for updates or touches.
		activity.runOnUpdateThread(new DialogDetacher(this));

	}

}
