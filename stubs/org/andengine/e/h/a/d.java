// Stand-in for the game engine (no registry serves it): ease singleton, quadratic ease-in (starts slow).
package org.andengine.e.h.a;

import org.andengine.util.modifier.ease.IEaseFunction;

public class d implements IEaseFunction {
	private static d INSTANCE;

	private d() {
	}

	public static d getInstance() {
		if (INSTANCE == null) {
			INSTANCE = new d();
		}
		return INSTANCE;
	}

	@Override
	public float getPercentage(float pSecondsElapsed, float pDuration) {
		float t = pSecondsElapsed / pDuration;
		return t * t;
	}
}
