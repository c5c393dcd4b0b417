// Stand-in for the game engine (no registry serves it): the engine's list of sounds.
package org.andengine.audio.sound;

public class SoundManager extends org.andengine.audio.BaseAudioManager<org.andengine.audio.sound.Sound> {
	public SoundManager() {
	}
}
