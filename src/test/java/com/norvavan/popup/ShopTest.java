package com.norvavan.popup;

import static com.norvavan.stars.GameHarness.player;
import static com.norvavan.stars.GameHarness.savedPlayer;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.AlertDialog;
import android.content.DialogInterface;

import com.norvavan.stars.GameHarness;

import org.andengine.entity.IEntity;
import org.andengine.entity.scene.ITouchArea;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** Jobs 15 and 16: star packs bought by answering the sum in the purchase dialog. */
@RunWith(RobolectricTestRunner.class)
public class ShopTest {
	private GameHarness game;

	/** A player with 3 stars, on the menu. */
	private void startOnMenu() {
		game = new GameHarness();
		// Set before the menu starts so the shop and menu both show 3.
		player().stars = 3;
		game.startOnMenu();
	}

	/** Taps a purchase button, then answers the sum it asks: right, wrong or empty. */
	private void buy(ITouchArea button, String how) {
		game.tap((IEntity) button);
		AlertDialog dialog = GameHarness.dialog();
		String answer = game.sum();
		// A wrong answer appends a digit, so it can never equal the right sum.
		game.press(DialogInterface.BUTTON_POSITIVE, how.equals("right") ? answer : how.equals("wrong") ? answer + "1" : "");
		// The dialog closes after any answer, right, wrong or empty.
		assertFalse(dialog.isShowing());
	}

	@Test
	public void shopPackIsPaidOnlyForTheRightSum() {
		startOnMenu();
		game.tap("StarCounterTouchArea");
		game.pass(1);
		assertTrue(game.showsText("your star is 3"));
		// the third pack gives 70 stars
		ITouchArea pack70 = game.areas("BuyButton").get(2);

		buy(pack70, "wrong");
		assertEquals("Wrong answer", ShadowToast.getTextOfLatestToast());
		buy(pack70, "empty");
		// Neither the wrong nor the empty answer changed the balance.
		assertEquals(3, player().stars);

		buy(pack70, "right");
		// 3 stars plus the 70-star pack.
		assertEquals(73, player().stars);
		assertTrue(game.showsText("your star is 73"));
		// leaving the shop shows the new balance on the menu
		game.tap("BackButton");
		assertTrue(game.texts().contains("73"));
		// The new balance is saved, not only held in memory.
		assertEquals(73, savedPlayer().stars);
	}

	@Test
	public void giftOfferFromTheMenuIsPaidOnlyForTheRightSum() {
		startOnMenu();
		game.tap("DialogOpenArea");
		assertTrue(game.showsText("give "));

		buy(game.areas("PurchaseButton").get(0), "wrong");
		assertEquals(3, player().stars);
		// After a wrong answer the offer stays open for another try.
		assertTrue(game.showsText("give "));

		buy(game.areas("PurchaseButton").get(0), "right");
		// The gift offer adds 60 stars, taking 3 to 63.
		assertEquals(63, player().stars);
		assertFalse(game.showsText("give "));
		// Once paid, the offer closes and leaves no purchase button.
		assertTrue(game.areas("PurchaseButton").isEmpty());
		assertTrue(game.texts().contains("63"));
		assertEquals(63, savedPlayer().stars);
	}
}
