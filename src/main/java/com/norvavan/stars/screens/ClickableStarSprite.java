/*
 * Star sprite that forwards taps to its cell's data. A press is consumed with no other effect. On
 * release, the touch is shifted into the cell's frame and handed to onClick, whose result becomes
 * the return value.
 */
package com.norvavan.stars.screens;

import org.andengine.input.touch.TouchEvent;
import org.andengine.opengl.texture.region.ITextureRegion;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

class ClickableStarSprite extends StarSprite
{
	final StarCell screen;

	ClickableStarSprite(final StarCell starCell,float pX, float pY, 
			ITextureRegion pTextureRegion, VertexBufferObjectManager pVertexBufferObjectManager) {
		super(pX, pY, pTextureRegion, pVertexBufferObjectManager);
		this.screen=starCell;
	}
	
	@Override
	public boolean onAreaTouched(TouchEvent pSceneTouchEvent, float pTouchAreaLocalX, float pTouchAreaLocalY) {
		boolean ret=true;
      if(pSceneTouchEvent.isActionDown()){
    	  //按下时直接消耗事件
      }
      else if(pSceneTouchEvent.isActionUp()==true){
        	  // Local touch point plus the cell sprite's position: local (10, 12) with starSprite
        	  // at (100, 200) gives (110, 212).
        	  float x=pTouchAreaLocalX+screen.starSprite.getX();
        	  float y=pTouchAreaLocalY+screen.starSprite.getY();

        	  ret=screen.data.onClick(screen,x,y);    
          return ret;
      }
		return ret;
	}
}
