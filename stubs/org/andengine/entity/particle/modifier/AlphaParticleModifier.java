// Stand-in for the game engine (no registry serves it): fades each particle between two ages.
package org.andengine.entity.particle.modifier;

import org.andengine.entity.Entity;

public class AlphaParticleModifier<T extends Entity> extends AgeRampModifier<T> {
	public AlphaParticleModifier(final float fromAge, final float toAge, final float fromAlpha, final float toAlpha) {
		super(fromAge, toAge, fromAlpha, toAlpha);
	}

	@Override
	void apply(final T entity, final float alpha) {
		entity.setAlpha(alpha);
	}
}
