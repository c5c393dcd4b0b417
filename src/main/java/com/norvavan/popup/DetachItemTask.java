/*
 * Runnable posted by StarPackItem.destroy to detach that row on the update thread.
 */
package com.norvavan.popup;

class DetachItemTask implements Runnable {
	
	final StarPackItem item;
	
	DetachItemTask(StarPackItem item){
		this.item = item;
	}

	@Override
	public void run() {
		item.detachSelf();
	}
	
}
