/*
 * Builds the settings popup. It has a nine-patch background carrying a glow sprite, a bottom row
 * with the player's star count, a sound toggle and a grid of button cells, plus a close button and
 * a title attached to the popup itself. Positions come from the fixed 350 by 600 popup size, some
 * relative to the background and some to the camera. Each interactive sprite is also registered
 * through addTouchArea. close queues an OptionsDetacher on the update thread to remove the popup.
 */
package com.norvavan.popup;

import com.norvavan.common.data.PlayerData;
import com.norvavan.util.PrefsUtil;
import com.norvavan.stars.LanguageConfig;
import com.norvavan.stars.MainActivity;

import org.andengine.entity.Entity;
import org.andengine.entity.text.Text;
import org.andengine.util.HorizontalAlign;
import org.andengine.entity.layout.AnchorPoints;
import org.andengine.entity.layout.GridLayout;
import org.andengine.entity.layout.IntSize;
import org.andengine.entity.layout.NinePatchBackground;
import org.andengine.entity.layout.Point2f;
import org.andengine.entity.scene.Scene;
import org.andengine.entity.sprite.Sprite;
import org.andengine.entity.text.TextOptions;
import org.andengine.extension.texturepacker.opengl.texture.util.texturepacker.TexturePackTextureRegion;
import org.andengine.opengl.texture.region.TextureRegion;

/**
 * 设置弹窗
 */
public class SettingsPopup extends Popup {
	private int popupWidth = 350;
	private int popupHeight = 600;
	private float scale = 1;
	DialogListener listener ;
	
    public SettingsPopup(MainActivity ac, Scene pParentScene,
			float pX, float pY,
			DialogListener listener
			) {
		super(ac, pParentScene, pX, pY, true, false);
		this.listener = listener;
		buildBackground();
		buildCloseButton(listener);
		buildTitle();
	}
    
	private void buildBackground() {
	    TextureRegion texture = (TextureRegion) activity.getTexture("bk_image_2.png");
	    Point2f p = AnchorPoints.getCenterPoint(new IntSize(popupWidth,popupHeight));
	    NinePatchBackground background = new NinePatchBackground(activity, p.x, p.y, popupWidth, popupHeight);
	    background.create(texture, 55,55,55,55);
	    TextureRegion textur2 = (TextureRegion) activity.getTexture("bg_effect1.png");
	    Sprite ll = new  Sprite(0, 0, textur2, activity.getVertexBufferObjectManager() );
	    // Centers the glow sprite in the background: a 250-wide texture gets x = (350 - 250) / 2 =
	    // 50.
	    ll.setPosition((popupWidth -  textur2.getWidth())/2,(popupHeight -  textur2.getHeight())/2);
	    background.attachChild(ll);
	    
	    creatBottomSpane(background);
	    buildSoundToggle(background);
	    buildCells(background);
	    attachChild(background);
	}

	private void buildCloseButton(DialogListener listener) {
		TexturePackTextureRegion region = activity.texturePackStars.get(56);
		// The button's right edge lines up with the right edge of a popup centered on the camera,
		// and its top with the popup's top.
		float x = (MainActivity.cameraWidth-popupWidth)/2 + popupWidth - region.getWidth() ;
		float y = (MainActivity.cameraHeight-popupHeight)/2 ;
		 Sprite button = new CloseButton3(this, x, y, region, activity.getVertexBufferObjectManager(), listener );
		 button.setScale(scale);
		 attachChild(button);
		 super.addTouchArea(button);
	}

	void showMessage(final String message) {
		// Android toasts must be shown from the UI thread, so the message is posted there as a
		// ShowToast.
		activity.runOnUiThread(new ShowToast(this, message));
	}

