// Stand-in for the game engine (no registry serves it): activity that owns the engine, its managers and a touch view.
package org.andengine.ui.activity;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;

import org.andengine.entity.scene.Scene;
import org.andengine.opengl.font.FontManager;
import org.andengine.opengl.texture.TextureManager;
import org.andengine.opengl.vbo.VertexBufferObjectManager;
import org.andengine.engine.Engine;
import org.andengine.engine.options.EngineOptions;

/**
 * onCreate builds the engine from onCreateEngineOptions(), the managers and a plain View (the
 * content view, whose touches go to the engine), then runs onCreateResources() and sets the scene
 * from onCreateScene(). onResume starts the engine, onPause and onDestroy stop it.
 */
public abstract class BaseGameActivity extends Activity {
	/** The engine. */
	protected Engine mEngine;
	private TextureManager mTextureManager;
	private FontManager mFontManager;
	private VertexBufferObjectManager mVertexBufferObjectManager;
	private boolean mGamePaused = true;

	public abstract EngineOptions onCreateEngineOptions();

	/** Creates the resources. */
	protected abstract void onCreateResources();

	/** Creates the first scene. */
	protected abstract Scene onCreateScene();

	@Override
	protected void onCreate(final Bundle pSavedInstanceState) {
		super.onCreate(pSavedInstanceState);
		this.mEngine = new Engine(this.onCreateEngineOptions());
		this.mTextureManager = new TextureManager();
		this.mFontManager = new FontManager();
		this.mVertexBufferObjectManager = new VertexBufferObjectManager();
		final View touchView = new View(this);
		touchView.setOnTouchListener(this.mEngine);
		this.setContentView(touchView);
		// Runs at once inside onCreate here; the engine creates resources and scene once its GL
		// surface exists.
		this.onCreateResources();
		this.mEngine.setScene(this.onCreateScene());
	}

	@Override
	protected void onResume() {
		super.onResume();
		if (!this.mEngine.isRunning()) {
			this.mEngine.start();
		}
		this.mGamePaused = false;
	}

	@Override
	protected void onPause() {
		super.onPause();
		this.mEngine.stop();
		this.mGamePaused = true;
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		this.mEngine.stop();
	}

	public Engine getEngine() {
		return this.mEngine;
	}

	public TextureManager getTextureManager() {
		return this.mTextureManager;
	}

	public FontManager getFontManager() {
		return this.mFontManager;
	}

	public VertexBufferObjectManager getVertexBufferObjectManager() {
		return this.mVertexBufferObjectManager;
	}

	public boolean isGamePaused() {
		return this.mGamePaused;
	}

	/** Queued on the engine; runs at the start of its next update. */
	public void runOnUpdateThread(final Runnable pRunnable) {
		this.mEngine.runOnUpdateThread(pRunnable);
	}
}
