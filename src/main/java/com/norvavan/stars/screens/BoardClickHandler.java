package com.norvavan.stars.screens;

import com.norvavan.stars.LanguageConfig;

// 셀 클릭 시 연결된 별 그룹을 찾아 선택/제거하는 콜백 클래스
// 더블 클릭 모드에서는 첫 클릭은 선택만, 선택된 별을 다시 클릭하면 제거한다
class BoardClickHandler implements BoardClickListener {
    final ScreenMain screen;

    BoardClickHandler(ScreenMain screen) {
        this.screen = screen;
    }

    /**
     * synchronized, together with locked, lets only one click run at a time.
     */
    @Override
    public synchronized boolean onClick(StarCell cell, float x, float y) {
        // 처리 중이면 무시한다
        if (screen.locked)
            return true;

        // 도구로 처리된 클릭이면 더 진행하지 않는다
        if (screen.findSingleProps(cell)) {
        } else {
            screen.stopFlashAll();
            // locked stays true until the round ends or an early return resets it.
            screen.locked = true;
            int i = cell.getArrIndexX();
            int j = cell.getArrIndexY();
            int kind = cell.getValue();

            // 아직 선택되지 않은 별이면 연결된 그룹을 선택한다
            if (!cell.isSelected()) {
                screen.cancelIdleTimer();
                screen.reSetSelected();
                // One is subtracted from the traversal result. Groups below 2 are rejected.
                int nTotal = screen.traverseGroup(kind, i, j, 1001, 0) - 1;
                screen.selectedGroupSize = nTotal;
                if (nTotal < 2) {
                    // 연결된 별이 2 개 미만이면 되돌린다
                    screen.startIdleTimer();
                    screen.locked = false;
                    return true;
                }

                if (screen.activity.getDoubleClickStar()) {
                    screen.activity.palySound("select.mp3");
                }
                screen.starLayer.sortChildren();
                // 제거 시 얻을 예상 점수
                int selectScore = nTotal * nTotal * 10 / 2;
                String message = String.valueOf(nTotal) + "\u8fde\u6d88" + String.valueOf(selectScore) + "\u5206";
                if (LanguageConfig.language == "English") {
                    message = String.valueOf(nTotal) + " consecutive, get " +String.valueOf(selectScore);
                }
                screen.showMessage(message);
                // 더블 클릭 모드에서는 선택만 하고 끝낸다
                if (screen.activity.getDoubleClickStar()) {
                    screen.locked = false;
                    return true;
                }
            }

            // 선택된 별을 UI 스레드에서 제거한다
            screen.activity.runOnUiThread(new SelectionRunnable(this, x, y));
        }
        return true;
    }
}
