/*
 * Detaches a GiftPopup from its parent; GiftPopup.close posts it to the update thread.
 */
package com.norvavan.popup;

class GiftDetacher implements Runnable {
 final GiftPopup popup;

 GiftDetacher(GiftPopup popup) {
  this.popup = popup;
 }
 public void run() {
  popup.detachSelf();
 }
}
