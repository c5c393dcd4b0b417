package com.norvavan.stars.screens;

// 별 이동 모디파이어가 끝났을 때의 콜백 인터페이스
public interface CountAnimationListener {
    /**
     * Receives the number of animated sprites, which can be zero.
     */
    void onModifierFinished(int pNumOfAnimated);
}
