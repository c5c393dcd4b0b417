/*
 * Tracks a star cell's move animation. The cell's moving flag is true while the modifier runs; on
 * finish it is cleared, any callback is notified with 1, and the cell's position is taken from the
 * entity's final coordinates.
 */
package com.norvavan.stars.screens;

import org.andengine.entity.IEntity;
import org.andengine.entity.modifier.IEntityModifier.IEntityModifierListener;
import org.andengine.util.modifier.IModifier;
import org.andengine.entity.layout.Point2f;

class ModifierStateListener implements IEntityModifierListener 
{
	final StarCell cell;
	final CountAnimationListener onFinished;
	ModifierStateListener(StarCell pCell,CountAnimationListener pOnFinished) {
		this.cell = pCell;
		this.onFinished=pOnFinished;
	}
	
	@Override
	public void onModifierFinished(IModifier<IEntity> arg0, IEntity target) 
	{
		cell.moving=false;
		if(onFinished!=null)
		{
			// Called before position is replaced, so the callback still sees the cell's previous
			// position.
			onFinished.onModifierFinished(1); 
		}
		
		cell.position=new Point2f(target.getX(),target.getY());
	}

	@Override
	public void onModifierStarted(IModifier<IEntity> mod, IEntity is) 
	{
		cell.moving=true;
	}
}
