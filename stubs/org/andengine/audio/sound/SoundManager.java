// Stand-in for the game engine (no registry serves it): the engine's list of sounds.
package org.andengine.audio.sound;

public class SoundManager extends org.andengine.a.b_2<org.andengine.a.c.a_2> {
	public SoundManager() {
	}
}
