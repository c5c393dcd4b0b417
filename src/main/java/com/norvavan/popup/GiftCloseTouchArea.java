/*
 * Close button of a GiftPopup: a finger release calls the listener's onClose if a listener was
 * given, then GiftPopup.close, which unregisters the popup's touch areas and detaches it later on
 * the update thread.
 */
package com.norvavan.popup;

import org.andengine.entity.sprite.Sprite;
import org.andengine.input.touch.TouchEvent;
import org.andengine.opengl.vbo.VertexBufferObjectManager;
import org.andengine.opengl.texture.region.ITextureRegion;

class GiftCloseTouchArea extends Sprite {
 final GiftPopup popup;
 final DialogListener listener;

 GiftCloseTouchArea(GiftPopup popup, float x, float y, ITextureRegion textureRegion, VertexBufferObjectManager vbom, DialogListener listener) {
  super(x, y, textureRegion, vbom);
  this.popup = popup;
  this.listener = listener;
 }
 public boolean onAreaTouched(TouchEvent event, float x, float y) {
  if (event.isActionUp()) {
   if (listener != null) {
    listener.onClose();
   }
   popup.close();
  }
  return true;
 }
}
