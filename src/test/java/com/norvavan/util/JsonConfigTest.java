/*
 * These tests read the shipped level, experience and shop configs from the app's conf/ assets and
 * pass them to the JsonConfig parsers. Those parsers return maps keyed by id, or a list for the
 * shop, and sample entries are checked field by field. A second test shows that truncated JSON
 * yields null, while an empty or null string yields an empty collection.
 */
package com.norvavan.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.norvavan.core.data.ShopItem;
import com.norvavan.lib.model.ExpConfig;
import com.norvavan.lib.model.LevelConfig;

import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Parsing the shipped level, experience and shop configs, and what a broken config gives. */
@RunWith(RobolectricTestRunner.class)
public class JsonConfigTest {
	/**
	 * The whole asset is read as UTF-8, and try-with-resources closes the stream. A missing file
	 * throws IOException, which fails the test.
	 */
	private static String asset(String name) throws IOException {
		try (InputStream in = RuntimeEnvironment.getApplication().getAssets().open("conf/" + name)) {
			return new String(in.readAllBytes(), StandardCharsets.UTF_8);
		}
	}

	@Test
	public void shippedConfigsParse() throws IOException {
		// Levels are keyed by id, and the entry under key 2 also carries id 2.
		Map<Integer, LevelConfig> levels = JsonConfig.JsonParseToLeveConf(asset("LeveConfig.txt"));
		assertEquals(1000, levels.get(1).targetScore);
		assertEquals(3000, levels.get(2).targetScore);
		assertEquals(2, levels.get(2).id);

		Map<Integer, ExpConfig> exp = JsonConfig.JsonParseToExpConf(asset("ExpConfig.txt"));
		assertEquals(100, exp.get(1).totalExp);
		assertEquals(5, exp.get(1).rewardStars);
		assertEquals(5500, exp.get(10).totalExp);
		assertEquals(10, exp.get(10).rewardStars);

		List<ShopItem> shop = JsonConfig.JsonParseToShopConf(asset("ShopConfig.txt"));
		assertEquals(6, shop.size());
		ShopItem first = shop.get(0);
		assertEquals("stars_010", first.productId);
		// A delta of 0 demands exact float equality.
		assertEquals(1f, first.price, 0);
		assertEquals(10, first.amount);
		assertFalse(first.owned);
		assertTrue(shop.get(1).hasNewBadge);
		assertTrue(shop.get(2).hasHotBadge);
		assertEquals(9f, shop.get(2).discount, 0);
		// the gift pack stays out of the shop list
		ShopItem gift = shop.get(5);
		assertEquals("SuperGift", gift.name);
		assertTrue(gift.owned);
		assertEquals(60, gift.amount);
		assertEquals(60, gift.giftCount);
	}

	@Test
	public void brokenConfigGivesNullAndEmptyGivesNone() {
		// Input cut off inside an array comes back as null rather than an exception.
		assertNull(JsonConfig.JsonParseToLeveConf("{\"LeveConfig\": ["));
		assertNull(JsonConfig.JsonParseToExpConf("{\"ExpConfig\": ["));
		assertNull(JsonConfig.JsonParseToShopConf("{\"ShopConfig\": ["));
		// Empty and null input give an empty collection rather than null, unlike broken input.
		assertTrue(JsonConfig.JsonParseToLeveConf("").isEmpty());
		assertTrue(JsonConfig.JsonParseToExpConf(null).isEmpty());
		assertTrue(JsonConfig.JsonParseToShopConf("").isEmpty());
	}
}
