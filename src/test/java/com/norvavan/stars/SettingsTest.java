/*
 * Checks the settings popup through GameHarness taps on named touch areas. The first test flips
 * sound and click mode, opens and closes the help page and the popup, then ends the activity and
 * starts a second harness to confirm that both choices are read back and can be flipped again. The
 * second test enters a game, presses back and confirms, and expects the menu scene.
 */
package com.norvavan.stars;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.norvavan.stars.screens.LoginScreen;
import com.norvavan.stars.screens.ScreenMain;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** Job 18: the settings popup from the menu and from the game. */
@RunWith(RobolectricTestRunner.class)
public class SettingsTest {
	/**
	 * Reassigned during the first test, so later taps go to the restarted activity.
	 */
	private GameHarness game;

	@Test
	public void soundAndClickModeToggleAndStaySaved() {
		game = new GameHarness().startOnMenu();
		game.tap("InfoDialogButton");
		assertTrue(game.texts().contains("ON"));
		game.tap("SoundToggleButton");
		assertTrue(game.texts().contains("OFF"));
		game.tap("DoubleClickToggleButton");
		assertEquals("you switch to 'double click clear' mode", ShadowToast.getTextOfLatestToast());
		assertTrue(game.activity.getDoubleClickStar());

		game.tap("SubPanelButton");
		assertTrue(game.showsText("How to Play"));
		game.tap("DialogButton");
		assertFalse(game.showsText("How to Play"));
		game.tap("CloseButton3");
		assertFalse(game.texts().contains("OFF"));

		// the next start reads both settings back: sound off, double-tap mode on
		game.controller.pause().stop().destroy();
		// The old controller is destroyed first, so the settings can only come from what was
		// saved.
		game = new GameHarness().startOnMenu();
		assertTrue(game.activity.getDoubleClickStar());
		game.tap("InfoDialogButton");
		assertTrue(game.texts().contains("OFF"));
		game.tap("DoubleClickToggleButton");
		// With sound still off, the click-mode toggle plays no button sound.
		assertEquals(0, game.plays("button_start.mp3"));
		assertEquals("you switch to 'one click clear' mode", ShadowToast.getTextOfLatestToast());
		assertFalse(game.activity.getDoubleClickStar());
		game.tap("SoundToggleButton");
		assertTrue(game.texts().contains("ON"));
		// Turning sound on plays the button sound once, so the count goes from 0 to 1.
		assertEquals(1, game.plays("button_start.mp3"));
	}

	@Test
	public void settingsInTheGameExitToTheMenu() {
		game = new GameHarness().startOnMenu();
		game.tap("StartButtonArea");
		// Starting the game is not immediate, so the test polls until the game screen is the
		// scene.
		game.waitFor(() -> game.scene() instanceof ScreenMain);
		game.tap("BackButtonSprite");
		game.tap("ConfirmButton");
		assertTrue(game.scene() instanceof LoginScreen);
	}
}
