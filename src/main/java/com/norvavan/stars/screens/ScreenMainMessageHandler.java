/*
 * Turns Android messages into ScreenMain actions.
 */
package com.norvavan.stars.screens;

import android.os.Message;

import com.norvavan.stars.MessageListener;

// 메시지 1000 을 받으면 ScreenMain.playClearAnimation() 을 실행하는 핸들러
class ScreenMainMessageHandler implements MessageListener {
    final ScreenMain screen;

    ScreenMainMessageHandler(ScreenMain ownerRef) {
        screen = ownerRef;
    }

    public void handleMessage(Message msg) {
        switch (msg.what) {
            // Code 1000 is the value RoundEndCallback sends when no valid move remains; any other
            // code is ignored.
            case 1000:
                screen.playClearAnimation();
                break;
        }
    }
}
