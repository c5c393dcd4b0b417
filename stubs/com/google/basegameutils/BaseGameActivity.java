// Stand-in for the game-services sign-in activity base (no registry serves it): nobody signs in here.
package com.google.basegameutils;

import org.andengine.ui.activity.SimpleBaseGameActivity;

/**
 * The engine activity plus the sign-in callbacks. There is no sign-in service, so the first
 * start reports a failed sign-in.
 */
public abstract class BaseGameActivity extends SimpleBaseGameActivity {
	private boolean signInReported = false;

	public abstract void onSignInSucceeded();

	public abstract void onSignInFailed();

	@Override
	protected void onStart() {
		super.onStart();
		if (!signInReported) {
			signInReported = true;
			onSignInFailed();
		}
	}
}
