package com.norvavan.stars.screens;

import static com.norvavan.stars.GameHarness.board;
import static com.norvavan.stars.GameHarness.player;
import static com.norvavan.stars.GameHarness.savedPlayer;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.norvavan.common.data.PlayerData;
import com.norvavan.effect.firework.BurstParticleSystem;
import com.norvavan.popup.ResultDialog;
import com.norvavan.stars.GameHarness;

import java.lang.reflect.Field;
import java.util.List;

import org.andengine.entity.IEntity;
import org.andengine.entity.scene.ITouchArea;
import org.andengine.entity.sprite.Sprite;
import org.andengine.entity.text.Text;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** Level end, next level, retry or game over, experience and the praise for big groups (issue 10: 11-14, 24). */
@RunWith(RobolectricTestRunner.class)
public class LevelFlowTest {
	// a pair of 1s on top of column 0, above a bottom row of lone stars
	private static final String PAIR = "1.........";
	private GameHarness game;
	private PlayerData data;
	private ScreenMain screen;

	@Before
	public void setUp() {
		game = new GameHarness();
		data = player();
	}

	/** Job 11: the pair is the only move; its pop ends the level and the 3 stars left pay their bonus. */
	@Test
	public void noMoveLeftEndsTheLevelWithTheRemainingStarBonus() {
		data.savedStars.addAll(board(PAIR, PAIR, "232......."));
		play();
		game.tap(star(1));
		game.waitFor(() -> game.showsText("Remaining 3 star"));
		game.waitFor(() -> data.currentLevel == 2);
		// 20 for the pair, then 2000 - 20*3*3 = 1820 shared by the 3 stars: 606 each
		assertEquals("1838", score());
		assertEquals(1838, data.lastScore);
		// 2 pops for the pair, plus one per bonus star.
		assertEquals(2 + 3, game.plays("pop_star.mp3"));
	}

	/** Job 12: the next level begins after the interstitial; the daily task level pays once a day. */
	@Test
	public void targetMetStartsTheNextLevelAndPaysTheDailyTaskOnce() {
		data.dailyTargetLevel = 1;
		data.savedStars.addAll(board(PAIR, PAIR));
		play();
		game.tap(star(1));
		// nothing left: the whole bonus of 2000
		nextBoard(2, board(PAIR, PAIR, "2323232323"));
		assertTrue(game.texts().containsAll(List.of("LV:2", "Targ:3000")));
		assertEquals("2020", score());
		// The daily task's reward of 10.
		assertEquals(10, data.stars);
		assertTrue(data.dailyRewarded);
		assertTrue(ShadowToast.showedToast("Congratulations, completed the task today, reward 10 lucky star"));
		// level 2 missed (10 stars left pay nothing): give up, then clear level 1 again the same day
		game.tap(star(1));
		// The retry offer appears; closing it gives up.
		game.waitFor(() -> !game.areas("GiftCloseTouchArea").isEmpty());
		game.tap("GiftCloseTouchArea");
		game.waitFor(() -> game.scene() instanceof LoginScreen);
		// Game over sets the level back to 1, so this board is played as level 1.
		data.savedStars.addAll(board(PAIR, PAIR));
		enter();
		game.tap(star(1));
		game.waitFor(() -> data.currentLevel == 2);
		// Still 10: dailyRewarded stops a second payment on the same day.
		assertEquals(10, data.stars);
	}

	/** Job 13: retry pays and replays from the level-start score (lastScore, not the best); giving up ends the game. */
	@Test
	public void targetMissedOffersARetryFromTheLevelStartScoreOrGameOver() {
		data.currentLevel = 2;
		data.bestScore = 9000;
		data.lastScore = 1500;
		data.savedScore = 1600;
		data.stars = 10;
		data.savedStars.addAll(board(PAIR, PAIR, "23232323.."));
		play();
		game.tap(star(1));
		// 1600 + 20 + (2000 - 20*8*8) = 2340, short of 3000
		game.waitFor(() -> game.showsText("Spend 6 on challenge again"));
		game.tap("GiftConfirmTouchArea");
		// 10 − 6 = 4.
		assertEquals(4, data.stars);
		nextBoard(2, board(PAIR, PAIR, "23232323.."));
		assertTrue(game.texts().contains("LV:2"));
		// The retry starts from lastScore (1500), not from savedScore (1600) or bestScore (9000).
		assertEquals("1500", score());
		assertEquals(1500, data.savedScore);
		game.tap(star(1));
		// a second retry costs more
		game.waitFor(() -> game.showsText("Spend 10 on challenge again"));
		game.tap("GiftCloseTouchArea");
		game.waitFor(() -> game.showsText("Game over"));
		// Game over starts the next game at level 1.
		assertEquals(1, data.currentLevel);
		// the next game's level 1 retries from 0
		assertEquals(0, data.lastScore);
		game.waitFor(() -> game.scene() instanceof LoginScreen);
		// Giving up costs nothing; only the first retry was paid for.
		assertEquals(4, data.stars);
	}

