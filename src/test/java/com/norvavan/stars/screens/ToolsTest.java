package com.norvavan.stars.screens;

import static com.norvavan.stars.GameHarness.player;
import static com.norvavan.stars.GameHarness.savedPlayer;
import static com.norvavan.stars.screens.BoardTest.grid;
import static com.norvavan.stars.screens.BoardTest.places;
import static com.norvavan.stars.screens.BoardTest.startWith;
import static com.norvavan.stars.screens.BoardTest.tapStar;
import static com.norvavan.stars.screens.BoardTest.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.norvavan.common.data.PlayerData;
import com.norvavan.popup.SuperGiftDialog;
import com.norvavan.sdk.data.ExpenseSettings;
import com.norvavan.stars.GameHarness;

import java.util.Arrays;

import org.andengine.entity.IEntity;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The three tools of the game screen: hammer, reset and colour, their costs, and too few stars. */
@RunWith(RobolectricTestRunner.class)
public class ToolsTest {
	// No group but a pair of 2s at the top right; (9,5) is a 5 beside a 3 at (9,4).
	static final String[] PLAIN = { "1352413522", "2413524135", "3524135241", "4135241352", "5241352413",
			"1352413524", "2413524135", "3524135241", "4135241352", "5241352413" };
	// PLAIN after the hammer took (9,5): column 5 fell by one.
	static final String[] PLAIN_HAMMERED = { "13524.3522", "2413514135", "3524125241", "4135231352",
			"5241342413", "1352453524", "2413514135", "3524125241", "4135231352", "5241342413" };

	GameHarness game;
	PlayerData player;

	@Before
	public void setUp() {
		game = new GameHarness();
		player = player();
		// 20 covers any one tool. tooFewStarsOpensTheOffer lowers it to 4.
		player.stars = 20;
	}

	@After
	public void tearDown() {
		// A test may end before the activity exists or away from the game screen.
		if (game.activity != null && game.scene() instanceof ScreenMain) {
			((ScreenMain) game.scene()).cancelIdleTimer();
		}
	}

	/** The hammer takes (9,5): tap to choose it, tap again to strike; waits for the turn to end. */
	void hammer(ScreenMain s) {
		game.tap(s.hud.hammerTool);
		tapStar(game, s, 9, 5);
		tapStar(game, s, 9, 5);
		game.waitFor(() -> !s.locked);
	}

	// Job 7
	@Test
	public void hammerRemovesTheChosenStarAndCharges() {
		ScreenMain s = startWith(game, PLAIN);
		float[][] places = places(s);
		hammer(s);
		assertEquals(text(PLAIN_HAMMERED), grid(s));
		BoardTest.assertInPlace(s, places);
		// Taking a star with the hammer scores nothing.
		assertEquals(0, s.currentScore);
		assertEquals(20 - ExpenseSettings.getInstance().getExpenseHammerTool(), player.stars);
		// The saved count is 15 only while the hammer costs 5.
		assertEquals(15, savedPlayer().stars);
	}

	// Job 8
	@Test
	public void resetShufflesTheSameStarsAndCharges() {
		ScreenMain s = startWith(game, PLAIN);
		float[][] places = places(s);
		game.tap(game.area(ResetToolSprite.class));
		// The shuffle counts as done once no shuffle step is left and no star is still moving.
		game.waitFor(() -> s.shuffleCount == 0 && s.noMovingStars());
		assertNotEquals(text(PLAIN), grid(s));
		// The order changed but not the stars: each value keeps its count.
		assertEquals(sorted(text(PLAIN)), sorted(grid(s)));
		BoardTest.assertInPlace(s, places);
		assertEquals(20 - ExpenseSettings.getInstance().getExpenseResetTool(), player.stars);
		// This holds only while reset costs 5.
		assertEquals(15, savedPlayer().stars);
	}

	/**
	 * Sorting the characters compares value counts alone, so "21" and "12" both give "12".
	 */
	static String sorted(String grid) {
		char[] c = grid.toCharArray();
		Arrays.sort(c);
		return new String(c);
	}

