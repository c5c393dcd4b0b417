/*
 * Toggle button for the color tool, driving the game scene's shared toolMode: 0 is idle, 1 is the
 * color tool, and mode 2 is the one whose exit stops the hammer tool's flash. Touch-down only ever
 * leaves mode 2. Touch-up either leaves mode 1 or tries to enter it after comparing the player's
 * star balance with the tool's cost.
 */
package com.norvavan.stars.screens;

import com.norvavan.sdk.data.ExpenseSettings;
import com.norvavan.common.data.PlayerData;
import com.norvavan.stars.effects.PulseSprite;
import org.andengine.input.touch.TouchEvent;
import org.andengine.opengl.texture.region.ITextureRegion;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

class ToolButtonSprite extends PulseSprite {
    final GameScene screen;
    final ScreenMain mainScreen;

    ToolButtonSprite(GameScene screen, float x, float y, ITextureRegion textureRegion,
                     VertexBufferObjectManager vbOM, ScreenMain mainScreen) {
        super(x, y, textureRegion, vbOM);
        this.screen = screen;
        this.mainScreen = mainScreen;
    }

    @Override
    public boolean onAreaTouched(TouchEvent touchEvent,
                                 float touchAreaLocalX, float touchAreaLocalY) {
        if (touchEvent.isActionDown()) {
            // Because mode 2 is reset here on touch-down, the touch-up that follows finds mode 0
            // and goes on to try entering mode 1.
            if (this.screen.toolMode == 2) {
                this.screen.toolMode = 0;
                this.screen.cancelToolsExpense();
                this.screen.hammerTool.stopFlash();
                this.mainScreen.stopFlashAll();
                this.screen.propsController.onStop();

                this.mainScreen.reSetSelected();
            }
        } else if (touchEvent.isActionUp()) {
            // A second tap while mode 1 is active closes any open star panel and turns the tool
            // off.
            if (this.screen.toolMode == 1) {
                if (this.mainScreen.starColorPanel != null) {
                    this.mainScreen.starColorPanel.closePlanelStarColor();
                }
                this.screen.toolMode = 0;
                this.screen.cancelToolsExpense();
                this.mainScreen.stopFlashAll();
                this.screen.colorTool.stopFlash();
            } else {
                int exToolColor = ExpenseSettings.getInstance().getExpenseColorTool();
                // Not enough balance to pay for the color tool
                if (exToolColor > PlayerData.getInstance(this.screen.activity).stars) {
                    if (this.mainScreen.starColorPanel != null) {
                        this.mainScreen.starColorPanel.closePlanelStarColor();
                    }
                    this.screen.toolMode = 0;
                    this.screen.cancelToolsExpense();
                    this.mainScreen.stopFlashAll();
                    this.screen.colorTool.stopFlash();

                    this.screen.showRestartDialog(this.mainScreen);
                } else {
                    // The cost is only recorded here; each path in this method that leaves a tool
                    // mode calls cancelToolsExpense.
                    this.screen.pendingToolCost = exToolColor;
                    if (this.screen.toolMode != 1) {
                        this.screen.toolMode = 1;

                        this.screen.colorTool.startFlash();
                        this.mainScreen.findSingleProps(null);
                    }
                }
            }
        }

        return true;
    }
}
