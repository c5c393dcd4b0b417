package org.andengine.entity.layout;

import org.andengine.entity.Entity;

/**
 * Horizontal row of sprites and scaled text laid out left to right.
 */
public class HorizontalRow extends Entity
{
	// ===========================================================
	// Fields
	// ===========================================================

	private org.andengine.opengl.vbo.VertexBufferObjectManager vertexBufferObjectManager;

	// ===========================================================
	// Constructors
	// ===========================================================

        private org.andengine.opengl.font.IFont font;
	private float contentWidth = 0;
	private float scale = 1;
	private float contentHeight = 0;

	public HorizontalRow(org.andengine.opengl.font.IFont pFont, float pX, float pY,float pScale,
			org.andengine.opengl.vbo.VertexBufferObjectManager pVertexBufferObjectManager)
	{
		super(pX, pY);
		font = pFont;
		vertexBufferObjectManager = pVertexBufferObjectManager;
		scale = pScale;
	}

	public HorizontalRow(org.andengine.opengl.font.IFont pFont, float pX, float pY,
			org.andengine.opengl.vbo.VertexBufferObjectManager pVertexBufferObjectManager)
	{
		this(pFont, pX, pY,1, pVertexBufferObjectManager);
	}

	// ===========================================================
	// Getter & Setter
	// ===========================================================

	public void addSprite(org.andengine.opengl.texture.region.TextureRegion pTextTxtReg)
	{
		// The sprite is centred vertically on the height of the last text added. Before any text
		// is added the height is 0, so the sprite sits above the row.
		float y = (contentHeight - pTextTxtReg.getHeight()) / 2f;
		org.andengine.entity.sprite.Sprite sprite = new org.andengine.entity.sprite.Sprite(contentWidth, y, pTextTxtReg,
				vertexBufferObjectManager);
		contentWidth += pTextTxtReg.getWidth();
		this.attachChild(sprite);
	}

	public void addText(String pText)
	{
		org.andengine.entity.text.Text textSprite = new org.andengine.entity.text.Text(contentWidth, 0, font, pText, vertexBufferObjectManager);
        textSprite.setScale(scale);
		// This uses getHeight and getWidth, which may not include the scale applied above. Each
		// text addition replaces contentHeight rather than taking the largest value.
		contentHeight = textSprite.getHeight();
		contentWidth += textSprite.getWidth();
		this.attachChild(textSprite);
	}
	
	public void addText(String pText,org.andengine.util.color.Color color)
	{
		org.andengine.entity.text.Text textSprite = new org.andengine.entity.text.Text(contentWidth, 0, font, pText, vertexBufferObjectManager);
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
