/*
 * Confirm button of a GiftPopup that charges the screen's continue price in stars. On release with
 * a listener, a short balance (say 3 stars against a price of 5) opens a SuperGiftDialog and
 * leaves the popup open; otherwise the stars are spent, onConfirm runs and the popup closes.
 */
package com.norvavan.popup;

import com.norvavan.common.data.PlayerData;

import org.andengine.entity.sprite.Sprite;
import org.andengine.input.touch.TouchEvent;
import org.andengine.opengl.vbo.VertexBufferObjectManager;
import org.andengine.opengl.texture.region.ITextureRegion;

class GiftConfirmTouchArea extends Sprite {
 final GiftPopup popup;
 final DialogListener listener;

 GiftConfirmTouchArea(GiftPopup popup, float x, float y, ITextureRegion textureRegion, VertexBufferObjectManager vbom, DialogListener listener) {
  super(x, y, textureRegion, vbom);
  this.popup = popup;
  this.listener = listener;
 }
 public boolean onAreaTouched(TouchEvent event, float x, float y) {
  if (event.isActionUp()) {
   if (listener != null) {
    int expense = popup.screen.getExpenseContinuePlay();
    if(PlayerData.getInstance(this.popup.activity).stars < expense){
     SuperGiftDialog dialog = new SuperGiftDialog(popup.activity, popup.scene, 0, 0, new GiftConfirmListener(this));
     popup.scene.attachChild(dialog);
     return true;
    }
    popup.spendStars(expense);
    listener.onConfirm();
   }
   // Without a listener, no stars are checked or spent and the popup just closes.
   popup.close();
  }
  return true;
 }
}
