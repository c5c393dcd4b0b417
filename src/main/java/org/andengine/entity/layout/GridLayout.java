/*
 * Arranges added entities in a grid of fixed cell size and padding. Cells fill along x
 * (arrangement 0) or y (arrangement 1) and wrap to a new row or column after rowMaxCount cells
 * when that count is positive. The cells list holds the layout order, and positionCell places a
 * cell from its index alone while tracking the content size for getWidth and getHeight. Removal
 * takes a cell out of the list at once, posts the actual detach to the update thread, then
 * animates the remaining cells into their new slots. Changing arrangement, cell size or row count
 * only affects cells positioned afterwards.
 */
package org.andengine.entity.layout;

import java.util.ArrayList;
import java.util.List;

import org.andengine.entity.Entity;
import org.andengine.ui.activity.SimpleBaseGameActivity;
import org.andengine.engine.camera.Camera;
import org.andengine.entity.modifier.IEntityModifier;
import org.andengine.entity.modifier.MoveModifier;
import org.andengine.opengl.util.GLState;
import org.andengine.util.modifier.ease.IEaseFunction;

public class GridLayout extends Entity
{

	// 0 = horizontal, 1 = vertical
	private int arrangement = 0;
	/**
	 * Layout order. Apart from the settings, a cell's index here is the only input positionCell
	 * uses.
	 */
	private List<Entity> cells;
	private float contentHeight = 0;
 
	private float contentWidth = 0;
	private int paddingY = 0,
			paddingX = 0;
	
	private int cellWidth = 0;
	private int cellHeight = 0;

	/**
	 * Optional; null gives a MoveModifier built without an ease function.
	 */
	private IEaseFunction easeFunction;
	/**
	 * 0 or less means no wrapping, so every cell goes in one line.
	 */
	private int rowMaxCount = 0;

	private SimpleBaseGameActivity activity;

	public GridLayout(SimpleBaseGameActivity activity)
	{
		this.initialize(activity, 0, 0, 0, 0, 0, 0);
	}

	public GridLayout(SimpleBaseGameActivity activity, float pX, float pY)
	{
		this(activity, pX, pY, 0, 0, 0, 0, 0, 0);
	}

	/**
	 * Constructor for grid layout without a row limit
	 * 
	 * @param pX
	 * @param pY
	 * @param pArrangement 0 for horizontal, 1 for vertical
	 * @param pCellWidth
	 * @param pCellHeight
	 * @param pPaddingY
	 * @param pPaddingX
	 */
	public GridLayout(SimpleBaseGameActivity activity, final float pX,
			final float pY,
			final int pArrangement,
			final int pCellWidth,
			final int pCellHeight,
			final int pPaddingY,
			final int pPaddingX)
	{
		this(activity, pX, pY, pArrangement, 0, pCellWidth, pCellHeight, pPaddingY,
				pPaddingX);
	}

	/**
	 * Constructor
	 * 
	 * @param pX
	 * @param pY
	 * @param pArrangement 0 for horizontal, 1 for vertical
	 */
	public GridLayout(SimpleBaseGameActivity activity, final float pX,
			final float pY,
			final int pArrangement,
			final int pRowMaxCount,
			final int pCellWidth,
			final int pCellHeight,
			final int pPaddingY,
			final int pPaddingX)
	{
		super(pX, pY);
		this.initialize(activity, pArrangement, pRowMaxCount, pCellWidth, pCellHeight,
				pPaddingY, pPaddingX);
	}

	// ===========================================================
	// Methods
	// ===========================================================

