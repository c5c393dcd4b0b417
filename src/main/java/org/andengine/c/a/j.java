package org.andengine.c.a;

import org.andengine.c.a_2;

/**
 * Horizontal row of sprites and scaled text laid out left to right.
 */
public class j extends a_2
{
	// ===========================================================
	// Fields
	// ===========================================================

	private org.andengine.opengl.e.e vertexBufferObjectManager;

	// ===========================================================
	// Constructors
	// ===========================================================

        private org.andengine.opengl.b.f font;
	private float contentWidth = 0;
	private float scale = 1;
	private float contentHeight = 0;

	public j(org.andengine.opengl.b.f pFont, float pX, float pY,float pScale,
			org.andengine.opengl.e.e pVertexBufferObjectManager)
	{
		super(pX, pY);
		font = pFont;
		vertexBufferObjectManager = pVertexBufferObjectManager;
		scale = pScale;
	}

	public j(org.andengine.opengl.b.f pFont, float pX, float pY,
			org.andengine.opengl.e.e pVertexBufferObjectManager)
	{
		this(pFont, pX, pY,1, pVertexBufferObjectManager);
	}

	// ===========================================================
	// Getter & Setter
	// ===========================================================

	public void addSprite(org.andengine.opengl.d.d.d pTextTxtReg)
	{
		// The sprite is centred vertically on the height of the last text added. Before any text
		// is added the height is 0, so the sprite sits above the row.
		float y = (contentHeight - pTextTxtReg.getHeight()) / 2f;
		org.andengine.c.g.e sprite = new org.andengine.c.g.e(contentWidth, y, pTextTxtReg,
				vertexBufferObjectManager);
		contentWidth += pTextTxtReg.getWidth();
		this.attachChild(sprite);
	}

	public void addText(String pText)
	{
		org.andengine.c.h.b_2 textSprite = new org.andengine.c.h.b_2(contentWidth, 0, font, pText, vertexBufferObjectManager);
        textSprite.setScale(scale);
		// This uses getHeight and getWidth, which may not include the scale applied above. Each
		// text addition replaces contentHeight rather than taking the largest value.
		contentHeight = textSprite.getHeight();
		contentWidth += textSprite.getWidth();
		this.attachChild(textSprite);
	}
	
	public void addText(String pText,org.andengine.e.d.a color)
	{
		org.andengine.c.h.b_2 textSprite = new org.andengine.c.h.b_2(contentWidth, 0, font, pText, vertexBufferObjectManager);
                textSprite.setScale(scale);
		contentHeight = textSprite.getHeight();
		contentWidth += textSprite.getWidth();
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
