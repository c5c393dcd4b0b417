/*
 * Builds a single line of text pieces and sprites from left to right. Each add places the new
 * child at the current contentWidth and then grows contentWidth. Texts set contentHeight to their
 * own height, and sprites are centered vertically against that value, so a sprite added before any
 * text gets y = -height/2. The reported size is the accumulated content, not scaled by this
 * entity.
 */
package org.andengine.entity.layout;

import org.andengine.entity.Entity;
import org.andengine.entity.sprite.Sprite;
import org.andengine.entity.text.Text;
import org.andengine.opengl.font.IFont;
import org.andengine.opengl.texture.region.TextureRegion;
import org.andengine.opengl.vbo.VertexBufferObjectManager;
import org.andengine.util.color.Color;

public class HorizontalRow extends Entity
{
	// ===========================================================
	// Fields
	// ===========================================================

	private VertexBufferObjectManager vertexBufferObjectManager;

	// ===========================================================
	// Constructors
	// ===========================================================

        private IFont font;
	private float contentWidth = 0;
	/**
	 * Applied to each Text added; 1 when the constructor is not given a scale.
	 */
	private float scale = 1;
	private float contentHeight = 0;

	public HorizontalRow(IFont pFont, float pX, float pY,float pScale,
			VertexBufferObjectManager pVertexBufferObjectManager)
	{
		super(pX, pY);
		font = pFont;
		vertexBufferObjectManager = pVertexBufferObjectManager;
		scale = pScale;
	}

	public HorizontalRow(IFont pFont, float pX, float pY,
			VertexBufferObjectManager pVertexBufferObjectManager)
	{
		this(pFont, pX, pY,1, pVertexBufferObjectManager);
	}

	// ===========================================================
	// Getter & Setter
	// ===========================================================

	public void addSprite(TextureRegion pTextTxtReg)
	{
		// A 20-high sprite added after 30-high text gets y (30-20)/2 = 5.
		float y = (contentHeight - pTextTxtReg.getHeight()) / 2f;
		Sprite sprite = new Sprite(contentWidth, y, pTextTxtReg,
				vertexBufferObjectManager);
		contentWidth += pTextTxtReg.getWidth();
		this.attachChild(sprite);
	}

	public void addText(String pText)
	{
		Text textSprite = new Text(contentWidth, 0, font, pText, vertexBufferObjectManager);
        textSprite.setScale(scale);
		// The height is replaced, not maximized, so the last text added sets the height used by
		// later sprites.
		contentHeight = textSprite.getHeight();
		contentWidth += textSprite.getWidth();
		this.attachChild(textSprite);
	}
	
	public void addText(String pText,Color color)
	{
		Text textSprite = new Text(contentWidth, 0, font, pText, vertexBufferObjectManager);
                textSprite.setScale(scale);
		contentHeight = textSprite.getHeight();
		contentWidth += textSprite.getWidth();
                // A null color keeps the Text's own color.
                if (color != null){
                    textSprite.setColor(color);
                }
		this.attachChild(textSprite);
	}
	
	public float getHeight()
	{
		return contentHeight;
	}

	public float getWidth()
	{
		return contentWidth;
	}
}
