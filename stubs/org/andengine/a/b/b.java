// Stand-in for the game engine (no registry serves it): music factory (checks the asset file, decodes nothing).
package org.andengine.a.b;

import android.content.Context;

import org.andengine.audio.music.MusicManager;

import java.io.IOException;

public class b {
	private static String sAssetBasePath = "";

	public static void setAssetBasePath(final String pAssetBasePath) {
		b.sAssetBasePath = pAssetBasePath;
	}

	/** Opens base path + name (a missing file throws IOException) and adds the music to the manager. */
	public static a_2 createMusicFromAsset(final MusicManager pMusicManager, final Context pContext, final String pAssetPath) throws IOException {
		pContext.getAssets().open(b.sAssetBasePath + pAssetPath).close();
		final a_2 music = new a_2();
		pMusicManager.add(music);
		return music;
	}
}
