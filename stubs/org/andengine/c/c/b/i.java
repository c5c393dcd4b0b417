// Stand-in for the game engine (no registry serves it): gives each particle a random velocity.
package org.andengine.c.c.b;

import org.andengine.c.c.a_2;
import org.andengine.entity.Entity;

public class i<T extends Entity> implements IParticleInitializer<T> {
	private final float mMinVelocityX;
	private final float mMaxVelocityX;
	private final float mMinVelocityY;
	private final float mMaxVelocityY;

	public i(final float pMinVelocityX, final float pMaxVelocityX, final float pMinVelocityY, final float pMaxVelocityY) {
		this.mMinVelocityX = pMinVelocityX;
		this.mMaxVelocityX = pMaxVelocityX;
		this.mMinVelocityY = pMinVelocityY;
		this.mMaxVelocityY = pMaxVelocityY;
	}

	@Override
	public void onInitializeParticle(final a_2<T> pParticle) {
		this.onInitializeParticle(pParticle, org.andengine.e.g.a.random(this.mMinVelocityX, this.mMaxVelocityX),
				org.andengine.e.g.a.random(this.mMinVelocityY, this.mMaxVelocityY));
	}

	public void onInitializeParticle(final a_2<T> pParticle, final float pVelocityX, final float pVelocityY) {
		pParticle.getPhysicsHandler().setVelocity(pVelocityX, pVelocityY);
	}
}
