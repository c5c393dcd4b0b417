// Stand-in for the game engine (no registry serves it): a music track; play() only counts (no audio output).
package org.andengine.audio.music;

import org.andengine.audio.IAudioEntity;

public class Music implements IAudioEntity {
	private volatile int mPlayCount;

	public int getPlayCount() {
		return this.mPlayCount;
	}

	@Override
	public synchronized void play() {
		this.mPlayCount++;
	}

	@Override
	public void stop() {
	}

	@Override
	public void release() {
	}

	@Override
	public void onMasterVolumeChanged(final float pMasterVolume) {
	}
}
