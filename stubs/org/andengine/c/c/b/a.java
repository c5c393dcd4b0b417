// Stand-in for the game engine (no registry serves it): gives each particle a random acceleration.
package org.andengine.c.c.b;

import org.andengine.c.c.a_2;
import org.andengine.entity.Entity;

public class a<T extends Entity> implements IParticleInitializer<T> {
	private final float mMinAccelerationX;
	private final float mMaxAccelerationX;
	private final float mMinAccelerationY;
	private final float mMaxAccelerationY;

	public a(final float pMinAccelerationX, final float pMaxAccelerationX, final float pMinAccelerationY, final float pMaxAccelerationY) {
		this.mMinAccelerationX = pMinAccelerationX;
		this.mMaxAccelerationX = pMaxAccelerationX;
		this.mMinAccelerationY = pMinAccelerationY;
		this.mMaxAccelerationY = pMaxAccelerationY;
	}

	@Override
	public void onInitializeParticle(final a_2<T> pParticle) {
		pParticle.getPhysicsHandler().accelerate(org.andengine.e.g.a.random(this.mMinAccelerationX, this.mMaxAccelerationX),
				org.andengine.e.g.a.random(this.mMinAccelerationY, this.mMaxAccelerationY));
	}
}
