// Stand-in for the game engine (no registry serves it): moves one value of each particle in a straight line while its age is within a window.
package org.andengine.entity.particle.modifier;

import org.andengine.entity.particle.Particle;
import org.andengine.entity.Entity;

abstract class AgeRampModifier<T extends Entity> implements IParticleModifier<T> {
	private final float firstAge;
	private final float lastAge;
	private final float firstValue;
	private final float changePerSecond;

	AgeRampModifier(final float firstAge, final float lastAge, final float firstValue, final float lastValue) {
		this.firstAge = firstAge;
		this.lastAge = lastAge;
		this.firstValue = firstValue;
		this.changePerSecond = (lastValue - firstValue) / (lastAge - firstAge);
	}

	/** Gives the entity the value. */
	abstract void apply(T entity, float value);

	/** A new particle starts at the first value. */
	@Override
	public void onInitializeParticle(final Particle<T> particle) {
		this.apply(particle.getEntity(), this.firstValue);
	}

	/** Inside the window the value follows the age; outside it the value is left as it is. */
	@Override
	public void onUpdateParticle(final Particle<T> particle) {
		final float age = particle.getAge();
		if (age >= this.firstAge && age <= this.lastAge) {
			this.apply(particle.getEntity(), this.firstValue + (age - this.firstAge) * this.changePerSecond);
		}
	}
}
