/*
 * Runs one board of a 10x10 tile-matching game as an AndEngine scene. The constructor sizes the
 * board and builds the grid, either from 100 saved values in PlayerData or from random values 1 to
 * 5. Taps go through BoardClickHandler. traverseGroup flood-fills same-valued neighbours to
 * select, destroy, mark or collect them. After removal, settleStars drops tiles down and
 * shiftColumnsLeft closes an empty-column gap, and hasNoValidMove decides when the board is
 * finished. Every helper works on the shared starGrid, and most lock on it. Traversals that mark
 * cells expect resetFindedFlags to clear old marks first. Progress, scores and the saved board
 * live in the PlayerData singleton.
 */
package com.norvavan.stars.screens;

import android.os.Bundle;
import android.os.Message;
import android.util.Log;

import com.norvavan.ads.AdManager;
import com.norvavan.sdk.data.ExpenseSettings;
import com.norvavan.common.data.PlayerData;
import com.norvavan.effect.firework.FireworkLauncher;
import com.norvavan.effect.firework.SparkEffect;
import com.norvavan.effects.LevelPopup;
import com.norvavan.effects.ScorePopups;
import com.norvavan.popup.GiftPopup;
import com.norvavan.popup.ResultDialog;
import com.norvavan.stars.LanguageConfig;
import com.norvavan.stars.MainActivity;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import org.andengine.entity.Entity;
import org.andengine.entity.text.Text;
import org.andengine.entity.layout.AnchorPoints;
import org.andengine.entity.layout.Coordinates;
import org.andengine.entity.layout.IntSize;
import org.andengine.entity.layout.Point2f;
import org.andengine.entity.modifier.AlphaModifier;
import org.andengine.entity.modifier.ScaleModifier;
import org.andengine.entity.scene.Scene;
import org.andengine.entity.scene.background.Background;
import org.andengine.entity.sprite.Sprite;
import org.andengine.extension.texturepacker.opengl.texture.util.texturepacker.TexturePackTextureRegion;
import org.andengine.opengl.texture.region.TextureRegion;

public class ScreenMain extends Scene {
	final Entity starLayer;
	public final GameScene hud;

	/**
	 * Indexed [row][col], 10 by 10; row 9 is the bottom, since falling tiles move to higher row
	 * numbers. Empty cells hold a StarCell with value 0 rather than null.
	 */
	public StarCell[][] starGrid;
	Text scoreText;
	/**
	 * Number of non-empty cells hasNoValidMove examined before it stopped.
	 */
	int checkCount;
	public int currentScore = 0;
	public int bestScore = 0;
	public int levelNumber;
	public int targetScore;

	/**
	 * Size of the current selection; destroySelectedStars squares it to get the points.
	 */
	int selectedGroupSize = 0;
	int selectCount = 0;
	int shuffleCount = 0;

	/**
	 * Vertical position of starLayer and of the colour panel; the constructor recomputes it from
	 * the camera.
	 */
	float boardOffsetY = 250;

	/**
	 * Keeps the pass-level notice to once per board.
	 */
	boolean passShown = false;

	boolean locked = false;

	private ScaleModifier scaleModifier;
	private AlphaModifier delayModifier;

	float starSpacing = 2;

	/**
	 * Picks the price returned by getExpenseContinuePlay.
	 */
	int continuePlayLevel = 0;

	/**
	 * Scratch list: findMaxGroup fills it with a group's cells, and onShuffle uses it as the pool
	 * of tiles to swap.
	 */
	private List<StarCell> groupStars = new ArrayList<StarCell>();
	/**
	 * Cells currently flashing, so stopFlashAll can stop all of them.
	 */
	private List<StarCell> flashStars = new ArrayList<StarCell>();

	public final MainActivity activity;
	SparkEffect sparkEffect;
	private ScorePopups scoreFloater;
	final LevelPopup levelDialog;
	public StarSelectPanel starColorPanel;
	FireworkLauncher effectLayer;

