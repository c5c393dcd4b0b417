package com.norvavan.common.data;

/**
 * Bonus score when a level ends: 2000 with no star left, 20*n*n less for n stars left, and
 * nothing from 10 stars left on.
 */
public class ScoreRewardConfig {
	private static ScoreRewardConfig instance = null;

	public static synchronized ScoreRewardConfig getInstance() {
		if (instance == null) {
			instance = new ScoreRewardConfig();
		}
		return instance;
	}

	public int getScoreReward(int starsLeft) {
		if (starsLeft >= 10) {
			return 0;
		}
		// Nine stars left gives 2000 - 1620 = 380; at ten the formula would reach 0 anyway.
		return 2000 - 20 * starsLeft * starsLeft;
	}
}
