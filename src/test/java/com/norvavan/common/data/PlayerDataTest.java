/*
 * Robolectric tests of how the player record is kept. The first drives the real game: it reads the
 * board off the game screen, pauses the activity, checks that 100 cells were saved, then destroys
 * the activity and starts again, expecting the same board. The second sets every persisted field,
 * saves, and reads the record back through GameHarness.savedPlayer, which drops the singleton so
 * the file is parsed again. It then checks that a board one cell short is not kept and that a
 * board of zeros counts as empty.
 */
package com.norvavan.common.data;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import com.norvavan.stars.GameHarness;
import com.norvavan.stars.screens.ScreenMain;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Job 23 (pause saves the board, the next start restores it) and saving the player record. */
@RunWith(RobolectricTestRunner.class)
public class PlayerDataTest {
	private final Context app = RuntimeEnvironment.getApplication();
	private GameHarness game;

	/** A fresh process start into the game screen (sign-in done today, gift offer closed). */
	private int[] startGame() {
		game = new GameHarness().startOnMenu();
		game.tap("StartButtonArea");
		game.waitFor(() -> game.scene() instanceof ScreenMain);
		// Cells are flattened row by row: index i is row i / 10, column i % 10, so i = 23 is row
		// 2, column 3.
		int[] board = new int[100];
		for (int i = 0; i < 100; i++) {
			board[i] = ((ScreenMain) game.scene()).starGrid[i / 10][i % 10].getValue();
		}
		return board;
	}

	@Test
	public void pauseSavesTheBoardAndTheNextStartRestoresIt() {
		int[] board = startGame();
		game.controller.pause();
		assertEquals(100, PlayerData.getInstance(app).savedStars.size());

		// startGame makes a new GameHarness, which drops the singletons, so the second board can
		// only come from the saved file.
		game.controller.stop().destroy();
		assertArrayEquals(board, startGame());
	}

	@Test
	public void savedRecordReadsBack() {
		// The harness constructor clears the PlayerData singleton, so getInstance below reads the
		// file again.
		new GameHarness();
		PlayerData data = PlayerData.getInstance(app);
		// a new player
		assertEquals(1, data.currentLevel);
		assertEquals(0, data.stars);
		assertTrue(data.isEmptyArrayStars());

		data.currentLevel = 4;
		data.maxLevel = 6;
		data.level = 3;
		data.exp = 250;
		data.stars = 42;
		data.bestScore = 9000;
		data.signInDays = 2;
		data.lastSignInDate = "2024-05-01";
		data.savedScore = 1234;
		data.lastScore = 1000;
		data.dailyRewarded = true;
		List<Integer> board = new ArrayList<>();
		for (int i = 0; i < 100; i++) {
			// The values i % 6 run 0 to 5, so the board mixes empty cells with five colours.
			board.add(i % 6);
		}
		data.savedStars.addAll(board);
		data.save();

		PlayerData read = GameHarness.savedPlayer();
		assertEquals(4, read.currentLevel);
		assertEquals(6, read.maxLevel);
		assertEquals(3, read.level);
		assertEquals(250, read.exp);
		assertEquals(42, read.stars);
		assertEquals(9000, read.bestScore);
		assertEquals(2, read.signInDays);
		assertEquals("2024-05-01", read.lastSignInDate);
		assertEquals(1234, read.savedScore);
		assertEquals(1000, read.lastScore);
		assertTrue(read.dailyRewarded);
		assertEquals(board, read.savedStars);

		// only a full board of 100 cells is kept; a board of empty cells counts as none
		read.savedStars.remove(0);
		read.save();
		assertTrue(GameHarness.savedPlayer().savedStars.isEmpty());
		// This is added to the live instance, not saved, so only isEmptyArrayStars is checked: 100
		// zeros have no value above 0.
		PlayerData.getInstance(app).savedStars.addAll(Collections.nCopies(100, 0));
		assertTrue(PlayerData.getInstance(app).isEmptyArrayStars());
	}
}
