/*
 * Hosts the game: it configures the engine, owns every shared asset, setting and config table, and
 * gives scenes helpers to load, play and look things up. onCreateEngineOptions reads the camera
 * size and saved preferences. onCreateResources loads the loading image and queues ResourceLoader.
 * onCreateScene starts ads and returns the spinning logo scene. ResourceLoader fills the
 * package-private fields and then posts to sceneHandler, which opens the login screen. Scenes talk
 * back through listenerHandler, which hands messages to whichever MessageListener is registered
 * when they are delivered, and the lifecycle overrides stop and restart the engine and forward
 * events to AdManager.
 */
package com.norvavan.stars;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.KeyEvent;

import com.google.basegameutils.BaseGameActivity;
import com.norvavan.ads.AdManager;
import com.norvavan.lib.model.ExpConfig;
import com.norvavan.lib.model.LevelConfig;
import com.norvavan.core.data.ShopItem;
import com.norvavan.util.PrefsUtil;
import com.norvavan.stars.screens.LoginScreen;
import com.norvavan.stars.screens.ScreenMain;
import com.norvavan.stars.screens.SpinningLogoScene;

import java.io.IOException;
import java.io.InputStream;
import java.util.List;
import java.util.Map;

import org.andengine.extension.texturepacker.opengl.texture.util.texturepacker.TexturePackTextureRegionLibrary;
import org.andengine.opengl.font.StrokeFont;
import org.andengine.audio.music.Music;
import org.andengine.audio.music.MusicFactory;
import org.andengine.audio.sound.Sound;
import org.andengine.audio.sound.SoundFactory;
import org.andengine.engine.Engine;
import org.andengine.engine.camera.Camera;
import org.andengine.engine.options.EngineOptions;
import org.andengine.engine.options.ScreenOrientation;
import org.andengine.engine.options.WakeLockOptions;
import org.andengine.engine.options.resolutionpolicy.RatioResolutionPolicy;
import org.andengine.entity.layout.AnchorPoints;
import org.andengine.entity.layout.IntSize;
import org.andengine.entity.layout.TextAssetFactory;
import org.andengine.entity.scene.Scene;
import org.andengine.extension.texturepacker.opengl.texture.util.texturepacker.TexturePack;
import org.andengine.extension.texturepacker.opengl.texture.util.texturepacker.TexturePackLoader;
import org.andengine.extension.texturepacker.opengl.texture.util.texturepacker.exception.TexturePackParseException;
import org.andengine.opengl.font.Font;
import org.andengine.opengl.font.FontFactory;
import org.andengine.opengl.font.IFont;
import org.andengine.opengl.texture.TextureOptions;
import org.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlas;
import org.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlasTextureRegionFactory;
import org.andengine.opengl.texture.region.ITextureRegion;
import org.andengine.opengl.texture.region.TextureRegion;

public class MainActivity extends BaseGameActivity {
	
	/**
	 * Design resolution. These defaults hold only until onCreateEngineOptions replaces them with
	 * AnchorPoints values, and other classes can read them statically.
	 */
	public static int cameraWidth = 480;
	public static int cameraHeight = 854;
	
	// ===========================================================
    // Fields
    // ===========================================================
	public TexturePackTextureRegionLibrary texturePackStars;
	public TexturePackTextureRegionLibrary texturePackHammer;
	public ITextureRegion loadingTexture;
	public Font font;
	public Font defaultFont;
	private Camera camera;
	/**
	 * Textures keyed by bare file name from the img asset folder, so img/x.png is stored as x.png;
	 * ResourceLoader creates and fills the map.
	 */
	Map<String, ITextureRegion> textures;
	/**
	 * Sounds keyed by file name from the Sounds asset folder; null until ResourceLoader runs.
	 */
	Map<String, Sound> sounds;
	StrokeFont strokeFont;
	Music music;
	/**
	 * Level and experience tables keyed by level number, parsed from the conf JSON texts and read
	 * through getLeveConf and getExpConf.
	 */
	Map<Integer, LevelConfig> leveConfigs;
	Map<Integer, ExpConfig> expConfigs;
	List<ShopItem> shopConfigs;
	/**
	 * Current receiver for listenerHandler messages; while it is null, those messages are dropped.
	 */
	MessageListener handlerListener;
	
	/**
	 * Audio and click options, loaded from preferences in onCreateEngineOptions and saved again by
	 * their setters.
	 */
	private boolean soundEnabled = true;
	private boolean musicEnabled = true;
	private boolean doubleClickStar = false;

