/*
 * Builds the quit-confirmation popup on a 400 x 280 panel. The constructor sets the content size,
 * then addMessage builds the panel, centres the message on it, adds a two-button row and attaches
 * the panel to the popup. Both buttons are DialogButtons that share the one listener and differ
 * only in the confirm flag. close() runs the Popup close first and then queues a PopupDetacher, so
 * the dialog leaves the scene on the update thread.
 */
package com.norvavan.popup;

import com.norvavan.stars.LanguageConfig;
import com.norvavan.stars.MainActivity;

import org.andengine.entity.layout.NinePatchBackground;
import org.andengine.entity.layout.GridLayout;
import org.andengine.entity.IEntity;
import org.andengine.entity.scene.Scene;
import org.andengine.entity.sprite.Sprite;
import org.andengine.entity.text.Text;
import org.andengine.entity.text.TextOptions;
import org.andengine.opengl.texture.region.TextureRegion;
import org.andengine.util.HorizontalAlign;

/**
 * Asks whether to quit the game. The exit button reports confirm, the stay button reports close;
 * both close the dialog.
 */
public class ExitDialog extends DialogPopup {

	public ExitDialog(MainActivity activity, Scene scene, float x, float y, DialogListener listener) {
		super(activity, scene, x, y);

		// The size must be set before addMessage, because createPanel and every centring sum below
		// read contentWidth and contentHeight.
		contentWidth = 400;
		contentHeight = 280;

		addMessage(listener);
	}

	private void addMessage(DialogListener listener) {
		NinePatchBackground background = createPanel();

		String text = "确定要退出游戏吗?";
		if (LanguageConfig.language == "English") {
			text = "Do you want to\nquit the game?";
		}
		Text label = new Text(0, 0, activity.getFont(32), text,
				new TextOptions(HorizontalAlign.CENTER), activity.getVertexBufferObjectManager());
		label.setScale(0.7f);
		// Centred on the panel, then raised 40 units so the message clears the button row near the
		// bottom edge.
		label.setPosition((contentWidth - label.getWidth()) / 2, (contentHeight - label.getHeight()) / 2 - 40);
		background.attachChild(label);

		addButtons(background, listener);

		attachChild(background);
	}

	/**
	 * Exit and stay side by side, both on the text button face (region 16).
	 */
	private void addButtons(IEntity background, DialogListener listener) {
		TextureRegion texture = activity.texturePackStars.get(16);
		GridLayout grid = new GridLayout(activity, 0, 0, 0, (int) texture.getWidth(), (int) texture.getHeight(), 0, 10);

		String exitText = "退出";
		String stayText = "取消";
		if (LanguageConfig.language == "English") {
			exitText = "Quit";
			stayText = "Cancel";
		}

		Sprite exitButton = new DialogButton(this, 0, 0, texture,
				activity.getVertexBufferObjectManager(), listener, true);
		addLabel(exitButton, exitText);

		Sprite stayButton = new DialogButton(this, 0, 0, texture,
				activity.getVertexBufferObjectManager(), listener, false);
		addLabel(stayButton, stayText);

		// Each button is drawn at 0.7 of its width and 0.85 of its height, and the label added by
		// addLabel is scaled with it.
		exitButton.setScaleY(0.85f);
		exitButton.setScaleX(0.7f);
		stayButton.setScaleY(0.85f);
		stayButton.setScaleX(0.7f);

		grid.addCell(exitButton);
		grid.addCell(stayButton);

		// Without these registrations the buttons would be drawn but onAreaTouched would never
		// fire.
		addTouchArea(exitButton);
		addTouchArea(stayButton);

		// The row is centred across the panel, with its bottom 40 units above the panel's bottom
		// edge.
		grid.setPosition((contentWidth - grid.getWidth()) / 2, contentHeight - grid.getHeight() - 40);
		background.attachChild(grid);
	}

	@Override
	protected void close() {
		// The Popup close runs before the detach is queued, which is the order PopupDetacher
		// relies on.
		super.close();
		activity.runOnUpdateThread(new PopupDetacher(this));
	}
}
