/*
 * Shows an animated hint sprite near a screen point and later removes it. onPlay builds a
 * ten-frame sprite from the hammer texture pack and attaches it to the scene. onStop stops and
 * hides it at once, then parks it in retiredSprite for a HintDetacher run on the update thread,
 * which detaches it and clears the field.
 */
package com.norvavan.stars.effects;

import android.util.Log;

import com.norvavan.stars.MainActivity;

import org.andengine.entity.scene.Scene;
import org.andengine.opengl.texture.region.ITextureRegion;
import org.andengine.entity.layout.MultiRegionAnimatedSprite;

public class HintAnimator {
	private MultiRegionAnimatedSprite hintSprite;
	private MainActivity activity;
	private Scene scene;
	private ITextureRegion[] frames;

	public HintAnimator(MainActivity a, Scene scene) {
		activity = a;
		this.scene = scene;
		
		 frames = new ITextureRegion[10];
		for (int i = 0; i < 10; i++)
			frames[i] = activity.texturePackHammer.get(i);
	}
	
	public void onPlay(float px, float py){
		Log.e("onPlay","CAMERA_WIDTH = " + MainActivity.cameraWidth+"  px = "+px);
		float posY = py + 80;
		float posX;
		float scaleX;
		
		// on the right half of the screen the hint is mirrored
		if(px > MainActivity.cameraWidth/2){
			// Example: with cameraWidth 480 and px 300, px is past 240, so posX is 134.5 and
			// scaleX is -1; the left branch uses px minus 120 with normal scale.
			posX = px - 165.5f;
			scaleX = -1;
		}else{
			posX = px - 240/2;
			scaleX = 1;
		}
		
		hintSprite = new MultiRegionAnimatedSprite(posX, posY, activity.getVertexBufferObjectManager(), activity.texturePackHammer.get(0), frames);  
			
		hintSprite.animate(100L);
		
		hintSprite.setScaleX(scaleX);
		
		scene.attachChild(hintSprite);
	}
	
	MultiRegionAnimatedSprite retiredSprite;
	
	public void onStop() {
		if (hintSprite != null) {
			hintSprite.stopAnimation(0);
			hintSprite.setVisible(false);
			retiredSprite = hintSprite;
			hintSprite = null;
			
			activity.runOnUpdateThread(new HintDetacher(this));
		}
	}
}
