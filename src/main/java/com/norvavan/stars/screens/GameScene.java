/*
 * Builds and refreshes the heads-up display in one of two forms, chosen by constructor. The
 * game-screen form shows score, level, target, back button, tool sprites, tool shop button and a
 * star counter; the login-screen form shows a shop button, the best score and a star counter. Tool
 * sprites share toolMode and pendingToolCost here: they set the price, then onToolsExpense charges
 * it or cancelToolsExpense clears it. Each update overload only touches fields that its matching
 * constructor creates.
 */
package com.norvavan.stars.screens;

import com.norvavan.sdk.data.ExpenseSettings;
import com.norvavan.common.data.PlayerData;
import com.norvavan.popup.DialogListener;
import com.norvavan.popup.LevelHud;
import com.norvavan.popup.StarCounter;
import com.norvavan.popup.SuperGiftDialog;
import com.norvavan.ads.AdManager;
import com.norvavan.stars.LanguageConfig;
import com.norvavan.stars.MainActivity;
import com.norvavan.stars.effects.FlashSprite;
import com.norvavan.stars.effects.HintAnimator;
import com.norvavan.stars.effects.PulseSprite;

import org.andengine.entity.Entity;
import org.andengine.entity.modifier.LoopEntityModifier;
import org.andengine.entity.modifier.SequenceEntityModifier;
import org.andengine.entity.sprite.Sprite;
import org.andengine.entity.text.Text;
import org.andengine.entity.text.TextOptions;
import org.andengine.util.HorizontalAlign;
import org.andengine.entity.layout.AnchorPoints;
import org.andengine.entity.layout.IntSize;
import org.andengine.entity.layout.Point2f;
import org.andengine.entity.modifier.AlphaModifier;
import org.andengine.entity.scene.Scene;
import org.andengine.opengl.texture.region.TextureRegion;
import org.andengine.util.color.Color;

public class GameScene extends Entity
{
	/**
	 * Created only by the game-screen constructor; setNowScore rewrites and recenters it.
	 */
	private Text scoreText;
	/**
	 * Set only by initLevelHud; LevelTextUpdater rewrites both later.
	 */
	Text levelText,targetText;
	/**
	 * Stays null in the login-screen form; the hammer and reset sprites call onStop on it when
	 * cancelling the hammer.
	 */
	public HintAnimator propsController;
	public PulseSprite colorTool;
	public FlashSprite hammerTool;
	StarCounter levelStarCounter;
	/**
	 * HammerToolSprite and ResetToolSprite put this back to 0 whenever they cancel a tool.
	 */
	public int toolMode=0;  //0不使用道具 1染色 2锤子
	private LevelHud shopButton;
	LevelHud toolButton;
	final MainActivity activity;
	final Scene screen;
	private Text bestScoreText;
	private StarCounter bestStarCounter;

	/**
	 * Price in stars of the tool being used. A tool sprite sets it after its price check; it goes
	 * back to 0 after onToolsExpense subtracts it, or in cancelToolsExpense.
	 */
	int pendingToolCost;
    
    /**
     * Game-screen form: builds the score text, the HintAnimator, the tool row and then the level
     * HUD. initLevelHud attaches this entity to mainScreen as its last step.
     */
    public GameScene(final ScreenMain mainScreen,float pX, float pY) {
    	super(pX, pY);
    	this.activity=mainScreen.activity;
    	this.screen=mainScreen;
    	Point2f point =AnchorPoints.getTopCenterPoint(null);
    	//生成分数
    	
    	scoreText=new Text(point.x, point.y+90,
    			activity.getFont(32),
    			String.valueOf(mainScreen.currentScore),
    			10,
    			activity.getVertexBufferObjectManager());
    	scoreText.setColor(Color.WHITE);
    	// Centers the score on the anchor: a text 60 wide starts 30 to the left of it. The text
    	// holds up to 10 characters.
    	scoreText.setPosition(point.x+scoreText.getWidth()*(-0.5f), point.y+90);
    	this.attachChild(scoreText);
    	
    	// Must exist before the hammer or reset tool is cancelled, since both call onStop on it.
    	propsController=new HintAnimator(mainScreen.activity,mainScreen);
    	
    	initToolSprites(mainScreen);
    	initLevelHud(mainScreen);

    }

