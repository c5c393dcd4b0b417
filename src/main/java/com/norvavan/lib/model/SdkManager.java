package com.norvavan.lib.model;

import android.content.Context;

/**
 * Start-up of the platform SDK. There is no platform SDK here, so init() has nothing to start.
 */
public class SdkManager {
	private static SdkManager instance = null;

	/**
	 * The context is not used; every call returns the same instance.
	 */
	public static synchronized SdkManager getInstance(Context context) {
		if (instance == null) {
			instance = new SdkManager();
		}
		return instance;
	}

	public void init() {
	}
}
