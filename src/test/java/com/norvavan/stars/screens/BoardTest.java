package com.norvavan.stars.screens;

import static com.norvavan.stars.GameHarness.board;
import static com.norvavan.stars.GameHarness.player;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import com.norvavan.common.data.PlayerData;
import com.norvavan.popup.ContinueDialog;
import com.norvavan.stars.GameHarness;
import com.norvavan.util.PrefsUtil;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The board: play from the menu, a saved game, popping, double-tap mode, the idle hint, and their rules. */
@RunWith(RobolectricTestRunner.class)
public class BoardTest {
	// Boards are rows 0 (top) to 9 (bottom), '.' empty, 1..5 colours.
	// A group of four 2s in the bottom-left corner (the whole of column 0 and one star of column 1),
	// a pair of 5s at the top right, no other group.
	static final String[] CORNER = { ".352413525", ".413524135", ".524135241", ".135241352", ".241352413",
			".352413524", ".413524135", "2524135241", "2135241352", "2241352413" };
	// CORNER after its group is popped: column 1 fell by one, then every column moved left by one.
	static final String[] CORNER_POPPED = { ".52413525.", "313524135.", "424135241.", "535241352.",
			"141352413.", "252413524.", "313524135.", "424135241.", "535241352.", "141352413." };
	// A C of five 1s (columns 4-5, rows 5-7) round a 5, a lone 1 touching it diagonally at (4,3),
	// columns 6-7 holding only a square of four 3s at the bottom, and a pair of 2s at the top right.
	static final String[] SHAPES = { "135241..22", "241352..35", "352413..41", "413524..52", "524135..13",
			"135211..24", "241351..35", "352411..41", "4135243352", "5241353313" };
	// The C popped: column 4 (holes at rows 5 and 7) and column 5 (rows 5-7) fell.
	static final String[] SHAPES_C_POPPED = { "1352....22", "2413....35", "35244...41", "413551..52",
			"524112..13", "135223..24", "241334..35", "352455..41", "4135243352", "5241353313" };
	// Then the square popped: columns 6 and 7 emptied, columns 8-9 moved left by two.
	static final String[] SHAPES_SQUARE_POPPED = { "1352..22..", "2413..35..", "35244.41..", "41355152..",
			"52411213..", "13522324..", "24133435..", "35245541..", "41352452..", "52413513.." };

	GameHarness game;
	PlayerData player;

	@Before
	public void setUp() {
		// A new harness per test, with the game's singletons dropped.
		game = new GameHarness();
		// Fetched after the reset, so it is this test's record. Tests write into it before
		// start().
		player = player();
	}

	@After
	public void tearDown() {
		// the idle hint's Timer thread outlives the test otherwise
		if (game.activity != null && game.scene() instanceof ScreenMain) {
			((ScreenMain) game.scene()).cancelIdleTimer();
		}
	}

	/** The board's values in the form of the constants above. */
	static String grid(ScreenMain s) {
		StringBuilder sb = new StringBuilder();
		for (int r = 0; r < 10; r++) {
			for (int c = 0; c < 10; c++) {
				int v = s.starGrid[r][c].getValue();
				// This works for values 1 to 9; 0 prints as '.'.
				sb.append(v == 0 ? '.' : (char) ('0' + v));
			}
			// No trailing newline, to match text(rows).
			sb.append(r < 9 ? "\n" : "");
		}
		return sb.toString();
	}

	static String text(String[] rows) {
		return String.join("\n", rows);
	}

	/** On the menu: taps Play, waits for the game or the continue dialog. */
	static void tapPlay(GameHarness game) {
		game.tap(game.area(StartButtonArea.class));
		// The continue dialog appears instead of the game when a saved game is offered.
		game.waitFor(() -> game.scene() instanceof ScreenMain || game.find(ContinueDialog.class) != null);
	}

	/** Waits until every star of the game screen is shown and has landed on its cell. */
	static ScreenMain landed(GameHarness game) {
		game.waitFor(() -> game.scene() instanceof ScreenMain);
		ScreenMain s = (ScreenMain) game.scene();
		game.waitFor(() -> {
			for (StarCell[] row : s.starGrid) {
				for (StarCell cell : row) {
					// A star has landed once it is shown and within 0.5 of its cell's y.
					if (cell.getValue() > 0 && !(GameHarness.shown(cell.getStarSprite())
							&& Math.abs(cell.getStarSprite().getY() - cell.getPosition().y) < 0.5f)) {
						return false;
					}
				}
			}
			return true;
		});
		return s;
	}

