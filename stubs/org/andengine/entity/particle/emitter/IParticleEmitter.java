// Stand-in for the game engine (no registry serves it): particle emitter interface.
package org.andengine.entity.particle.emitter;

public interface IParticleEmitter {
	/** Writes the spawn position (x, y) of the next particle into pOffset[0], pOffset[1]. */
	public void getPositionOffset(final float[] pOffset);
}
