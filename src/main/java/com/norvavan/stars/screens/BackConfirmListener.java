/*
 * Dialog callback for the back-button popup: confirming calls back() on the screen held by the
 * parent sprite, and closing does nothing.
 */
package com.norvavan.stars.screens;

import com.norvavan.popup.DialogListener;

class BackConfirmListener implements DialogListener
{
	final BackButtonSprite parent;

	BackConfirmListener(BackButtonSprite sprite)
	{
		this.parent=sprite;
	}
	
    @Override
    public void onConfirm() {
    	parent.screen.back();
    }
    
    @Override
    public void onClose()
    {
    	
    }
}