	/** Rule: the remaining-star bonus is 2000 - 20*n*n for n < 10 stars left (n*(bonus/n) paid), 0 from 10 on. */
	@Test
	public void remainingStarBonusIsZeroFromTenStarsLeft() {
		data.stars = 6;
		data.savedScore = 300;
		data.savedStars.addAll(board(PAIR, PAIR, "2323232323"));
		play();
		game.tap(star(1));
		game.waitFor(() -> !game.areas("GiftConfirmTouchArea").isEmpty());
		// 300 + 20; the 10 stars left pay no bonus.
		assertEquals("320", score());
		game.tap("GiftConfirmTouchArea");
		// the retry starts from the level-start score, 0 on level 1
		nextBoard(1, board(PAIR, PAIR, "232323232."));
		assertEquals("0", score());
		game.tap(star(1));
		game.waitFor(() -> !game.areas("GiftConfirmTouchArea").isEmpty());
		// 2000 - 20*9*9 = 380: 42 for each of the 9 stars
		assertEquals(String.valueOf(20 + 9 * 42), score());
	}

	/** Job 14: a group of 6 takes exp 93 to level 1's 100: the level-up dialog's reward adds stars and is saved. */
	@Test
	public void largeGroupAddsExperienceAndALevelUpRewardsStars() {
		// A group of 6 adds (6 − 1) + 2 = 7, so 93 + 7 = 100.
		data.exp = 93;
		data.savedStars.addAll(board("1.........", "1.........", "1.........", "1.........", "12........", "12........"));
		play();
		game.tap(star(1));
		game.waitFor(() -> game.find(ResultDialog.class) != null);
		assertTrue(data.exp > 93);
		assertEquals(2, data.level);
		assertTrue(game.showsText("Level up! LV:2"));
		game.tap("RewardButton");
		assertEquals(5, data.stars);
		assertTrue(game.areas("RewardButton").isEmpty());
		// Read back from the file, so the reward and the new level were saved.
		PlayerData saved = savedPlayer();
		assertEquals(5, saved.stars);
		assertEquals(2, saved.level);
	}

	/** Job 14: reaching level 4 brings the next icon tier; the new icon lies under the HUD's text and bar and takes the taps. */
	@Test
	public void levelUpIntoTheNextIconTierReplacesTheTappableIcon() {
		data.level = 3;
		data.exp = 593;
		data.savedStars.addAll(board("1.........", "1.........", "1.........", "1.........", "12........", "12........"));
		play();
		game.tap(star(1));
		game.waitFor(() -> game.find(ResultDialog.class) != null);
		game.tap("RewardButton");
		List<ITouchArea> icons = game.areas("LevelTouchArea");
		assertEquals(1, icons.size());
		Sprite icon = (Sprite) icons.get(0);
		assertEquals(game.activity.texturePackStars.get(39), icon.getTextureRegion());
		// As child 0, the icon is drawn before its siblings, so the text and bar appear over it.
		assertEquals(icon, icon.getParent().getChildByIndex(0));
	}

	/**
	 * Rule: a group adds the number of the last star it removed (n - 1 for n stars), +2 for 5 to 10,
	 * +10 plus 0 to 40 above 10; the level goes up when experience reaches ExpConfig's total for the
	 * level (100 for level 1).
	 */
	@Test
	public void experienceGrowsWithTheGroupAndLevelsUpAtTheTotal() {
		data.exp = 70;
		data.savedStars.addAll(board(
				"..335.....",
				"..345.....",
				"..345.....",
				"..345.....",
				".2345.....",
				".2345.....",
				".2345.....",
				".2345.....",
				"123455....",
				"123455...."));
		play();
		// Each entry is {colour, group size, exp after}. The bonus bands go by n − 1: 70 + 1 = 71,
		// then 71 + 5 + 2 = 78, then 78 + 10 + 2 = 90.
		int[][] groups = { { 1, 2, 71 }, { 2, 6, 78 }, { 3, 11, 90 } };
		for (int[] g : groups) {
			pop(g[0]);
			assertEquals("exp after a group of " + g[1], g[2], data.exp);
			// No level-up dialog appears before the total is reached.
			assertNull(game.find(ResultDialog.class));
		}
		pop(4);
		// Colour 4 forms a group of 9: 90 + 8 + 2 = 100.
		assertEquals("exp after a group of 9", 100, data.exp);
		game.waitFor(() -> game.find(ResultDialog.class) != null);
		assertEquals(2, data.level);
		game.tap("RewardButton");
		// The reward dialog must close before the next tap reaches the board.
		awaitBoard();
		pop(5);
		// A group of 12 has n − 1 = 11, which is above 10, so it adds 11 + 10 + 0..40, that is 21
		// to 61.
		assertTrue("exp after a group of 12: " + data.exp, data.exp >= 100 + 21 && data.exp < 100 + 61);
	}

