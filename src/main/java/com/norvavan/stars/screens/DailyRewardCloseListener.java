/*
 * Super gift dialog listener: close re-runs checkDailyReward for its PlayerData updates and
 * ignores the result; confirm refreshes the reward panel.
 */
package com.norvavan.stars.screens;

import com.norvavan.popup.DialogListener;

class DailyRewardCloseListener implements DialogListener {
    final LoginScreen login;
    DailyRewardCloseListener(LoginScreen login) {
        this.login = login;
    }

    public void onClose() {
        if(!login.checkDailyReward(login.activity)) {

        }
    }

    public void onConfirm() {
         login.rewardPanel.update(login);
    }
}
