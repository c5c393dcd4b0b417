// Stand-in for the game-services leaderboard plugin (no registry serves it): scores stay in this process.
package com.google.developer.plugins;

import android.util.Log;

import com.google.basegameutils.BaseGameActivity;

/**
 * Leaderboard with no server: submitted scores are kept for the process, and the current
 * score is the best of them.
 */
public class g {
	private static boolean hasScore = false;
	private static long bestScore = 0;

	public g(BaseGameActivity activity) {
	}

	// there is no leaderboard to show
	public void show() {
		Log.i("Leaderboard", "no leaderboard here");
	}

	public void submitScore(long score) {
		synchronized (g.class) {
			if (!hasScore || score > bestScore) {
				bestScore = score;
				hasScore = true;
			}
		}
	}

	// answers only when a score was submitted
	public void getCurrentPlayerLeaderboardsScore(ScoreListener listener) {
		long score;
		synchronized (g.class) {
			if (!hasScore) {
				return;
			}
			score = bestScore;
		}
		if (listener != null) {
			listener.currentScore(score);
		}
	}
}
