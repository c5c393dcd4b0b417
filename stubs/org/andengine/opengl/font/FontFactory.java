// Stand-in for the game engine (no registry serves it): font factory (typeface and colours are accepted and not used).
package org.andengine.opengl.font;

import android.content.res.AssetManager;
import android.graphics.Typeface;

import org.andengine.opengl.texture.ITexture;
import org.andengine.opengl.texture.TextureManager;

import java.io.IOException;
import org.andengine.opengl.texture.TextureOptions;
import org.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlas;

public class FontFactory {
	private static String sAssetBasePath = "";

	/**
	 * This stub accepts any path, whereas AndEngine's FontFactory throws IllegalStateException
	 * unless the path is empty or ends with a slash.
	 */
	public static void setAssetBasePath(final String pAssetBasePath) {
		FontFactory.sAssetBasePath = pAssetBasePath;
	}

	public static Font create(final FontManager pFontManager, final TextureManager pTextureManager, final int pTextureWidth, final int pTextureHeight, final Typeface pTypeface, final float pSize) {
		return FontFactory.create(pFontManager, pTextureManager, pTextureWidth, pTextureHeight, pTypeface, pSize, true, android.graphics.Color.BLACK);
	}

	public static Font create(final FontManager pFontManager, final TextureManager pTextureManager, final int pTextureWidth, final int pTextureHeight, final Typeface pTypeface, final float pSize, final boolean pAntiAlias, final int pColor) {
		return new Font(pFontManager, new BitmapTextureAtlas(pTextureManager, pTextureWidth, pTextureHeight, TextureOptions.b), pSize);
	}

	/** The font file is base path + name; a missing one throws a RuntimeException, as making its typeface would. */
	public static Font createFromAsset(final FontManager pFontManager, final ITexture pTexture, final AssetManager pAssetManager, final String pAssetPath, final float pSize, final boolean pAntiAlias, final int pColor) {
		FontFactory.checkAsset(pAssetManager, pAssetPath);
		return new Font(pFontManager, pTexture, pSize);
	}

	/**
	 * Stroke width and stroke colour are dropped in this stub, whereas AndEngine's StrokeFont
	 * outlines its glyphs with them.
	 */
	public static StrokeFont createStrokeFromAsset(final FontManager pFontManager, final ITexture pTexture, final AssetManager pAssetManager, final String pAssetPath, final float pSize, final boolean pAntiAlias, final int pColor, final float pStrokeWidth, final int pStrokeColor) {
		FontFactory.checkAsset(pAssetManager, pAssetPath);
		return new StrokeFont(pFontManager, pTexture, pSize);
	}

	private static void checkAsset(final AssetManager pAssetManager, final String pAssetPath) {
		try {
			pAssetManager.open(FontFactory.sAssetBasePath + pAssetPath).close();
		} catch (final IOException e) {
			throw new RuntimeException("Font asset not found: " + FontFactory.sAssetBasePath + pAssetPath, e);
		}
	}
}
