// Stand-in for the game engine (no registry serves it): blend function initializer (nothing is drawn, so it does nothing).
package org.andengine.c.c.b;

import org.andengine.c.c.a_2;
import org.andengine.entity.Entity;

public class e<T extends Entity> implements IParticleInitializer<T> {
	public e(final int pBlendFunctionSource, final int pBlendFunctionDestination) {
	}

	@Override
	public void onInitializeParticle(final a_2<T> pParticle) {
	}
}
