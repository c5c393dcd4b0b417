// Stand-in for the game engine (no registry serves it): scene-tree node with position, scale, rotation, colour and modifiers; draws nothing.
package org.andengine.entity;

import java.util.Comparator;
import java.util.concurrent.CopyOnWriteArrayList;

import org.andengine.entity.modifier.IEntityModifier;
import org.andengine.util.color.Color;
import org.andengine.engine.camera.Camera;
import org.andengine.opengl.util.GLState;

/**
 * Position is the top-left corner in parent coordinates; scale and rotation turn about the
 * centre of the entity's size (0,0 for a plain entity). Children and modifiers are
 * copy-on-write lists, so other threads may attach, detach and register while a frame runs.
 */
public class Entity implements IEntity {
	private static final Comparator<IEntity> BY_Z_INDEX = Comparator.comparingInt(IEntity::getZIndex);

	/**
	 * AndEngine's child list is a plain, non-thread-safe list, so attaching or detaching from
	 * another thread while a frame runs works here but not in AndEngine.
	 */
	private final CopyOnWriteArrayList<IEntity> children = new CopyOnWriteArrayList<IEntity>();
	private final CopyOnWriteArrayList<IEntityModifier> modifiers = new CopyOnWriteArrayList<IEntityModifier>();
	private volatile IEntity parent;

	private float x;
	private float y;
	private float scaleX = 1;
	private float scaleY = 1;
	private float rotation;
	private float red = 1;
	private float green = 1;
	private float blue = 1;
	private float alpha = 1;
	private boolean visible = true;
	private int zIndex;

	public Entity() {
		this(0, 0);
	}

	public Entity(final float x, final float y) {
		this.x = x;
		this.y = y;
	}

	@Override
	public IEntity getParent() {
		return this.parent;
	}

	@Override
	public void setParent(final IEntity parent) {
		this.parent = parent;
	}

	@Override
	public boolean hasParent() {
		return this.parent != null;
	}

	/** An entity has one parent at a time: attaching one that is still attached elsewhere is an error. */
	@Override
	public void attachChild(final IEntity child) {
		if (child.hasParent()) {
			throw new IllegalStateException("cannot attach " + child.getClass().getSimpleName() + " to " + this.getClass().getSimpleName()
					+ ": it is still a child of " + child.getParent().getClass().getSimpleName() + " (detach it first)");
		}
		this.children.add(child);
		child.setParent(this);
	}

	@Override
	public boolean detachChild(final IEntity child) {
		final boolean removed = this.children.remove(child);
		if (removed) {
			child.setParent(null);
		}
		return removed;
	}

	@Override
	public boolean detachSelf() {
		final IEntity parent = this.parent;
		return parent != null && parent.detachChild(this);
	}

	@Override
	public void detachChildren() {
		for (IEntity child : this.children) {
			if (this.children.remove(child)) {
				child.setParent(null);
			}
		}
	}

	@Override
	public int getChildCount() {
		return this.children.size();
	}

	@Override
	public IEntity getChildByIndex(final int index) {
		return this.children.get(index);
	}

	/** Stable sort by z-index (equal z-indices keep their attach order). */
	@Override
	public void sortChildren() {
		this.children.sort(BY_Z_INDEX);
	}

	@Override
	public int getZIndex() {
		return this.zIndex;
	}

	@Override
	public void setZIndex(final int zIndex) {
		this.zIndex = zIndex;
	}

	@Override
	public float getX() {
		return this.x;
	}

	@Override
	public float getY() {
		return this.y;
	}

	@Override
	public void setX(final float x) {
		this.x = x;
	}

	@Override
	public void setY(final float y) {
		this.y = y;
	}

	@Override
	public void setPosition(final float x, final float y) {
		this.x = x;
		this.y = y;
	}

	@Override
	public float getScaleX() {
		return this.scaleX;
	}

	@Override
	public float getScaleY() {
		return this.scaleY;
	}

	@Override
	public void setScale(final float scale) {
		this.scaleX = scale;
		this.scaleY = scale;
	}

	@Override
	public void setScale(final float scaleX, final float scaleY) {
		this.scaleX = scaleX;
		this.scaleY = scaleY;
	}

	@Override
	public void setScaleX(final float scaleX) {
		this.scaleX = scaleX;
	}

	@Override
	public void setScaleY(final float scaleY) {
		this.scaleY = scaleY;
	}

