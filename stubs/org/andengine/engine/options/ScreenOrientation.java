// Stand-in for the game engine (no registry serves it): screen orientation option.
package org.andengine.engine.options;

public enum ScreenOrientation {
	/**
	 * Only PORTRAIT_FIXED exists in this stub; AndEngine's enum also has landscape and sensor
	 * variants.
	 */
	PORTRAIT_FIXED
}
