// Stand-in for the game engine (no registry serves it): a sound; play() only counts (no audio output).
package org.andengine.a.c;

import org.andengine.a.c_2;

public class a_2 implements c_2 {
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
