/*
 * Builds the title screen and picks which daily-reward dialog opens on entry. The constructor
 * attaches children in draw order: a background scaled to the camera height, five fading lights,
 * the title, a row holding the play and more-apps buttons, a grid of side buttons, and a pulsing
 * opener on the right whose taps call showDailyReward. checkDailyReward compares today's date with
 * PlayerData and may update it. The sign-in dialog's listener then chains into the super gift
 * dialog. back shows an exit dialog on the first press only.
 */
package com.norvavan.stars.screens;

import android.app.Activity;
import android.util.Log;

import com.norvavan.ads.AdManager;
import com.norvavan.common.data.PlayerData;
import com.norvavan.popup.ExitDialog;
import com.norvavan.popup.SignInDialog;
import com.norvavan.popup.SuperGiftDialog;
import com.norvavan.stars.MainActivity;

import java.text.SimpleDateFormat;
import java.util.Date;

import org.andengine.entity.Entity;
import org.andengine.entity.modifier.AlphaModifier;
import org.andengine.entity.modifier.LoopEntityModifier;
import org.andengine.entity.modifier.ScaleModifier;
import org.andengine.entity.modifier.SequenceEntityModifier;
import org.andengine.entity.scene.Scene;
import org.andengine.entity.scene.background.Background;
import org.andengine.entity.sprite.Sprite;
import org.andengine.opengl.texture.region.ITextureRegion;
import org.andengine.opengl.texture.region.TextureRegion;
import org.andengine.entity.layout.AnchorPoints;
import org.andengine.entity.layout.GridLayout;
import org.andengine.entity.layout.IntSize;
import org.andengine.entity.layout.Point2f;
import org.andengine.extension.texturepacker.opengl.texture.util.texturepacker.TexturePackTextureRegion;

public class LoginScreen extends Scene {
	public MainActivity activity;

	/**
	 * Set on the first back press so that only one exit dialog is attached; nothing in this class
	 * clears it.
	 */
	boolean backPressed = false;
	float scaleFactor = 1f;
	Sprite playButton;

    GameScene rewardPanel;

    public LoginScreen(MainActivity activity, boolean newRound) {
        this(activity, newRound, false);
    }

    public LoginScreen(MainActivity activity, boolean newRound, boolean canShowReview) {
        this.activity = activity;
        // Touch areas are tested from the front, so the topmost area that handles a touch takes it
        // before the areas beneath.
        setOnAreaTouchTraversalFrontToBack();
        setBackground(new Background(0, 0, 0));
        ITextureRegion bkgTextureRegion = this.activity.getTexture("background_layer0.png");
        Point2f cp = AnchorPoints.getCenterPoint(new IntSize((int) Math.floor(bkgTextureRegion.getWidth()), (int) Math.floor(bkgTextureRegion.getHeight())));
        // Fits the background height to the camera. For example, a 1280-high texture on an
        // 800-high camera gives 0.625, and the width shrinks by the same factor.
        float scale =  MainActivity.cameraHeight / bkgTextureRegion.getHeight();

        Log.e("ScreenLogin", "upStarPositionRight CAMERA_HEIGHT: " + MainActivity.cameraHeight + " sacale:" + scale);
        Sprite bkg = new Sprite(cp.x, cp.y, bkgTextureRegion, this.activity.getVertexBufferObjectManager());
        bkg.setScale(scale);
        attachChild(bkg);

        addLights(0, 50);

        addTitle();

        addBottomButtons();

        addSideButtons();

        // Must exist before the dialogs below are attached, because both reward listeners call
        // rewardPanel.update on confirm.
        rewardPanel = new GameScene(this, 0, 0);

        addRightButton();

		this.activity.palyBackgroundMusic();

		// A failure to close the banner is printed and ignored, so the screen still finishes
		// building.
		try{
			AdManager.getInstance(this.activity).closeBannerADV();
		}catch (Exception ex){
			ex.printStackTrace();
		}

        // When checkDailyReward is true, the sign-in dialog opens and its listener then opens the
        // super gift dialog. Otherwise the gift dialog opens directly unless newRound is set, in
        // which case no dialog is shown.
        if(LoginScreen.checkDailyReward(this.activity)) {
            attachChild(new SignInDialog(this.activity, this, 0f, 0f, new DailyRewardDialogListener(this) ));
        } else if(!newRound) {
            showDailyReward();
        }

        if(canShowReview){
            AdManager.getInstance(activity).reviewGooglePaly();
        }
	}
    
