package com.norvavan.common.data;

import android.content.Context;
import android.text.TextUtils;

import com.norvavan.util.FileStore;
import com.norvavan.util.JsonConfig;

import java.util.ArrayList;
import java.util.List;

/**
 * The player's record, one per process. It is read from the app's private file at the first
 * getInstance and written back by save(), as JSON through JsonConfig.
 */
public class PlayerData {
	private static final String FILE_NAME = "UserData";
	private static PlayerData instance = null;

	private FileStore store;

	// A new player starts at level 1 with no stars and no saved board.
	public int currentLevel = 1;
	public int maxLevel = 1;
	public int level = 1;
	public int exp;
	public String userName;
	public int stars;
	public int bestScore;
	public int propColorNum;
	public int shuffleNum;
	public int hammerNum;
	public int signInDays;
	public String lastSignInDate;
	public int savedScore;
	public int lastScore;
	public boolean dailyRewarded;
	public List<Integer> savedStars = new ArrayList<Integer>();

	// The daily task has no JSON key: clearing this level pays this many stars once a day.
	public int dailyTargetLevel = 12;
	public int dailyReward = 10;

	public static synchronized PlayerData getInstance(Context context) {
		if (instance == null) {
			PlayerData data = new PlayerData();
			// The application context is kept rather than the caller's, since this instance lives
			// as long as the process.
			data.store = new FileStore(context.getApplicationContext());
			String text = data.store.FileReadToText(FILE_NAME);
			// A missing or empty file leaves every field at its default, the state of a new
			// player.
			if (!TextUtils.isEmpty(text)) {
				JsonConfig.JsonParseToUserData(text, data);
			}
			// Published only after parsing and under the class lock, so no caller gets a
			// half-filled record.
			instance = data;
		}
		return instance;
	}

	public synchronized void save() {
		String text = JsonConfig.CreatUserDataJson(this);
		// When no JSON is produced, nothing is written and the file keeps its last content.
		if (text != null) {
			store.Write(text, FILE_NAME);
		}
	}

	// true when the saved board holds no star (no value above 0)
	public boolean isEmptyArrayStars() {
		// An empty list counts as empty. Elements must not be null: unboxing one throws.
		for (Integer value : savedStars) {
			if (value > 0) {
				return false;
			}
		}
		return true;
	}
}
