// Stand-in for the game engine (no registry serves it): the engine's list of music tracks.
package org.andengine.audio.music;

public class MusicManager extends org.andengine.audio.BaseAudioManager<org.andengine.audio.music.Music> {
	public MusicManager() {
	}
}