	// Job 9
	@Test
	public void colourPanelRecoloursAndCharges_cancelChargesNothing() {
		ScreenMain s = startWith(game, PLAIN);
		game.tap(s.hud.colorTool); // the panel opens on a lone star
		tapStar(game, s, 9, 5); // the panel moves to this 5
		// The star is already a 5, so that option is left out.
		assertNull(game.area(ColorOption5Area.class));
		StarSprite old = s.starGrid[9][5].getStarSprite();
		game.tap(game.area(ColorOption3Area.class));
		game.pass(0.2);
		assertEquals(3, s.starGrid[9][5].getValue());
		StarSprite recoloured = s.starGrid[9][5].getStarSprite();
		assertTrue(GameHarness.shown(recoloured) && s.getTouchAreas().contains(recoloured));
		// Recolouring swaps in a new sprite, so the old one must leave the touch areas.
		assertFalse("the old sprite takes no more taps", s.getTouchAreas().contains(old));
		assertNull(game.area(CancelOptionArea.class));
		assertEquals(20 - ExpenseSettings.getInstance().getExpenseColorTool(), player.stars);

		game.tap(s.hud.colorTool);
		game.tap(game.area(CancelOptionArea.class));
		game.pass(0.2);
		assertNull(game.area(CancelOptionArea.class));
		// 15 means the cancelled second use charged nothing and the colour tool costs 5.
		assertEquals(15, player.stars);
		assertEquals(0, s.hud.toolMode);

		// the new colour plays: the 3 now pairs with the 3 at (9,4)
		BoardTest.pop(game, s, 9, 5);
		assertEquals(20, s.currentScore);
	}

	// Job 10
	@Test
	public void tooFewStarsOpensTheOffer() {
		// 4 is below every tool's cost, so each tap opens the gift offer instead of the tool.
		player.stars = 4;
		ScreenMain s = startWith(game, PLAIN);
		for (IEntity tool : new IEntity[] { s.hud.hammerTool, game.area(ResetToolSprite.class), s.hud.colorTool }) {
			game.tap(tool);
			assertTrue(GameHarness.shown(game.find(SuperGiftDialog.class)));
			assertEquals(0, s.hud.toolMode);
			assertTrue(game.areas("CancelOptionArea").isEmpty());
			// The offer is closed before the next tool is tapped, so each tool meets it afresh.
			game.tap("CloseButton2");
			assertNull(game.find(SuperGiftDialog.class));
		}
		assertEquals(text(PLAIN), grid(s));
		assertEquals(4, player.stars);
	}

	// Costs and refunds: a tool left or switched charges nothing; each use charges its own cost once
	@Test
	public void onlyAUsedToolIsCharged() {
		ScreenMain s = startWith(game, PLAIN);
		game.tap(s.hud.hammerTool);
		game.tap(s.hud.hammerTool); // hammer off
		game.tap(s.hud.colorTool);
		game.tap(s.hud.colorTool); // colour off, panel closed
		assertNull(game.area(CancelOptionArea.class));
		assertEquals(20, player.stars);
		game.tap(s.hud.colorTool); // colour on, then the hammer's press cancels it
		hammer(s);
		assertNull(game.area(CancelOptionArea.class));
		assertEquals(20 - ExpenseSettings.getInstance().getExpenseHammerTool(), player.stars);
		game.tap(s.hud.hammerTool); // hammer on, then reset cancels it and shuffles
		// Reset is charged here, not the hammer that was only switched on.
		game.tap(game.area(ResetToolSprite.class));
		assertEquals(20 - ExpenseSettings.getInstance().getExpenseHammerTool()
				- ExpenseSettings.getInstance().getExpenseResetTool(), player.stars);
		assertEquals(0, s.hud.toolMode);
		// 10 holds only while the hammer and reset each cost 5.
		assertEquals(10, savedPlayer().stars);
	}
}
