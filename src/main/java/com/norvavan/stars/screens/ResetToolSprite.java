/*
 * Reset tool button that acts at once instead of arming a mode. A press cancels whichever of the
 * colour or hammer tools is active. A release checks the reset price against the stars, then
 * either shows the restart dialog or shuffles the board and charges straight away through
 * onToolsExpense with type 3.
 */
package com.norvavan.stars.screens;

import com.norvavan.sdk.data.ExpenseSettings;
import com.norvavan.common.data.PlayerData;

import org.andengine.entity.sprite.Sprite;
import org.andengine.input.touch.TouchEvent;
import org.andengine.opengl.texture.region.ITextureRegion;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

class ResetToolSprite extends Sprite
{
	final ScreenMain screen;
	final GameScene gameScene;

	ResetToolSprite(final GameScene scene,float x, float y, 
			ITextureRegion pTextureRegion, VertexBufferObjectManager pVertexBufferObjectManager,final ScreenMain pScreen) {
		super(x, y, pTextureRegion, pVertexBufferObjectManager);
		this.gameScene=scene;
		this.screen=pScreen;
	}
	
    @Override
    public boolean onAreaTouched(final TouchEvent pSceneTouchEvent, 
            final float pTouchAreaLocalX, final float pTouchAreaLocalY) {
        if(pSceneTouchEvent.isActionDown()){
        	if(gameScene.toolMode==1)  //关闭面板并将其他道具效果取消
        	{
        		if(screen.starColorPanel!=null)
        			screen.starColorPanel.closePlanelStarColor();
        		
      		  	gameScene.toolMode=0;
      		  	gameScene.cancelToolsExpense();
      		  	screen.stopFlashAll();//所有灭灯
      		  	gameScene.colorTool.stopFlash();
        	}
        	// Checked after the colour branch, which sets toolMode to 0, so at most one
        	// cancellation runs per press.
        	if(gameScene.toolMode==2)
        	{
    		  	gameScene.toolMode=0;
    		  	gameScene.cancelToolsExpense();
    		  	gameScene.hammerTool.stopFlash();
    		  	
    		  	screen.stopFlashAll();//所有灭灯
    			gameScene.propsController.onStop();
    			screen.reSetSelected();
        	}
        }
        else if(pSceneTouchEvent.isActionUp()==true)
        {
      		 //3 reset costs
        	int resetCost=ExpenseSettings.getInstance().getExpenseResetTool();
     	  if(resetCost>PlayerData.getInstance(gameScene.activity).stars)  //星星不够
     	  {
     		 gameScene.toolMode=0;
     		 gameScene.cancelToolsExpense();
     		 gameScene.showRestartDialog(screen);
     		 return true;
     	  }
     	 // The price must be stored before onToolsExpense, which subtracts pendingToolCost. For
     	 // example, 10 stars and a price of 4 leave 6 after the shuffle.
     	 gameScene.pendingToolCost=resetCost; 
     	 screen.onShuffle();
     	 gameScene.onToolsExpense(screen,3);
        }
        return true;
    }
}
