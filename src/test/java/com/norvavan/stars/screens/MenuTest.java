/*
 * These tests drive MainActivity through GameHarness across five screens and features: the loading
 * scene giving way to the menu, the daily sign-in claim, the level panel, the best score taken
 * from the leaderboard, the store link, and back-button saving and quitting. Each test builds a
 * fresh harness and sets fields on player() before the start, so the first screens read them. The
 * tests then tap named touch areas and wait for the scene to change. savedPlayer() reads the
 * stored record to prove a change was written and not only held in memory.
 */
package com.norvavan.stars.screens;

import static com.norvavan.stars.GameHarness.TODAY;
import static com.norvavan.stars.GameHarness.player;
import static com.norvavan.stars.GameHarness.savedPlayer;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.norvavan.ads.AdManager;
import com.norvavan.common.data.PlayerData;
import com.norvavan.stars.GameHarness;
import com.norvavan.stars.MainActivity;

import java.util.List;

import org.andengine.entity.IEntity;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

/** Jobs 1, 17, 19, 20, 21, 22 (the menu and its buttons) and the sign-in due rule. */
@RunWith(RobolectricTestRunner.class)
public class MenuTest {
	private GameHarness game;

	/**
	 * GamesPlugin keeps hasScore in a static field. Clearing it after each test means a score from
	 * one test is never answered to the next, and the next submitScore replaces bestScore whatever
	 * its size.
	 */
	@After
	public void dropLeaderboard() {
		// the leaderboard stand-in keeps its scores for the process
		GameHarness.setStatic("com.google.developer.plugins.GamesPlugin", "hasScore", false);
	}

	/**
	 * Waiting for ScreenMain matters because callers tap in-game areas or press back right after,
	 * which must reach the game scene and not the menu.
	 */
	private void play() {
		game.tap("StartButtonArea");
		game.waitFor(() -> game.scene() instanceof ScreenMain);
	}

	@Test
	public void startShowsLoadingThenMenu() {
		game = new GameHarness();
		// Only create() has run at this point, so the first scene, a spinning logo with a single
		// child, can be checked before start and resume move the activity on at the next step.
		game.controller = Robolectric.buildActivity(MainActivity.class).create();
		game.activity = game.controller.get();
		assertTrue(game.scene() instanceof SpinningLogoScene);
		assertEquals(1, game.scene().getChildCount());

		game.controller.start().postCreate(null).resume().visible();
		game.waitFor(() -> game.scene() instanceof LoginScreen);
		// Each area must be registered exactly once; a second registration of the same name would
		// make the size 2.
		for (String button : new String[] { "StartButtonArea", "MoreAppButton", "LeaderboardButton",
				"InfoDialogButton", "LevelTouchArea", "StarCounterTouchArea", "DialogOpenArea" }) {
			assertEquals(button, 1, game.areas(button).size());
		}
		// A fresh player shows level 1, a best of 0 and a count of 0.
		assertTrue(game.texts().containsAll(List.of("Lv1", "Best:0", "0")));
	}

	@Test
	public void signInPaysTodaysStarsOnce() {
		game = new GameHarness();
		// Two days signed and an old date make the sign-in due, which the last test shows holds
		// for up to seven days.
		player().signInDays = 2;
		player().lastSignInDate = "2000-01-01";
		game.start();
		assertTrue(game.showsText("Daily Sign-in"));

		game.tap("ClaimButton");
		assertEquals(15, player().stars);
		assertEquals(TODAY, player().lastSignInDate);
		assertFalse(game.showsText("Daily Sign-in"));
		// the gift offer follows
		assertTrue(game.showsText("give "));

		// the next start on the same day reads the saved record: no sign-in, no more stars
		game.controller.pause().stop().destroy();
		game = new GameHarness();
		game.start();
		assertFalse(game.showsText("Daily Sign-in"));
		assertEquals(15, player().stars);
		// The claim raised the count from 2 to 3, and the restart did not raise it again.
		assertEquals(3, player().signInDays);
	}

