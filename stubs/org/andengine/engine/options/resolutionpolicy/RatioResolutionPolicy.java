// Stand-in for the game engine (no registry serves it): resolution policy keeping the camera's aspect ratio (the touch view maps its size onto the camera).
package org.andengine.engine.options.resolutionpolicy;

public class RatioResolutionPolicy {
	/**
	 * The ratios are ignored in this stub; AndEngine uses them to letterbox the view to the
	 * camera's aspect ratio.
	 */
	public RatioResolutionPolicy(final float pWidthRatio, final float pHeightRatio) {
	}
}
