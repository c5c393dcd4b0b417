// Stand-in for the game engine (no registry serves it): sets up a particle when it is spawned.
package org.andengine.c.c.b;

import org.andengine.c.c.a_2;
import org.andengine.entity.Entity;

public interface IParticleInitializer<T extends Entity> {
	public void onInitializeParticle(final a_2<T> pParticle);
}
