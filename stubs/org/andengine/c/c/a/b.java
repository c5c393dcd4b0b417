// Stand-in for the game engine (no registry serves it): particle emitter interface.
package org.andengine.c.c.a;

public interface b {
	/** Writes the spawn position (x, y) of the next particle into pOffset[0], pOffset[1]. */
	public void getPositionOffset(final float[] pOffset);
}