	@Test
	public void levelPanelOpensFromTheBadgeInMenuAndGame() {
		game = new GameHarness();
		player().level = 5;
		game.startOnMenu();
		assertTrue(game.texts().contains("Lv5"));

		game.tap("LevelTouchArea");
		assertTrue(game.showsText("LV:5"));
		game.tap("CloseButton");
		assertFalse(game.showsText("LV:5"));

		// The level badge also answers from the game scene, not only from the menu.
		play();
		game.tap("LevelTouchArea");
		assertTrue(game.showsText("LV:5"));
		game.tap("CloseButton");
		assertFalse(game.showsText("LV:5"));
	}

	@Test
	public void bestScoreShownAndRaisedByLeaderboard() {
		game = new GameHarness();
		player().bestScore = 300;
		game.startOnMenu();
		assertTrue(game.texts().contains("Best:300"));

		// The log is cleared first, so only the entry from this tap's show() call can satisfy the
		// check.
		ShadowLog.clear();
		game.tap("LeaderboardButton");
		assertFalse(ShadowLog.getLogsForTag("Leaderboard").isEmpty());

		// a lower leaderboard score leaves the best as it is, a higher one raises it
		AdManager.getInstance(game.activity).submitScore(200);
		play();
		game.back();
		assertTrue(game.texts().contains("Best:300"));
		// Because 900 is above 200, it replaces the stored score. The play-and-back round trip
		// re-enters the menu, which then shows 900 and writes it to the player.
		AdManager.getInstance(game.activity).submitScore(900);
		play();
		game.back();
		assertTrue(game.texts().contains("Best:900"));
		assertEquals(900, player().bestScore);
	}

	@Test
	public void moreAppsOpensTheStore() {
		game = new GameHarness().startOnMenu();
		game.tap("MoreAppButton");
		// A null result would mean no activity was started, which assertNotNull catches before the
		// intent's fields are read.
		Intent intent = shadowOf(game.activity).getNextStartedActivity();
		assertNotNull(intent);
		assertEquals(Intent.ACTION_VIEW, intent.getAction());
		assertEquals("com.android.vending", intent.getPackage());
		assertTrue(intent.getDataString().startsWith("market://"));
	}

	@Test
	public void backSavesTheGameThenOffersToQuit() {
		game = new GameHarness().startOnMenu();
		play();
		// The board is taken before back so the saved list can be compared with the stars as they
		// stood.
		StarCell[][] board = ((ScreenMain) game.scene()).starGrid;

		game.back();
		assertTrue(game.scene() instanceof LoginScreen);
		List<Integer> saved = player().savedStars;
		assertEquals(100, saved.size());
		for (int i = 0; i < 100; i++) {
			// The list is row-major: for example, index 37 maps to board[37 / 10][37 % 10], which
			// is board[3][7].
			assertEquals((int) saved.get(i), board[i / 10][i % 10].getValue());
		}
		// Equality with the stored record shows that the save reached storage.
		assertEquals(saved, savedPlayer().savedStars);

		game.back();
		assertTrue(game.showsText("quit the game?"));
		// the first of the two dialog buttons is Quit
		game.tap((IEntity) game.areas("DialogButton").get(0));
		assertTrue(game.activity.isFinishing());
	}

	@Test
	public void signInIsDueOnANewDayUpToDaySeven() {
		new GameHarness();
		// A bare Activity is enough here, since checkDailyReward is static and only needs a
		// context for PlayerData.
		Activity act = Robolectric.buildActivity(Activity.class).get();
		PlayerData data = PlayerData.getInstance(act);
		data.lastSignInDate = TODAY;
		assertFalse(LoginScreen.checkDailyReward(act));

		// new day, 7 days signed or fewer: the dialog is due and nothing is recorded yet
		data.lastSignInDate = "2000-01-01";
		data.signInDays = 7;
		assertTrue(LoginScreen.checkDailyReward(act));
		assertEquals("2000-01-01", data.lastSignInDate);
		assertEquals(7, data.signInDays);

		// new day after 7: no dialog, the day is recorded and saved
		data.signInDays = 8;
		data.dailyRewarded = true;
		assertFalse(LoginScreen.checkDailyReward(act));
		data = savedPlayer();
		assertEquals(TODAY, data.lastSignInDate);
		assertEquals(9, data.signInDays);
		assertFalse(data.dailyRewarded);
	}
}
