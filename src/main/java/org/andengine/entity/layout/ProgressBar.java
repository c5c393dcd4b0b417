/*
 * Shows a fill fraction by scaling a progress sprite horizontally over a background, with optional
 * decoration sprites. The right decoration follows the end of the fill. setProgress needs the
 * progress sprite, which exists only when both regions are given to the constructor.
 */
package org.andengine.entity.layout;

import org.andengine.entity.Entity;
import org.andengine.ui.activity.SimpleBaseGameActivity;
import org.andengine.entity.sprite.Sprite;
import org.andengine.opengl.texture.region.TextureRegion;

public class ProgressBar extends Entity
{
	// ===========================================================
	// Fields
	// ===========================================================

	private SimpleBaseGameActivity activity;
	private Sprite backgroundSprite;
	private Sprite progressSprite;
	private Sprite rightSprite;
	/**
	 * Unscaled width of the progress region, which is the length of a full bar.
	 */
	private float fillWidth = 0.0f;
	/**
	 * Offset of the progress sprite inside the bar; the left edge of the fill stays here at every
	 * progress value.
	 */
	private float barX, barY;

	// ===========================================================
	// Constructors
	// ===========================================================

	public ProgressBar(SimpleBaseGameActivity activity, float pX, float pY)
	{
		this(activity, pX, pY, null, null, 0, 0);
	}

	public ProgressBar(SimpleBaseGameActivity activity, float pX, float pY,
			TextureRegion pBackgroundTextureRegion,
			TextureRegion pProgressTextureRegion)
	{
		this(activity, pX, pY, pBackgroundTextureRegion, pProgressTextureRegion, 0, 0);
	}

	public ProgressBar(SimpleBaseGameActivity activity, float pX, float pY,
			TextureRegion pBackgroundTextureRegion,
			TextureRegion pProgressTextureRegion, float pProgressOffsetX, float pProgressOffsetY)
	{
		super(pX, pY);
		this.activity = activity;
		barX = pProgressOffsetX;
		barY = pProgressOffsetY;

		if (pBackgroundTextureRegion != null && pProgressTextureRegion != null)
		{
			TextureRegion progressTexture = pProgressTextureRegion.deepCopy();
			fillWidth = progressTexture.getWidth();
			backgroundSprite = new Sprite(0, 0, pBackgroundTextureRegion, activity.getVertexBufferObjectManager());
			progressSprite = new Sprite(barX, barY, progressTexture, activity.getVertexBufferObjectManager());

			attachChild(backgroundSprite);
			attachChild(progressSprite);
		}
	}

	// ===========================================================
	// Getter & Setter
	// ===========================================================

	/**
	 * Add texture to the left of the Progress Bar
	 */
	public void addLeftSprite(TextureRegion pTextureRegion, float pX, float pY, float pScaleX)
	{
		Sprite leftSprite = new Sprite(pX, pY, pTextureRegion, activity.getVertexBufferObjectManager());
		leftSprite.setScaleX(pScaleX);
		attachChild(leftSprite);
	}

	/**
	 * Add texture to the right of the Progress Bar
	 */
	public void addRightSprite(TextureRegion pTextureRegion, float pY, float pScaleX)
	{
		// Placed 2 units before the end of the full bar; setProgress moves it along with the fill.
		rightSprite = new Sprite(barX + fillWidth - 2, pY, pTextureRegion, activity.getVertexBufferObjectManager());
		rightSprite.setScaleX(pScaleX);
		attachChild(rightSprite);
	}

 
	public void setProgress(float pProgress, float pMaxProgress)
	{
		// At or past the maximum the bar is drawn full. This also covers 0 of 0, which would
		// otherwise divide by zero.
		if (pProgress >= pMaxProgress)
		{
			progressSprite.setScaleX(1.0f);
			progressSprite.setPosition(barX, progressSprite.getY());
			if (rightSprite != null)
			{
				rightSprite.setPosition(barX + fillWidth - 2, rightSprite.getY());
			}
		}
		else
		{
			float progressRatio = pProgress / pMaxProgress;
			progressSprite.setScaleX(progressRatio);
			float filledWidth = fillWidth * progressRatio;
			// Scaling is about the sprite's center, so x shifts left by half the missing width to
			// keep the left edge at barX. With fillWidth 200, barX 10 and half progress, x is 10 -
			// 50 = -40 and the 100-wide fill covers 10 to 110.
			float x = barX - (fillWidth * (1 - progressRatio)) / 2.0f;
 
			progressSprite.setPosition(x, progressSprite.getY());

			if (rightSprite != null)
			{
				// The right sprite follows the fill end: in that example it sits at 100 + 10 - 2 =
				// 108.
				rightSprite.setPosition(filledWidth
						+ barX - 2,
						rightSprite.getY());
			}
		}
	}
 
}
