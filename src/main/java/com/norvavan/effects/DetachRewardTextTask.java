/*
 * Tears down the reward readout: detaches its labels, then the group, and clears the shared pulse
 * modifier.
 */
package com.norvavan.effects;

class DetachRewardTextTask implements Runnable {
	final LevelPopup popup;

	DetachRewardTextTask(LevelPopup popup) {
		this.popup = popup;
	}

	@Override
	public void run() {
		    try {
			popup.rewardTextGroup.detachChildren();
			popup.rewardTextGroup.detachSelf();
			popup.rewardPulseModifier= null;
		    }catch(Exception e){
		    	e.printStackTrace();
		    }
	}

}