    // ===========================================================
    // Methods for/from SuperClass/Interfaces
    // ===========================================================

    @Override
    protected void onCreateResources() {
        // Only the loading image is loaded directly here; every other asset is deferred to
        // ResourceLoader, which is posted with runOnUiThread.
        loadingTexture = this.loadTextureRegio("loading.png");
        runOnUiThread(new ResourceLoader(this));
    }
    
    @Override
    public void onCreate(Bundle pSavedInstanceState) {
    	super.onCreate(pSavedInstanceState);
    }

    @Override
    protected Scene onCreateScene() {
    	// AdManager is initialised alongside the first scene; showMenuScene later swaps this logo
    	// scene for the login screen.
    	AdManager.getInstance(this).onCreate();
        return new SpinningLogoScene(this);
    }


    @Override
    public EngineOptions onCreateEngineOptions() {
    	// The static fields are written before the Camera and the resolution policy read them, so
    	// both use the same size.
    	cameraWidth = AnchorPoints.getCameraWidth(this);
    	cameraHeight = AnchorPoints.getCameraHeight(this);
    	// Sound and music are read from separate keys, but setAudioOptions always writes both with
    	// one value; the click option defaults to false.
    	soundEnabled = PrefsUtil.getBoolean(getApplicationContext(), "STAR_SOUND");
    	musicEnabled = PrefsUtil.getBoolean(getApplicationContext(), "STAR_MUSIC");
    	doubleClickStar = PrefsUtil.getBoolean(getApplicationContext(), "STAR_CLICK_OPTION", false);
    	
    	this.camera = new Camera(0, 0, cameraWidth, cameraHeight);
        // RatioResolutionPolicy keeps the camera's aspect ratio on any screen size; portrait is
        // fixed, and the wake lock option keeps the screen on.
        EngineOptions pEngineOptions = new EngineOptions(true, ScreenOrientation.PORTRAIT_FIXED, new RatioResolutionPolicy( cameraWidth, cameraHeight), this.camera);
        pEngineOptions.getAudioOptions().setNeedsSound(true);
        pEngineOptions.getAudioOptions().setNeedsMusic(true);
        pEngineOptions.setWakeLockOptions(WakeLockOptions.SCREEN_ON);
        return pEngineOptions;
    }
    
    @Override
    public void finish() {
    	super.finish();
    }

	@Override
	public Engine getEngine() {
		return this.mEngine;
	}
	
	@Override
	public void onDestroy() {
		Log.i("onDestroy", "<<<<<<<<<<<<<<<<<<<<<<< 000000000000");
		AdManager.onDestroy();
		super.onDestroy();
	}
	
