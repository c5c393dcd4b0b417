// Stand-in for the game-services leaderboard plugin (no registry serves it): scores stay in this process.
package com.google.developer.plugins;

import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.google.basegameutils.BaseGameActivity;

/**
 * Leaderboard with no server: submitted scores are kept for the process, and the current
 * score is the best of them.
 */
public class GamesPlugin {
	private static boolean hasScore = false;
	private static long bestScore = 0;

	public GamesPlugin(BaseGameActivity activity) {
	}

	// there is no leaderboard to show
	public void show() {
		Log.i("Leaderboard", "no leaderboard here");
	}

	public void submitScore(long score) {
		synchronized (GamesPlugin.class) {
			if (!hasScore || score > bestScore) {
				bestScore = score;
				hasScore = true;
			}
		}
	}

	// answers only when a score was submitted, later on the main thread as the service does
	public void getCurrentPlayerLeaderboardsScore(final ScoreListener listener) {
		final long score;
		synchronized (GamesPlugin.class) {
			if (!hasScore) {
				return;
			}
			score = bestScore;
		}
		if (listener != null) {
			new Handler(Looper.getMainLooper()).post(new Runnable() {
				@Override
				public void run() {
					listener.currentScore(score);
				}
			});
		}
	}
}
