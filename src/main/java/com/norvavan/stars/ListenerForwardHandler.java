/*
 * Android Handler that relays each message it handles to the activity's current handlerListener,
 * dropping messages while none is registered.
 */
package com.norvavan.stars;

import android.os.Handler;
import android.os.Message;

class ListenerForwardHandler extends Handler {
	final MainActivity activity;
	
	ListenerForwardHandler(MainActivity activity) {
		this.activity = activity;
	}
	
	@Override  
    public void handleMessage(Message msg) { 
		if(activity.handlerListener != null)
			activity.handlerListener.handleMessage(msg);
    } 
}
