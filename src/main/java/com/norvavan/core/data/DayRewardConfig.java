package com.norvavan.core.data;

/**
 * Stars for each sign-in day: 5 on day 1, 5 more each day up to 35 on day 7. From day 8 on the
 * sign-in pays nothing (LoginScreen.checkDailyReward only records the day).
 */
public class DayRewardConfig {
	private static DayRewardConfig instance = null;

	public static synchronized DayRewardConfig getInstance() {
		if (instance == null) {
			instance = new DayRewardConfig();
		}
		return instance;
	}

	public int getDayReward(int day) {
		if (day > 7) {
			return 0;
		}
		// Day 3 pays 15 and day 7 pays 35; day 0 pays nothing.
		return 5 * day;
	}
}
