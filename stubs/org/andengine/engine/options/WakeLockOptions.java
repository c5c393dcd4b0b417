// Stand-in for the game engine (no registry serves it): wake lock option.
package org.andengine.engine.options;

public enum WakeLockOptions {
	/**
	 * Only SCREEN_ON exists in this stub; AndEngine also offers bright and dim levels.
	 */
	SCREEN_ON
}
