/*
 * Removes the currently selected star group at the click point.
 */
package com.norvavan.stars.screens;

class SelectionRunnable implements Runnable {
    final BoardClickHandler owner;
    final float x;
    final float y;

    SelectionRunnable(BoardClickHandler ownerRef, float pX, float pY) {
        owner = ownerRef;
        x = pX;
        y = pY;
    }

    public void run() {
        owner.screen.activity.palySound("select.mp3");
        if (owner.screen.selectedGroupSize > 1)
            owner.screen.showMessage(null);
        // The counter is reset before removal, so DestroyFinishedCallback counts from zero up to
        // selectedGroupSize.
        owner.screen.selectCount = 0;
        // 선택된 별을 제거한다
        owner.screen.destroySelectedStars(x, y, new DestroyFinishedCallback(this));
    }
}
