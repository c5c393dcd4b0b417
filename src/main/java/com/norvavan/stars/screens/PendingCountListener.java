/*
 * Decrements ScreenMain.shuffleCount each time an animation reports completion, ignoring the
 * animated count passed in.
 */
package com.norvavan.stars.screens;

class PendingCountListener implements CountAnimationListener {
    final ScreenMain screen;

    PendingCountListener(ScreenMain screen) {
        this.screen = screen;
    }

    @Override
    public void onModifierFinished(int num) {
        screen.shuffleCount--;
    }
}
