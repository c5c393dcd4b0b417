package com.norvavan.popup;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.widget.EditText;

import com.norvavan.common.data.PlayerData;
import com.norvavan.stars.GameHarness;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.andengine.entity.IEntity;
import org.andengine.entity.scene.ITouchArea;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

/** Jobs 15 and 16: star packs bought by answering the sum in the purchase dialog. */
@RunWith(RobolectricTestRunner.class)
public class ShopTest {
	private GameHarness game;

	/** A player with 3 stars whose sign-in is done today; the gift offer shown at start is closed. */
	private void startOnMenu() {
		game = new GameHarness();
		PlayerData data = player();
		data.lastSignInDate = new SimpleDateFormat("yyyy-MM-dd").format(new Date());
		data.stars = 3;
		game.start();
		game.tap((IEntity) areas("CloseButton2").get(0));
		game.pass(0.2);
	}

	private static PlayerData player() {
		return PlayerData.getInstance(RuntimeEnvironment.getApplication());
	}

	/** The player record as the next process start reads it from the file. */
	private static PlayerData saved() {
		GameHarness.setStatic("com.norvavan.common.data.PlayerData", "instance", null);
		return player();
	}

	private List<ITouchArea> areas(String simpleName) {
		List<ITouchArea> found = new ArrayList<>();
		for (ITouchArea a : game.scene().getTouchAreas()) {
			if (a.getClass().getSimpleName().equals(simpleName)) {
				found.add(a);
			}
		}
		return found;
	}

	/** Taps a purchase button, then answers the sum it asks: right, wrong (sum + 1) or empty. */
	private void buy(ITouchArea button, String how) {
		game.tap((IEntity) button);
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		assertTrue(dialog.isShowing());
		Matcher sum = Pattern.compile("(\\d+) \\+ (\\d+) = \\?")
				.matcher(shadowOf(dialog).getMessage());
		assertTrue(sum.find());
		int answer = Integer.parseInt(sum.group(1)) + Integer.parseInt(sum.group(2));
		String typed = how.equals("right") ? "" + answer : how.equals("wrong") ? "" + (answer + 1) : "";
		((EditText) shadowOf(dialog).getView()).setText(typed);
		dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		game.pass(0.2);
		assertFalse(dialog.isShowing());
	}

	@Test
	public void shopPackIsPaidOnlyForTheRightSum() {
		startOnMenu();
		game.tap((IEntity) areas("StarCounterTouchArea").get(0));
		game.pass(1.2);
		assertTrue(game.showsText("your star is 3"));
		// the third pack gives 70 stars
		ITouchArea pack70 = areas("BuyButton").get(2);

		buy(pack70, "wrong");
		assertEquals("Wrong answer", ShadowToast.getTextOfLatestToast());
		buy(pack70, "empty");
		assertEquals(3, player().stars);

		buy(pack70, "right");
		assertEquals(73, player().stars);
		assertTrue(game.showsText("your star is 73"));
		// leaving the shop shows the new balance on the menu
		game.tap((IEntity) areas("BackButton").get(0));
		game.pass(0.2);
		assertTrue(game.texts().contains("73"));
		assertEquals(73, saved().stars);
	}

	@Test
	public void giftOfferFromTheMenuIsPaidOnlyForTheRightSum() {
		startOnMenu();
		game.tap((IEntity) areas("DialogOpenArea").get(0));
		assertTrue(game.showsText("give "));

		buy(areas("PurchaseButton").get(0), "wrong");
		assertEquals(3, player().stars);
		assertTrue(game.showsText("give "));

		buy(areas("PurchaseButton").get(0), "right");
		assertEquals(63, player().stars);
		assertFalse(game.showsText("give "));
		assertTrue(areas("PurchaseButton").isEmpty());
		assertTrue(game.texts().contains("63"));
		assertEquals(63, saved().stars);
	}
}
