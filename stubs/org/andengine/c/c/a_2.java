// Stand-in for the game engine (no registry serves it): a particle (its entity, physics, life time and expiry).
package org.andengine.c.c;

import org.andengine.engine.handler.physics.PhysicsHandler;
import org.andengine.entity.Entity;

public class a_2<T extends Entity> {
	private static final float EXPIRETIME_NEVER = -1;

	private final T mEntity;
	private final PhysicsHandler mPhysicsHandler;
	private float mLifeTime;
	private float mExpireTime = EXPIRETIME_NEVER;
	private boolean mExpired;

	public a_2(final T pEntity) {
		this.mEntity = pEntity;
		this.mPhysicsHandler = new PhysicsHandler(pEntity);
	}

	public T getEntity() {
		return this.mEntity;
	}

	public PhysicsHandler getPhysicsHandler() {
		return this.mPhysicsHandler;
	}

	public float getLifeTime() {
		return this.mLifeTime;
	}

	public void setExpireTime(final float pExpireTime) {
		this.mExpireTime = pExpireTime;
	}

	public boolean isExpired() {
		return this.mExpired;
	}

	public void setExpired(final boolean pExpired) {
		this.mExpired = pExpired;
	}

	/** Ages the particle and moves it; at its expire time it moves the rest of the way and expires. */
	void onUpdate(final float pSecondsElapsed) {
		if (this.mExpired) {
			return;
		}
		if (this.mExpireTime == EXPIRETIME_NEVER || this.mLifeTime + pSecondsElapsed < this.mExpireTime) {
			this.mLifeTime += pSecondsElapsed;
			this.mPhysicsHandler.onUpdate(pSecondsElapsed);
		} else {
			final float secondsUntilExpiration = this.mExpireTime - this.mLifeTime;
			this.mLifeTime = this.mExpireTime;
			this.mPhysicsHandler.onUpdate(secondsUntilExpiration);
			this.mExpired = true;
		}
	}
}
