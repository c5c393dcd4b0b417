/*
 * Hammer tool button. A press cancels an active colour tool, and a release toggles hammer mode.
 * Arming checks the price against the player's stars and stores it in GameScene.pendingToolCost
 * without charging it. It then sets toolMode to 2, starts the flash and calls
 * findSingleProps(null); releasing again disarms the hammer and clears the price.
 */
package com.norvavan.stars.screens;

import com.norvavan.sdk.data.ExpenseSettings;
import com.norvavan.common.data.PlayerData;
import com.norvavan.stars.effects.FlashSprite;
import org.andengine.input.touch.TouchEvent;
import org.andengine.opengl.texture.region.ITextureRegion;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

class HammerToolSprite extends FlashSprite  
{
	final ScreenMain screen;
	final GameScene gameScene;

	HammerToolSprite(final GameScene scene,float pX, float pY, 
			ITextureRegion pTextureRegion, VertexBufferObjectManager pVertexBufferObjectManager,final ScreenMain mainScreen) {
		super(pX, pY, pTextureRegion, pVertexBufferObjectManager);
		this.gameScene=scene;
		this.screen=mainScreen;
	}
	
    @Override
    public boolean onAreaTouched(final TouchEvent pSceneTouchEvent, 
            final float pTouchAreaLocalX, final float pTouchAreaLocalY) {
        if(pSceneTouchEvent.isActionDown()){
        	if(gameScene.toolMode==1)  //关闭面板并将其他道具效果取消
        	{
        		// The colour panel may be null, so it is closed only when present.
        		if(screen.starColorPanel!=null)
        			screen.starColorPanel.closePlanelStarColor();
        		
      		  	gameScene.toolMode=0;
      		  	gameScene.cancelToolsExpense();
      		  	screen.stopFlashAll();//所有灭灯
      		  	gameScene.colorTool.stopFlash();
        	}
            // The press is consumed in every mode, including when nothing was cancelled.
            return true;
        }
 
        else if(pSceneTouchEvent.isActionUp()==true)
        {
      	  if(gameScene.toolMode==2)  //关闭其他锤子效果  如果之前是2  现在还按
      	  {
      		  	gameScene.toolMode=0;
      		  	gameScene.cancelToolsExpense();
      		  	gameScene.hammerTool.stopFlash();
      		  	screen.stopFlashAll();//所有灭灯
      			gameScene.propsController.onStop();
      			screen.reSetSelected();

      	  }
      	  else
      	  {
      		 // If the price is above the stars, for example a price of 3 with 2 stars, the hammer
      		 // is disarmed and the restart dialog shown instead.
      		 int hammerCost=ExpenseSettings.getInstance().getExpenseHammerTool();  
      	  if(hammerCost>PlayerData.getInstance(gameScene.activity).stars)  //星星不够
      	  {
      		 gameScene.toolMode=0;
      		 gameScene.cancelToolsExpense();
      		gameScene.hammerTool.stopFlash();
  		  	screen.stopFlashAll();//所有灭灯
  			gameScene.propsController.onStop();
  			screen.reSetSelected();
      		 gameScene.showRestartDialog(screen);
      		 return true;
      	  }

      	  // Only the price is stored here. The stars are charged later by onToolsExpense or
      	  // dropped by cancelToolsExpense.
      	  gameScene.pendingToolCost=hammerCost;
      	  if(gameScene.toolMode!=2)
      	  {
      		  gameScene.toolMode=2;
      		  gameScene.hammerTool.startFlash();
      		  screen.findSingleProps(null);   	    	  
      	  }
      	  }
        }
        return true;
    }
}
