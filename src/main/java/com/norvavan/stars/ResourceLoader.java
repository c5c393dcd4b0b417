/*
 * Loads every shared game asset into MainActivity's fields in one pass. It loads the img textures,
 * two texture packs, three fonts, the Sounds folder and the logo music, initialises the platform
 * SDK, and parses three JSON config texts. The final step posts 100001 to sceneHandler, so
 * MenuSwitchHandler shows the login screen only after all of these fields are set.
 */
package com.norvavan.stars;

import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Message;

import com.norvavan.lib.model.SdkManager;
import com.norvavan.util.JsonConfig;

import java.util.HashMap;
import org.andengine.audio.sound.Sound;
import org.andengine.opengl.font.FontFactory;
import org.andengine.opengl.texture.TextureOptions;
import org.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlas;
import org.andengine.opengl.texture.region.ITextureRegion;

class ResourceLoader implements Runnable{
	final MainActivity activity;
	
	ResourceLoader(MainActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void run() { 
        // The map must exist before loadTextures runs, because that method only puts into it.
        this.activity.textures = new HashMap<String, ITextureRegion>();
        this.activity.loadTextures(this.activity.getApplicationContext(), "img");
        this.activity.texturePackStars = this.activity.loadTexturePack("tpStars");
        this.activity.texturePackHammer = this.activity.loadTexturePack("tpHammer");
        
        final BitmapTextureAtlas fontTexture = new BitmapTextureAtlas(this.activity.getTextureManager(), 512, 512, TextureOptions.b);
        // The base path is static, so both asset fonts below resolve under font/.
        FontFactory.setAssetBasePath("font/");
        
        final BitmapTextureAtlas strokeFontTexture = new BitmapTextureAtlas(this.activity.getTextureManager(), 512, 512, TextureOptions.b);
        
        this.activity.strokeFont = FontFactory.createStrokeFromAsset(this.activity.getFontManager(),
        		strokeFontTexture, this.activity.getAssets(), "fzjzjt.ttf", 48, true,
        		Color.WHITE, 2.5f, Color.BLACK);
                
        this.activity.strokeFont.load();
        this.activity.defaultFont = FontFactory.create(this.activity.getFontManager(), this.activity.getTextureManager(),
            		256, 256, Typeface.create(Typeface.DEFAULT, Typeface.BOLD), 32, true, Color.WHITE);
                
        this.activity.defaultFont.load();
                
        this.activity.font = FontFactory.createFromAsset(this.activity.getFontManager(), fontTexture, this.activity.getAssets(), "fzjzjt.ttf", 48, true, Color.WHITE);       
                
        this.activity.font.load();
                // Init SoundEngine
        this.activity.sounds = new HashMap<String, Sound>();
        // As with textures, the map is created first, and loadSounds keys it by bare file name.
        this.activity.loadSounds(this.activity.getApplicationContext(), "Sounds");
        this.activity.music = this.activity.loadMusic("logo.mp3");
        
        // Platform Init
        SdkManager.getInstance(this.activity.getApplicationContext()).init();
        
        // Config files are read from conf/ through loadTextString; MainActivity's config getters
        // return these parsed results.
        this.activity.leveConfigs = JsonConfig.JsonParseToLeveConf(this.activity.loadTextString("LeveConfig.txt"));
        this.activity.expConfigs = JsonConfig.JsonParseToExpConf(this.activity.loadTextString("ExpConfig.txt"));
        this.activity.shopConfigs = JsonConfig.JsonParseToShopConf(this.activity.loadTextString("ShopConfig.txt"));
                
        // Sent last because showMenuScene replaces the current scene once the message is handled,
        // so anything it needs must already be loaded.
        Message msg = this.activity.sceneHandler.obtainMessage(100001);
        this.activity.sceneHandler.sendMessage(msg);
	}
	
}