    /**
     * Loops a fade: alpha goes from 1 to 0 over scaleStartTime seconds, then back up in half that
     * time, so 2.2 gives a 3.3-second cycle. The different times passed by addLights keep the
     * lights out of step.
     */
    private Sprite createLightSprite(String lightTextureName, float x, float y, float scaleStartTime){
    	TextureRegion lightTexture = (TextureRegion) activity.getTexture(lightTextureName); 
	    Sprite lightSprite = new Sprite(x, y, lightTexture, activity.getVertexBufferObjectManager());
	    lightSprite.registerEntityModifier(new LoopEntityModifier(new SequenceEntityModifier(
	        new AlphaModifier(scaleStartTime, 1f, 0f),
	        new AlphaModifier(scaleStartTime / 2, 0f, 1f))));
	    return lightSprite;
    }

    private void addTitle() {
        TextureRegion titleTextureRegion = (TextureRegion) activity.getTexture("title_popstar.png");
        Point2f cp = AnchorPoints.getCenterPoint(new IntSize((int) Math.floor(titleTextureRegion.getWidth()), (int) Math.floor(titleTextureRegion.getHeight())));
        Sprite title = new Sprite(cp.x, cp.y-150, titleTextureRegion, activity.getVertexBufferObjectManager());
        title.setScale(0.8f);
        attachChild(title);
    }

    private void addLights(float x, float y) {
        // Grouping the lights under one entity at (x, y) makes each light's offset relative to it,
        // so the constructor's (0, 50) moves all five together.
        Entity lightSoure = new Entity(x, y);

        lightSoure.attachChild(createLightSprite("light_blue.png", 120f, -50f, 2.2f));
        lightSoure.attachChild(createLightSprite("light_green.png", 220f, 100f, 2.5f));
        lightSoure.attachChild(createLightSprite("light_pink.png", 250f, 250f, 2.9f));
        lightSoure.attachChild(createLightSprite("light_red.png", -50f, 150f, 3f));
        lightSoure.attachChild(createLightSprite("light_yellow.png", 120f, 180f, 2f));

        attachChild(lightSoure);
    }

	private void addRightButton() {
		// Region 12 of the stars pack supplies the opener's image. The sprite sits at the
		// right-centre point for that size, plus 80 on y, and loops a scale from 0.8 to 1 and
		// back, 0.3 seconds each way.
		TextureRegion dialogOpener = activity.texturePackStars.get(12);
		Point2f dialogOpenerPositionRight = AnchorPoints.getRightCenterPoint(new IntSize((int) Math.floor(dialogOpener.getWidth()), (int) Math.floor(dialogOpener.getHeight())));
		
		Sprite dialogOpenerSpriteRight = new DialogOpenArea(this, dialogOpenerPositionRight.x, dialogOpenerPositionRight.y + 80, dialogOpener, activity.getVertexBufferObjectManager());

        LoopEntityModifier removeScaleModifier = new LoopEntityModifier(new SequenceEntityModifier(
                new ScaleModifier(0.3f, 0.8f, 1f, org.andengine.e.h.a.e.getInstance()),
                new ScaleModifier(0.3f, 1f, 0.8f, org.andengine.e.h.a.e.getInstance() )));
        removeScaleModifier.setAutoUnregisterWhenFinished(true);
        dialogOpenerSpriteRight.registerEntityModifier(removeScaleModifier);
        attachChild(dialogOpenerSpriteRight);
        // Registering the touch area is what lets DialogOpenArea receive taps; attaching it only
        // draws it.
        registerTouchArea(dialogOpenerSpriteRight);
	}