	public ScreenMain(final MainActivity activity) {
		super();

		this.setOnAreaTouchTraversalFrontToBack();
		Log.e("MainScene", String.format(
				"### getCamera  w = %f, h = %f",
				activity.getCamera().getWidth(),
				activity.getCamera().getHeight()));
		// Width over height picks the vertical margin. For example, 480x800 has a ratio of 0.6 and
		// gives 800-480-50 = 270, while 480x854 has a ratio of about 0.562 and gives 854-610 =
		// 244.
		final float screenRatio = activity.getCamera().getWidth() / activity
				.getCamera().getHeight();
		if (screenRatio > 0.58) {
			boardOffsetY = activity.getCamera().getHeight()
					- activity.getCamera().getWidth() - 50;
		} else {

			boardOffsetY = activity.getCamera().getHeight()
					- (activity.getCamera().getWidth() + 130);
		}
		this.activity = activity;
		this.activity
				.setHandlerListener(new ScreenMainMessageHandler(
						this));
		this.setBackground(new Background(0.0F, 0.0F, 0.0F));

		this.sparkEffect = new SparkEffect(activity, this);
		this.scoreFloater = new ScorePopups(activity, this);
		this.levelDialog = new LevelPopup(activity, this);
		this.effectLayer = new FireworkLauncher(activity, this);
		/* background */
		TextureRegion backTexture = ((TextureRegion) activity
				.getTexture("background_layer0.png"));

		final Point2f centerpoint = AnchorPoints.getCenterPoint(new IntSize(
				(int) Math.floor(backTexture.getWidth()),
				(int) Math.floor(backTexture.getHeight())));

		// Scaling by camera height makes the background fill the screen vertically whatever its
		// texture size.
		final float scaleFactorRight = MainActivity.cameraHeight / backTexture
				.getHeight();

		Log.e("MainScene",
				"upStarPositionRight CAMERA_HEIGHT: "
						+ String.valueOf(MainActivity.cameraHeight)
						+ " sacale:" + String.valueOf(scaleFactorRight));
		Sprite background = new Sprite(centerpoint.x,
				centerpoint.y, backTexture,
				activity.getVertexBufferObjectManager());
		background.setScale(scaleFactorRight);
		this.attachChild(background);

		this.hud = new GameScene(this, 0, 0);
		// The score text starts centred under the top edge, 150 units down, hidden and drawn above
		// other children.
		final Point2f scorpoint = AnchorPoints.getTopCenterPoint(null);
		this.scoreText = new Text(0, 0,
				activity.getFont(32), "000", 128,
				activity.getVertexBufferObjectManager());
		this.scoreText.setScale(0.7F);
		this.scoreText.setPosition(
				scorpoint.x + this.scoreText.getWidth() / -2.0F,
				scorpoint.y + 150.0F);
		this.scoreText.setVisible(false);
		this.scoreText.setZIndex(99);
		this.attachChild(this.scoreText);
		this.starLayer = new Entity(
				0.0F, this.boardOffsetY);

		// Must run after scoreText and starLayer exist, because initStarList uses both.
		this.initStarList();
		this.attachChild(this.starLayer);

		this.levelDialog.showLeveText(new LevelLoadModifierListener(this));
		// skipSave is static, so a new board clears any skip left over from an earlier screen.
		skipSave = false;
		AdManager.getInstance(this.activity).openBannerADV();
	}

	/**
	 * Points are 5 times the group size squared, so a group of 3 gives 45. Each destroyed cell
	 * adds destroyedCount*10+5 to the displayed score: 5, 15 and 25, which sums to the same 45.
	 * Cells are visited column by column, bottom up. When points exceed 5 (two or more cells),
	 * each cell waits (12 - destroyedCount)*10 ms, never less than 10 ms, on the calling thread.
	 * This staggers the pops. It returns the number destroyed.
	 */
	int destroySelectedStars(final float baseX, final float baseY,
			FinishCallback callback) {
		int starCount = this.selectedGroupSize * this.selectedGroupSize * 10 / 2;
		int delayOffset = starCount;
		if (starCount > 5) {
			this.scoreFloater.newAlphaScore(baseX, this.starLayer.getY()
					+ baseY, starCount);
		}
		int destroyedCount = 0;
		for (int col = 0; col < 10; ++col) {
			for (int row = 9; row >= 0; --row) {
				if (this.starGrid[row][col].getValue() > 0
						&& this.starGrid[row][col].isSelected()) {
					if (starCount > 5) {
						try {
							delayOffset = 12 - destroyedCount;
							if (delayOffset <= 0) {
								delayOffset = 1;
							}
							Thread.sleep(delayOffset * 10);
						} catch (InterruptedException e) {
							e.printStackTrace();
						}
						this.upNowScore(destroyedCount * 10 + 5);
						this.destroyStar(row, col, destroyedCount,
								destroyedCount * 10 + 5, callback);
					} else {
						this.destroyStar(row, col, destroyedCount, 0, callback);
					}
					++destroyedCount;
				}
			}
		}
		return destroyedCount;
	}

	// mode 1001 selects, 1002 destroys, 1003 marks and 1004 marks and collects the connected stars of one color
	int traverseGroup(final int value, final int row, final int col,
			final int callbackIndex, int index) {
		synchronized (this.starGrid) {
			if (row <= 9 && col <= 9 && row >= 0 && col >= 0
					&& value == this.starGrid[row][col].getValue()) {
				if (callbackIndex == 1001) {
					if (!this.selectStar(row, col, index)) {
						return index;
					}
					++index;
				}
				if (callbackIndex == 1002) {
					if (!this.destroyStar(row, col, index, 0, null)) {
						return index;
					}
					++index;
				}
				if (callbackIndex == 1003) {
					if (!this.markStar(row, col, index, false)) {
						return index;
					}
					++index;
				}
				if (callbackIndex == 1004) {
					if (!this.markStar(row, col, index, true)) {
						return index;
					}
					++index;
				}
				if (col - 1 >= 0) {
					index = this.traverseGroup(value, row, col - 1,
							callbackIndex, index);
				}
				if (row - 1 >= 0) {
					index = this.traverseGroup(value, row - 1, col,
							callbackIndex, index);
				}
				if (col + 1 < 10) {
					index = this.traverseGroup(value, row, col + 1,
							callbackIndex, index);
				}
				if (row + 1 < 10) {
					index = this.traverseGroup(value, row + 1, col,
							callbackIndex, index);
				}
			}
		}

		return index;
	}