    /**
     * Login-screen form: only the shop button, best score and star counter are built, so every
     * game-screen field and tool stays null.
     */
    public GameScene(final LoginScreen loginScreen,float pX, float pY) {
    	super(pX, pY);
    	this.activity=loginScreen.activity;
    	this.screen=loginScreen;
 
    	initScoreHud(loginScreen);
    }
    
    private void initLevelHud(final ScreenMain mainScreen) 
    {
    	// Any exception is printed and swallowed. The HUD is then left partly built and, if the
    	// failure came before the final attach, not shown at all.
    	try{
    	//生成返回按键
    	TextureRegion r=activity.texturePackStars.get(48);
    	// Texture 48 of the star pack, scaled to 0.8. It is registered as a touch area as well as
    	// attached, since attaching alone only draws it.
    	Sprite end=new BackButtonSprite(this,10,20,r,activity.getVertexBufferObjectManager(),
    			mainScreen);
    	end.setScale(0.8f);
    	mainScreen.registerTouchArea(end);
    	this.attachChild(end);
    	
    	
    	// Level and target are read fresh from PlayerData and the level config and stored on
    	// mainScreen; update(ScreenMain) repeats this later.
    	mainScreen.levelNumber=PlayerData.getInstance(activity).currentLevel;
    	mainScreen.targetScore=activity.getLeveConf(mainScreen.levelNumber).targetScore;
    	//读取关卡信息
    	String level="关卡:"+String.valueOf(mainScreen.levelNumber);
		String targetStr="目标:"+String.valueOf(mainScreen.targetScore);
		if(LanguageConfig.language=="English")
		{
			level="LV:"+String.valueOf(mainScreen.levelNumber);
			targetStr="Targ:"+String.valueOf(mainScreen.targetScore);
		}
    	// Placed just right of the back button's texture width.
    	levelText=new Text(r.getWidth(), 15,
    			activity.getFont(32),
    			level,
    			20,
    			new TextOptions(HorizontalAlign.RIGHT),
    			activity.getVertexBufferObjectManager());
    	levelText.setScale(0.75f);
    	this.attachChild(levelText);
    	
    	toolButton=new LevelHud(activity,15,70,
    			new PropsShopButtonListener(this,mainScreen));
    	mainScreen.registerTouchArea(toolButton.getTouchArea());
    	this.attachChild(toolButton);
    	
    	 targetText=new Text(MainActivity.cameraWidth/2, 20,
    			activity.getFont(32),
    			targetStr,
    			20,
    			new TextOptions(HorizontalAlign.RIGHT),
    			activity.getVertexBufferObjectManager());
    	targetText.setScale(0.5f);
    	// Centered on the camera: with cameraWidth 480 and a label 100 wide, x is 190.
    	targetText.setPosition((MainActivity.cameraWidth-targetText.getWidth())/2,20);
    	
    	// Blinks the target: each loop fades out and back in over 0.4 s, so 10 loops last 4 s
    	// before the modifier unregisters itself.
    	LoopEntityModifier  looper=new LoopEntityModifier(new SequenceEntityModifier( 
				new AlphaModifier(0.2f, 1.0f,0.0f),
				new AlphaModifier(0.2f,0.0f,1.0f)
			), 10);
    	looper.setAutoUnregisterWhenFinished(true);
		this.targetText.registerEntityModifier(looper);

    	this.attachChild(targetText);
    	
    	//	生成计数
    	Point2f point =AnchorPoints.getRightTopPoint(new IntSize(128,58));
    	// Counter near the top-right corner; pressing it opens the shop menu through
    	// RestartButtonListener.
    	levelStarCounter=new StarCounter
    			(activity,point.x -15,point.y+10,mainScreen,
    					new RestartButtonListener(this,mainScreen));
    	levelStarCounter.setScaleX(0.7f);
    	levelStarCounter.setScaleY(0.9f);
    	this.attachChild(levelStarCounter);
    	
    	
    	// Attached last, so the entity appears only once every part above has been built.
    	mainScreen.attachChild(this);
    	}
    	catch(Exception e)
    	{
    		e.printStackTrace();
    	}
	}
    
