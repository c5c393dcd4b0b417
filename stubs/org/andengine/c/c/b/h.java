// Stand-in for the game engine (no registry serves it): gives each particle a random rotation.
package org.andengine.c.c.b;

import org.andengine.c.c.a_2;
import org.andengine.entity.Entity;

public class h<T extends Entity> implements IParticleInitializer<T> {
	private final float mMinRotation;
	private final float mMaxRotation;

	public h(final float pMinRotation, final float pMaxRotation) {
		this.mMinRotation = pMinRotation;
		this.mMaxRotation = pMaxRotation;
	}

	@Override
	public void onInitializeParticle(final a_2<T> pParticle) {
		pParticle.getEntity().setRotation(org.andengine.e.g.a.random(this.mMinRotation, this.mMaxRotation));
	}
}
