// Stand-in for the game engine (no registry serves it): the engine; runs update frames on the main looper and feeds touches to the current scene.
package org.andengine.engine;

import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import java.util.concurrent.ConcurrentLinkedQueue;

import org.andengine.audio.music.MusicManager;
import org.andengine.audio.sound.SoundManager;
import org.andengine.entity.scene.Scene;
import org.andengine.input.touch.TouchEvent;
import org.andengine.engine.camera.Camera;
import org.andengine.engine.options.EngineOptions;

/**
 * While started, a frame is posted on the main looper every 16 ms (SystemClock.uptimeMillis);
 * each frame updates with the time passed since the previous one, in steps of at most 0.1 s.
 * One update: run the runOnUpdateThread queue, deliver the queued touches to the scene, then
 * update the scene (modifiers and children).
 */
public class Engine implements View.OnTouchListener {
	private static final long FRAME_MILLIS = 16;
	private static final float MAX_STEP_SECONDS = 0.1f;

	private final Camera mCamera;
	private final SoundManager mSoundManager = new SoundManager();
	private final MusicManager mMusicManager = new MusicManager();
	private final ConcurrentLinkedQueue<Runnable> mUpdateThreadRunnables = new ConcurrentLinkedQueue<Runnable>();
	private final ConcurrentLinkedQueue<TouchEvent> mTouchEvents = new ConcurrentLinkedQueue<TouchEvent>();
	/**
	 * Frames run on the main thread's looper in this stub, unlike AndEngine, which runs its
	 * updates on a separate update thread; here queued runnables, touches and scene updates all
	 * share the UI thread.
	 */
	private final Handler mHandler = new Handler(Looper.getMainLooper());
	private volatile Scene mScene;
	private boolean mRunning;
	private long mLastTickMillis;

	private final Runnable mFrame = new Runnable() {
		@Override
		public void run() {
			if (!Engine.this.mRunning) {
				return;
			}
			final long now = SystemClock.uptimeMillis();
			float seconds = (now - Engine.this.mLastTickMillis) / 1000f;
			Engine.this.mLastTickMillis = now;
			do {
				final float step = Math.min(seconds, MAX_STEP_SECONDS);
				Engine.this.onUpdate(step);
				seconds -= step;
			} while (seconds > 0);
			if (Engine.this.mRunning) {
				Engine.this.mHandler.postDelayed(this, FRAME_MILLIS);
			}
		}
	};

	public Engine(final EngineOptions pEngineOptions) {
		this.mCamera = pEngineOptions.getCamera();
	}

	public SoundManager getSoundManager() {
		return this.mSoundManager;
	}

	public MusicManager getMusicManager() {
		return this.mMusicManager;
	}

	public Scene getScene() {
		return this.mScene;
	}

	public void setScene(final Scene pScene) {
		this.mScene = pScene;
	}

	/** Queued; runs at the start of the next update, in order. */
	public void runOnUpdateThread(final Runnable pRunnable) {
		this.mUpdateThreadRunnables.add(pRunnable);
	}

	public synchronized void start() {
		if (!this.mRunning) {
			this.mRunning = true;
			this.mLastTickMillis = SystemClock.uptimeMillis();
			this.mHandler.postDelayed(this.mFrame, FRAME_MILLIS);
		}
	}

	public synchronized void stop() {
		if (this.mRunning) {
			this.mRunning = false;
			this.mHandler.removeCallbacks(this.mFrame);
		}
	}

	public synchronized boolean isRunning() {
		return this.mRunning;
	}

	/** One update step of pSecondsElapsed seconds (called by the frames; may be called directly). */
	public void onUpdate(final float pSecondsElapsed) {
		// Only what was queued before this update; runnables queued meanwhile wait for the next one.
		for (int count = this.mUpdateThreadRunnables.size(); count > 0; count--) {
			final Runnable runnable = this.mUpdateThreadRunnables.poll();
			if (runnable == null) {
				break;
			}
			runnable.run();
		}
		TouchEvent touchEvent;
		while ((touchEvent = this.mTouchEvents.poll()) != null) {
			final Scene scene = this.mScene;
			if (scene != null) {
				scene.onSceneTouchEvent(touchEvent);
			}
		}
		final Scene scene = this.mScene;
		if (scene != null) {
			scene.onUpdate(pSecondsElapsed);
		}
	}

	/** Queues a touch (scene coordinates) for the next update. */
	public void onTouchEvent(final TouchEvent pTouchEvent) {
		this.mTouchEvents.add(pTouchEvent);
	}

	/** Touch listener of the activity's view: view pixels are scaled onto the camera (as is when the view has no size yet). */
	@Override
	public boolean onTouch(final View pView, final MotionEvent pMotionEvent) {
		float x = pMotionEvent.getX();
		float y = pMotionEvent.getY();
		if (pView.getWidth() > 0 && pView.getHeight() > 0) {
			x = x * this.mCamera.getWidth() / pView.getWidth();
			y = y * this.mCamera.getHeight() / pView.getHeight();
		}
		this.onTouchEvent(TouchEvent.obtain(this.mCamera.getXMin() + x, this.mCamera.getYMin() + y, pMotionEvent.getActionMasked()));
		return true;
	}
}
