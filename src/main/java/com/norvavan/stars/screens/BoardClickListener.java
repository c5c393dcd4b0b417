package com.norvavan.stars.screens;

// StarCell 의 BoardTouchArea 가 셀 클릭 시 호출하는 콜백 인터페이스
public interface BoardClickListener {
    /**
     * Return value is passed back through onAreaTouched.
     */
    boolean onClick(StarCell obj, float x, float y);
}
