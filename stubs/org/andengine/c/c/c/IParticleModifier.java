// Stand-in for the game engine (no registry serves it): changes a particle at spawn and on every update.
package org.andengine.c.c.c;

import org.andengine.c.c.a_2;
import org.andengine.c.c.b.IParticleInitializer;
import org.andengine.entity.Entity;

public interface IParticleModifier<T extends Entity> extends IParticleInitializer<T> {
	public void onUpdateParticle(final a_2<T> pParticle);
}
