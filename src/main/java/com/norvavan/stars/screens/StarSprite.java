/*
 * Star sprite that animates its own moves with self-unregistering move modifiers. setMoveVector
 * slides by an offset and reports to a listener, setStarPosition moves to an absolute point
 * without one, and shakeUpDown bobs in place.
 */
package com.norvavan.stars.screens;

import org.andengine.entity.modifier.IEntityModifier.IEntityModifierListener;
import org.andengine.entity.modifier.MoveModifier;
import org.andengine.entity.modifier.SequenceEntityModifier;
import org.andengine.entity.sprite.Sprite;
import org.andengine.entity.sprite.vbo.ISpriteVertexBufferObject;
import org.andengine.opengl.texture.region.ITextureRegion;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

public class StarSprite extends Sprite
{
	private float startX;
	private float startY;
	private float targetX;
	private float targetY;
	public StarSprite(float pX, float pY,
			ITextureRegion pTextureRegion, ISpriteVertexBufferObject pSpriteVertexBufferObject) {
		super(pX, pY, pTextureRegion, pSpriteVertexBufferObject);
	}
	
	public StarSprite(float pX, float pY,
			ITextureRegion pTextureRegion, VertexBufferObjectManager pVertexBufferObjectManager) {
		super(pX, pY, pTextureRegion, pVertexBufferObjectManager);
	}

	/**
	 * Picks the animation by which offsets are non-zero. Both non-zero, or x only, gives one 0.3 s
	 * move; y only gives a 0.1 s lift of 10 units and then a 0.1 s move to the target. With both
	 * zero nothing is registered and the listener is never called.
	 */
	public void setMoveVector(float offgridx,float offgridy,IEntityModifierListener listener)
	{
		startX=getX();
		targetX=startX+offgridx;
		startY=getY();
		targetY=startY+offgridy;	
		if(Math.abs(offgridy)>0&&Math.abs(offgridx)>0)
		{
			//向不同方向移动
			MoveModifier mod = new MoveModifier(0.3f, startX, targetX, startY, targetY,listener);
			mod.setAutoUnregisterWhenFinished(true);
			this.registerEntityModifier(mod);
		}		
		else if(Math.abs(offgridy)>0)
		{	//纵向移动
			// startY 100 with offgridy 50 goes to 90 and then to 150. The listener sits only on
			// the second step, so its start and finish bracket that step.
			SequenceEntityModifier me=new SequenceEntityModifier(new MoveModifier(0.1f, startX, targetX, startY, startY-10f),
					new MoveModifier(0.1f,startX,targetX,startY-10f,targetY,listener,org.andengine.e.h.a.b.getInstance()
			));
			me.setAutoUnregisterWhenFinished(true);
			this.registerEntityModifier(me);		
		}
		else if(Math.abs(offgridx)>0)
		{
			MoveModifier mod = new MoveModifier(0.3f, startX, targetX, startY, targetY,listener);
			mod.setAutoUnregisterWhenFinished(true);
			this.registerEntityModifier(mod);	
		}
	}
	
	/**
	 * If targetY is greater than the start, a 0.1 s move begins 3 units past startY. Otherwise the
	 * 0.5 s move runs only when x is non-zero, so nothing moves when x is zero.
	 */
	public void setStarPosition(float x,float y)
	{
		targetX=x;
		targetY=y;
		startX=getX();
		startY=getY();
		
		if(targetY>startY)
		{
			MoveModifier me=new MoveModifier(0.1f,startX,targetX,startY+3f,targetY,org.andengine.e.h.a.b.getInstance());
			me.setAutoUnregisterWhenFinished(true);
			this.registerEntityModifier(me);		
		}
		else
		{
			if(Math.abs(x)>0)
			{
				MoveModifier mod = new MoveModifier(0.5f, startX, targetX, startY, targetY);
				mod.setAutoUnregisterWhenFinished(true);
				this.registerEntityModifier(mod);	
			}
		}
		
	}

	/**
	 * Rises 5 units and returns over 0.1 s each, ending where it began.
	 */
	public void shakeUpDown() {
		float oldX=getX();
		float oldY=getY();
		SequenceEntityModifier me=new SequenceEntityModifier(new MoveModifier(0.1f, oldX, oldX, oldY, oldY-5f),
				new MoveModifier(0.1f,oldX,oldX,oldY-5f,oldY,org.andengine.e.h.a.b.getInstance()
		));
		me.setAutoUnregisterWhenFinished(true);
		this.registerEntityModifier(me);				
	}
}