	private int fallDown(final int row, final int col, final int index,
			int count, final CountAnimationListener callback) {
		synchronized (this.starGrid) {
			if (row >= 0) {
				// An empty cell means the nearest tile above it is one row further away. The
				// search continues upward with index raised by one.
				if (this.starGrid[row][col].getValue() <= 0) {
					return this
							.fallDown(row - 1, col, index + 1, count, callback);
				}
				// The first non-empty cell found moves down by index rows, into the row where the
				// search began. Its old slot gets a fresh empty cell.
				if (index > 0 && row + index < 10) {
					(this.starGrid[row + index][col] = this.starGrid[row][col])
							.setArrIndexForPosition(row + index, col, callback);
					this.starGrid[row][col] = new StarCell(this.activity, 0);
					count++;
				}
			}
		}
		return count;
	}

	/**
	 * Values 1 to 5 pick fixed texture-pack entries; any other value falls back to the entry used
	 * for 1.
	 */
	TextureRegion getStarTexture(final int value) {
		TexturePackTextureRegion starTexture = this.activity
				.texturePackStars.get(9);
		if (value == 1) {
			starTexture = this.activity.texturePackStars.get(9);
		}
		if (value == 2) {
			starTexture = this.activity.texturePackStars.get(6);
		}
		if (value == 3) {
			starTexture = this.activity.texturePackStars.get(7);
		}
		if (value == 4) {
			starTexture = this.activity.texturePackStars.get(8);
		}
		if (value == 5) {
			starTexture = this.activity.texturePackStars
					.get(11);
		}
		return starTexture;
	}

	/**
	 * Only one colour panel is open at a time, and the idle hint is cancelled while it is shown.
	 */
	private void showStarPopup(final int value, final int col, final int row,
			float baseX, final float baseY) {
		this.cancelIdleTimer();
		if (this.starColorPanel != null) {
			this.starColorPanel.closePlanelStarColor();
		}
		final TextureRegion panelTexture = this.activity
				.texturePackStars.get(21);
		// On the right half of the screen, the panel starts at the tap unless it would overflow;
		// in that case it is pushed back to end at the camera's right edge. On the left half, it
		// starts 100 units left of the tap, clamped at -15. For example, a tap at x=50 gives -50,
		// which is clamped to -15.
		final float menuWidth = panelTexture.getWidth() * 0.75f + 10.0f;
		float panelX;
		if (baseX >= MainActivity.cameraWidth / 2) {
			if (menuWidth + baseX >= MainActivity.cameraWidth) {
				panelX = MainActivity.cameraWidth - menuWidth;
			} else {
				panelX = baseX;
			}
		} else {
			panelX = baseX - 100.0f;
			if (panelX < -15.0f) {
				panelX = -15.0f;
			}
		}
		// The arrow sits at the tap's offset inside the panel. For the tap at 50, that is 50-(-15)
		// = 65, shifted by 50 to 115. Offsets under 35 are pinned to 35 without the shift.
		float arrowXAfter = baseX - panelX;
		if (arrowXAfter < 35.0f) {
			arrowXAfter = 35.0f;
		} else {
			arrowXAfter += 50;
		}

		this.starColorPanel = new StarSelectPanel(this.activity, this,
				panelX, boardOffsetY + baseY - 70);
		this.starColorPanel.addEventListener(new StarClickListener(this,
				col, row));
		final TexturePackTextureRegion starTexture1 = this.activity
				.texturePackStars.get(9);
		final TexturePackTextureRegion starTexture4 = this.activity
				.texturePackStars.get(6);
		final TexturePackTextureRegion starTexture2 = this.activity
				.texturePackStars.get(7);
		final TexturePackTextureRegion starTexture3 = this.activity
				.texturePackStars.get(8);
		final TexturePackTextureRegion starTexture6 = this.activity
				.texturePackStars
				.get(11);
		final TexturePackTextureRegion menuFrontTexture = this.activity
				.texturePackStars.get(20);
		final TexturePackTextureRegion menuBackTexture = this.activity
				.texturePackStars.get(19);

		this.starColorPanel.setBackground(panelTexture);

		starColorPanel.addArrow(menuBackTexture, arrowXAfter, panelTexture.getHeight() - 4);

		this.starColorPanel.setStars(value, starTexture1, starTexture4,
				starTexture2, starTexture3, starTexture6, menuFrontTexture);
		this.starColorPanel.setScale(0.8f);
		this.attachChild(starColorPanel);
	}

