// Stand-in for the game engine (no registry serves it): engine options; only the camera is used (no window, no wake lock).
package org.andengine.b.c;

import org.andengine.b.a.a_2;

public class b {
	private final a_2 mCamera;
	private final AudioOptions mAudioOptions = new AudioOptions();

	public b(final boolean pFullscreen, final e pScreenOrientation, final org.andengine.b.c.a.c pResolutionPolicy, final a_2 pCamera) {
		this.mCamera = pCamera;
	}

	public a_2 getCamera() {
		return this.mCamera;
	}

	public AudioOptions getAudioOptions() {
		return this.mAudioOptions;
	}

	public b setWakeLockOptions(final h pWakeLockOptions) {
		return this;
	}
}
