/*
 * Builds one-shot firework bursts and attaches them to the scene. launch creates a burst at a
 * point and attaches it. It then starts an 80-particle emission whose FireworkDetacher detaches
 * the burst once the last particle is gone, and plays one of three sounds. play runs a
 * FireworkShowTask on a new thread, which posts launch calls back to the update thread. The
 * texture field is shared between calls: createFirework overwrites it for types 1 to 5, and any
 * other type reuses the last region chosen, starting with the one set in the constructor.
 */
package com.norvavan.effect.firework;

import android.opengl.GLES20;

import com.norvavan.stars.MainActivity;
import org.andengine.entity.particle.emitter.PointParticleEmitter;
import org.andengine.entity.particle.initializer.BlendFunctionParticleInitializer;
import org.andengine.entity.particle.modifier.AlphaParticleModifier;
import org.andengine.entity.particle.modifier.ExpireParticleInitializer;
import org.andengine.entity.particle.modifier.OffCameraExpireParticleModifier;
import org.andengine.entity.particle.modifier.ScaleParticleModifier;
import org.andengine.entity.scene.Scene;
import org.andengine.opengl.texture.region.ITextureRegion;

public class FireworkLauncher {
	MainActivity activity;
	private Scene scene;
	private ITextureRegion texture;
	public FireworkLauncher(MainActivity activity, Scene  scene) {
		this.activity = activity;
		this.scene = scene;
		
		this.texture = activity.texturePackStars.get(29);
	}
	/**
	 * 发射
	 */
	final void launch(int type, float x, float y) {
		BurstParticleSystem firework = createFirework(type, x, y);
		scene.attachChild(firework);
		//粒子数量 及 结束监听
		firework.setParticlesSpawnNumber(80, new FireworkDetacher(this, firework));
		//声音种类
		int k = (int) (Math.random()*3)+1;
		if(k==1){
			activity.palySound("fireworks_01.mp3");
		}else if(k==2){
			activity.palySound("fireworks_02.mp3");
		}else{
			activity.palySound("fireworks_03.mp3");
		}
	}
   /**
    * 创建烟花
    * @param type  1~5 五种颜色
    */
	private BurstParticleSystem createFirework(int type, float x, float y) {
		if(type==1){
			this.texture = activity.texturePackStars.get(28);
		}
		if(type==2){
			this.texture = activity.texturePackStars.get(29);
		}
		if(type==3){
			this.texture = activity.texturePackStars.get(30);
		}
		if(type==4){
			this.texture = activity.texturePackStars.get(31);
		}
		if(type==5){
			this.texture = activity.texturePackStars.get(32);
		}
		PointParticleEmitter position = new PointParticleEmitter(x, y);
		BurstParticleSystem firework = new BurstParticleSystem(
				position, 
				500f,
				500,
				1550,
				texture, 
				activity.getVertexBufferObjectManager() );
		
		// Additive blending makes overlapping particles brighter.
		firework.addParticleInitializer( new BlendFunctionParticleInitializer<>( GLES20.GL_SRC_ALPHA, GLES20.GL_ONE ) );
		firework.addParticleInitializer( new LaunchParticleInitializer(this, -500,500, -500,300)  );
		firework.addParticleInitializer( new ExpireParticleInitializer<>(0.5f,0.8f) );
		firework.addParticleModifier(new ScaleParticleModifier<>(0, 0.5f, 0.4f, 1.2f));
		firework.addParticleModifier(new AlphaParticleModifier<>(0.4f, 0.8f, 1, 0));
		firework.addParticleModifier(new OffCameraExpireParticleModifier<>(activity.getCamera()));
		// Emission stays off here; launch turns it on through setParticlesSpawnNumber only after
		// the burst is attached and its count and listener are set.
		firework.setParticlesSpawnEnabled(false);
		return firework;
	}
	/**
	 * 开始 烟花 秀 
	 */
	public void play(int level){
		// Levels below 6 show nothing; otherwise count is the level capped at 8, plus one, so
		// level 6 gives 7 bursts and level 8 or higher gives 9.
		if(level>=6){
			int count=level;
			if(level>8){
				count=8;
			}
			FireworkShowTask fireth=new FireworkShowTask(this, count+1);
			new Thread(fireth).start();
		}
	}
}
