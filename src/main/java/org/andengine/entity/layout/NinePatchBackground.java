/*
 * Draws a stretchable frame of a given width and height from one texture region. create records
 * the four insets, splitRegions cuts the region into nine pieces with those insets, and
 * layoutSprites attaches one sprite per piece. Corners keep their size, the top and bottom edges
 * stretch in x, the left and right edges stretch in y, and the center stretches in both. The same
 * insets are used both to cut the texture and to place the sprites, so corners appear at texture
 * size. Each call to create attaches a further nine sprites.
 */
package org.andengine.entity.layout;

import org.andengine.entity.Entity;
import org.andengine.ui.activity.SimpleBaseGameActivity;
import org.andengine.entity.sprite.Sprite;
import org.andengine.opengl.texture.region.TextureRegion;

/**
 * 
 * A class for creating elastic background.
 * 
 */
public class NinePatchBackground extends Entity
{

	/**
	 * Target size of the whole frame in scene units, fixed at construction.
	 */
	private float height,
			width;

	private float topInset,
			leftInset,
			bottomInset,
			rightInset;

	private TextureRegion topLeftRegion,
			topEdgeRegion,
			topRightRegion,
			leftEdgeRegion,
			centerRegion,
			rightEdgeRegion,
			bottomLeftRegion,
			bottomEdgeRegion,
			bottomRightRegion;

	private SimpleBaseGameActivity activity;

	// ===========================================================
	// Constructors
	// ===========================================================

	public NinePatchBackground(SimpleBaseGameActivity activity, float pX, float pY, int pWidth, int pHeight)
	{
		super(pX, pY);
		this.activity = activity;
		width = pWidth;
		height = pHeight;
	}

	private void layoutSprites()
	{
		Sprite s;
		s = new Sprite(0,
				0, topLeftRegion, activity.getVertexBufferObjectManager());
		attachChild(s);

		Sprite topEdgeSprite = new Sprite(0,
				0, topEdgeRegion, activity.getVertexBufferObjectManager());
		float scaleRatio = (width - (leftInset + rightInset))
				/ topEdgeRegion.getWidth();
		// The offsets assume scaling about the sprite's center. Width 100, insets of 10 and a
		// 10-wide edge give scale 80/10 = 8 and startPoint (80-10)/2 = 35, so the sprite sits at x
		// 45 and, scaled about its center at 50, covers 10 to 90. The top and bottom edge regions
		// get the same width in splitRegions, so using the bottom one here gives the same offset.
		float startPoint = ((width
				- (leftInset + rightInset))
				- bottomEdgeRegion.getWidth())
				/ 2f;
		topEdgeSprite.setScaleX(scaleRatio);
		topEdgeSprite.setPosition(startPoint + leftInset, 0);
		attachChild(topEdgeSprite);

		Sprite topRightSprite = new Sprite(0,
				0, topRightRegion, activity.getVertexBufferObjectManager());
		// Right corner pieces are rightInset wide after splitRegions, so placing them at width -
		// rightInset puts their right edge on the frame's edge.
		topRightSprite.setPosition(width - rightInset, 0);
		attachChild(topRightSprite);

		Sprite leftEdgeSprite = new Sprite(0,
				0, leftEdgeRegion, activity.getVertexBufferObjectManager());
		scaleRatio = (height - (topInset + bottomInset)) / leftEdgeRegion.getHeight();
		startPoint = (height - (topInset + bottomInset) - leftEdgeRegion.getHeight()) / 2f;
		leftEdgeSprite.setScaleY(scaleRatio);
		leftEdgeSprite.setPosition(0, startPoint + topInset);
		attachChild(leftEdgeSprite);

		Sprite centerSprite = new Sprite(0,
				0, centerRegion, activity.getVertexBufferObjectManager());
		float scaleRatioY = (height - (topInset + bottomInset))
				/ centerRegion.getHeight();
		scaleRatio = (width - (leftInset + rightInset)) / centerRegion.getWidth();
		float startX = ((width
				- (leftInset + rightInset)) - centerRegion.getWidth())
				/ 2f;
		float startY = (height
				- (topInset + bottomInset)
				- centerRegion.getHeight())
				/ 2f;
		// The center scales independently in x and y to fill the area inside all four insets.
		centerSprite.setScale(scaleRatio, scaleRatioY);
		centerSprite.setPosition(startX + leftInset, startY + topInset);
		attachChild(centerSprite);

		Sprite rightEdgeSprite = new Sprite(0,
				0, rightEdgeRegion, activity.getVertexBufferObjectManager());
		scaleRatio = (height - (topInset + bottomInset))
				/ rightEdgeRegion.getHeight();
		startPoint = (height - (topInset + bottomInset) - rightEdgeRegion.getHeight()) / 2f;
		rightEdgeSprite.setScaleY(scaleRatio);
		rightEdgeSprite.setPosition(width - rightInset, startPoint + topInset);
		attachChild(rightEdgeSprite);

		Sprite bottomLeftSprite = new Sprite(0,
				0, bottomLeftRegion, activity.getVertexBufferObjectManager());
		bottomLeftSprite.setPosition(0, height - bottomInset);
		attachChild(bottomLeftSprite);

		Sprite bottomEdgeSprite = new Sprite(0,
				0, bottomEdgeRegion, activity.getVertexBufferObjectManager());
		scaleRatio = (width - (leftInset + rightInset)) / bottomEdgeRegion.getWidth();
		startPoint = ((width - (leftInset + rightInset)) - bottomEdgeRegion.getWidth()) / 2f;
		bottomEdgeSprite.setScaleX(scaleRatio);
		bottomEdgeSprite.setPosition(startPoint + leftInset, height - bottomInset);
		attachChild(bottomEdgeSprite);

		Sprite bottomRightSprite = new Sprite(0,
				0, bottomRightRegion, activity.getVertexBufferObjectManager());
		bottomRightSprite.setPosition(width - rightInset, height - bottomInset);
		attachChild(bottomRightSprite);
	}