	@Override
	public void setRotation(final float degrees) {
		this.rotation = degrees;
	}

	/** Centre of scale and rotation in local coordinates; shapes with a size use its middle. */
	protected float getCenterX() {
		return 0;
	}

	protected float getCenterY() {
		return 0;
	}

	@Override
	public void setAlpha(final float alpha) {
		this.alpha = alpha;
	}

	@Override
	public void setColor(final Color color) {
		this.setColor(color.getRed(), color.getGreen(), color.getBlue(), color.getAlpha());
	}

	@Override
	public void setColor(final float red, final float green, final float blue) {
		this.red = red;
		this.green = green;
		this.blue = blue;
	}

	@Override
	public void setColor(final float red, final float green, final float blue, final float alpha) {
		this.setColor(red, green, blue);
		this.alpha = alpha;
	}

	@Override
	public boolean isVisible() {
		return this.visible;
	}

	@Override
	public void setVisible(final boolean visible) {
		this.visible = visible;
	}

	@Override
	public void registerEntityModifier(final IEntityModifier modifier) {
		this.modifiers.add(modifier);
	}

	@Override
	public boolean unregisterEntityModifier(final IEntityModifier modifier) {
		return this.modifiers.remove(modifier);
	}

	/**
	 * One step of engine time: first this entity's modifiers (a finished one set to unregister
	 * itself leaves), then the children. Both lists are walked as they stood when the step began.
	 */
	@Override
	public void onUpdate(final float seconds) {
		for (IEntityModifier modifier : this.modifiers) {
			modifier.onUpdate(seconds, this);
			if (modifier.isFinished() && modifier.isAutoUnregisterWhenFinished()) {
				this.modifiers.remove(modifier);
			}
		}
		for (IEntity child : this.children) {
			child.onUpdate(seconds);
		}
	}

	/** Drawing hook kept for subclasses that override it; nothing is drawn and nothing calls it. */
	protected void onManagedDraw(final GLState pGLState, final Camera pCamera) {
	}

	/**
	 * Back to how a new entity looks (shown, unscaled, unturned, white and opaque; position and
	 * z-index stay), with its modifiers run again from their start; the children likewise.
	 */
	@Override
	public void reset() {
		this.visible = true;
		this.scaleX = 1;
		this.scaleY = 1;
		this.rotation = 0;
		this.setColor(1, 1, 1, 1);
		for (IEntityModifier modifier : this.modifiers) {
			modifier.reset();
		}
		for (IEntity child : this.children) {
			child.reset();
		}
	}

	@Override
	public float[] convertLocalToSceneCoordinates(final float x, final float y) {
		final float[] inParent = this.localToParent(x, y);
		final IEntity parent = this.parent;
		return parent == null ? inParent : parent.convertLocalToSceneCoordinates(inParent[0], inParent[1]);
	}

	@Override
	public float[] convertSceneToLocalCoordinates(final float x, final float y) {
		final IEntity parent = this.parent;
		final float[] inParent = parent == null ? new float[] { x, y } : parent.convertSceneToLocalCoordinates(x, y);
		return this.parentToLocal(inParent[0], inParent[1]);
	}

	/** Scale about the centre, rotate about the centre, then translate by the position. */
	private float[] localToParent(final float localX, final float localY) {
		final float centerX = this.getCenterX();
		final float centerY = this.getCenterY();
		final float scaledX = (localX - centerX) * this.scaleX;
		final float scaledY = (localY - centerY) * this.scaleY;
		final double angle = Math.toRadians(this.rotation);
		final float cos = (float) Math.cos(angle);
		final float sin = (float) Math.sin(angle);
		return new float[] { scaledX * cos - scaledY * sin + centerX + this.x, scaledX * sin + scaledY * cos + centerY + this.y };
	}

	private float[] parentToLocal(final float parentX, final float parentY) {
		final float centerX = this.getCenterX();
		final float centerY = this.getCenterY();
		final float dx = parentX - this.x - centerX;
		final float dy = parentY - this.y - centerY;
		final double angle = Math.toRadians(this.rotation);
		final float cos = (float) Math.cos(angle);
		final float sin = (float) Math.sin(angle);
		return new float[] { (dx * cos + dy * sin) / this.scaleX + centerX, (-dx * sin + dy * cos) / this.scaleY + centerY };
	}
}