    private void initScoreHud(final LoginScreen loginScreen) 
    {
    	// Opens the level menu on release through PropsShopPressListener.
    	shopButton=new LevelHud(activity,15,7,
    			new PropsShopPressListener(this));
    	screen.registerTouchArea(shopButton.getTouchArea());
    	this.attachChild(shopButton);
    	
    	// Built the same way update(LoginScreen) rebuilds it later.
    	String level="最高分:"+String.valueOf(PlayerData.getInstance(activity.getApplicationContext()).bestScore);
		if(LanguageConfig.language=="English")
			level="Best:"+String.valueOf(PlayerData.getInstance(activity.getApplicationContext()).bestScore);

    	 bestScoreText=new Text(MainActivity.cameraWidth/2, 40,
    			activity.getFont(32),
    			level,
    			20,
    			new TextOptions(HorizontalAlign.RIGHT),
    			activity.getVertexBufferObjectManager());
    	bestScoreText.setScale(0.6f);
    	// Uses the same centering formula as update(LoginScreen), so the label stays put when
    	// refreshed.
    	bestScoreText.setPosition((MainActivity.cameraWidth-bestScoreText.getWidth())/2, 35);
    	this.attachChild(bestScoreText);

    	BestScoreListener scoreListener=new BestScoreListener(this,loginScreen);
    	// BestScoreListener raises the stored best and refreshes this HUD only if the reported
    	// score is higher.
    	AdManager.getInstance(activity).getBestScore(scoreListener);

    	//	生成计数
    	Point2f point =	AnchorPoints.getRightTopPoint(new IntSize(128,58));
    	bestStarCounter=new StarCounter
    			(activity,point.x -15,point.y+25,screen,
    					new BestScoreButtonListener(this,loginScreen));
    	// Seeded from the stored star total; upDateNumber refreshes it later.
    	bestStarCounter.setStarNumber(PlayerData.getInstance(activity.getApplicationContext()).stars);
    	bestStarCounter.setScaleX(0.7f);
    	bestStarCounter.setScaleY(0.9f);
    	this.attachChild(bestStarCounter);
    	screen.attachChild(this);
	}

	/**
	 * Lays out the three tools in one group at x offsets 0, 46 and 118 and scales the group to
	 * 0.8. Only colorTool and hammerTool are kept in fields; the reset tool is held only by the
	 * group and the touch registration.
	 */
	private void initToolSprites(final ScreenMain mainScreen) {
    Point2f point =AnchorPoints.getRightTopPoint(new IntSize(193,70));
	Entity ge=new Entity(point.x+30,point.y+80);
    colorTool=new ToolButtonSprite(this,0,0,activity.texturePackStars.get(36),activity.getVertexBufferObjectManager(),
    		mainScreen);
    ResetToolSprite magicTool=new ResetToolSprite(this,46,0,activity.texturePackStars.get(37),activity.getVertexBufferObjectManager(),mainScreen);
    hammerTool=new HammerToolSprite(this,118,0,activity.texturePackStars.get(33),activity.getVertexBufferObjectManager(),
    		mainScreen);

	ge.attachChild(colorTool);
    ge.attachChild(magicTool);
    ge.attachChild(hammerTool);
    
	ge.setScale(0.8f);

	this.attachChild(ge);

  	// Each tool is registered on the screen for touches; being inside the group only affects
  	// drawing.
  	mainScreen.registerTouchArea(colorTool);
  	mainScreen.registerTouchArea(magicTool);
  	mainScreen.registerTouchArea(hammerTool);
	
	}


    
	/**
	 * Shown when a tool's price exceeds the player's stars. Confirming it queues a refresh of the
	 * tool button and star counter via update(ScreenMain, boolean).
	 */
	void showRestartDialog(final ScreenMain mainScreen)
	{
    	DialogListener listener=new RestartConfirmListener(this,mainScreen);
    	SuperGiftDialog dialog=new SuperGiftDialog(activity,mainScreen,0,0,listener);
    	
    	mainScreen.attachChild(dialog);
	}


	
	/**
	 * Drops the current price without charging it; the tool sprites call this whenever they switch
	 * a tool off or refuse one.
	 */
	public void cancelToolsExpense()
    {
    	pendingToolCost=0;
    }
	
