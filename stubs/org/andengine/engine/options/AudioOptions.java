// Stand-in for the game engine (no registry serves it): audio options (sound and music are always available here).
package org.andengine.engine.options;

public class AudioOptions {
	/**
	 * Both flags are ignored in this stub; AndEngine keeps them, and its engine refuses the sound
	 * or music manager when they are not enabled.
	 */
	public AudioOptions setNeedsSound(final boolean pNeedsSound) {
		return this;
	}

	public AudioOptions setNeedsMusic(final boolean pNeedsMusic) {
		return this;
	}
}
