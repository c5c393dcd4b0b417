// Stand-in for the game engine (no registry serves it): ease singleton, bounce-out curve (lands with small hops).
package org.andengine.e.h.a;

import org.andengine.util.modifier.ease.IEaseFunction;

public class b implements IEaseFunction {
	private static b INSTANCE;

	private b() {
	}

	public static b getInstance() {
		if (INSTANCE == null) {
			INSTANCE = new b();
		}
		return INSTANCE;
	}

	@Override
	public float getPercentage(float pSecondsElapsed, float pDuration) {
		float t = pSecondsElapsed / pDuration;
		if (t < 1 / 2.75f) {
			return 7.5625f * t * t;
		} else if (t < 2 / 2.75f) {
			t -= 1.5f / 2.75f;
			return 7.5625f * t * t + 0.75f;
		} else if (t < 2.5f / 2.75f) {
			t -= 2.25f / 2.75f;
			return 7.5625f * t * t + 0.9375f;
		} else {
			t -= 2.625f / 2.75f;
			return 7.5625f * t * t + 0.984375f;
		}
	}
}
