// Stand-in for the game engine (no registry serves it): gives each particle a random life time.
package org.andengine.c.c.c;

import org.andengine.c.c.a_2;
import org.andengine.c.c.b.IParticleInitializer;
import org.andengine.entity.Entity;

public class d<T extends Entity> implements IParticleInitializer<T> {
	private final float mMinLifeTime;
	private final float mMaxLifeTime;

	public d(final float pMinLifeTime, final float pMaxLifeTime) {
		this.mMinLifeTime = pMinLifeTime;
		this.mMaxLifeTime = pMaxLifeTime;
	}

	@Override
	public void onInitializeParticle(final a_2<T> pParticle) {
		pParticle.setLifeSpan(org.andengine.e.g.a.random(this.mMinLifeTime, this.mMaxLifeTime));
	}
}
