package com.norvavan.stars.screens;

// 도구로 별의 종류를 바꿀 때 선택/취소를 받는 콜백 인터페이스
public interface StarSpriteListener {
    /**
     * value is the new star kind; x and y are the touch position.
     */
    void onClick(int value, float x, float y);
    void onCancel();
}
