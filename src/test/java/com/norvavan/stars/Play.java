package com.norvavan.stars;

import android.app.AlertDialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * Starts the game (README): mvn -q test -Dtest=Play -Dplay="tap 240 560, wait 3, back". Prints what
 * the player sees after start-up and after each input.
 */
@RunWith(RobolectricTestRunner.class)
public class Play {
	@Test
	public void play() {
		GameHarness game = new GameHarness();
		// The activity is only created at this point, so the scene from before start-up can be
		// printed.
		game.controller = Robolectric.buildActivity(MainActivity.class).create();
		game.activity = game.controller.get();
		System.out.print("== start\n" + game.describe());
		// Remembers the last printed scene so that each change is printed once.
		shown = game.scene();
		game.controller.start().postCreate(null).resume().visible();
		pass(game, 3);
		// An empty property splits into [""], which the empty-word check skips.
		for (String input : System.getProperty("play", "").split(",")) {
			String[] w = input.trim().split("\\s+");
			if (w[0].isEmpty()) {
				continue;
			}
			if (w[0].equals("tap")) {
				game.tap(Float.parseFloat(w[1]), Float.parseFloat(w[2]));
				pass(game, 3);
			} else if (w[0].equals("back")) {
				game.back();
				pass(game, 3);
			} else if (w[0].equals("answer")) {
				// the number given, or the sum that the question asks
				game.press(AlertDialog.BUTTON_POSITIVE, w.length > 1 ? w[1] : game.sum());
				pass(game, 3);
			} else if (w[0].equals("submit") || w[0].equals("cancel")) {
				// Null leaves the dialog's field as it is.
				game.press(w[0].equals("submit") ? AlertDialog.BUTTON_POSITIVE : AlertDialog.BUTTON_NEGATIVE, null);
				pass(game, 3);
			} else if (w[0].equals("wait")) {
				pass(game, Double.parseDouble(w[1]));
			} else {
				throw new IllegalArgumentException("unknown input: " + input);
			}
			System.out.print("== " + input.trim() + "\n" + game.describe());
			shown = game.scene();
		}
	}

	/**
	 * Static, shared between play() and pass() for the single test run.
	 */
	private static Object shown;

	/** Lets time pass, printing the screen whenever the scene changes. */
	private static void pass(GameHarness game, double seconds) {
		for (double t = 0; t < seconds; t += 0.05) {
			if (game.scene() != shown) {
				System.out.print("== scene changed\n" + game.describe());
				shown = game.scene();
			}
			game.pass(0.05);
			// 40 ms of real time per step on top of game.pass, for the game's own threads.
			GameHarness.sleep(40);
		}
	}
}
