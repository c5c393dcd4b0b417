/*
 * Single entry point the game uses for ads, the purchase quiz, store links and leaderboards,
 * wrapping an AdPlugin and a GamesPlugin around one BaseGameActivity. Work that touches views is
 * wrapped in small Runnable tasks run through runOnUiThread, while toasts and the progress dialog
 * go through an AdHandler as messages. The quiz runs onPurchase, then PurchaseTask, then
 * showQuestionDialog, then AnswerDialogListener, which reports to the caller's AnswerCallback and
 * may open an interstitial. Plugin fields are created lazily wherever a failed constructor could
 * have left them null.
 */
package com.norvavan.ads;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.method.DigitsKeyListener;
import android.util.Log;
import android.view.WindowManager;
import android.widget.EditText;

import com.google.android.gms.ads.AdListener;
import com.google.basegameutils.BaseGameActivity;

import java.util.Random;
import com.google.developer.plugins.AdPlugin;
import com.google.developer.plugins.GamesPlugin;
import com.google.developer.plugins.ReviewPlugin;
import com.google.developer.plugins.ScoreListener;

public class AdManager {
	/**
	 * Shared manager, built by getInstance and cleared by onDestroy.
	 */
	private static AdManager instance = null;

	/**
	 * Display size in pixels; if the constructor fails before reading the display, these defaults
	 * give a ratio of 0.5, which openBannerADV treats as narrow.
	 */
	private float screenWidth = 1f;
	private float screenHeight = 2f;
	private ProgressDialog progressDialog;

	BaseGameActivity activity;
	AdPlugin adPlugin;
	GamesPlugin gamesPlugin;

	/**
	 * Created along with the manager, so it is bound to the looper of the thread that first calls
	 * getInstance; showToast and the dialog listeners post to it.
	 */
	Handler handler = new AdHandler(this);

