// Stand-in for the game engine (no registry serves it): sound factory (checks the asset file, decodes nothing).
package org.andengine.a.c;

import android.content.Context;

import org.andengine.audio.sound.SoundManager;

import java.io.IOException;

public class b {
	private static String sAssetBasePath = "";

	public static void setAssetBasePath(final String pAssetBasePath) {
		b.sAssetBasePath = pAssetBasePath;
	}

	/** Opens base path + name (a missing file throws IOException) and adds the sound to the manager. */
	public static a_2 createSoundFromAsset(final SoundManager pSoundManager, final Context pContext, final String pAssetPath) throws IOException {
		pContext.getAssets().open(b.sAssetBasePath + pAssetPath).close();
		final a_2 sound = new a_2();
		pSoundManager.add(sound);
		return sound;
	}
}
