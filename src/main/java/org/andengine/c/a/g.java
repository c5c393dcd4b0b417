package org.andengine.c.a;

import org.andengine.c.a_2;
import org.andengine.ui.activity.SimpleBaseGameActivity;

/**
 * Progress bar that scales a fill sprite horizontally over a background sprite.
 */
public class g extends a_2
{
	// ===========================================================
	// Fields
	// ===========================================================

	private SimpleBaseGameActivity activity;
	private org.andengine.c.g.e backgroundSprite;
	private org.andengine.c.g.e progressSprite;
	private org.andengine.c.g.e rightSprite;
	private float fillWidth = 0.0f;
	private float barX, barY;

	// ===========================================================
	// Constructors
	// ===========================================================

	public g(SimpleBaseGameActivity activity, float pX, float pY)
	{
		this(activity, pX, pY, null, null, 0, 0);
	}

	public g(SimpleBaseGameActivity activity, float pX, float pY,
			org.andengine.opengl.d.d.d pBackgroundTextureRegion,
			org.andengine.opengl.d.d.d pProgressTextureRegion)
	{
		this(activity, pX, pY, pBackgroundTextureRegion, pProgressTextureRegion, 0, 0);
	}

	public g(SimpleBaseGameActivity activity, float pX, float pY,
			org.andengine.opengl.d.d.d pBackgroundTextureRegion,
			org.andengine.opengl.d.d.d pProgressTextureRegion, float pProgressOffsetX, float pProgressOffsetY)
	{
		super(pX, pY);
		this.activity = activity;
		// The two offsets are stored crosswise, so barX holds the Y offset and barY holds the X
		// offset.
		barY = pProgressOffsetX;
		barX = pProgressOffsetY;

		if (pBackgroundTextureRegion != null && pProgressTextureRegion != null)
		{
			// The fill region is deep-copied, so scaling this bar does not affect other users of
			// the region.
			org.andengine.opengl.d.d.d progressTexture = pProgressTextureRegion.deepCopy();
			fillWidth = progressTexture.getWidth();
			backgroundSprite = new org.andengine.c.g.e(0, 0, pBackgroundTextureRegion, activity.getVertexBufferObjectManager());
			progressSprite = new org.andengine.c.g.e(pProgressOffsetY, barY, progressTexture, activity.getVertexBufferObjectManager());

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
	public void addLeftSprite(org.andengine.opengl.d.d.d pTextureRegion, float pX, float pY, float pScaleX)
	{
		org.andengine.c.g.e leftSprite = new org.andengine.c.g.e(pX, pY, pTextureRegion, activity.getVertexBufferObjectManager());
		leftSprite.setScaleX(pScaleX);
		attachChild(leftSprite);
	}

	/**
	 * Add texture to the right of the Progress Bar
	 */
	public void addRightSprite(org.andengine.opengl.d.d.d pTextureRegion, float pY, float pScaleX)
	{
		// The sprite is placed 2 pixels inside the right end of the full bar. Call this after
		// construction so fillWidth is already known.
		rightSprite = new org.andengine.c.g.e(barX + fillWidth - 2, pY, pTextureRegion, activity.getVertexBufferObjectManager());
		rightSprite.setScaleX(pScaleX);
		attachChild(rightSprite);
	}

 
	/**
	 * This requires both texture regions at construction, because progressSprite is null
	 * otherwise. If pMaxProgress is 0 and progress is below it, the ratio is infinite or NaN.
	 */
	public void setProgress(float pProgress, float pMaxProgress)
	{
		if (pProgress >= pMaxProgress)
		{
			progressSprite.setScaleX(1.0f);
			progressSprite.setPosition(barX, progressSprite.getY());
		}
		else
		{
			float progressRatio = pProgress / pMaxProgress;
			progressSprite.setScaleX(progressRatio);
			float filledWidth = fillWidth * progressRatio;
			// Scaling runs about the sprite centre, so the sprite is shifted left by half the lost
			// width to keep its left edge fixed. With fillWidth 200 and ratio 0.25 the shift is
			// 75.
			float x = barX - (fillWidth * (1 - progressRatio)) / 2.0f;
 
			progressSprite.setPosition(x, progressSprite.getY());

			if (rightSprite != null)
			{
				rightSprite.setPosition(filledWidth
						+ barX - 2,
						rightSprite.getY());
			}
		}
	}
 
}
