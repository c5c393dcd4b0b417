/*
 * Level icon of a LevelHud: when a listener was given, finger-down and finger-up events each go to
 * one of its press callbacks with the touch's local coordinates. Other actions are ignored, and
 * every touch is reported as handled.
 */
package com.norvavan.popup;

import org.andengine.entity.layout.PressListener;
import org.andengine.entity.sprite.Sprite;
import org.andengine.input.touch.TouchEvent;
import org.andengine.opengl.vbo.VertexBufferObjectManager;
import org.andengine.opengl.texture.region.ITextureRegion;

class LevelTouchArea extends Sprite {
 final LevelHud owner;
 final PressListener listener;

 LevelTouchArea(LevelHud owner, float x, float y, ITextureRegion textureRegion, VertexBufferObjectManager vbom, PressListener listener) {
  super(x, y, textureRegion, vbom);
  this.owner = owner;
  this.listener = listener;
 }
 public boolean onAreaTouched(TouchEvent event, float x, float y) {
  if (event.isActionDown()) {
   if (listener != null)
    listener.onPressUp(x, y);
  } else if (event.isActionUp() && listener != null) {
   listener.onPressDown(x, y);
  }
  return true;
 }
}