	private AdManager(BaseGameActivity activity) {
		// One catch guards every step, so a failure leaves later fields at their defaults, for
		// example gamesPlugin null, which the score methods then create on demand.
		try {
			this.activity = activity;

			WindowManager manager = (WindowManager) activity.getSystemService(Context.WINDOW_SERVICE);
			screenWidth = manager.getDefaultDisplay().getWidth();
			screenHeight = manager.getDefaultDisplay().getHeight();

			ensureAdPlugin();
			gamesPlugin = new GamesPlugin(activity);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Creates the ad plugin only once; if creation throws, adPlugin stays null and the next call
	 * tries again.
	 */
	private void ensureAdPlugin() {
		try {
			if (adPlugin == null) {
				adPlugin = new AdPlugin(activity);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Each call makes a new dialog and overwrites the field, so hideProgress can dismiss only the
	 * most recent one.
	 */
	void showProgress(Context context) {
		try {
			progressDialog = new ProgressDialog(context);
			progressDialog.setMessage("Loading...");
			progressDialog.show();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Two random numbers from 0 to 99 are shown as a sum and their total becomes the expected
	 * text, e.g. a = 37 and b = 45 give "82". The field accepts digits and a decimal point but no
	 * sign, and the match is exact text, so "82.0" counts as wrong.
	 */
	final void showQuestionDialog(Context context,
			final AnswerCallback answerCallback, final String callbackTag) {
		try {
			AlertDialog.Builder builder = new AlertDialog.Builder(context)
					.setTitle("Free star")
					.setIcon(android.R.drawable.ic_dialog_info);
			final EditText editText = new EditText(context);
			editText.setKeyListener(new DigitsKeyListener(false, true));
			builder.setView(editText);

			Random his = new Random();
			int a = his.nextInt(100);
			int b = his.nextInt(100);
			final String an = String.valueOf(a + b);
			String q = "In order to avoid crazy to receive, you need to answer questions for free stars, can also be show ads.\n"
					+ String.valueOf(a) + " + " + String.valueOf(b) + " = ?";
			builder.setMessage(q);

			// callbackTag and the expected sum are passed in that order and land in the listener's
			// answer and expectedAnswer fields.
			builder.setPositiveButton("Submit",
					new AnswerDialogListener(this, editText, answerCallback,
							callbackTag, an));
			builder.setNegativeButton("Cancel", new DismissDialogListener(this));
			// Loads an interstitial while the question is open; a correct answer later opens one
			// through the ad plugin.
			if (adPlugin != null)
				adPlugin.loadInterstitialAd();
			builder.show();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Posting through the handler lets callers on any thread have the toast shown on the handler's
	 * thread.
	 */
	void showToast(String msg) {
		Message message = handler.obtainMessage(AdHandler.SHOW_TOAST);
		Bundle bundle = new Bundle();
		bundle.putString("Msg", msg);
		message.setData(bundle);
		handler.sendMessage(message);
	}

	final void hideProgress() {
		try {
			if (progressDialog != null && progressDialog.isShowing()) {
				progressDialog.dismiss();
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * The activity is used only on the first call; later calls return the existing manager
	 * whatever activity is passed.
	 */
	public static synchronized AdManager getInstance(BaseGameActivity activity) {
		if (instance == null)
			instance = new AdManager(activity);

		return instance;
	}

	/**
	 * Releases the ad plugin and drops the instance, so the next getInstance builds a fresh
	 * manager.
	 */
	public static void onDestroy() {
		if (instance.adPlugin != null)
			instance.adPlugin.onDestroy();
		instance = null;

	}

	public void closeBannerADV() {
		try {
			activity.runOnUiThread(new CloseBannerTask(this));
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	public void finish() {
	}

	/**
	 * Creates the games plugin if needed and hands it the listener for the current player's
	 * leaderboard score.
	 */
	public void getBestScore(ScoreListener scoreuListener) {
		if (gamesPlugin == null) {
			gamesPlugin = new GamesPlugin(activity);
		}
		gamesPlugin.getCurrentPlayerLeaderboardsScore(scoreuListener);
	}

	public void loadInterstitialADV() {
		activity.runOnUiThread(new LoadInterstitialTask(this));
	}

	/**
	 * Returns true when the store search intent starts; if that throws, it opens the developer
	 * page as a plain view intent and returns false.
	 */
	public boolean moreApp(Context context) {
		try {
			Intent intent = new Intent(Intent.ACTION_VIEW);
			intent.setPackage("com.android.vending");
			intent.setData(Uri
					.parse("market://search?q=pub:ExampleStudio"));
			context.startActivity(intent);
			return true;
		} catch (Exception e) {
			e.printStackTrace();
			context.startActivity(new Intent(Intent.ACTION_VIEW,
					Uri.parse("http://play.google.com/store/apps/developer?id=ExampleStudio")));
		}
		return false;
	}

	public void onCreate() {
	}

	public void onExitGame() {
		activity.runOnUiThread(new EmptyRunnable(this));
	}

	public void onPause() {
		if (adPlugin != null)
			adPlugin.onPause();
	}

	/**
	 * question travels through PurchaseTask as the tag that answerCallback receives with the quiz
	 * result.
	 */
	public void onPurchase(final String question, float price,
			String desprition, final AnswerCallback answerCallback) {
		activity.runOnUiThread(new PurchaseTask(this, answerCallback, question));
	}

	public void onResume() {
		if (adPlugin != null)
			adPlugin.onResume();
	}

	public void onStart() {
	}

	public void onStop() {
	}

	/**
	 * Width over height above 0.58 counts as wide: 1080 x 1920 gives 0.5625 and shows a banner,
	 * while 1200 x 1920 gives 0.625 and only logs the size.
	 */
	public void openBannerADV() {
		// no banner on wide screens
		if (screenWidth / screenHeight > 0.58f) {
			Log.e("ADS", "ADS W = " + String.valueOf(screenWidth) + ", H = " + String.valueOf(screenHeight));
		} else {
			ensureAdPlugin();
			activity.runOnUiThread(new ShowBannerTask(this));
		}
	}

	/**
	 * Ensures the plugin on the calling thread, then opens the ad on the UI thread, passing
	 * listener to the plugin.
	 */
	public void openInterstitialADV(AdEventListener listener) {
		ensureAdPlugin();
		activity.runOnUiThread(new OpenInterstitialTask(this, listener));
	}

	public void reviewGooglePaly() {
		new ReviewPlugin(activity).reviewGooglePaly();
	}

	/**
	 * Unlike openInterstitialADV, this does not create the plugin first and takes a Google Mobile
	 * Ads AdListener instead of an AdEventListener.
	 */
	public void showInterstitialADV(AdListener listener) {
		activity.runOnUiThread(new ShowInterstitialTask(this, listener));
	}

	public void showLeaderboard() {
		Log.i("MainPurchase",
				"================showLeaderboard()======================");
		// Created here if construction failed before the games plugin was set; the leaderboard
		// itself is shown on the UI thread.
		if (gamesPlugin == null) {
			gamesPlugin = new GamesPlugin(activity);
		}
		activity.runOnUiThread(new ShowLeaderboardTask(this));
	}

	/**
	 * Submits on the calling thread, creating the games plugin first if needed.
	 */
	public void submitScore(long score) {
		Log.i("MainPurchase",
				"================submitScore(" + String.valueOf(score) + ")======================");
		if (gamesPlugin == null) {
			gamesPlugin = new GamesPlugin(activity);
		}
		gamesPlugin.submitScore(score);
	}
}
