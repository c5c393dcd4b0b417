// Stand-in for the game engine (no registry serves it): ease function interface.
package org.andengine.util.modifier.ease;

public interface IEaseFunction {
	/** Progress 0..1 after pSecondsElapsed of pDuration. */
	public float getPercentage(float pSecondsElapsed, float pDuration);
}
