// Stand-in for the game engine (no registry serves it): a scene's clear colour (nothing is drawn, so it is not kept).
package org.andengine.entity.scene.background;

public class Background {
	public Background(final float pRed, final float pGreen, final float pBlue) {
	}
}
