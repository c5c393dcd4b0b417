// Stand-in for the game engine (no registry serves it): font factory (typeface and colours are accepted and not used).
package org.andengine.opengl.b;

import android.content.res.AssetManager;
import android.graphics.Typeface;

import org.andengine.opengl.font.FontManager;
import org.andengine.opengl.texture.ITexture;
import org.andengine.opengl.texture.TextureManager;

import java.io.IOException;

public class b {
	private static String sAssetBasePath = "";

	public static void setAssetBasePath(final String pAssetBasePath) {
		b.sAssetBasePath = pAssetBasePath;
	}

	public static a_2 create(final FontManager pFontManager, final TextureManager pTextureManager, final int pTextureWidth, final int pTextureHeight, final Typeface pTypeface, final float pSize) {
		return b.create(pFontManager, pTextureManager, pTextureWidth, pTextureHeight, pTypeface, pSize, true, android.graphics.Color.BLACK);
	}

	public static a_2 create(final FontManager pFontManager, final TextureManager pTextureManager, final int pTextureWidth, final int pTextureHeight, final Typeface pTypeface, final float pSize, final boolean pAntiAlias, final int pColor) {
		return new a_2(pFontManager, new org.andengine.opengl.d.a.a.a_2(pTextureManager, pTextureWidth, pTextureHeight, org.andengine.opengl.d.f.b), pSize);
	}

	/** The font file is base path + name; a missing one throws a RuntimeException, as making its typeface would. */
	public static a_2 createFromAsset(final FontManager pFontManager, final ITexture pTexture, final AssetManager pAssetManager, final String pAssetPath, final float pSize, final boolean pAntiAlias, final int pColor) {
		b.checkAsset(pAssetManager, pAssetPath);
		return new a_2(pFontManager, pTexture, pSize);
	}

	public static h createStrokeFromAsset(final FontManager pFontManager, final ITexture pTexture, final AssetManager pAssetManager, final String pAssetPath, final float pSize, final boolean pAntiAlias, final int pColor, final float pStrokeWidth, final int pStrokeColor) {
		b.checkAsset(pAssetManager, pAssetPath);
		return new h(pFontManager, pTexture, pSize);
	}

	private static void checkAsset(final AssetManager pAssetManager, final String pAssetPath) {
		try {
			pAssetManager.open(b.sAssetBasePath + pAssetPath).close();
		} catch (final IOException e) {
			throw new RuntimeException("Font asset not found: " + b.sAssetBasePath + pAssetPath, e);
		}
	}
}
