// Stand-in for the game engine (no registry serves it): texture options (no filtering is done).
package org.andengine.opengl.texture;

public class TextureOptions {
	/** The options the game passes to every atlas. */
	public static final TextureOptions b = new TextureOptions();

	private TextureOptions() {
	}
}