	/** Starts the game with a saved board (no saved score, so no continue dialog) and plays it. */
	static ScreenMain startWith(GameHarness game, String... rows) {
		// Assumes savedStars is still empty in this test's record.
		player().savedStars.addAll(board(rows));
		game.startOnMenu();
		tapPlay(game);
		return landed(game);
	}

	static void tapStar(GameHarness game, ScreenMain s, int row, int col) {
		game.tap(s.starGrid[row][col].getStarSprite());
	}

	/** Taps a star and waits for the turn to end (stars fallen, columns closed, board unlocked). */
	static void pop(GameHarness game, ScreenMain s, int row, int col) {
		tapStar(game, s, row, col);
		// The screen stays locked until the turn ends.
		game.waitFor(() -> !s.locked);
	}

	/** Where the landed stars stand: x of each column (from row 9), y of each row (from column 9). */
	static float[][] places(ScreenMain s) {
		float[][] p = new float[2][10];
		for (int i = 0; i < 10; i++) {
			// Needs a full bottom row and right column at the time of the call, which CORNER and
			// SHAPES both have before any pop.
			p[0][i] = s.starGrid[9][i].getStarSprite().getX();
			p[1][i] = s.starGrid[i][9].getStarSprite().getY();
		}
		return p;
	}

	/** Every star is drawn on its own cell. */
	static void assertInPlace(ScreenMain s, float[][] places) {
		for (int r = 0; r < 10; r++) {
			for (int c = 0; c < 10; c++) {
				StarCell cell = s.starGrid[r][c];
				if (cell.getValue() > 0) {
					assertTrue("star " + r + "," + c + " shown", GameHarness.shown(cell.getStarSprite()));
					assertEquals("x of star " + r + "," + c, places[0][c], cell.getStarSprite().getX(), 0.5f);
					assertEquals("y of star " + r + "," + c, places[1][r], cell.getStarSprite().getY(), 0.5f);
				}
			}
		}
	}

	/** A text shown as it is (the HUD's score, level, target). */
	boolean showsExactly(String t) {
		return game.texts().contains(t);
	}

	// Job 2
	@Test
	public void playWithoutSavedGameDropsANewBoard() {
		player.stars = 7; // so that "0" is the score alone
		game.startOnMenu();
		tapPlay(game);
		assertTrue(game.scene() instanceof ScreenMain);
		assertTrue(game.showsText("Level:1"));
		// "Level:1" is the level text shown while the board drops in; the HUD then shows "LV:1".
		assertTrue(game.showsText("Target:1000"));
		ScreenMain s = landed(game);
		for (StarCell[] row : s.starGrid) {
			for (StarCell cell : row) {
				assertTrue(cell.getValue() >= 1 && cell.getValue() <= 5);
				assertTrue(s.getTouchAreas().contains(cell.getStarSprite()));
			}
		}
		assertTrue(showsExactly("LV:1"));
		assertTrue(showsExactly("Targ:1000"));
		assertTrue(showsExactly("0"));
		assertFalse(game.showsText("Level:1"));
	}

	// Job 3
	@Test
	public void savedGameContinuesOrRestarts() {
		player.savedStars.addAll(board(CORNER));
		player.savedScore = 150;
		player.lastScore = 120;
		player.currentLevel = 3;
		player.stars = 7;
		game.startOnMenu();
		tapPlay(game);
		assertNotNull(game.find(ContinueDialog.class));
		assertTrue(game.showsText("continue"));
		game.tap("CloseButtonTouchArea"); // Continue
		ScreenMain s = landed(game);
		assertEquals(text(CORNER), grid(s));
		assertTrue(showsExactly("150"));
		assertTrue(showsExactly("LV:3"));

		game.back(); // saves the board, back to the menu
		game.waitFor(() -> game.scene() instanceof LoginScreen);
		tapPlay(game);
		// A new game: level 1, score 0 and a new board.
		game.tap("ConfirmButton2"); // Restart
		s = landed(game);
		assertEquals(1, player.currentLevel);
		assertEquals(0, player.savedScore);
		// a retry in the new game starts from 0, not the old game's level-start score
		assertEquals(0, s.bestScore);
		assertTrue(showsExactly("LV:1"));
		assertTrue(showsExactly("0"));
		assertFalse(showsExactly("150"));
		assertNotEquals(text(CORNER), grid(s));
	}