	/** Job 24: a group of 7 brings the praise (cheers, applause) and 7 fireworks with their sounds; 6 does not. */
	@Test
	public void bigGroupBringsThePraiseAndTheFireworks() {
		data.savedStars.addAll(board(
				".2........",
				"12........",
				"12........",
				"12........",
				"12........",
				"123.......",
				"123......."));
		play();
		pop(1);
		// Lets any delayed praise show before checking that none came for the group of 6.
		game.pass(1);
		assertEquals(0, game.plays("cheers.mp3") + game.plays("applause.mp3") + fireworks());
		pop(2);
		assertEquals(1, game.plays("cheers.mp3"));
		assertEquals(1, game.plays("applause.mp3"));
		// the praise star (levels 6-7 of LevelPopup.show: the small one)
		assertTrue(game.all(Sprite.class).stream()
				.anyMatch(s -> s.getTextureRegion() == game.activity.texturePackStars.get(25)));
		game.waitFor(() -> fireworks() >= 7);
		// One more second, to see that no eighth firework follows.
		game.pass(1);
		assertEquals(7, fireworks());
	}

	/** Job 24: the show's thread waits between bursts, but each burst joins the scene on the engine's update thread. */
	@Test
	public void fireworkShowAddsItsBurstsOnTheUpdateThread() throws InterruptedException {
		play();
		screen.effectLayer.play(6);
		// the show's thread runs, the engine does not
		Thread.sleep(300);
		assertTrue(game.all(BurstParticleSystem.class).isEmpty());
		// Running the engine for one step adds the bursts.
		game.pass(0.1);
		assertFalse(game.all(BurstParticleSystem.class).isEmpty());
	}

	// --- helpers

	private void play() {
		game.startOnMenu();
		enter();
	}

	/** Play from the menu (Continue when a saved game is offered) until the board has landed. */
	private void enter() {
		game.tap(game.area(StartButtonArea.class));
		game.waitFor(() -> game.scene() instanceof ScreenMain || !game.areas("CloseButtonTouchArea").isEmpty());
		if (!(game.scene() instanceof ScreenMain)) {
			game.tap("CloseButtonTouchArea");
		}
		game.waitFor(() -> game.scene() instanceof ScreenMain);
		screen = (ScreenMain) game.scene();
		awaitBoard();
	}

	/** While the level text of the next board shows, lays that board out; waits until it has landed. */
	private void nextBoard(int level, List<Integer> board) {
		// The next board replaces the starGrid array, so waiting is done on the array reference.
		StarCell[][] old = screen.starGrid;
		game.waitFor(() -> game.showsText("Level:" + level));
		data.savedStars.addAll(board);
		game.waitFor(() -> screen.starGrid != old);
		awaitBoard();
	}

	/** Waits until the stars rest in place and a tap is taken. */
	private void awaitBoard() {
		game.waitFor(() -> {
			for (StarCell[] row : screen.starGrid) {
				for (StarCell c : row) {
					// A star is still in motion while it is moving, hidden, or more than 0.5 off
					// its cell's y.
					if (c.getValue() > 0 && (c.moving || !c.getStarSprite().isVisible()
							|| Math.abs(c.getStarSprite().getY() - c.getPosition().y) > 0.5f)) {
						return false;
					}
				}
			}
			return !screen.locked;
		});
	}

	/** The star of a colour nearest the bottom left; after the tap, the board settles. */
	private IEntity star(int colour) {
		awaitBoard();
		// Searches bottom row first and left to right within a row.
		for (int row = 9; row >= 0; row--) {
			for (int col = 0; col < 10; col++) {
				if (screen.starGrid[row][col].getValue() == colour) {
					return screen.starGrid[row][col].getStarSprite();
				}
			}
		}
		throw new AssertionError("no star of colour " + colour);
	}

	private void pop(int colour) {
		game.tap(star(colour));
		awaitBoard();
	}

	/** The score the HUD shows. */
	private String score() {
		try {
			// scoreText is declared on GameScene, so hud must be a GameScene.
			Field f = GameScene.class.getDeclaredField("scoreText");
			f.setAccessible(true);
			return ((Text) f.get(screen.hud)).getText().toString();
		} catch (ReflectiveOperationException e) {
			throw new AssertionError(e);
		}
	}

	private int fireworks() {
		return game.plays("fireworks_01.mp3") + game.plays("fireworks_02.mp3") + game.plays("fireworks_03.mp3");
	}
}
