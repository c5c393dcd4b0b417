/*
 * Drops the board's stars into place with one move animation per star, working from the bottom row
 * (index 9) to the top. Each star slides straight down from above the screen to its cell in 1.5
 * seconds. The calling thread pauses 150 ms between rows, so the rows land one after another.
 * BoardDropRunnable's instance is handed to LandingSoundListener, which plays the landing sound.
 */
package com.norvavan.stars.screens;

import com.norvavan.stars.MainActivity;

import org.andengine.entity.modifier.MoveModifier;
import org.andengine.opengl.texture.region.TextureRegion;

class BoardDropRunnable implements Runnable {
    final ScreenMain screen;

    BoardDropRunnable(ScreenMain screen) {
        this.screen = screen;
    }

    public void run() {
        // 아래 줄부터 한 줄씩 별을 화면 위에서 제자리로 떨어뜨린다
        TextureRegion starTex = screen.activity.texturePackStars.get(9);
        // cellSpacing reduces to cameraWidth / 10, and rowStartX centres the texture in that cell.
        // For example, with a width of 480, a texture width of 40 and a spacing of 0, cellScale is
        // 1.2, cellSpacing is 48 and rowStartX is (48 - 40) / 2 = 4.
        float cellScale   = MainActivity.cameraWidth / 10f / (starTex.getWidth() + screen.starSpacing);
        float widthScale  = MainActivity.cameraWidth / 10f / starTex.getWidth();
        float rowStartX = ((starTex.getWidth() * cellScale) - starTex.getWidth()) / 2;
        float cellSpacing = starTex.getWidth() * widthScale;
        float startX = rowStartX;
        // Row 9 starts ten cells below the top offset, and each row after it is placed one
        // cellSpacing higher.
        float startY = rowStartX + cellSpacing * 10;
        for (int i = 9; i >= 0; i--) {
            for (int j = 0; j < 10; j++) {
                // Empty cells (value 0 or below) still advance x, so every star keeps its column.
                if (screen.starGrid[i][j].getValue() <= 0) {
                    startX+=cellSpacing;
                } else {
                    screen.starGrid[i][j].setVisible(true);
                    // The x coordinate stays the same, so the star only moves vertically, from
                    // -(boardOffsetY + 100) down to startY.
                    MoveModifier d = new MoveModifier(
                        1.5f,
                        startX,
                        startX,
                        -(screen.boardOffsetY+100),
                        startY,
                        org.andengine.e.h.a.b.getInstance()
                    );
                    // 줄의 맨 오른쪽 별이 착지하면 착지음을 낸다
                    if (j >= 9) {
                        d.addModifierListener(new LandingSoundListener(this));
                    }
                    // The final position is stored on the cell itself, apart from the animated
                    // sprite.
                    screen.starGrid[i][j].setItemPosition(startX, startY);
                    screen.starGrid[i][j].getStarSprite().registerEntityModifier(d);
                    startX+=cellSpacing;
                }
            }
            try {
                Thread.sleep(150L);
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
            startY-=cellSpacing;
            startX = rowStartX;
        }
        // This runs as soon as the last row is scheduled, while that row may still be falling.
        screen.checkPassLevel();
    }
}