	private Entity positionCell(Entity pCell, int pIndex, final boolean pAnimate,
			final IEntityModifier.IEntityModifierListener listener)
	{
		// Starts one padding away from the origin, which is where index 0 ends up for either
		// arrangement.
		float x = this.paddingX;
		float y = this.paddingY;
		int row;
		int col = 0;
		if (rowMaxCount > 0)
		{
			// With rowMaxCount 3, index 4 gives row 1 and col 1.
			row = pIndex / rowMaxCount;
		}
		else
		{
			row = 0;
		}
		if (rowMaxCount > 0)
		{
			col = pIndex % rowMaxCount;
		}
		
		// Index 0 is first set to 0 along the fill axis. The target computed below is still
		// (paddingX, paddingY), so an animated move for this cell starts from that edge.
		if (pIndex <= 0)
		{
			if (this.arrangement == 0)
			{
	
				pCell.setPosition(0, y);
			}
			else if (this.arrangement == 1)
			{
	
				pCell.setPosition(x, 0);
			}
		}
		else
		{
			if (this.arrangement == 0)
			{
				x = (this.cellWidth + this.paddingX) * pIndex + this.paddingX;
				if (rowMaxCount > 0)
				{
					// Wrapping case: with cellWidth 100, cellHeight 50, paddings 10 and 5 and
					// rowMaxCount 3, index 4 lands at x 1*110+10 = 120 and y 1*55+5 = 60.
					x = (col) * (this.cellWidth + this.paddingX) + this.paddingX;
					y = (row) * (this.cellHeight + this.paddingY) + this.paddingY;
				}
			}
			else if (this.arrangement == 1)
			{
				y = (this.cellHeight + this.paddingY) * pIndex + this.paddingY;
				if (rowMaxCount > 0)
				{
					// Vertical fill with wrapping: col counts down the y axis and row counts
					// across x, so cells fill a column before starting the next one.
					y = (col) * (this.cellHeight + this.paddingY) + this.paddingY;
					x = (row) * (this.cellWidth + this.paddingX) + this.paddingX;
				}
			}
		}
		// The content size reaches the farthest cell positioned since index 0; cells are positioned
		// in index order.
		contentWidth = Math.max(pIndex > 0 ? contentWidth : 0, this.cellWidth + x);
		contentHeight = Math.max(pIndex > 0 ? contentHeight : 0, this.cellHeight + y);
		// Animated moves run 0.1 seconds from the cell's current position; otherwise the cell
		// jumps straight to its slot.
		if (pAnimate)
		{
			MoveModifier moveModifier;
			if (easeFunction != null)
			{
				moveModifier = new MoveModifier(0.1f, pCell.getX(), x, pCell.getY(), y,
						easeFunction);
			}
			else
			{
				moveModifier = new MoveModifier(0.1f, pCell.getX(), x, pCell.getY(), y);
			}
			if (listener != null)
			{
				moveModifier.addModifierListener(listener);
			}
			moveModifier.isAutoUnregisterWhenFinished();
			pCell.registerEntityModifier(moveModifier);
		}
		else
		{
			pCell.setPosition(x, y);
		}
		return pCell;
	}

	private void initialize(SimpleBaseGameActivity activity, final int pArrangement,
			final int pRowMaxCount, final int pCellWidth, final int pCellHeight,
			final int pPaddingY, final int pPaddingX)
	{
		this.activity = activity;
		cells = new ArrayList<Entity>();
		this.arrangement = pArrangement;
		this.rowMaxCount = pRowMaxCount;
		this.cellWidth = pCellWidth;
		this.cellHeight = pCellHeight;
		this.paddingY = pPaddingY;
		this.paddingX = pPaddingX;
	}

	public void addCell(Entity pCell)
	{
		// The new index is the current count, so the cell is placed after all existing ones before
		// it is attached.
		pCell = positionCell(pCell, cells.size(), false, null);
		cells.add(pCell);
		this.attachChild(pCell);
		sortChildren();
	}

	public void clear()
	{
		// The list empties now, while the children are detached later on the update thread. The
		// next addCell uses index 0, which resets the content size.
		cells.clear();
		activity.runOnUpdateThread(new DetachCellsTask(this));
		sortChildren();
	}

	public float getHeight()
	{
		// Content size from positionCell, multiplied by this entity's own scale.
		return contentHeight * this.getScaleY();
	}

	public float getWidth()
	{
		return contentWidth * this.getScaleX();
	}

	@Override
	public void onManagedDraw(GLState pGLState, Camera pCamera)
	{
		super.onManagedDraw(pGLState, pCamera);
	}

	public void removeCell(final Entity pCell)
	{
		// A cell that is not in the list gives index -1, which removeCell(int) rejects, so nothing
		// happens.
		int index = cells.indexOf(pCell);
		removeCell(index);
	}

	public boolean removeCell(int pIndex)
	{
		if (pIndex < 0 || pIndex >= cells.size())
		{
			return false;
		}
		Entity cell = cells.get(pIndex);
		// The detach is deferred but the list removal is immediate. Repositioning therefore
		// already sees the shortened list and slides each later cell back by one slot.
		activity.runOnUpdateThread(new DetachCellTask(this, cell));
		cells.remove(pIndex);
		repositionNow();
		return true;
	}

	public void repositionNow()
	{
		int size = cells.size();
		if (size > 0)
		{
			for (int i = 0; i < size; i++)
			{
				Entity cell = cells.get(i);
				positionCell(cell, i, true, null);
			}
			sortChildren();
		}
		else
		{
			// With nothing left to lay out, the layout is cleared instead.
			clear();
		}
	}

	public void setArrangement(int pArrangement)
	{
		this.arrangement = pArrangement;
	}

	/**
	 * Only affects cells positioned after this call; call repositionNow to apply it to existing
	 * cells.
	 */
	public void setCellScale(IntSize pSize)
	{
		cellWidth = pSize.width;
		cellHeight = pSize.height;
	}
	
	
	public void setIEaseFunction(IEaseFunction pEaseFunction)
	{
		this.easeFunction = pEaseFunction;
	}

	public void setRowMaxCount(int pRowMaxCount)
	{
		this.rowMaxCount = pRowMaxCount;
	}

	public int size()
	{
		return cells.size();
	}
}
