// Stand-in for the app-store review plugin (no registry serves it): nobody is asked for a review here.
package com.google.developer.plugins;

import com.google.basegameutils.BaseGameActivity;

public class ReviewPlugin {
	public ReviewPlugin(BaseGameActivity activity) {
	}

	public void reviewGooglePaly() {
	}
}
