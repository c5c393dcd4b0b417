package com.norvavan.stars;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.norvavan.common.data.PlayerData;
import com.norvavan.stars.screens.LoginScreen;
import com.norvavan.stars.screens.ScreenMain;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.andengine.entity.IEntity;
import org.andengine.entity.scene.ITouchArea;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** Job 18: the settings popup from the menu and from the game. */
@RunWith(RobolectricTestRunner.class)
public class SettingsTest {
	private GameHarness game;

	/** A fresh process start with the sign-in done today; the gift offer is closed. */
	private void startOnMenu() {
		game = new GameHarness();
		PlayerData.getInstance(RuntimeEnvironment.getApplication()).lastSignInDate =
				new SimpleDateFormat("yyyy-MM-dd").format(new Date());
		game.start();
		tap("CloseButton2");
	}

	private void tap(String simpleName) {
		List<ITouchArea> found = new ArrayList<>();
		for (ITouchArea a : game.scene().getTouchAreas()) {
			if (a.getClass().getSimpleName().equals(simpleName)) {
				found.add(a);
			}
		}
		assertFalse(simpleName + " not on screen", found.isEmpty());
		game.tap((IEntity) found.get(found.size() - 1));
		game.pass(0.2);
	}

	private int clicks() {
		return game.activity.sounds.get("button_start.mp3").getPlayCount();
	}

	@Test
	public void soundAndClickModeToggleAndStaySaved() {
		startOnMenu();
		tap("InfoDialogButton");
		assertTrue(game.texts().contains("ON"));
		tap("SoundToggleButton");
		assertTrue(game.texts().contains("OFF"));
		tap("DoubleClickToggleButton");
		assertEquals("you switch to 'double click clear' mode", ShadowToast.getTextOfLatestToast());
		assertTrue(game.activity.getDoubleClickStar());

		tap("SubPanelButton");
		assertTrue(game.showsText("How to Play"));
		tap("DialogButton");
		assertFalse(game.showsText("How to Play"));
		tap("CloseButton3");
		assertFalse(game.texts().contains("OFF"));

		// the next start reads both settings back: sound off, double-tap mode on
		game.controller.pause().stop().destroy();
		startOnMenu();
		assertTrue(game.activity.getDoubleClickStar());
		tap("InfoDialogButton");
		assertTrue(game.texts().contains("OFF"));
		tap("DoubleClickToggleButton");
		assertEquals(0, clicks());
		assertEquals("you switch to 'one click clear' mode", ShadowToast.getTextOfLatestToast());
		assertFalse(game.activity.getDoubleClickStar());
		tap("SoundToggleButton");
		assertTrue(game.texts().contains("ON"));
		assertEquals(1, clicks());
	}

	@Test
	public void settingsInTheGameExitToTheMenu() {
		startOnMenu();
		tap("StartButtonArea");
		game.waitFor(() -> game.scene() instanceof ScreenMain);
		tap("BackButtonSprite");
		tap("ConfirmButton");
		assertTrue(game.scene() instanceof LoginScreen);
	}
}