    /**
     * Type 1, 2 or 3 bumps the colour, hammer or reset usage count; any other type skips the count
     * but still charges. The price is subtracted from the stored stars and saved, the HUD refresh
     * is queued, a toast states the amount, and the price is cleared. With 12 stars and a price of
     * 5, 7 remain.
     */
    public void onToolsExpense(final ScreenMain mainScreen,int type)
    {
		if(type==1)ExpenseSettings.getInstance().addColorToolCount();
		if(type==2)ExpenseSettings.getInstance().addHammerToolCount();
		if(type==3)ExpenseSettings.getInstance().addResetToolCount();
    	
    	//空余的星星消耗掉
    	PlayerData.getInstance(activity).stars-=pendingToolCost;
    	PlayerData.getInstance(activity).save();
    	update(mainScreen,true);

		// The toast text is built before pendingToolCost is reset, so it reports the amount just
		// charged.
		String tip="你花费了"+String.valueOf(pendingToolCost)+"个星星";
		if(LanguageConfig.language=="English")
			tip="You spend "+String.valueOf(pendingToolCost)+" lucky stars";
	    activity.showToast(tip);

		pendingToolCost=0;
    }
    
    /**
     * Shows the new score, recenters it with the constructor's formula, and records it on
     * mainScreen.currentScore.
     */
    public void setNowScore(final ScreenMain mainScreen,int pNewScore)
    {
    	String newScore=String.valueOf(pNewScore);
    	scoreText.setText(newScore);
    	Point2f point =AnchorPoints.getTopCenterPoint(null);
       	scoreText.setPosition(point.x+scoreText.getWidth()*(-0.5f)  , point.y+90);
       	mainScreen.currentScore=pNewScore;
    }

    /**
     * Reads level and target on the calling thread, then posts LevelTextUpdater to the engine's
     * update thread to change the texts, blink the target and refresh the tool button and counter.
     */
    public void update(final ScreenMain mainScreen)
    {
    	try
    	{
    	mainScreen.levelNumber=PlayerData.getInstance(activity).currentLevel;
    	mainScreen.targetScore=activity.getLeveConf(mainScreen.levelNumber).targetScore;
	    	//读取关卡信息
	    	final int level=mainScreen.levelNumber;
			final int target=mainScreen.targetScore;
			activity.runOnUpdateThread(new LevelTextUpdater(this,level,target));	
    	}
    	catch(Exception e)
    	{
    		e.printStackTrace();
    	}
    }
    /**
     * Posts a ToolCountUpdater to the update thread; only the tool button and star counter change.
     */
    public void update(final ScreenMain mainScreen,boolean withContent)
    {
    	activity.runOnUpdateThread(new ToolCountUpdater(this));
    }

	/**
	 * Runs on the caller's thread, unlike the game-screen overloads. It rebuilds and recenters the
	 * best-score label, then refreshes the star counter and shop button; a failure is printed and
	 * swallowed.
	 */
	public void update(final LoginScreen loginScreen) 
	{
		try
		{
		String level="最高分:"+String.valueOf(PlayerData.getInstance(activity.getApplicationContext()).bestScore);
		if(LanguageConfig.language=="English")
			level="Best:"+String.valueOf(PlayerData.getInstance(activity.getApplicationContext()).bestScore);

		bestScoreText.setText(level);
    	bestScoreText.setPosition((MainActivity.cameraWidth-bestScoreText.getWidth())/2, 35);

    	bestStarCounter.upDateNumber();
    	shopButton.upDate();
		}
		catch(Exception e)
		{
			e.printStackTrace();
		}
	}
}
