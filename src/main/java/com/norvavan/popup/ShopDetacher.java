/*
 * Runnable whose run detaches the given ShopMenu from its parent entity.
 */
package com.norvavan.popup;

class ShopDetacher implements Runnable {

	final ShopMenu owner;

	ShopDetacher(ShopMenu owner) {
		this.owner = owner;
	}

	@Override
	public void run() {
		this.owner.detachSelf();
	}
}
