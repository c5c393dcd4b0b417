// Stand-in for the game engine (no registry serves it): sound factory (checks the asset file, decodes nothing).
package org.andengine.audio.sound;

import android.content.Context;

import java.io.IOException;

public class SoundFactory {
	private static String sAssetBasePath = "";

	public static void setAssetBasePath(final String pAssetBasePath) {
		// Unchecked; AndEngine throws unless empty or ending '/'.
		SoundFactory.sAssetBasePath = pAssetBasePath;
	}

	/** Opens base path + name (a missing file throws IOException) and adds the sound to the manager. */
	public static Sound createSoundFromAsset(final SoundManager pSoundManager, final Context pContext, final String pAssetPath) throws IOException {
		pContext.getAssets().open(SoundFactory.sAssetBasePath + pAssetPath).close();
		final Sound sound = new Sound();
		pSoundManager.add(sound);
		return sound;
	}
}