	private void buildSoundToggle(Entity parent) {
		//创建背景
		 TexturePackTextureRegion region_bg = activity.texturePackStars.get(49);
		 // Centered horizontally in the background, with y equal to the region's own height plus
		 // 40.
		 float x = (popupWidth-region_bg.getWidth())/2.0f ;
		 float y = region_bg.getHeight()+40.0f ;
		 
		 Sprite bg =new  Sprite(
				 x, y, region_bg, activity.getVertexBufferObjectManager() );
		 //创建文字 
		 boolean sound = PrefsUtil.getBoolean(activity.getApplicationContext(), "STAR_MUSIC");
		 // The label is the Chinese on or off word, replaced by ON or OFF when
		 // LanguageConfig.language is "English".
		 String ss="开";
		 if(LanguageConfig.language == "English"){
			 ss = "ON";
		 }
		 if(!sound){
			 ss="关";
			 if(LanguageConfig.language == "English"){
				 ss = "OFF";
			 }
		 }
	     final Text  text = new Text(0, 0, activity.getFont(32), ss, 
	    		 16, new TextOptions(HorizontalAlign.CENTER), activity.getVertexBufferObjectManager());
	     text.setScale(0.6f);
	     text.setPosition( region_bg.getWidth()-text.getWidth(), 3);
	     bg.attachChild(text);
	    
		 TexturePackTextureRegion normalRegion = activity.texturePackStars.get(58);
		 TexturePackTextureRegion selectRegion = activity.texturePackStars.get(27);
		 // The toggle's x is half the background width plus half the normal region width: 200 and
		 // 60 give 130.
		 SoundToggleButton button = new SoundToggleButton(this, (region_bg.getWidth()+normalRegion.getWidth())/2.0f, 13, 
				 normalRegion, selectRegion, activity.getVertexBufferObjectManager() , 0.5f, sound, text);
		 bg.attachChild(button);
		 super.addTouchArea(button);
		 parent.attachChild(bg);
	}
	
	private void buildCells(Entity parent) {
		// The string form of the current scene decides whether the extra ConfirmButton cell is
		// shown.
		String name=activity.getDirScene().toString();
		
		
		TextureRegion regionCell = activity.texturePackStars.get(15);
		GridLayout grid = new GridLayout(activity, 0, 0, 
				1, (int) regionCell.getWidth(),(int) regionCell.getHeight(), 
				40, 0);
		Sprite cell_1 = new  SubPanelButton(this, 0, 0, regionCell, activity.getVertexBufferObjectManager());
		//创建一个图标
		TexturePackTextureRegion mu1 = activity.texturePackStars.get(78);
		// Icon centered in its cell: a 100-wide cell and a 60-wide icon give x = 20.
		float mux1 = (regionCell.getWidth()-mu1.getWidth())/2.0f;
		float muy1 =(regionCell.getHeight()-mu1.getHeight())/2.0f;
		Sprite cMusic1 = new Sprite(mux1	, muy1, mu1, activity.getVertexBufferObjectManager() );
		cell_1.attachChild(cMusic1);
		
		
		Sprite cell_2 = new  DoubleClickToggleButton(this, 0, 0, regionCell, activity.getVertexBufferObjectManager());
		//创建一个图标
		TexturePackTextureRegion mu2 = activity.texturePackStars.get(66);
		float mux2 = (regionCell.getWidth()-mu2.getWidth())/2.0f;
		float muy2 =(regionCell.getHeight()-mu2.getHeight())/2.0f;
		Sprite cMusic2 = new Sprite(mux2	, muy2, mu2, activity.getVertexBufferObjectManager() );
		cMusic2.setScale(0.8f);
		cell_2.attachChild(cMusic2);
		
	
		// A ConfirmButton cell is added only when the scene string contains "ScreenMain", and it
		// goes in before the other two cells.
		if(name.indexOf("ScreenMain")>=0){
			Sprite cell_3 = new  ConfirmButton(this, 0, 0, regionCell, activity.getVertexBufferObjectManager());
			//创建一个图标
			TexturePackTextureRegion mu3 = activity.texturePackStars.get(74);
			float mux3 = (regionCell.getWidth()-mu3.getWidth())/2.0f;
			float muy3 =(regionCell.getHeight()-mu3.getHeight())/2.0f;
			Sprite cMusic3 = new Sprite(mux3	, muy3, mu3, activity.getVertexBufferObjectManager() );
			cell_3.attachChild(cMusic3);
					
			grid.addCell(cell_3);
			super.addTouchArea(cell_3);
			
		}
		
		grid.addCell(cell_1);
		grid.addCell(cell_2);
		
	    super.addTouchArea(cell_1);
	    super.addTouchArea(cell_2);
	    
	    // Centering reads the grid size after all two or three cells have been added.
	    float x = (popupWidth-grid.getWidth())/2.0f;
	    float y = (popupHeight-grid.getHeight())/2.0f;
		grid.setPosition(x, y);
		parent.attachChild(grid);
	}
	
