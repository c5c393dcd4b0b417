package com.norvavan.stars.screens;

import com.google.android.gms.ads.AdListener;

// AdMob 전면 광고가 닫혔을 때 게임 보드를 재초기화하는 콜백
class InterstitialAdCloseListener extends AdListener {
    final ScreenMain screen;

    InterstitialAdCloseListener(ScreenMain screen) {
        this.screen = screen;
    }

    // 액티비티가 종료 중이 아니면 보드를 다시 초기화한다
    @Override
    public void onAdClosed() {
        try {
            // The board is not rebuilt if the activity is null or finishing. Any exception is
            // caught here, so this ad callback never throws.
            if (screen.activity != null && !screen.activity.isFinishing()) {
                screen.reInitStarList();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
