// Stand-in for the game engine (no registry serves it): ease singleton, cubic ease-out (fast start, soft stop).
package org.andengine.e.h.a;

import org.andengine.util.modifier.ease.IEaseFunction;

public class e implements IEaseFunction {
	private static e INSTANCE;

	private e() {
	}

	public static e getInstance() {
		if (INSTANCE == null) {
			INSTANCE = new e();
		}
		return INSTANCE;
	}

	@Override
	public float getPercentage(float pSecondsElapsed, float pDuration) {
		float t = pSecondsElapsed / pDuration - 1;
		return t * t * t + 1;
	}
}
