// Stand-in for the game engine (no registry serves it): fades each particle between two ages.
package org.andengine.c.c.c;

import org.andengine.entity.Entity;

public class a<T extends Entity> extends AgeRampModifier<T> {
	public a(final float fromAge, final float toAge, final float fromAlpha, final float toAlpha) {
		super(fromAge, toAge, fromAlpha, toAlpha);
	}

	@Override
	void apply(final T entity, final float alpha) {
		entity.setAlpha(alpha);
	}
}
