// Stand-in for the game-services score callback (no registry serves it).
package com.google.developer.plugins;

public interface ScoreListener {
	void currentScore(long score);
}
