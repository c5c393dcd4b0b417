// Stand-in for the game engine (no registry serves it): audio entity interface (there is no audio output).
package org.andengine.audio;

public interface IAudioEntity {
	public void play();

	public void stop();

	public void release();

	public void onMasterVolumeChanged(final float pMasterVolume);
}
