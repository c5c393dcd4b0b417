// Stand-in for the game engine (no registry serves it): ease singleton, exponential ease-in (holds, then changes late).
package org.andengine.e.h.a;

import org.andengine.util.modifier.ease.IEaseFunction;

public class g implements IEaseFunction {
	private static g INSTANCE;

	private g() {
	}

	public static g getInstance() {
		if (INSTANCE == null) {
			INSTANCE = new g();
		}
		return INSTANCE;
	}

	@Override
	public float getPercentage(float pSecondsElapsed, float pDuration) {
		if (pSecondsElapsed <= 0) {
			return 0;
		}
		return (float) Math.pow(2, 10 * (pSecondsElapsed / pDuration - 1));
	}
}
