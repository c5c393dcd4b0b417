package com.norvavan.stars;

import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.os.Looper;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import com.norvavan.common.data.PlayerData;
import com.norvavan.stars.screens.ScreenMain;
import com.norvavan.stars.screens.StarCell;
import com.norvavan.stars.screens.StarSprite;

import java.lang.reflect.Field;
import java.text.SimpleDateFormat;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Objects;
import java.util.function.BooleanSupplier;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.andengine.entity.IEntity;
import org.andengine.entity.scene.ITouchArea;
import org.andengine.entity.scene.Scene;
import org.andengine.entity.shape.RectangularShape;
import org.andengine.entity.text.Text;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

/** Runs MainActivity as a device would: taps go through the view, time through the main looper. */
public class GameHarness {
	/** Today as the sign-in records it. */
	public static final String TODAY = new SimpleDateFormat("yyyy-MM-dd").format(new Date());

	public ActivityController<MainActivity> controller;
	public MainActivity activity;
	/** How many of the shown toasts describe() has printed. */
	private int toastsDescribed;

	/**
	 * Each test is a fresh start of the process: the game's worker threads of an earlier test are let
	 * finish (they would write into the new player record), then the game's singletons are dropped.
	 */
	public GameHarness() {
		// Waits at most 400 × 50 ms = 20 s for the last test's workers. After that the singletons
		// are dropped whether or not the workers have finished.
		for (int i = 0; i < 400 && workersAlive(); i++) {
			sleep(50);
		}
		// With the held instances set to null, the game builds these again, as a newly started
		// process would.
		for (String name : new String[] { "com.norvavan.common.data.PlayerData", "com.norvavan.ads.AdManager",
				"com.norvavan.sdk.data.ExpenseSettings" }) {
			setStatic(name, "instance", null);
		}
		setStatic("com.norvavan.stars.screens.ScreenMain", "skipSave", false);
	}

	/** The game starts its workers as plain new Thread(...), named Thread-N. */
	private static boolean workersAlive() {
		for (Thread t : Thread.getAllStackTraces().keySet()) {
			// Only non-daemon threads named "Thread-…" count. The looper and the test runner's own
			// threads have other names or are daemons.
			if (t.isAlive() && !t.isDaemon() && t.getName().startsWith("Thread-")) {
				return true;
			}
		}
		return false;
	}

	public static void setStatic(String className, String field, Object value) {
		try {
			// getDeclaredField sees only fields declared on that class itself, not inherited ones.
			// Any reflective failure fails the test at this call.
			Field f = Class.forName(className).getDeclaredField(field);
			f.setAccessible(true);
			f.set(null, value);
		} catch (ReflectiveOperationException e) {
			throw new AssertionError(e);
		}
	}

	/** Creates, starts and resumes the activity, and lets the loading finish into the menu. */
	public GameHarness start() {
		// setup() takes the activity through create, start, postCreate, resume and visible. The
		// second that follows lets the loading reach the menu.
		controller = Robolectric.buildActivity(MainActivity.class).setup();
		activity = controller.get();
		pass(1);
		return this;
	}

	/** Starts with the sign-in done today and closes the gift offer that opens with the menu. */
	public GameHarness startOnMenu() {
		// This is set before start() so that the start-up check already finds today's sign-in. Set
		// afterwards, it would come too late to stop the offer.
		player().lastSignInDate = TODAY;
		start();
		tap("CloseButton2");
		return this;
	}

	/** The player record the game holds. */
	public static PlayerData player() {
		return PlayerData.getInstance(RuntimeEnvironment.getApplication());
	}

	/** The player record as the next process start reads it from its file. */
	public static PlayerData savedPlayer() {
		// Dropping the held instance makes getInstance load the record again, so the result holds
		// only what was saved.
		setStatic("com.norvavan.common.data.PlayerData", "instance", null);
		return player();
	}

