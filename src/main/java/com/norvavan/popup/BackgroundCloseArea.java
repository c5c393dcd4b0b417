/*
 * Full-screen rectangle that Popup places behind modal content; on a finger release it closes its
 * popup, but only when closeOnTouch is set, and it reports every touch as handled either way.
 */
package com.norvavan.popup;

import org.andengine.entity.primitive.Rectangle;
import org.andengine.input.touch.TouchEvent;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

class BackgroundCloseArea extends Rectangle {
 final Popup popup;
 final boolean closeOnTouch;

 BackgroundCloseArea(Popup popup, float pX, float pY, float pWidth, float pHeight, VertexBufferObjectManager pVertexBufferObjectManager, boolean closeOnTouch) {
  super(pX, pY, pWidth, pHeight, pVertexBufferObjectManager);
  this.popup = popup;
  this.closeOnTouch = closeOnTouch;
 }
 public boolean onAreaTouched(TouchEvent event, float x, float y) {
  if (event != null){
   if (event.isActionUp() && closeOnTouch) {
    popup.close();
   }
  }
  return true;
 }
}
