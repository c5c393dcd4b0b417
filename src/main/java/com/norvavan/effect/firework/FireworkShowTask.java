package com.norvavan.effect.firework;

import com.norvavan.stars.MainActivity;
import org.andengine.util.math.MathUtils;

/**
 * Launches count bursts at random positions, with a pause between each; each burst is handed to
 * the update thread.
 */
class FireworkShowTask implements Runnable {
	final FireworkLauncher launcher;
	final int count;
	FireworkShowTask(FireworkLauncher launcher, int count) {
		this.launcher = launcher;
		this.count = count;
	}
	
	@Override
	public void run() {
		for( int i=0; i<count; ++i ) {
			//两侧的不能太近
			float x = MathUtils.random(100f, MainActivity.cameraWidth-100f);
			float y = MathUtils.random(150f, 250f);
			//颜色
			int type = MathUtils.random(1, 5);
			int k = MathUtils.random(2, 8);
			launcher.activity.runOnUpdateThread(() -> launcher.launch(type, x, y));
			// k runs from 2 to 8, so the pause between bursts is 200 to 800 ms.
			try {
				Thread.sleep(k*100);
			} catch (InterruptedException e) {
				e.printStackTrace();
			}
		}
	}
}
