/*
 * Builds a full-screen shop popup: a touch-blocking background scaled to the camera height, a
 * balance label, a back button and a grid of star packs not yet owned. Each pack gets a
 * ShopListener, which refreshes the balance and sets purchased; BackButton reads that flag to
 * choose onConfirm or onClose. scale is computed before the back button is created because the
 * button is scaled with it and reuses it on press. A move modifier animates the popup, and close
 * posts a ShopDetacher to the update thread.
 */
package com.norvavan.popup;

import com.norvavan.common.data.PlayerData;
import com.norvavan.core.data.ShopItem;
import com.norvavan.stars.LanguageConfig;
import com.norvavan.stars.MainActivity;

import org.andengine.entity.IEntity;
import org.andengine.entity.layout.AnchorPoints;
import org.andengine.entity.layout.GridLayout;
import org.andengine.entity.layout.IntSize;
import org.andengine.entity.layout.Point2f;
import org.andengine.entity.modifier.MoveModifier;
import org.andengine.entity.scene.Scene;
import org.andengine.entity.sprite.Sprite;
import org.andengine.entity.text.Text;
import org.andengine.entity.text.TextOptions;
import org.andengine.extension.texturepacker.opengl.texture.util.texturepacker.TexturePackTextureRegion;
import org.andengine.opengl.texture.region.ITextureRegion;
import org.andengine.util.HorizontalAlign;

public class ShopMenu extends Popup {

	private Text statusLabel;
	private GridLayout shopGrid;

	/**
	 * Ratio of camera height to background height, 0 until the constructor sets it; an 800-high
	 * camera and a 1600-high image give 0.5.
	 */
	float scale = 0;
	boolean purchased = false;

	public ShopMenu(MainActivity ctx, Scene scene, float width, float height,
			DialogListener listener) {
		super(ctx, scene, width, height, false, false);

		ITextureRegion texture = activity
				.getTexture("background_layer0.png");

		this.contentWidth = texture.getWidth();
		this.contentHeight = texture.getHeight();

		scale = MainActivity.cameraHeight / contentHeight;

		IntSize myDimension = new IntSize((int) contentWidth,
				(int) contentHeight);

		Point2f position = AnchorPoints.getCenterPoint(myDimension);

		Sprite background = new TouchBlocker(this, position.x, position.y,
				texture, activity.getVertexBufferObjectManager());

		background.setScale(scale);

		this.attachChild(background);

		// As a touch area the TouchBlocker consumes touches on the background so they stop at the
		// shop.
		this.addTouchArea(background);

		addBalanceLabel(background);

		creatBackButton(listener);

		createShopGrid();
		
		// Moves from y = height - contentHeight to y = height over one second at fixed x = width,
		// using the constructor's width and height arguments as coordinates.
		MoveModifier entityModifier = new MoveModifier(1,
				width, width, height - contentHeight, height);
		entityModifier.setAutoUnregisterWhenFinished(true);

		this.registerEntityModifier(entityModifier);

	}

	/**
	 * Rebuilds the addBalanceLabel text from the current star count and re-centres it; statusLabel
	 * must already exist, and the English text is 30 characters plus the digits, within the
	 * label's 64-character capacity.
	 */
	final void refreshBalance() {

		String text = "你有"
				+ String.valueOf(PlayerData.getInstance(activity).stars)
				+ "个幸运星";
		float offsetY = 60;
		if (LanguageConfig.language == "English") {
			text = "The balance of \n your star is "
					+ String.valueOf(PlayerData.getInstance(activity).stars);
			offsetY = 20;
		}

		statusLabel.setText(text);

		float offsetX = (contentWidth - statusLabel.getWidth()) / 2;
		statusLabel.setPosition(offsetX, offsetY);

	}

	private void addBalanceLabel(IEntity background) {
		String text = "你有"
				+ String.valueOf(PlayerData.getInstance(activity).stars)
				+ "个幸运星";
		float offsetY = 60;
		if (LanguageConfig.language == "English") {
			text = "The balance of \n your star is "
					+ String.valueOf(PlayerData.getInstance(activity).stars);
			offsetY = 20;
		}
		// 64 is the character capacity, which bounds every later setText from refreshBalance.
		statusLabel = new Text(0, offsetY,
				activity.getFont(32), text,
				64, new TextOptions(HorizontalAlign.CENTER),
				activity.getVertexBufferObjectManager());

		statusLabel.setScale(0.9f);

		float offsetX = (contentWidth - statusLabel.getWidth()) / 2;
		statusLabel.setPosition(offsetX, offsetY);

		background.attachChild(statusLabel);

	}

	private void createShopGrid() {
		shopGrid = new GridLayout(activity, 0, 120, 1,
				MainActivity.cameraWidth, 90, 10, 0);

		for (ShopItem item : activity.getShopConf()) {
			// Owned items get no cell and no touch area; ownership is read only when the shop is
			// built.
			if (!item.owned) {
				StarPackItem packItem = new StarPackItem(activity, scene, 0, 0,
						MainActivity.cameraWidth, 90, item, new ShopListener(this));

				// Each pack exposes its own touch area, which is registered with this popup so its
				// touches are delivered.
				this.addTouchArea(packItem.getTouchArea());

				shopGrid.addCell(packItem);
			}
		}

		this.attachChild(shopGrid);

	}

	@Override
	protected void close() {

		super.close();

		activity.runOnUpdateThread(new ShopDetacher(this));

	}

	public void creatBackButton(DialogListener listener) {

		TexturePackTextureRegion textureBack = activity.texturePackStars
				.get(47);

		IntSize myDimension = new IntSize((int) textureBack.getWidth(),
				(int) textureBack.getHeight());

		// The button is anchored at the top-right point for its size, then moved 40 pixels down.
		Point2f position = AnchorPoints.getRightTopPoint(myDimension);

		Sprite backButton = new BackButton(this,
				position.x, position.y + 40, textureBack,
				activity.getVertexBufferObjectManager(), listener);

		backButton.setScale(scale);

		this.attachChild(backButton);

		this.addTouchArea(backButton);

	}

}
