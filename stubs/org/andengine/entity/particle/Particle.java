// Stand-in for the game engine (no registry serves it): a particle (its entity, physics, age and life span).
package org.andengine.entity.particle;

import org.andengine.engine.handler.physics.PhysicsHandler;
import org.andengine.entity.Entity;

public class Particle<T extends Entity> {
	private final T entity;
	private final PhysicsHandler physics;
	/** Seconds lived so far. */
	private float age;
	/** Seconds it may live: no limit until an initializer gives one. */
	private float lifeSpan = Float.POSITIVE_INFINITY;
	private boolean expired;

	Particle(final T entity) {
		this.entity = entity;
		this.physics = new PhysicsHandler(entity);
	}

	public T getEntity() {
		return this.entity;
	}

	public PhysicsHandler getPhysicsHandler() {
		return this.physics;
	}

	public float getAge() {
		return this.age;
	}

	public void setLifeSpan(final float seconds) {
		this.lifeSpan = seconds;
	}

	public boolean isExpired() {
		return this.expired;
	}

	public void expire() {
		this.expired = true;
	}

	/** Lives and moves for the seconds given, but not past its life span; expires when that is used up. */
	void update(final float seconds) {
		if (this.expired) {
			return;
		}
		final float lived = Math.min(seconds, this.lifeSpan - this.age);
		this.age += lived;
		this.physics.onUpdate(lived);
		this.expired = this.age >= this.lifeSpan;
	}
}
