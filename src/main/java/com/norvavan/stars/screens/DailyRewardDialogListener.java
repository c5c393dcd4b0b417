/*
 * Sign-in dialog listener: closing and confirming both open the super gift dialog, and confirming
 * refreshes the reward panel first.
 */
package com.norvavan.stars.screens;

import com.norvavan.popup.DialogListener;

class DailyRewardDialogListener implements DialogListener {
    final LoginScreen login;
    DailyRewardDialogListener(LoginScreen login) {
        this.login = login;
    }

    public void onClose() {
        login.showDailyReward();
    }

    public void onConfirm() {
        login.rewardPanel.update(login);
        login.showDailyReward();
    }
}