	@Override
	public boolean onKeyDown(final int pKeyCode, final KeyEvent pEvent) {
		try {
			Log.i("onKeyDown", "<<<<<<<<<<<<<<<<<<<<<<< " + String.valueOf(pKeyCode));
			// Back is always consumed and the current scene's back() decides what happens;
			// returning true marks the event handled, and any exception is printed, after which
			// the method returns false.
			if (pKeyCode == KeyEvent.KEYCODE_BACK ) {
				Log.i("onKeyDown", "<<<<<<<<<<<<<<<<<<<<<<< KEYCODE_BACK");
				// If no engine exists yet, Back is simply swallowed.
				if(this.mEngine != null) {
					this.mEngine.getScene().back();
				}
				return true;
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		
		return false;
	}
	
	@Override
	public void onPause(){
		super.onPause();
		AdManager.getInstance(this).onPause();
		Log.i("onPause", "<<<<<<<<<<<<<<<<<<<<<<< 000000000000"); 
		// The engine is stopped here and restarted in onResume, so game updates halt while the
		// activity is hidden. The ScreenMain check matches the scene's toString text rather than
		// its type. Any exception is printed and swallowed so the pause still completes.
		try {
			if(this.getEngine().isRunning()) {
				this.getEngine().stop();
			}
			// Persist the star list when leaving the main screen
			if (this.mEngine.getScene().toString().indexOf("ScreenMain") >= 0) {
				((ScreenMain) this.mEngine.getScene()).savaStarList();
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	 
	@Override
	public void onResume(){
	    // Restarts the engine before super.onResume, mirroring the stop in onPause; the isRunning
	    // check avoids starting it a second time.
	    if(!this.getEngine().isRunning()){
	        this.getEngine().start();
	    }
	    super.onResume();
	    AdManager.getInstance(this).onResume();
	} 
	
	@Override
    public void onSignInSucceeded() {
		
	}
	
	@Override
    public void onSignInFailed() {
		
	}
	
	@Override
	public void onStart() {
		super.onStart();
		AdManager.getInstance(this).onStart();
	}


	// ===========================================================
    // Methods
    // ===========================================================
	public void showToast(String msg){
		// Posting a ToastRunnable lets this be called from any thread, including the engine's.
		runOnUiThread(new ToastRunnable(this, msg));
	}
	
	public void palySound(String pSndName){
		// pSndName must be a key of sounds, meaning the bare file name from the Sounds folder;
		// nothing plays while sound is disabled.
		if(soundEnabled)
			this.sounds.get(pSndName).play();
	}
	
	public void palyBackgroundMusic(){
		// Plays the single track ResourceLoader loads, and only when music is enabled.
		if(musicEnabled){
			this.music.play();
		}
	}

	public ITextureRegion loadTextureRegio(String assetsPath){
		// The atlas is sized exactly to the image, so the region placed at 0,0 fills it; a 64x32
		// PNG gives a 64x32 atlas.
		IntSize size = getImageSize(getApplicationContext(),assetsPath);
		
		BitmapTextureAtlas texture = new BitmapTextureAtlas(this.getTextureManager(), size.width , size.height , TextureOptions.b);
        TextureRegion mTextureRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(texture, this, assetsPath, 0, 0);
        texture.load();    
        return mTextureRegion;
	}
	
	private IntSize getImageSize(Context context, String assetsPath){
		InputStream stream;
		try {
			// Decodes the whole bitmap only to read its width and height; on an IOException the
			// returned size is 0x0.
			stream = context.getAssets().open(assetsPath);
			Bitmap image = BitmapFactory.decodeStream(stream);
			int width = image.getWidth();
			int height = image.getHeight();
			stream.close();
			return new IntSize(width, height);
			
		} catch (IOException e) {
			e.printStackTrace();
			return new IntSize(0,0);
		}
	}
	
	final void loadTextures(Context context, String assetPath) {
		String[] list = null;
		try {
			// Each asset becomes a texture keyed by its bare name but loaded from folder/name, so
			// img plus a.png is loaded from img/a.png under key a.png; an IOException stops the
			// loop and is printed.
			list = context.getAssets().list(assetPath);
			if (list.length > 0) { 
				
				for (String assetName : list) { 
					this.textures.put(assetName, this.loadTextureRegio(assetPath +"/"+ assetName)); 
					
					Log.i("MainActivity", "Loading finish: "+assetName);
				}
			}
		} catch (IOException e) {
			e.printStackTrace();
		}
	}
	
	final void loadSounds(Context context, String soundsPath) {
		String[] list = null;
		try {
			// Names are listed from soundsPath, but loadSound resolves them under its fixed base
			// path Sounds/, so the two match only when soundsPath is Sounds.
			list = context.getAssets().list(soundsPath);
			if (list.length > 0) { 
				
				for (String assetName : list) { 
					this.sounds.put(assetName, loadSound(assetName)); 
					
					Log.i("MainActivity", "Loading finish: "+assetName);
				}
			}
		} catch (IOException e) {
			e.printStackTrace();
		}
	}
	
	public Sound loadSound(String assetName) {
		// The factory base path is static and is reset on every call; a failed load is printed and
		// returns null, so the map can hold null for that name.
		SoundFactory.setAssetBasePath("Sounds/");
		Sound sound = null;
		try {
			sound = SoundFactory.createSoundFromAsset(this.mEngine.getSoundManager(), this, assetName);
		} catch (final IOException e) {
			e.printStackTrace();
		}
		return sound;
	}
	
	public Music loadMusic(String assetName) {
		// Music resolves under music/, and an IOException yields null.
		MusicFactory.setAssetBasePath("music/");
		Music music = null;
		try {
			music = MusicFactory.createMusicFromAsset(this.mEngine.getMusicManager(), this, assetName);
		} catch (final IOException e) {
			e.printStackTrace();
		}
		return music;
	}
	
	public Font loadFont(String fontName, int fontSize) {
		Font tmpFont;
		// A null fontName falls back to the default bold typeface; both branches use a 256x256
		// atlas and load the font before returning it.
		if(fontName == null) {
			tmpFont = FontFactory.create(this.getFontManager(), getTextureManager(),
					256, 256, Typeface.create(Typeface.DEFAULT, Typeface.BOLD), fontSize);
		} else {
			tmpFont = FontFactory.create(this.getFontManager(), getTextureManager(),
					256, 256, Typeface.create(fontName, Typeface.BOLD), fontSize);
		}
		
		tmpFont.load();
		return tmpFont;
	}
	
	public String loadTextString(String assetName) {
		// Text assets are read from conf/, so LeveConfig.txt becomes conf/LeveConfig.txt.
		TextAssetFactory.setAssetBasePath("conf/");
		return TextAssetFactory.createTextFromPath(this, assetName);
	}
	
	public TexturePackTextureRegionLibrary loadTexturePack(String text){
	    TexturePackTextureRegionLibrary mTexturePack = null;
	    try {
	        // The pack description is read as name.xml, so tpStars reads tpStars.xml, with the
	        // loader's asset base path gfx/; a parse error is logged and null is returned.
	        TexturePackLoader mTexturePackLoaderFromSource = new TexturePackLoader(getTextureManager(),"gfx/");
	        TexturePack mTexturePack2 = mTexturePackLoaderFromSource.loadFromAsset(getAssets(), text+ ".xml");
	        mTexturePack2.loadTexture();
	        mTexturePack = mTexturePack2.getTexturePackTextureRegionLibrary();
	    } catch (TexturePackParseException e) {
	        Log.e("onCreateResources", e.toString());
	    }
        
	    return mTexturePack;
	}
	
	final void showMenuScene() {
        // MenuSwitchHandler calls this when it receives message 100001.
        this.mEngine.setScene(new LoginScreen(this, false));
    }
	
	public Scene getDirScene() {
		return this.mEngine.getScene();
	}

	public ITextureRegion getTexture(String path) {
		return this.textures.get(path);
	}

	public IFont getFont(int fontSize) { 
		return this.font;
	}
	
	public IFont getDefaultFont() { 
		return this.defaultFont;
	}
	
	public StrokeFont getStrokeFont(int fontSize) { 
		return this.strokeFont;
	}

	public Camera getCamera() { 
		return this.camera;
	}
	
	public boolean getDoubleClickStar() {
		return this.doubleClickStar;
	}
	
	/**
	 * A single switch drives both sound and music and saves both keys, so the two can only be
	 * toggled together from here.
	 */
	public void setAudioOptions(boolean st_sound) {
		this.soundEnabled = st_sound;
		this.musicEnabled = st_sound;
		PrefsUtil.setBoolean(getApplicationContext(), "STAR_SOUND", this.soundEnabled);
		PrefsUtil.setBoolean(getApplicationContext(), "STAR_MUSIC", this.musicEnabled);
	}
	
	public void setDoubleClickStar(boolean st_double_click) {
		// Saved immediately so that onCreateEngineOptions restores it on the next launch.
		this.doubleClickStar = st_double_click;
		PrefsUtil.setBoolean(getApplicationContext(), "STAR_CLICK_OPTION", this.doubleClickStar);
	}
	
	public void setHandlerListener(MessageListener handlerListener) {
		this.handlerListener = handlerListener;
	}
	
	/**
	 * Messages are obtained from listenerHandler so that they go to whichever listener is
	 * registered at delivery time, not at creation.
	 */
	public Message createMessage(int what) {
		return this.listenerHandler.obtainMessage(what);
	}
	
	public void sendMessage(Message message) {
		this.listenerHandler.sendMessage(message);
	}
	
	/*******************************************************************************/
    /***                        Configs in Activity                              ***/
    /*******************************************************************************/
	public LevelConfig getLeveConf(int level) {
		// Levels at or below zero clamp to 1, so getLeveConf(0) and getLeveConf(-3) both return
		// level 1's config.
		if(level <=0) level = 1;
		return this.leveConfigs.get(level);
	}
	
	public ExpConfig getExpConf(int level) {
		if(level <=0) level = 1;
		return this.expConfigs.get(level);
	}
	
	public List<ShopItem> getShopConf() {
		return this.shopConfigs;
	}
	/**
	 * A linear search returns the first item whose name equals the argument, or null; name must
	 * not be null because equals is called on it.
	 */
	public ShopItem getShopConfByName(String name) {
		for(ShopItem shopConf : this.shopConfigs) {
			if(name.equals(shopConf.name)) return shopConf;
		}
		return null;
	}
	
	/**
	 * Both handlers are created while the activity is constructed, so each no-argument Handler
	 * binds to that thread, the main thread, and handles its messages there.
	 */
	Handler sceneHandler = new MenuSwitchHandler(this);
	
	protected Handler listenerHandler = new ListenerForwardHandler(this);
	
}
