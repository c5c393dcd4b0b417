// Stand-in for the game engine (no registry serves it): activity that owns the engine, its managers and a touch view.
package org.andengine.ui.activity;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;

import org.andengine.entity.scene.Scene;
import org.andengine.opengl.font.FontManager;
import org.andengine.opengl.texture.TextureManager;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

/**
 * onCreate builds the engine from onCreateEngineOptions(), the managers and a plain View (the
 * content view, whose touches go to the engine), then runs a() (resources) and sets the scene
 * from b(). onResume starts the engine, onPause and onDestroy stop it.
 */
public abstract class BaseGameActivity extends Activity {
	/** The engine. */
	protected org.andengine.b.a_2 l;
	private TextureManager mTextureManager;
	private FontManager mFontManager;
	private VertexBufferObjectManager mVertexBufferObjectManager;
	private boolean mGamePaused = true;

	public abstract org.andengine.b.c.b onCreateEngineOptions();

	/** Creates the resources. */
	protected abstract void a();

	/** Creates the first scene. */
	protected abstract Scene b();

	@Override
	protected void onCreate(final Bundle pSavedInstanceState) {
		super.onCreate(pSavedInstanceState);
		this.l = new org.andengine.b.a_2(this.onCreateEngineOptions());
		this.mTextureManager = new TextureManager();
		this.mFontManager = new FontManager();
		this.mVertexBufferObjectManager = new VertexBufferObjectManager();
		final View touchView = new View(this);
		touchView.setOnTouchListener(this.l);
		this.setContentView(touchView);
		this.a();
		this.l.setScene(this.b());
	}

	@Override
	protected void onResume() {
		super.onResume();
		if (!this.l.isRunning()) {
			this.l.start();
		}
		this.mGamePaused = false;
	}

	@Override
	protected void onPause() {
		super.onPause();
		this.l.stop();
		this.mGamePaused = true;
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		this.l.stop();
	}

	public org.andengine.b.a_2 getEngine() {
		return this.l;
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
		this.l.runOnUpdateThread(pRunnable);
	}
}
