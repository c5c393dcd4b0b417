package com.norvavan.popup;

import com.norvavan.stars.LanguageConfig;
import com.norvavan.stars.MainActivity;

import org.andengine.entity.layout.AnchorPoints;
import org.andengine.entity.layout.IntSize;
import org.andengine.entity.layout.NinePatchBackground;
import org.andengine.entity.layout.Point2f;
import org.andengine.entity.IEntity;
import org.andengine.entity.scene.Scene;
import org.andengine.entity.sprite.Sprite;
import org.andengine.entity.text.Text;
import org.andengine.entity.text.TextOptions;
import org.andengine.opengl.texture.region.TextureRegion;
import org.andengine.util.HorizontalAlign;

/**
 * Modal dialog that touching the background does not close: a panel of the content size in the
 * middle of the screen, with an optional title banner and labelled buttons.
 */
class DialogPopup extends Popup {

	DialogPopup(MainActivity activity, Scene scene, float x, float y) {
		super(activity, scene, x, y, true, false);
	}

	/**
	 * The panel of contentWidth x contentHeight, centred; the caller attaches it.
	 */
	NinePatchBackground createPanel() {
		// contentWidth and contentHeight must be set before this call; the int casts drop any
		// fraction.
		TextureRegion texture = (TextureRegion) activity.getTexture("bk_image_2.png");
		// getCenterPoint reads the cached camera size, so AnchorPoints must be initialised first
		// or the panel lands off-centre.
		Point2f position = AnchorPoints.getCenterPoint(new IntSize((int) contentWidth, (int) contentHeight));
		NinePatchBackground background = new NinePatchBackground(activity, position.x, position.y, (int) contentWidth, (int) contentHeight);
		background.create(texture, 55, 55, 55, 55);
		return background;
	}

	/**
	 * The title banner over the panel's top edge.
	 */
	void addTitle(String text) {
		TextureRegion texture = (TextureRegion) activity.getTexture("title_image.png");
		// Centred on MainActivity's camera size, which must match the size AnchorPoints used for
		// the panel.
		float x = (MainActivity.cameraWidth - 200) / 2;
		// Fifteen above the panel's top edge, so the banner overlaps it; with camera height 853
		// and content 420 this is 201.5.
		float y = (MainActivity.cameraHeight - contentHeight) / 2 - 15;
		NinePatchBackground titleBackground = new NinePatchBackground(activity, x, y, 200, 57);
		titleBackground.create(texture, 25, 20, 25, 20);

		// The Text holds at most 16 characters.
		Text title = new Text(0, 0, activity.getFont(32), text, 16,
				new TextOptions(HorizontalAlign.CENTER), activity.getVertexBufferObjectManager());
		title.setScale(0.7f);
		// getWidth is the unscaled size, so centring ignores the 0.7 scale.
		title.setPosition((200 - title.getWidth()) / 2, (texture.getHeight() - title.getHeight()) / 2);
		titleBackground.attachChild(title);

		titleBackground.setScaleY(0.9f);
		attachChild(titleBackground);
	}

	/**
	 * A word centred on a button.
	 */
	void addLabel(Sprite button, String text) {
		Text label = new Text(0, 0, activity.getFont(32), text, 16,
				new TextOptions(HorizontalAlign.CENTER), activity.getVertexBufferObjectManager());
		label.setScale(0.8f);
		label.setPosition((button.getWidth() - label.getWidth()) / 2, (button.getHeight() - label.getHeight()) / 2);
		button.attachChild(label);
	}

	/**
	 * Labels the button "Claim", attaches it to the panel and makes it touchable.
	 */
	void attachClaimButton(IEntity background, Sprite button) {
		String text = "领取";
		if (LanguageConfig.language == "English") {
			text = "Claim";
		}
		addLabel(button, text);

		background.attachChild(button);
		// Registered on the popup, which is what makes the button receive touches.
		addTouchArea(button);
	}
}