	/**
	 * A saved board (PlayerData.savedStars) from its rows, the last one row 9: digits are colours,
	 * '.' is empty; missing top rows are empty.
	 */
	public static List<Integer> board(String... rows) {
		// The top rows are padded with zeros. Example: 3 rows give 70 zeros followed by their 30
		// values. Rows are not checked for length, and more than 10 rows makes nCopies throw
		// IllegalArgumentException.
		List<Integer> values = new ArrayList<>(Collections.nCopies(100 - 10 * rows.length, 0));
		for (String row : rows) {
			for (char c : row.toCharArray()) {
				// Maps '0'..'9' to 0..9, and '.' to 0 (empty).
				values.add(c == '.' ? 0 : c - '0');
			}
		}
		return values;
	}

	/** How often a sound (file name under Sounds/) has played. */
	public int plays(String sound) {
		return activity.sounds.get(sound).getPlayCount();
	}

	/** Lets game time pass; the game's own threads get real time beside it. */
	public void pass(double seconds) {
		// Time advances in whole 0.05 s steps, so any positive fraction still idles at least 50
		// ms, and 0 does nothing. Each step advances the looper's fake clock, then sleeps 5 ms of
		// real time so the game's threads can keep up.
		for (double t = 0; t < seconds; t += 0.05) {
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
			sleep(5);
		}
	}

	/** Lets time pass until the condition holds (at most 30 s of game time). */
	public void waitFor(BooleanSupplier condition) {
		// Gives up after 600 rounds of 0.05 s, which is 30 s of game time. A condition that
		// already holds returns without any time passing.
		for (int i = 0; i < 600 && !condition.getAsBoolean(); i++) {
			pass(0.05);
			sleep(20);
		}
		if (!condition.getAsBoolean()) {
			throw new AssertionError("condition not reached");
		}
	}

	static void sleep(long ms) {
		try {
			Thread.sleep(ms);
		} catch (InterruptedException e) {
			// Restores the interrupt flag instead of dropping it.
			Thread.currentThread().interrupt();
		}
	}

	public Scene scene() {
		return activity.getEngine().getScene();
	}

