/*
 * Callback that receives messages relayed by the activity's listener handler.
 */
package com.norvavan.stars;

import android.os.Message;

public interface MessageListener {
	public void handleMessage(Message msg);
	
}
