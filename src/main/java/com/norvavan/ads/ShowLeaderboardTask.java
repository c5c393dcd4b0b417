/*
 * UI-thread task that shows the leaderboard; exceptions from the games plugin are only printed.
 */
package com.norvavan.ads;

class ShowLeaderboardTask implements Runnable {
	final AdManager manager;

	ShowLeaderboardTask(AdManager manager) {
		this.manager = manager;
	}

	@Override
	public void run() {
		try {
			manager.gamesPlugin.show();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
}
