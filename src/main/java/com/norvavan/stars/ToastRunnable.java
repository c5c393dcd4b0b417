/*
 * Runnable that shows a short toast with its stored text; MainActivity.showToast posts it with
 * runOnUiThread.
 */
package com.norvavan.stars;

import android.widget.Toast;

class ToastRunnable implements Runnable{
	final MainActivity activity;
	final String text;
	
	ToastRunnable(MainActivity activity, String text) {
		this.activity = activity;
		this.text = text;
	}
	
	@Override
	public void run() { 
        Toast.makeText(activity.getApplicationContext(), text, Toast.LENGTH_SHORT).show(); 
	}
	
}
