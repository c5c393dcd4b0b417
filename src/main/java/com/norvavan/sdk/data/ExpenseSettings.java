package com.norvavan.sdk.data;

/**
 * Star cost of each tool, and how often each was used on the current board.
 */
public class ExpenseSettings {
	private static ExpenseSettings instance = null;

	private static final int COLOR_TOOL_COST = 5;
	private static final int HAMMER_TOOL_COST = 5;
	private static final int RESET_TOOL_COST = 5;

	private int colorToolCount;
	private int hammerToolCount;
	private int resetToolCount;

	/**
	 * One set of counts for the whole process.
	 */
	public static synchronized ExpenseSettings getInstance() {
		if (instance == null) {
			instance = new ExpenseSettings();
		}
		return instance;
	}

	// a new board starts its counts again
	public void init() {
		colorToolCount = 0;
		hammerToolCount = 0;
		resetToolCount = 0;
	}

	/**
	 * Every tool costs 5 stars whatever its count.
	 */
	public int getExpenseColorTool() {
		return COLOR_TOOL_COST;
	}

	public int getExpenseHammerTool() {
		return HAMMER_TOOL_COST;
	}

	public int getExpenseResetTool() {
		return RESET_TOOL_COST;
	}

	public void addColorToolCount() {
		colorToolCount++;
	}

	public void addHammerToolCount() {
		hammerToolCount++;
	}

	public void addResetToolCount() {
		resetToolCount++;
	}
}
