/*
 * Listener given to each star pack: a confirmed purchase refreshes the shop's balance text and
 * sets purchased; closing does nothing.
 */
package com.norvavan.popup;

class ShopListener implements DialogListener {

	final ShopMenu owner;

	ShopListener(ShopMenu owner) {
		this.owner = owner;
	}

	@Override
	public void onClose() {

	}

	@Override
	public void onConfirm() {

		owner.refreshBalance();

		owner.purchased = true;

	}

}