	// Job 4
	@Test
	public void tapPopsAGroupAndTheBoardCloses() {
		ScreenMain s = startWith(game, CORNER);
		float[][] places = places(s);
		// Tapping a lone star pops nothing and scores 0.
		pop(game, s, 9, 9); // a lone star
		assertEquals(text(CORNER), grid(s));
		assertEquals(0, s.currentScore);

		pop(game, s, 9, 0);
		assertEquals(text(CORNER_POPPED), grid(s));
		assertInPlace(s, places);
		// A group of 4 scores 5 × 4 × 4 = 80.
		assertTrue(showsExactly("80"));
		assertEquals(80, player.savedScore);
	}

	// Job 5
	@Test
	public void doubleTapModeSelectsThenPops() {
		// Set before start() so that the game reads double-tap mode.
		PrefsUtil.setBoolean(RuntimeEnvironment.getApplication(), "STAR_CLICK_OPTION", true);
		ScreenMain s = startWith(game, CORNER);
		tapStar(game, s, 9, 0);
		// The first tap only selects the group and shows its count and score; the board stays
		// unchanged.
		assertTrue(game.showsText("4 consecutive, get 80"));
		assertEquals(text(CORNER), grid(s));
		for (int[] rc : new int[][] { { 7, 0 }, { 8, 0 }, { 9, 0 }, { 9, 1 } }) {
			assertTrue(s.starGrid[rc[0]][rc[1]].isSelected());
		}
		// A second tap on the selected group pops it.
		pop(game, s, 9, 0);
		assertEquals(text(CORNER_POPPED), grid(s));
		assertTrue(showsExactly("80"));
	}

	// Job 6: the idle Timer is real time (10 s)
	@Test
	public void idleHintFlashesTheBiggestGroup() {
		ScreenMain s = startWith(game, CORNER);
		// Each star's scale at rest, compared exactly afterwards.
		float scale = s.starGrid[9][0].getStarSprite().getScaleX();
		pop(game, s, 9, 9); // a lone star: nothing pops, the idle timer starts
		int[][] group = { { 7, 0 }, { 8, 0 }, { 9, 0 }, { 9, 1 } };
		game.waitFor(() -> {
			for (int[] rc : group) {
				// All four stars of the group must be smaller than at rest at the same time.
				if (s.starGrid[rc[0]][rc[1]].getStarSprite().getScaleX() >= scale) {
					return false;
				}
			}
			return true;
		});
		assertEquals(scale, s.starGrid[0][9].getStarSprite().getScaleX(), 0f); // the pair
		assertEquals(scale, s.starGrid[1][9].getStarSprite().getScaleX(), 0f);
	}

	// Group finding, 5*n*n, falling through holes, two empty columns closing, an empty right edge staying
	@Test
	public void groupsScoreAndTheBoardFallsAndCloses() {
		ScreenMain s = startWith(game, SHAPES);
		float[][] places = places(s);
		pop(game, s, 5, 4); // the C's top end: the search goes right, down and left
		assertEquals(text(SHAPES_C_POPPED), grid(s));
		// A group of 5 scores 5 × 5 × 5 = 125.
		assertTrue(showsExactly("125"));
		pop(game, s, 9, 6);
		assertEquals(text(SHAPES_SQUARE_POPPED), grid(s));
		assertInPlace(s, places);
		// The square of 4 adds 80, so 125 + 80 = 205.
		assertTrue(showsExactly("205"));
		assertEquals(205, player.savedScore);
	}

	// No-move detection: diagonals and empty cells make no move; one pair anywhere (edges too) does
	@Test
	public void noMoveOnlyWithoutAPair() {
		game.startOnMenu();
		String[] checker = new String[10];
		for (int r = 0; r < 10; r++) {
			checker[r] = r % 2 == 0 ? "1212121212" : "2121212121";
		}
		// On the checkerboard, no two stars that share a side have the same colour.
		assertTrue(screenWith(checker).hasNoValidMove());
		String[] holes = checker.clone();
		// Empty cells sit side by side here, but empty cells never make a pair.
		holes[4] = "12..12121.";
		holes[5] = "21..21212.";
		assertTrue(screenWith(holes).hasNoValidMove());
		String[] topLeft = checker.clone();
		topLeft[0] = "3312121212";
		assertFalse(screenWith(topLeft).hasNoValidMove());
		String[] bottomRight = checker.clone();
		bottomRight[9] = "2121212133";
		assertFalse(screenWith(bottomRight).hasNoValidMove());
	}

	/** A game screen built on a saved board (not shown). */
	private ScreenMain screenWith(String[] rows) {
		// The same record's savedStars is reused for each board in this test.
		player.savedStars.clear();
		player.savedStars.addAll(board(rows));
		// Built on the activity but never set as the scene.
		return new ScreenMain(game.activity);
	}
}