	/** A tap at scene coordinates, through the activity's view and the engine's touch path. */
	public void tap(float x, float y) {
		View view = ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
		// Scales scene coordinates to view pixels. Example: a 480-wide camera on a 960-wide view
		// maps x 240 to pixel 480.
		float px = x * view.getWidth() / activity.getCamera().getWidth();
		float py = y * view.getHeight() / activity.getCamera().getHeight();
		long now = SystemClock.uptimeMillis();
		view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, px, py, 0));
		// The UP comes 50 ms after the DOWN at the same point, so the engine reads a tap rather
		// than a drag.
		view.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, px, py, 0));
		pass(0.1);
	}

	/** A tap at the centre of an entity. */
	public void tap(IEntity entity) {
		float[] c = centre(entity);
		tap(c[0], c[1]);
	}

	/** Taps the touch area of that class registered last (the one on top) and lets 0.2 s pass. */
	public void tap(String simpleName) {
		List<ITouchArea> found = areas(simpleName);
		if (found.isEmpty()) {
			throw new AssertionError("no " + simpleName + " in\n" + describe());
		}
		// The last registered area is taken to be the one drawn on top.
		tap((IEntity) found.get(found.size() - 1));
		pass(0.2);
	}

	public void back() {
		// The key goes straight to onKeyDown, not through the view, and only as a DOWN.
		activity.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		pass(0.1);
	}

	public static float[] centre(Object entity) {
		// Anything that is not a RectangularShape has no size here, so its "centre" is its local
		// origin.
		float w = 0, h = 0;
		if (entity instanceof RectangularShape) {
			w = ((RectangularShape) entity).getWidth();
			h = ((RectangularShape) entity).getHeight();
		}
		// Throws ClassCastException for anything that is not an IEntity.
		return ((IEntity) entity).convertLocalToSceneCoordinates(w / 2, h / 2);
	}

	/** Every entity of the current scene, depth first. */
	public List<IEntity> entities() {
		List<IEntity> all = new ArrayList<>();
		collect(scene(), all);
		return all;
	}

	private static void collect(IEntity e, List<IEntity> all) {
		// Each parent is added before its children.
		all.add(e);
		for (int i = 0; i < e.getChildCount(); i++) {
			collect(e.getChildByIndex(i), all);
		}
	}

	public <T> List<T> all(Class<T> type) {
		List<T> found = new ArrayList<>();
		for (IEntity e : entities()) {
			if (type.isInstance(e)) {
				found.add(type.cast(e));
			}
		}
		return found;
	}

	public <T> T find(Class<T> type) {
		List<T> found = all(type);
		return found.isEmpty() ? null : found.get(0);
	}

	/** The touch area of a class, registered on the current scene. */
	public <T> T area(Class<T> type) {
		for (ITouchArea a : scene().getTouchAreas()) {
			if (type.isInstance(a)) {
				return type.cast(a);
			}
		}
		return null;
	}

	/** The touch areas of the current scene whose class has that simple name, in order of registration. */
	public List<ITouchArea> areas(String simpleName) {
		List<ITouchArea> found = new ArrayList<>();
		for (ITouchArea a : scene().getTouchAreas()) {
			if (a.getClass().getSimpleName().equals(simpleName)) {
				found.add(a);
			}
		}
		return found;
	}

	/** The texts the player sees (visible, with visible parents). */
	public List<String> texts() {
		List<String> texts = new ArrayList<>();
		for (IEntity e : entities()) {
			if (e instanceof Text && shown(e)) {
				texts.add(((Text) e).getText().toString());
			}
		}
		return texts;
	}

	public boolean showsText(String part) {
		for (String t : texts()) {
			if (t.contains(part)) {
				return true;
			}
		}
		return false;
	}

	public static boolean shown(IEntity e) {
		for (; e != null; e = e.getParent()) {
			if (!e.isVisible()) {
				return false;
			}
		}
		return true;
	}

	/** The Android dialog that is showing, or null. */
	public static AlertDialog dialog() {
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		// The latest dialog may already be dismissed, so only one that is still showing is
		// returned.
		return dialog != null && dialog.isShowing() ? dialog : null;
	}

	/** Types the text into the showing dialog's field (null leaves the field as it is) and presses a button. */
	public void press(int button, String typed) {
		AlertDialog dialog = dialog();
		if (dialog == null) {
			throw new AssertionError("no dialog in\n" + describe());
		}
		if (typed != null) {
			((EditText) shadowOf(dialog).getView()).setText(typed);
		}
		// The dialog must have that button; getButton returns null otherwise.
		dialog.getButton(button).performClick();
		pass(0.1);
	}

	/** The sum that the showing dialog asks, worked out from its message "a + b = ?". */
	public String sum() {
		AlertDialog dialog = dialog();
		// With no dialog, matching against "" fails into the same assertion. Example: "12 + 30 =
		// ?" answers "42".
		Matcher m = Pattern.compile("(\\d+) \\+ (\\d+) = \\?").matcher(dialog == null ? "" : shadowOf(dialog).getMessage());
		if (!m.find()) {
			throw new AssertionError("no question in\n" + describe());
		}
		// Digits beyond the int range throw NumberFormatException.
		return String.valueOf(Integer.parseInt(m.group(1)) + Integer.parseInt(m.group(2)));
	}

	/**
	 * What the player would see: the scene, its texts, the board on the game screen, its other touch
	 * areas with their centres, the Android dialog that is showing and the toasts shown since the last call.
	 */
	public String describe() {
		StringBuilder sb = new StringBuilder("scene ").append(scene().getClass().getSimpleName()).append('\n');
		for (String t : texts()) {
			sb.append("  text  \"").append(t.replace('\n', ' ')).append("\"\n");
		}
		if (scene() instanceof ScreenMain) {
			sb.append(board((ScreenMain) scene()));
		}
		String last = null;
		for (ITouchArea a : scene().getTouchAreas()) {
			// the board's stars are in the board lines
			if (a instanceof StarSprite) {
				continue;
			}
			float[] c = centre(a);
			Class<?> type = a.getClass();
			// Anonymous classes have an empty simple name, so the first named superclass is shown
			// instead.
			while (type.getSimpleName().isEmpty()) {
				type = type.getSuperclass();
			}
			// areas of one class in a row share a line
			if (!type.getSimpleName().equals(last)) {
				sb.append(last == null ? "" : "\n").append("  touch ").append(type.getSimpleName()).append(" at");
				last = type.getSimpleName();
			}
			// "(hidden)" marks areas that are still registered for touch but not visible.
			sb.append(String.format(" %.0f,%.0f%s", c[0], c[1], a instanceof IEntity && !shown((IEntity) a) ? "(hidden)" : ""));
		}
		sb.append(last == null ? "" : "\n");
		AlertDialog dialog = dialog();
		if (dialog != null) {
			sb.append("  dialog \"").append(Objects.toString(shadowOf(dialog).getTitle(), "")).append("\" \"")
					.append(Objects.toString(shadowOf(dialog).getMessage(), "").replace('\n', ' ')).append('"');
			for (int which : new int[] { AlertDialog.BUTTON_POSITIVE, AlertDialog.BUTTON_NEGATIVE, AlertDialog.BUTTON_NEUTRAL }) {
				Button b = dialog.getButton(which);
				sb.append(b != null && b.getVisibility() == View.VISIBLE ? " [" + b.getText() + "]" : "");
			}
			sb.append('\n');
		}
		List<Toast> toasts = shadowOf(RuntimeEnvironment.getApplication()).getShownToasts();
		// The counter lives on the harness, so each toast is printed once per harness.
		for (; toastsDescribed < toasts.size(); toastsDescribed++) {
			sb.append("  toast \"").append(text(toasts.get(toastsDescribed))).append("\"\n");
		}
		return sb.toString();
	}

	/**
	 * The board as the player sees it: a line of the columns' x, then a line per row, its y and its
	 * colours ('.' empty). A star counts once its sprite is shown with its centre on the screen (the
	 * stars drop in from above it); a column's x and a row's y are those of its first such star.
	 */
	private static String board(ScreenMain s) {
		Integer[] xs = new Integer[10];
		StringBuilder rows = new StringBuilder();
		for (int r = 0; r < 10; r++) {
			Integer y = null;
			StringBuilder row = new StringBuilder();
			for (int c = 0; c < 10; c++) {
				StarCell cell = s.starGrid[r][c];
				float[] at = cell.getValue() > 0 && shown(cell.getStarSprite()) ? centre(cell.getStarSprite()) : null;
				// A negative y puts the centre above the screen, which means the star is still
				// dropping in.
				if (at == null || at[1] < 0) {
					row.append("   .");
					continue;
				}
				row.append("   ").append(cell.getValue());
				// Only the first counted star sets a column's x; later stars leave it unchanged.
				xs[c] = xs[c] == null ? Math.round(at[0]) : xs[c];
				y = y == null ? Math.round(at[1]) : y;
			}
			rows.append(String.format("  y %5s", y == null ? "-" : y)).append(row).append('\n');
		}
		StringBuilder sb = new StringBuilder("  board x");
		for (Integer x : xs) {
			sb.append(String.format("%4s", x == null ? "-" : x));
		}
		return sb.append('\n').append(rows).toString();
	}

	/** A toast's text, as Robolectric keeps it (ShadowToast reads out only the latest one's). */
	private static String text(Toast toast) {
		try {
			// ShadowToast keeps each toast's text in a private field, which is read per toast
			// here.
			Field f = ShadowToast.class.getDeclaredField("text");
			f.setAccessible(true);
			return (String) f.get(shadowOf(toast));
		} catch (ReflectiveOperationException e) {
			throw new AssertionError(e);
		}
	}
}
