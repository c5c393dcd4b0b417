// Stand-in for the game engine (no registry serves it): resolution policy keeping the camera's aspect ratio (the touch view maps its size onto the camera).
package org.andengine.b.c.a;

public class c {
	public c(final float pWidthRatio, final float pHeightRatio) {
	}
}
