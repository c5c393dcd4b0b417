/*
 * Handler that switches the engine to the login menu scene on message code 100001; every other
 * code is ignored.
 */
package com.norvavan.stars;

import android.os.Handler;
import android.os.Message;

class MenuSwitchHandler extends Handler {
	final MainActivity activity;
	
	MenuSwitchHandler(MainActivity activity) {
		this.activity = activity;
	}
	
	@Override  
    public void handleMessage(Message msg) 
    { 
        switch(msg.what) 
        { 
        case 100001: 
            activity.showMenuScene(); 
            break; 
        default: 
            break; 
        } 
    } 
}
