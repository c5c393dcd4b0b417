package com.norvavan.core.data;

/**
 * One entry of ShopConfig, filled by JsonConfig.JsonParseToShopConf.
 */
public class ShopItem {
	/**
	 * Fields left unset keep Java defaults: null strings, zero numbers, false flags.
	 */
	public String name;
	public String productId;
	public float price;
	public int amount;
	public float discount;
	public boolean hasHotBadge;
	public boolean hasNewBadge;
	public boolean isDouble;
	// the gift pack: shown by SuperGiftDialog, kept out of the shop list
	public boolean owned;
	public int giftCount;
	// shown instead of the price when set; nothing sets it
	public String priceText;
}