    // true when today's sign-in reward dialog should be offered
    public static boolean checkDailyReward(Activity act) {
        boolean enableReward = false;
        String today = new SimpleDateFormat("yyyy-MM-dd").format(new Date());
        // If the player already signed in today, returns false with no writes. Otherwise, with
        // signInDays above 7, the method records today, clears dailyRewarded, increments and saves
        // the count, and returns false. With 7 or fewer it writes nothing and returns true.
        // Example: signInDays 8 with yesterday's date becomes 9, is saved, and the result is
        // false.
        if(!today.equals(PlayerData.getInstance(act).lastSignInDate)) {
            if(PlayerData.getInstance(act).signInDays > 7) {
                PlayerData.getInstance(act).dailyRewarded = false;
                PlayerData.getInstance(act).lastSignInDate = today;
                PlayerData.getInstance(act).signInDays++;
                PlayerData.getInstance(act).save();
            } else {
                enableReward = true;
            }
        }
        return enableReward;
    }

    final void showDailyReward() {
        attachChild(new SuperGiftDialog(activity, this, 0f, 0f, new DailyRewardCloseListener(this)));
    }

    private void addBottomButtons() {
        // Regions 45 and 43 of the stars pack supply the play and more-apps images, and the grid's
        // cell size comes from the play image.
        TextureRegion playTexture = activity.texturePackStars.get(45);
        TexturePackTextureRegion stubTexture = activity.texturePackStars.get(43);

        int cw = (int) playTexture.getWidth();
        int ch = (int) playTexture.getHeight();
        GridLayout buttons = new GridLayout(activity, 0, 0, 1, cw, ch, 80, 0);


        playButton = new StartButtonArea(this, 0f, 0f, playTexture, activity.getVertexBufferObjectManager());
        MoreAppButton app = new MoreAppButton(this, 0f, 0f, stubTexture, activity.getVertexBufferObjectManager());

        registerTouchArea(playButton);
        registerTouchArea(app);
        buttons.addCell(playButton);
        buttons.addCell(app);
        buttons.setScale(0.8f);

        // x centres the unscaled grid width, while y centres the height scaled by 0.8 and adds 80.
        // For example, a 480 by 800 camera with a 300 by 200 grid gives x 90 and y 400.
        float x = (MainActivity.cameraWidth - buttons.getWidth())/2;
        float y = (MainActivity.cameraHeight - buttons.getHeight()* 0.8f)/2 + 80;
        buttons.setPosition(x, y);
        attachChild(buttons);
    }

    private void addSideButtons() {
        TextureRegion palletteTexture = activity.texturePackStars.get(14);
        TexturePackTextureRegion leaderboardTexture = activity.texturePackStars.get(13);
        TexturePackTextureRegion rateIcon = activity.texturePackStars.get(14);

        int cw = (int) palletteTexture.getWidth();
        int ch = (int) palletteTexture.getHeight();
        GridLayout buttons = new GridLayout(activity, 0, 0, 0, cw, ch, 0, 90);

        Sprite btnStudio = new ScalingButton(this, 0, 0, palletteTexture, activity.getVertexBufferObjectManager());
        LeaderboardButton btnLeaderboard = new LeaderboardButton(this, 0, 0, leaderboardTexture, activity.getVertexBufferObjectManager());
        InfoDialogButton btnRate = new InfoDialogButton(this, 0, 0, rateIcon, activity.getVertexBufferObjectManager());

        // The studio button is hidden but is still added to the grid and registered as a touch
        // area, so it keeps its cell.
        btnStudio.setVisible(false);

        registerTouchArea(btnStudio);
        registerTouchArea(btnLeaderboard);
        registerTouchArea(btnRate);

        buttons.addCell(btnStudio);
        buttons.addCell(btnLeaderboard);
        buttons.addCell(btnRate);

        buttons.setScale(0.8f);

        // x centres the grid width plus 200, all scaled by 0.8. y is the camera height minus the
        // scaled grid height minus 50, so a grid 100 high on an 800-high camera gives 670.
        float x = (MainActivity.cameraWidth - (buttons.getWidth()+200)* 0.8f)/2;
        float y = MainActivity.cameraHeight - buttons.getHeight()* 0.8f - 50;

        buttons.setPosition(x, y);
        attachChild(buttons);
    }

	/**
	 * super.back() runs on every press, but only the first press attaches an ExitDialog.
	 */
	public void back() {
		super.back();
		if (backPressed == false) {
			backPressed = true;
			attachChild(new ExitDialog(activity, this, 0f, 0f, new ExitDialogCallback(this)));
		}
	}

}
