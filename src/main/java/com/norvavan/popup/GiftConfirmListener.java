/*
 * Listener handed to the SuperGiftDialog when stars run short: on confirm it refreshes the
 * screen's HUD, and onClose does nothing.
 */
package com.norvavan.popup;

class GiftConfirmListener implements DialogListener {
 final GiftConfirmTouchArea touchArea;

 GiftConfirmListener(GiftConfirmTouchArea touchArea) {
  this.touchArea = touchArea;
 }
 public void onConfirm() {
  this.touchArea.popup.screen.hud.update(touchArea.popup.screen,true);
 }
 public void onClose() {
 }
}