	private void splitRegions(TextureRegion texture,
			float leftEdgeSize,
			float topEdgeSize,
			float rightEdgeSize,
			float bottomEdgeSize)
	{
		float textureWidth = texture.getWidth();
		float textureHeight = texture.getHeight();

		// Each piece is a deep copy, so setting its bounds leaves the source and the other pieces
		// untouched.
		topLeftRegion = texture.deepCopy();
		topLeftRegion.set(0, 0, leftEdgeSize, topEdgeSize);

		topEdgeRegion = texture.deepCopy();
		// Edge pieces span the texture minus both insets: with a 30-wide texture and insets of 10,
		// the top edge is 10 wide and starts at x 10.
		topEdgeRegion.set(leftEdgeSize, 0, textureWidth - (leftEdgeSize + rightEdgeSize),
				topEdgeSize);

		topRightRegion = texture.deepCopy();
		topRightRegion.set(textureWidth - rightEdgeSize, 0, rightEdgeSize, topEdgeSize);

		leftEdgeRegion = texture.deepCopy();
		leftEdgeRegion.set(0, topEdgeSize, leftEdgeSize,
				textureHeight - (topEdgeSize + bottomEdgeSize));

		centerRegion = texture.deepCopy();
		centerRegion.set(leftEdgeSize, topEdgeSize, textureWidth
				- (leftEdgeSize + rightEdgeSize), textureHeight
				- (topEdgeSize + bottomEdgeSize));

		rightEdgeRegion = texture.deepCopy();
		rightEdgeRegion.set(textureWidth - rightEdgeSize, topEdgeSize, rightEdgeSize,
				textureHeight - (topEdgeSize + bottomEdgeSize));

		bottomLeftRegion = texture.deepCopy();
		bottomLeftRegion.set(0, textureHeight - bottomEdgeSize, leftEdgeSize,
				bottomEdgeSize);

		bottomEdgeRegion = texture.deepCopy();
		bottomEdgeRegion.set(leftEdgeSize, textureHeight
				- bottomEdgeSize, textureWidth - (leftEdgeSize + rightEdgeSize),
				bottomEdgeSize);

		bottomRightRegion = texture.deepCopy();
		bottomRightRegion.set(textureWidth - rightEdgeSize, textureHeight
				- bottomEdgeSize, rightEdgeSize, bottomEdgeSize);

	}

	// ===========================================================
	// Methods
	// ===========================================================

	public void create(TextureRegion pAtlasTxtRegion,
			float pLeftEdgeSize,
			float pTopEdgeSize,
			float pRightEdgeSize,
			float pBottomEdgeSize)
	{

		// The insets must be stored before layoutSprites runs, because it reads them for positions
		// and scales.
		topInset = pTopEdgeSize;
		leftInset = pLeftEdgeSize;
		bottomInset = pBottomEdgeSize;
		rightInset = pRightEdgeSize;
		splitRegions(pAtlasTxtRegion, pLeftEdgeSize, pTopEdgeSize, pRightEdgeSize,
				pBottomEdgeSize);
		layoutSprites();
	}
}