	private void buildTitle() {
		TextureRegion texture = (TextureRegion) activity.getTexture("title_image.png");
		// The title is 200 wide and centered on the camera horizontally, with its y equal to the
		// popup's top edge.
		float x = (MainActivity.cameraWidth - 200)/2 ;
		float y = (MainActivity.cameraHeight - popupHeight)/2 ;
		NinePatchBackground titleBackground = new NinePatchBackground(activity, 
				x, y,
				200, 57);
	    titleBackground.create(texture, 25,20,25,20);
	    TexturePackTextureRegion regiontitle = activity.texturePackStars.get(50);
	    float x1 = (200-regiontitle.getWidth())/2.0f;
	    // Vertical centering uses the source texture height, not the 57 given as the title
	    // background height.
	    float y1 = (texture.getHeight()-regiontitle.getHeight())/2f;
	    Sprite title = new Sprite(x1, y1, regiontitle, activity.getVertexBufferObjectManager() );
	    titleBackground.attachChild(title);
		titleBackground.setScaleY(0.9f);
	    attachChild(titleBackground);
	}
	
	@Override
	protected void close() {
		// The parent close runs first; the detach itself is deferred to the update thread through
		// OptionsDetacher.
		super.close();
		activity.runOnUpdateThread( new OptionsDetacher(this) );
	}
	
	/**
	 * Lays out a row of a left icon at 0.8 scale, a coin icon at 0.4 scale placed at the left
	 * icon's width, and the star count text. The row is then centered horizontally in the popup.
	 */
	public void creatBottomSpane(Entity parent){
		Entity line = new Entity(0, 0);
		
		TexturePackTextureRegion leftTexture=activity.texturePackStars.get(42);
		Sprite left=new Sprite(0,0, leftTexture,activity.getVertexBufferObjectManager());
		left.setScale(0.8f);
		line.attachChild(left);
		
		TexturePackTextureRegion texture=activity.texturePackStars.get(65);
		Sprite coinImg=new Sprite(leftTexture.getWidth(), 10, texture,activity.getVertexBufferObjectManager());
		coinImg.setScale(0.4f);
		line.attachChild(coinImg);
		
		// The Text holds at most 6 characters, enough for star counts up to 999999.
		String str=""+PlayerData.getInstance(activity).stars;
		// The count starts 10 before the end of the unscaled left and coin widths; the 0.8 and 0.4
		// scales do not enter this sum.
		float startX=leftTexture.getWidth()+texture.getWidth()-10;
	    Text  coins = new Text(startX, 16, activity.getFont(32), str, 6, new TextOptions(HorizontalAlign.CENTER), activity.getVertexBufferObjectManager() );
	    line.attachChild(coins);
	    float x = (popupWidth-(startX+coins.getWidth()))/2.0f;
	    // y is popupHeight minus 1.6 times the left icon height: a 50-high icon gives 600 - 80 =
	    // 520.
	    float y = popupHeight-leftTexture.getHeight()*1.6f;
		line.setPosition(x, y);
		parent.attachChild(line);
	}
	
}
