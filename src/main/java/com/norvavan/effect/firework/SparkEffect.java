/*
 * Creates small spark bursts. play builds a 20-particle system at a point, tints it by type and
 * attaches it to the scene. It also hands the system a SparkDetacher that detaches it once the
 * burst is over. Horizontal velocity limits are derived from x, while every particle shares a
 * vertical acceleration of 350.
 */
package com.norvavan.effect.firework;

import android.opengl.GLES20;

import com.norvavan.stars.MainActivity;
import org.andengine.entity.particle.emitter.PointParticleEmitter;
import org.andengine.entity.particle.initializer.AccelerationParticleInitializer;
import org.andengine.entity.particle.initializer.BlendFunctionParticleInitializer;
import org.andengine.entity.particle.initializer.ColorParticleInitializer;
import org.andengine.entity.particle.initializer.RotationParticleInitializer;
import org.andengine.entity.particle.initializer.VelocityParticleInitializer;
import org.andengine.entity.particle.modifier.AlphaParticleModifier;
import org.andengine.entity.particle.modifier.ExpireParticleInitializer;
import org.andengine.entity.particle.modifier.OffCameraExpireParticleModifier;
import org.andengine.entity.particle.modifier.ScaleParticleModifier;
import org.andengine.entity.scene.Scene;
import org.andengine.opengl.texture.region.ITextureRegion;

public  class SparkEffect {
	private float yOffset = 0;
	final MainActivity activity;
	final  Scene  scene;
	private ITextureRegion texture;
	public SparkEffect(MainActivity activity, Scene scene) {
		this.activity = activity;
		this.scene = scene;
		this.texture = activity.texturePackStars.get(52);
	}

	/**
	 * 创建
	 */
	private BurstParticleSystem createSpark(int type, float x, float y) {
		//问题  X 在两侧边
		 float min=(-2.0f*x);
		 if(min<-300){
			 min=-300;
		 }else if(min>-20){
			 min=-150;
		 }
		 
		 // Upper x velocity is twice the distance of x from 480, capped at 300, with 50 used when
		 // it is under 10: x=400 gives 160, x=478 gives 50.
		 float max= Math.abs(480-x)*2f;
		 if(max>300){
			 max=300;
		 }else if(max<10){
			 max=50;
		 }
		 PointParticleEmitter position = new PointParticleEmitter(x, y);
		BurstParticleSystem firework = new BurstParticleSystem(
				position, 
				200.0f,200,250,
				texture, 
				activity.getVertexBufferObjectManager() );
		firework.addParticleInitializer( new 
				BlendFunctionParticleInitializer<>( GLES20.GL_SRC_ALPHA, 
						GLES20.GL_ONE ) );
		firework.addParticleInitializer( new VelocityParticleInitializer<>(min, max, -260, 50) );
		firework.addParticleInitializer( new AccelerationParticleInitializer<>(-80, 80, 350, 350) );
		firework.addParticleInitializer( new RotationParticleInitializer<>(0, 360));
		// Types 1 to 5 each get their own RGB tint as 0-1 fractions; any other type is pure red.
		if(type==2){
			firework.addParticleInitializer( new ColorParticleInitializer<>(14.0f/255.0f, 142.0f/255.0f, 1) );
		}else if(type==3){
			firework.addParticleInitializer( new ColorParticleInitializer<>(92.0f/255.0f, 197.0f/255.0f, 25.0f/255.0f) );
		}else if(type==4){
			firework.addParticleInitializer( new ColorParticleInitializer<>(176.0f/255.0f, 30.0f/255.0f, 1) );
		}else if(type==1){
			firework.addParticleInitializer( new ColorParticleInitializer<>(206.0f/255.0f, 22.0f/255.0f, 36.0f/255.0f) );
		}else if(type==5){
			firework.addParticleInitializer( new ColorParticleInitializer<>(1.0f, 183.0f/255.0f, 11.0f/255.0f) );
		}else{
		  firework.addParticleInitializer( new ColorParticleInitializer<>(1.0f, 0, 0) );
		}
		firework.addParticleInitializer( new ExpireParticleInitializer<>(1f, 2f) );
		// Scale stays 0.4 for the first half second, then shrinks to 0.2 by one second of age.
		firework.addParticleModifier(new ScaleParticleModifier<>( 0, 0.5f, 0.4f, 0.4f) );
		firework.addParticleModifier(new ScaleParticleModifier<>( 0.5f, 1f, 0.4f, 0.2f) );
		// Alpha is held at 1 across the whole 2-second maximum lifetime, so sparks do not fade.
		firework.addParticleModifier(new AlphaParticleModifier<>(0, 2, 1f, 1.0f) );
		// Particles that leave the camera expire early, which can end the burst and fire the
		// detacher sooner.
		firework.addParticleModifier(new OffCameraExpireParticleModifier<>(activity.getCamera()) );
		firework.setParticlesSpawnEnabled( false );
		return firework;
	}

	/**
	 * 爆星
	 */
	public void play(int type,float x, float y) {
		// Any exception while building or attaching is printed, and no spark appears.
		try {
			BurstParticleSystem firework = createSpark(type, x, y+yOffset);
			scene.attachChild(firework);
			//Number of particles emitted 
            firework.setParticlesSpawnNumber(20, new SparkDetacher(this, firework));
		} catch(Exception ex) {
			ex.printStackTrace();
		}
	}
}
