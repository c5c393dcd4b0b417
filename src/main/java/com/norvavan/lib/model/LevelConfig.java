package com.norvavan.lib.model;

/**
 * One level of LeveConfig: the score to reach.
 */
public class LevelConfig {
	public int id;
	public int targetScore;

	/**
	 * Values are stored as given; no range is enforced on either.
	 */
	public LevelConfig(int id, int targetScore) {
		this.id = id;
		this.targetScore = targetScore;
	}
}
