/*
 * Shows the rules on a square 420 x 420 panel, with a close button in its top-right corner and a
 * title banner above it. The constructor fills the panel before attaching it. Its only button is a
 * DialogButton with confirm false, so the listener is told onClose. close() then posts a
 * PopupDetacher to the update thread.
 */
package com.norvavan.popup;

import com.norvavan.stars.LanguageConfig;
import com.norvavan.stars.MainActivity;

import org.andengine.entity.layout.NinePatchBackground;
import org.andengine.entity.IEntity;
import org.andengine.entity.scene.Scene;
import org.andengine.entity.sprite.Sprite;
import org.andengine.entity.text.Text;
import org.andengine.entity.text.TextOptions;
import org.andengine.extension.texturepacker.opengl.texture.util.texturepacker.TexturePackTextureRegion;
import org.andengine.util.HorizontalAlign;

/**
 * How to play: a few lines of text and one close button.
 */
public class HelpDialog extends DialogPopup {

	public HelpDialog(MainActivity activity, Scene scene, float x, float y, DialogListener listener) {
		super(activity, scene, x, y);

		// Set before createPanel and addTitle, since both read the content size.
		contentWidth = 420;
		contentHeight = 420;

		NinePatchBackground background = createPanel();

		addHelpText(background);
		addCloseButton(background, listener);
		attachChild(background);

		String title = "游戏帮助";
		if (LanguageConfig.language == "English") {
			title = "How to Play";
		}
		// The banner is a child of the popup attached after the panel, so it is drawn over the
		// panel's top edge.
		addTitle(title);
	}

	private void addHelpText(IEntity background) {
		String text = "点击两个或以上相连的同色星星,\n"
				+ "即可将它们消除。\n"
				+ "一次消除越多,得分越高。\n"
				+ "达到目标分数即可过关,\n"
				+ "剩余的星星越少,奖励越多。";
		if (LanguageConfig.language == "English") {
			text = "Tap two or more linked stars\n"
					+ "of one colour to pop them.\n"
					+ "The more at once, the more points.\n"
					+ "Reach the target score to pass,\n"
					+ "fewer stars left, bigger bonus.";
		}
		Text label = new Text(0, 0, activity.getFont(32), text,
				new TextOptions(HorizontalAlign.CENTER), activity.getVertexBufferObjectManager());
		// The five lines are drawn at 0.55 of the font size.
		label.setScale(0.55f);
		label.setPosition((contentWidth - label.getWidth()) / 2, (contentHeight - label.getHeight()) / 2);
		background.attachChild(label);
	}

	private void addCloseButton(IEntity background, DialogListener listener) {
		TexturePackTextureRegion texture = activity.texturePackStars.get(56);
		// The x of contentWidth minus the texture width and a y of 0 put the button flush in the
		// panel's top-right corner. For example, a 60-wide texture sits at x 360.
		Sprite button = new DialogButton(this, contentWidth - texture.getWidth(), 0, texture,
				activity.getVertexBufferObjectManager(), listener, false);
		background.attachChild(button);
		addTouchArea(button);
	}

	@Override
	protected void close() {
		super.close();
		activity.runOnUpdateThread(new PopupDetacher(this));
	}
}