	private void sendHandlerMessage(int what, Bundle data) {
		if (activity != null) {
			// Exceptions from building or sending the message are printed and dropped.
			try {
				Message msg = activity.createMessage(what);
				if (data != null) {
					msg.setData(data);
				}
				activity.sendMessage(msg);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}

	void settleStars(final CountAnimationListener callback) {
		int count = 0;
		for (int col = 0; col < 10; ++col) {
			for (int row = 9; row >= 0; --row) {
				count = this.fallDown(row, col, 0, count, callback);
			}
		}
		// If no tile had to fall, no move reported to the listener, so it is told about completion
		// directly with 0.
		if (count <= 0) {
			callback.onModifierFinished(0);
		}
	}

	void showMessage(String message) {
		// The two modifiers are created once and reused. Resetting them lets a new message restart
		// the scale-in and the 3-second fade.
		if (this.scaleModifier != null) {
			this.scaleModifier.reset();
		}
		if (this.delayModifier != null) {
			this.delayModifier.reset();
		}
		this.scoreText.setVisible(true);
		this.scoreText.setZIndex(99);
		if (message != null) {
			// The text is re-centred horizontally for its new width and keeps its current y.
			final Point2f scorepoint = AnchorPoints.getTopCenterPoint(null);
			this.scoreText.setText(message);
			this.scoreText
					.setPosition(
							scorepoint.x + this.scoreText.getWidth() / -2.0f,
							this.scoreText.getY());
		}
		if (this.scaleModifier == null) {
			this.scaleModifier = new ScaleModifier(0.5f,
					0.1f, 0.7f,
					org.andengine.e.h.a.e.getInstance());
		}
		this.scaleModifier.setAutoUnregisterWhenFinished(true);
		this.scoreText.registerEntityModifier(this.scaleModifier);

		if (this.delayModifier == null) {
			this.delayModifier = new AlphaModifier(3.0f, 1.0f, 0.0f,
					new HideSpriteModifierListener(this),
					org.andengine.e.h.a.g.getInstance());
		}
		this.delayModifier.setAutoUnregisterWhenFinished(true);
		this.scoreText.registerEntityModifier(this.delayModifier);
	}

	private boolean selectStar(final int row, final int col, final int index) {
		synchronized (this.starGrid) {
			if (this.starGrid[row][col].isSelected()) {
				return false;
			}
			// The starting cell (index 0) returns true without a texture and gets decorated when a
			// neighbour reaches it again.
			if (index > 0) {
				TexturePackTextureRegion selectedTexture = this.activity
						.texturePackStars.get(10);
				this.starGrid[row][col].addSelect(selectedTexture);
			}
		}
		return true;
	}

	private boolean destroyStar(int row, int col, int count, int value,
			FinishCallback callback) {
		synchronized (this.starGrid) {
			// An empty cell stops the traversal. A non-empty cell that is not selected is left
			// alone but still returns true, so the fill continues through it.
			if (this.starGrid[row][col].getValue() <= 0) {
				return false;
			}
			if (this.starGrid[row][col].isSelected()) {
				final Coordinates screenPos = this.starGrid[row][col]
						.getScreenPosition();
				// The spark, the floating points and touch removal happen only when the cell
				// reports a screen position. The cell is destroyed either way.
				if (screenPos != null) {
					if (value > 0) {
						this.scoreFloater
								.newMoveScore(screenPos.x, screenPos.y, value);
					}
					this.sparkEffect.play(this.starGrid[row][col].getValue(),
							screenPos.x, screenPos.y);
					this.unregisterTouchArea(this.starGrid[row][col].getStarSprite());
				}
				this.starGrid[row][col].destroy(callback, count);
				this.activity.palySound("pop_star.mp3");
			}
			return true;
		}
	}

	private boolean markStar(int row, int col, int count, boolean wait) {
		synchronized (this.starGrid) {
			if (this.starGrid[row][col].isFinded()) {
				return false;
			}
			// The starting cell is left unmarked at index 0 so that a neighbour revisits it. With
			// wait set, each marked cell is also collected in groupStars.
			if (count > 0) {
				this.starGrid[row][col].setFinded(true);
				if (wait) {
					this.groupStars.add(this.starGrid[row][col]);
				}
			}
		}
		return true;
	}

	void updateScore(int score) {
		this.hud.setNowScore(this, score);
	}

	/**
	 * Scans the bottom row for the first run of empty columns that is followed by a filled one.
	 * This relies on settled tiles, so an empty bottom cell means an empty column. For example, if
	 * columns 3 and 4 are empty, emptyCol ends at 4 and the count at 2, which gives start column
	 * 3. Columns 5 to 9 then move to 3 to 7. Only the first gap is closed per call. If the whole
	 * bottom row is empty, the count is 10 and nothing moves.
	 */
	void shiftColumnsLeft(final CountAnimationListener callback) {
		synchronized (this.starGrid) {
			int emptyCol = 0;
			int emptyCount = 0;
			int col = 0;
			while (col < 10) {
				if (this.starGrid[9][col].getValue() <= 0) {
					emptyCol = col;
					++emptyCount;
				} else if (emptyCount > 0) {
					break;
				}
				++col;
			}
			emptyCol = emptyCol - emptyCount + 1;
			if (emptyCount > 0) {
				Log.e("MainScene",
						"upStarPositionRight count: "
								+ String.valueOf(emptyCount) + " Col:"
								+ String.valueOf(emptyCol));
				for (int row = 9; row >= 0; --row) {
					for (col = emptyCol; col < 10; ++col) {
						if (col + emptyCount < 10) {
							if (this.starGrid[row][col + emptyCount].getValue() <= 0) {
								continue;
							}
							(this.starGrid[row][col] = this.starGrid[row][col
									+ emptyCount]).setArrIndexForPosition(row,
									col, callback);
							this.starGrid[row][col + emptyCount] = new StarCell(
									this.activity, 0);
						}
					}
				}
			}
		}
	}

	final void runInBackground() {
		final Thread t = new Thread(new BoardDropRunnable(this));
		t.start();
	}

	/**
	 * Group sizes of 5 to 10 earn 2 extra. Larger groups add 10 plus up to 40 at random, truncated
	 * by the int compound assignment, so 12 becomes a value from 22 to 61. Reaching the level's
	 * totalExp raises the level and opens the result dialog; otherwise only the HUD refreshes.
	 */
	void addExperience(int value) {
		if (value >= 5 && value <= 10) {
			value += 2;
		} else if (value > 10) {
			value += 10 + 40 * Math.random();
		}
		PlayerData.getInstance(activity).exp += value;
		PlayerData.getInstance(activity).savedScore = (currentScore);

		if (activity.getExpConf(
				PlayerData.getInstance(activity).level).totalExp <= PlayerData
				.getInstance(activity).exp) {
			PlayerData.getInstance(activity).level += 1;
			attachChild(new ResultDialog(activity, this, 0f, 0f,
					new SaveDialogCallback(this)));
		} else {
			hud.update(this, true);
		}
	}

	void sendMessage(int msgID) {
		this.sendHandlerMessage(msgID, null);
	}

	/**
	 * Each ungrouped cell starts a collecting traversal. Marks are not cleared between starts, so
	 * each group is walked once. A group must be strictly larger to replace the best, so on a tie
	 * the earlier one wins in top-down, left-to-right order. The first count collected cells of
	 * the best group are copied and flashed. It always returns true.
	 */
	final boolean findMaxGroup() {
		int maxCount = 0;
		stopFlashAll();
		this.resetFindedFlags();
		this.groupStars.clear();
		for (int row = 0; row < 10; ++row) {
			for (int col = 0; col < 10; ++col) {
				final int starValue = this.starGrid[row][col].getValue();
				if (starValue <= 0) {
					continue;
				}
				if (this.starGrid[row][col].isFinded()) {
					continue;
				}
				this.groupStars.clear();
				final int count = this.traverseGroup(starValue, row, col, 1004,
						0) - 1;
				if (count < 2) {
					continue;
				}
				if (count <= maxCount) {
					continue;
				}
				maxCount = count;
				flashStars.clear();
				for (int k = 0; k < count; ++k) {
					flashStars.add(this.groupStars.get(k));
				}
			}
		}
		Log.e("smartFindMax", "Find Max Count is: " + String.valueOf(maxCount));
		for (int s = 0; s < flashStars.size(); ++s) {
			flashStars.get(s).startFlash();
		}
		return true;
	}

	/**
	 * Marks are cleared before every start cell, so each cell gets a fresh count. The scan stops
	 * at the first group of 2 or more, and an empty board counts as having no move.
	 */
	final boolean hasNoValidMove() {
		this.checkCount = 0;
		for (int row = 9; row >= 0; --row) {
			for (int col = 0; col < 10; ++col) {
				final int starValue = this.starGrid[row][col].getValue();
				if (starValue <= 0) {
					continue;
				}

				++this.checkCount;
				this.resetFindedFlags();
				final int count = this.traverseGroup(starValue, row, col, 1003,
						0) - 1;
				if (count >= 2) {
					return false;
				}
				continue;
			}
		}
		return true;
	}

	/**
	 * Only non-empty cells are cleared; traversals never mark empty ones.
	 */
	private void resetFindedFlags() {
		synchronized (this.starGrid) {
			for (int row = 0; row < 10; ++row) {
				for (int col = 9; col >= 0; --col) {
					if (this.starGrid[row][col] != null
							&& this.starGrid[row][col].getValue() > 0) {
						this.starGrid[row][col].setFinded(false);
					}
				}
			}
		}
	}

	/**
	 * Counts the first run of empty bottom-row columns, but only when a filled column follows it.
	 * For example, filled, empty, empty, filled gives 2. Empty columns that run to the right edge,
	 * or no empties at all, give 0, so a non-zero result means shiftColumnsLeft has a gap to
	 * close.
	 */
	final int countEmptyRightColumns() {
		int count = 0;
		boolean emptyCol = true;
		for (int col = 0; col < 10; ++col) {
			if (this.starGrid[9][col].getValue() <= 0) {
				++count;
			} else if (count > 0) {
				emptyCol = false;
				break;
			}
		}
		if (emptyCol) {
			return 0;
		}
		return count;
	}

	final boolean noMovingStars() {
		boolean noMovingStars = true;
		for (int row = 0; row < 10; ++row) {
			for (int col = 9; col >= 0; --col) {
				if (this.starGrid[row][col].getValue() > 0
						&& this.starGrid[row][col].moving) {
					noMovingStars = false;
					break;
				}
			}
			if (!noMovingStars) {
				break;
			}
		}
		return noMovingStars;
	}

	private BoardClickListener createCallback() {
		return new BoardClickHandler(this);
	}

	/**
	 * Static, so it is shared by all instances. When true, savaStarList stores an empty board and
	 * leaves the scores alone.
	 */
	static boolean skipSave = false;

	// idle mechanics
	private Timer idleTimer;
	private TimerTask idleTask;

	/**
	 * A new Timer is created every time, because a java.util.Timer cannot schedule again after
	 * cancel. The hint task runs once after 10 seconds.
	 */
	final void startIdleTimer() {
		this.idleTimer = new Timer();
		this.idleTask = new UpdateTimerTask(this);
		this.idleTimer.schedule(this.idleTask, 10000L);
	}

	final void cancelIdleTimer() {
		if (this.idleTimer != null) {
			this.idleTimer.cancel();
		}
	}

	/**
	 * Only the first remaining tile carries the completion listener, so the end of the fade is
	 * reported once. If the board is already empty, the follow-up thread starts immediately.
	 */
	final void playClearAnimation() {
		int animCount = 0;
		final OpeningModifierListener animCallback = new OpeningModifierListener(
				this);
		for (int row = 9; row >= 0; --row) {
			for (int col = 0; col < 10; ++col) {
				if (this.starGrid[row][col].getValue() > 0) {
					if (animCount <= 0) {
						this.starGrid[row][col].setAlphaModifier(0, 1, 8,
								animCallback);
					} else {

						this.starGrid[row][col].setAlphaModifier(0, 1, 8, null);
					}
					++animCount;
				}
			}
		}
		if (animCount <= 0) {
			this.startBackgroundThread();
		}
	}

	final void startBackgroundThread() {
		final Thread t = new Thread(new RewardAnimationRunnable(this));
		t.start();
	}

	final void checkPassLevel() {
		if (!this.passShown && this.targetScore <= this.currentScore) {
			this.levelDialog.showPassLeve();
			this.passShown = true;
		}
	}

	/**
	 * The saved board and score are always cleared, and maxLevel is raised to the current level.
	 * Reaching the target pays the daily reward once when this level matches the daily target. It
	 * then advances the level, records scores, saves and shows an interstitial. Falling short
	 * opens the gift popup, and if that throws, play goes to game over.
	 */
	final void onLevelComplete() {
		PlayerData.getInstance(activity).savedStars.clear();
		PlayerData.getInstance(activity).savedScore = 0;
		if (PlayerData.getInstance(activity).maxLevel < PlayerData
				.getInstance(activity).currentLevel) {
			PlayerData.getInstance(activity).maxLevel = PlayerData
					.getInstance(activity).currentLevel;
		}
		if (this.targetScore <= this.currentScore) {
			final PlayerData inst = PlayerData.getInstance(activity);
			if (inst.currentLevel == inst.dailyTargetLevel && !inst.dailyRewarded) {
				final int rewardCount = inst.dailyReward;
				final PlayerData playerData = inst;
				playerData.stars += rewardCount;
				inst.dailyRewarded = (true);
				String toastMsg = "恭喜您,完成了今日任务,奖励"
						+ String.valueOf(rewardCount) + "个幸运星";
				if (LanguageConfig.language == "English") {
					toastMsg = "Congratulations, completed the task today, reward "
							+ String.valueOf(rewardCount) + " lucky star";
				}
				this.activity.showToast(toastMsg);
				hud.update(this, true);
			}
			PlayerData.getInstance(activity).currentLevel += 1;
			if (this.currentScore > PlayerData.getInstance(activity).bestScore) {
				PlayerData.getInstance(activity).bestScore = this.currentScore;
			}
			bestScore = currentScore;
			PlayerData.getInstance(activity).lastScore = currentScore;

			PlayerData.getInstance(activity).save();
			AdManager.getInstance(activity).showInterstitialADV(
					new InterstitialAdCloseListener(this));
		} else {
			try {
				attachChild(new GiftPopup(activity, this, 0f,
						0f, new LevelClearDialogCallback(this)));
			} catch (final Exception e) {
				e.printStackTrace();
				onGameOver();
			}
		}
	}

	/**
	 * Losing sends the player back to level 1 with no carried score, and the result is saved
	 * before the game-over text is shown.
	 */
	final void onGameOver() {
		PlayerData.getInstance(activity).currentLevel = 1;
		PlayerData.getInstance(activity).lastScore = 0;
		PlayerData.getInstance(activity).save();
		this.levelDialog.showGameOver(new StartSceneTransitionListener(this));
	}

	@Override
	public void back() {
		super.back();
		Log.i("onKeyDown",
				String.format(
						"<<<<<<<<<<<<<<<<<<<<<<< KEYCODE_BACK  ScreenMain %b",
						activity.isGamePaused()));
		// The board is saved before the scene is replaced, so the login screen can resume it.
		this.savaStarList();

		this.activity.getEngine().setScene(new LoginScreen(activity,true, true));
	}

	/**
	 * With null input, it looks for the first cell whose group count is under 2, scanning bottom
	 * row up. In mode 1, it flashes that cell and opens the colour panel. In mode 2, a first tap
	 * selects the single cell as a group of 1. A second tap on the selected cell ends the tool and
	 * charges tool 2. Any exception inside is printed and the method returns false.
	 */
	public boolean findSingleProps(StarCell single) {
		try {
			boolean bFind = false;
			if (single == null) {
				for (int row = 9; row >= 0 && !bFind; --row) {
					for (int col = 0; col < 10; ++col) {
						final int starValue = this.starGrid[row][col].getValue();
						if (starValue <= 0) {
							continue;
						}
						this.resetFindedFlags();
						final int count = this.traverseGroup(starValue, row,
								col, 1003, 0) - 1;
						if (count < 2) {
							bFind = true;
							single = starGrid[row][col];
							break;
						}
					}
				}
			}
			if (hud.toolMode == 1) {
				this.stopFlashAll();
				this.cancelIdleTimer();
				single.startFlash();
				flashStars.add(single);
				showStarPopup(single.getValue(), single.getArrIndexX(),
						single.getArrIndexY(),
						single.getPosition().x,
						single.getPosition().y);
				return true;
			} else if (hud.toolMode == 2) {
				hud.propsController.onStop();
				if (!single.isSelected()) {
					this.reSetSelected();
					this.stopFlashAll();
					this.cancelIdleTimer();
					single.startFlash();
					flashStars.add(single);
					this.selectedGroupSize = 1;
					hud.propsController
							.onPlay(single.getPosition().x,
									single.getPosition().y);

					single.addSelect(this.activity
							.texturePackStars.get(10));

					return true;
				} else {
					hud.hammerTool.stopFlash();
					hud.toolMode = 0;
					hud.onToolsExpense(this, 2);
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}

		return false;
	}

	/**
	 * Each further continue costs more: 6, 10, 15, then 20 for any other level value, negative
	 * ones included.
	 */
	public int getExpenseContinuePlay() {
		int expense = 0;
		switch (continuePlayLevel) {
		case 0:
			expense = 6;
			break;
		case 1:
			expense = 10;
			break;
		case 2:
			expense = 15;
			break;
		default:
			expense = 20;
			break;
		}
		return expense;
	}

	public void initStarList() {
		ExpenseSettings.getInstance().init();
		this.scoreText.setVisible(false);
		this.starGrid = new StarCell[10][10];
		this.starLayer.detachChildren();
		TextureRegion texture = this.activity
				.texturePackStars.get(9);
		// Each cell takes a tenth of the camera width. For example, with a width of 480 and a
		// texture 46 wide, spacing 2 gives texWidth = 48/48 = 1, texOffset 46, an x offset of 0
		// and a cell width of 48.
		final float colPos = MainActivity.cameraWidth / 10.0f;
		float texWidth = MainActivity.cameraWidth / 10.0f;
		float scaleFactor = texWidth / texture.getWidth();
		texWidth = colPos / (texture.getWidth() + starSpacing);
		float texOffset = texture.getWidth() * texWidth;
		final float xPosOffset = (texOffset - texture.getWidth()) / 2.0f;
		final float widthAfter = texture.getWidth() * scaleFactor;

		if (PlayerData.getInstance(activity).isEmptyArrayStars()) {
			PlayerData.getInstance(activity).savedStars.clear();
		}

		for (int row = 0, allstarIndex = 0; row < 10; row++) {
			float xPos = xPosOffset;
			for (int col = 0, value; col < 10; col++) {
				// Saved values are used only when exactly 100 are stored, read in row-major order.
				// Otherwise each cell draws a random value from 1 to 5.
				if (PlayerData.getInstance(activity).savedStars.size() == 100) {
					value = PlayerData.getInstance(activity).savedStars
							.get(allstarIndex++);
				} else {
					value = (int) (5.0 * Math.random()) + 1;
				}
				// A stored 0 becomes an empty cell with no sprite, but x still advances so the
				// columns stay aligned.
				if (value <= 0) {
					this.starGrid[row][col] = new StarCell(this.activity, 0);
					xPos += widthAfter;
				} else {
					StarCell newStar = new StarCell(this.activity, value,
							row, col, texWidth, getStarTexture(value),
							createCallback());
					// New tiles start at -(boardOffsetY+100), away from their grid positions, and
					// only get touch areas registered here.
					newStar.setPosition(xPos, -(boardOffsetY + 100));
					newStar.setWidth(widthAfter);
					newStar.setHeight(widthAfter);
					this.starLayer.attachChild(newStar.getStarSprite());
					this.registerTouchArea(newStar.getStarSprite());
					this.starGrid[row][col] = newStar;
					xPos += widthAfter;
				}
			}
		}
		this.sortChildren();
	}

	public void onShuffle() {
		// A new shuffle starts only when shuffleCount is back to 0 or below. It is set here to the
		// even number of tiles that will move; for example, 7 tiles give 6.
		if (shuffleCount <= 0) {
			stopFlashAll();
			this.cancelIdleTimer();
			this.groupStars.clear();
			for (int row = 0; row < 10; ++row) {
				for (int col = 0; col < 10; ++col) {
					if (starGrid[row][col].getValue() > 0) {
						this.groupStars.add(starGrid[row][col]);
					}
				}
			}
			int size = groupStars.size();
			shuffleCount = size / 2;
			shuffleCount *= 2;
			Log.e("onShuffle", "starTempList size = " + String.valueOf(size)
					+ " countShuffle = " + String.valueOf(shuffleCount));
			final PendingCountListener listener = new PendingCountListener(this);
			// Pairs the first tile with a random other one, swaps their grid slots and drops both
			// from the pool. With an odd count, one tile stays in place. ArrIndexX is used as the
			// row index.
			while ((size = this.groupStars.size()) > 1) {
				final int fIndex = this.groupStars.get(0).getArrIndexX();
				final int fIndex2 = this.groupStars.get(0).getArrIndexY();
				final int rIndex = (int) (Math.random() * (size - 1)) + 1;
				final int sIndex = this.groupStars.get(rIndex).getArrIndexX();
				final int sIndex2 = this.groupStars.get(rIndex).getArrIndexY();
				(this.starGrid[sIndex][sIndex2] = this.groupStars.get(0))
						.setArrIndexForPosition(sIndex, sIndex2, listener);
				(this.starGrid[fIndex][fIndex2] = this.groupStars.get(rIndex))
						.setArrIndexForPosition(fIndex, fIndex2, listener);
				// The higher index is removed first; removing index 0 first would shift rIndex
				// onto the wrong tile.
				this.groupStars.remove(rIndex);
				this.groupStars.remove(0);
			}
			this.groupStars.clear();
		}
	}

	/**
	 * Posts the reset to the engine's update thread instead of rebuilding the grid on the caller's
	 * thread.
	 */
	public void reInitStarList() {
		activity.runOnUpdateThread(new LevelResetRunnable(this));
	}

	public void reSetSelected() {
		synchronized (this.starGrid) {
			for (int row = 0; row < 10; ++row) {
				for (int col = 0; col < 10; ++col) {
					this.starGrid[row][col].removeSelect();
				}
			}
		}
	}

	/**
	 * Stores 100 values in row-major order, with null cells saved as 0. The list is cleared only
	 * when every cell is null, so a board of empty cells still stores 100 zeros, which
	 * initStarList will reload.
	 */
	public void savaStarList() {
		PlayerData.getInstance(activity).savedStars.clear();

		boolean isAllEmpty = true;
		if (!skipSave) {
			for (int row = 0; row < 10; ++row) {
				for (int col = 0; col < 10; ++col) {
					if (this.starGrid[row][col] == null) {
						PlayerData.getInstance(activity).savedStars
								.add(0);
					} else {
						PlayerData.getInstance(activity).savedStars
								.add(this.starGrid[row][col].getValue());
						isAllEmpty = false;
					}
				}
			}
			if (isAllEmpty) {
				PlayerData.getInstance(activity).savedStars
						.clear();
			}
			PlayerData.getInstance(activity).lastScore = this.bestScore;
			PlayerData.getInstance(activity).savedScore = this.currentScore;
		}
		PlayerData.getInstance(activity).save();
	}

	public void stopFlashAll() {
		for (int s = 0; s < flashStars.size(); ++s) {
			flashStars.get(s).stopFlash();
		}
		flashStars.clear();
	}

	/**
	 * Shows currentScore plus the given points without changing currentScore.
	 */
	public void upNowScore(int score) {
		score += currentScore;
		updateScore(score);
	}

}
