/*
 * Close button of a ContinueDialog: on a finger release it first tells the listener through
 * onClose, if one was given, and then closes the dialog; every touch, whether down, move or up, is
 * reported as handled.
 */
package com.norvavan.popup;

import org.andengine.entity.sprite.Sprite;
import org.andengine.input.touch.TouchEvent;
import org.andengine.opengl.vbo.VertexBufferObjectManager;
import org.andengine.opengl.texture.region.ITextureRegion;

class CloseButtonTouchArea extends Sprite {
 final ContinueDialog dialog;
 final DialogListener listener;

 CloseButtonTouchArea(ContinueDialog dialog, float x, float y, ITextureRegion textureRegion, VertexBufferObjectManager vbom, DialogListener listener) {
  super(x, y, textureRegion, vbom);
  this.dialog = dialog;
  this.listener = listener;
 }
 public boolean onAreaTouched(TouchEvent event, float x, float y) {
  if (event.isActionUp()) {
   if (listener != null) {
    listener.onClose();
   }
   dialog.close();
  }
  return true;
 }
}
