// Stand-in for the game engine (no registry serves it): texture pack loader (TexturePacker XML from the assets).
package org.andengine.extension.texturepacker.opengl.texture.util.texturepacker;

import android.content.res.AssetManager;

import org.andengine.opengl.texture.TextureManager;
import org.xml.sax.Attributes;
import org.xml.sax.SAXException;
import org.xml.sax.helpers.DefaultHandler;

import java.io.IOException;
import java.io.InputStream;

import javax.xml.parsers.ParserConfigurationException;
import javax.xml.parsers.SAXParserFactory;
import org.andengine.extension.texturepacker.opengl.texture.util.texturepacker.exception.TexturePackParseException;
import org.andengine.opengl.texture.TextureOptions;
import org.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlas;

/**
 * Reads {@code <texture file= width= height=>} holding {@code <textureregion id= x= y= width= height=/>}
 * elements. The image named by {@code file} must be an asset in the same base folder as the XML.
 */
public class TexturePackLoader {
	private final TextureManager mTextureManager;
	private final String mAssetBasePath;

	public TexturePackLoader(final TextureManager pTextureManager, final String pAssetBasePath) {
		this.mTextureManager = pTextureManager;
		this.mAssetBasePath = pAssetBasePath;
	}

	/** A missing or malformed XML, or a missing pack image, throws the parse exception. */
	public TexturePack loadFromAsset(final AssetManager pAssetManager, final String pAssetPath) throws TexturePackParseException {
		try {
			final InputStream in = pAssetManager.open(this.mAssetBasePath + pAssetPath);
			try {
				final PackHandler handler = new PackHandler(pAssetManager);
				SAXParserFactory.newInstance().newSAXParser().parse(in, handler);
				if (handler.mTexture == null) {
					throw new SAXException("No <texture> element");
				}
				return new TexturePack(handler.mTexture, handler.mLibrary);
			} finally {
				in.close();
			}
		} catch (final IOException | SAXException | ParserConfigurationException | RuntimeException e) {
			throw new TexturePackParseException("Could not load texture pack " + this.mAssetBasePath + pAssetPath, e);
		}
	}

	private class PackHandler extends DefaultHandler {
		private final AssetManager mAssetManager;
		private final TexturePackTextureRegionLibrary mLibrary = new TexturePackTextureRegionLibrary();
		private BitmapTextureAtlas mTexture;

		PackHandler(final AssetManager pAssetManager) {
			this.mAssetManager = pAssetManager;
		}

		@Override
		public void startElement(final String pUri, final String pLocalName, final String pQualifiedName, final Attributes pAttributes) throws SAXException {
			if ("texture".equals(pQualifiedName)) {
				final String file = pAttributes.getValue("file");
				try {
					// The image is only checked for presence; its size is taken from the XML.
					this.mAssetManager.open(TexturePackLoader.this.mAssetBasePath + file).close();
				} catch (final IOException e) {
					throw new SAXException("Missing texture pack image " + TexturePackLoader.this.mAssetBasePath + file, e);
				}
				// The engine's parser reads filter and wrap options from attributes of the texture
				// element. This stub ignores them and gives every pack the same fixed option.
				this.mTexture = new BitmapTextureAtlas(TexturePackLoader.this.mTextureManager, Integer.parseInt(pAttributes.getValue("width")),
						Integer.parseInt(pAttributes.getValue("height")), TextureOptions.b);
			} else if ("textureregion".equals(pQualifiedName)) {
				if (this.mTexture == null) {
					throw new SAXException("<textureregion> outside <texture>");
				}
				this.mLibrary.put(new TexturePackTextureRegion(this.mTexture,
						Integer.parseInt(pAttributes.getValue("x")), Integer.parseInt(pAttributes.getValue("y")),
						Integer.parseInt(pAttributes.getValue("width")), Integer.parseInt(pAttributes.getValue("height")),
						Integer.parseInt(pAttributes.getValue("id"))));
			}
		}
	}
}
