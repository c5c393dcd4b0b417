/*
 * Rewrites the reward label built by showRemainStars, re-centres it and replays the score pulse,
 * all on the update thread.
 */
package com.norvavan.effects;

import com.norvavan.stars.LanguageConfig;

import org.andengine.entity.text.Text;
import org.andengine.entity.modifier.ScaleModifier;

class UpdateRewardTextTask implements Runnable {
	final LevelPopup popup;
	final int reward;

	UpdateRewardTextTask(LevelPopup popup, int reward) {
		this.popup = popup;
		this.reward = reward;
	}

	@Override
	public void run() {
	    try {
		String content01 = "奖励:" + String.valueOf(reward);
		if (LanguageConfig.language == "English") {
			content01 = "Reward:" + String.valueOf(reward);
		}

		// Index 0 is the score label because showRemainStars attaches it first. If showRemainStars
		// has not run, the null group throws and the catch prints the exception.
		Text remainScoreTextLabel = (Text) popup.rewardTextGroup
				.getChildByIndex(0);
		remainScoreTextLabel.setText(content01);
		remainScoreTextLabel.setPosition(
				remainScoreTextLabel.getWidth() / 2 * -1, 0);
		// After closeRewardText has nulled it, a new pulse is built; otherwise reset lets the
		// finished modifier run again.
		if (popup.rewardPulseModifier == null) {
			popup.rewardPulseModifier = new ScaleModifier(0.1f, 0.9f, 1.2f,
					org.andengine.e.h.a.e.getInstance());
		} else {
			popup.rewardPulseModifier.reset();
		}
		popup.rewardPulseModifier.setAutoUnregisterWhenFinished(true);
		remainScoreTextLabel
				.registerEntityModifier(popup.rewardPulseModifier);
	    }catch(Exception e){
	    	e.printStackTrace();
	    }
	}

}
