package com.norvavan.lib.model;

/**
 * One player level of ExpConfig: the total experience that ends it and its reward.
 */
public class ExpConfig {
	public int id;
	public int totalExp;
	public int rewardStars;

	/**
	 * The exp argument becomes totalExp, the running total that closes this level.
	 */
	public ExpConfig(int id, int exp, int rewardStars) {
		this.id = id;
		this.totalExp = exp;
		this.rewardStars = rewardStars;
	}
}
