// Stand-in for the game engine (no registry serves it): music factory (checks the asset file, decodes nothing).
package org.andengine.audio.music;

import android.content.Context;

import java.io.IOException;

public class MusicFactory {
	private static String sAssetBasePath = "";

	public static void setAssetBasePath(final String pAssetBasePath) {
		// Unchecked; AndEngine throws unless empty or ending '/'.
		MusicFactory.sAssetBasePath = pAssetBasePath;
	}

	/** Opens base path + name (a missing file throws IOException) and adds the music to the manager. */
	public static Music createMusicFromAsset(final MusicManager pMusicManager, final Context pContext, final String pAssetPath) throws IOException {
		pContext.getAssets().open(MusicFactory.sAssetBasePath + pAssetPath).close();
		final Music music = new Music();
		pMusicManager.add(music);
		return music;
	}
}
