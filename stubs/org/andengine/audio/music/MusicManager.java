// Stand-in for the game engine (no registry serves it): the engine's list of music tracks.
package org.andengine.audio.music;

public class MusicManager extends org.andengine.a.b_2<org.andengine.a.b.a_2> {
	public MusicManager() {
	}
}
