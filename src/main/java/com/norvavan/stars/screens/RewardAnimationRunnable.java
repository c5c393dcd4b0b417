/*
 * Ends a level by popping each remaining star in turn and adding its share of the reward. It then
 * checks whether the level is passed, waits one second, closes the reward text and completes the
 * level. The calling thread sleeps between stars.
 */
package com.norvavan.stars.screens;

import com.norvavan.common.data.ScoreRewardConfig;
import org.andengine.entity.layout.Coordinates;

// 남은 별을 하나씩 터뜨리며 보상 점수를 가산하는 스레드 task
class RewardAnimationRunnable implements Runnable {
    final ScreenMain screen;

    RewardAnimationRunnable(ScreenMain ownerRef) {
        screen = ownerRef;
    }

    public void run() {
        try {
            // 남은 별 개수에 따른 총 보상을 구하고, 별이 있으면 1개당 점수로 나눈다
            int totalBonus = ScoreRewardConfig.getInstance().getScoreReward(screen.checkCount);
            // For example, a total of 2000 over 5 stars gives 400 per star, and the remainder of
            // the integer division is dropped.
            int starScore = totalBonus;
            if (screen.checkCount > 0) {
                starScore = totalBonus / screen.checkCount;
            }

            if (screen.checkCount > 0) {
                screen.levelDialog.showRemainStars(screen.checkCount);
            } else {
                screen.levelDialog.showRemainStars(screen.checkCount, totalBonus);
                screen.upNowScore(totalBonus);
            }
            int totalIdx = 0;
            // 루프는 왼쪽 열에서 오른쪽으로, 각 열의 아래에서 위로 진행한다.
            for (int i = 0; i < 10; i++) {
                for (int j = 9; j >= 0; j--) {
                    // Null cells and empty cells (value 0 or below) are skipped without a pause.
                    if (screen.starGrid[j][i] != null && screen.starGrid[j][i].getValue() > 0) {
                        Coordinates worldPos = screen.starGrid[j][i].getScreenPosition();
                        if (worldPos != null) {
                            screen.sparkEffect.play(screen.starGrid[j][i].getValue(),
                                    worldPos.x, worldPos.y);
                        }
                        // The touch area is removed before the star is destroyed, so a popped star
                        // can't be tapped.
                        screen.unregisterTouchArea(screen.starGrid[j][i].getStarSprite());
                        screen.starGrid[j][i].destroy();
                        screen.activity.palySound("pop_star.mp3");

                        // 별 하나를 터뜨릴 때마다 남은 보상 텍스트를 갱신한다
                        if (screen.checkCount - totalIdx >= 0) {
                            // When the per-star share rounds to 0, the text falls back to
                            // remaining² × 10 / 2; for example, 4 remaining shows 80.
                            if (starScore > 0) {
                                screen.levelDialog.updateRewardText((screen.checkCount - totalIdx) * starScore);
                            } else {
                                int remaining = screen.checkCount - totalIdx;
                                screen.levelDialog.updateRewardText((remaining * remaining * 10) / 2);
                            }
                        }
                        // 별마다 대기 시간을 2ms 씩 줄이되 최소 20ms 로 제한한다
                        int stepPause = 150 - totalIdx * 2;
                        if (stepPause < 20) stepPause = 20;
                        // The pause shortens as stars pop: index 10 waits 130 ms, and index 65
                        // onward waits 20 ms.
                        Thread.sleep(stepPause);

                        // The score is added only after the pause, so the total rises in step with
                        // the pops.
                        screen.upNowScore(starScore);
                        totalIdx++;
                    }
                }
            }
            screen.checkPassLevel();
            // After a one-second hold, the reward text closes before the level is completed.
            Thread.sleep(1000);
            screen.levelDialog.closeRewardText();
            screen.onLevelComplete();
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
    }
}
