// Stand-in for the game engine (no registry serves it): scales each particle between two ages.
package org.andengine.entity.particle.modifier;

import org.andengine.entity.Entity;

public class ScaleParticleModifier<T extends Entity> extends AgeRampModifier<T> {
	public ScaleParticleModifier(final float fromAge, final float toAge, final float fromScale, final float toScale) {
		super(fromAge, toAge, fromScale, toScale);
	}

	@Override
	void apply(final T entity, final float scale) {
		entity.setScale(scale);
	}
}
