/*
 * Computes screen positions for placing a child inside a fixed-width camera area, and sizes that
 * area from the display. initCameraPoint fills the shared static camera width and height, and
 * every anchor getter reads them. Until it runs, directly or through
 * getCameraWidth/getCameraHeight, the anchor points are based on 0. Y grows downward here: top
 * anchors use y 0 and bottom anchors use the camera height. Given a child size, a getter returns
 * the child's top-left corner that puts the child's matching edge or center on the anchor; without
 * one it returns the anchor itself.
 */
package org.andengine.entity.layout;

import android.app.Activity;
import android.util.Log;
import android.view.Display;

public class AnchorPoints {

	/**
	 * Raw display size in pixels, written only by initCameraPoint.
	 */
	private static float displayWidth = 0;
	private static float displayHeight = 0;

	/**
	 * Camera size shared by all anchor getters; 0 means it has not been computed yet.
	 */
	private static int cameraWidth = 0;
	private static int cameraHeight = 0;

	public static Point2f getBottomCenterPoint(IntSize childSize) {
		Point2f pos = null;
		if (childSize == null)
			pos = new Point2f(cameraWidth / 2f, cameraHeight);
		else {
			// A 480x853 camera with a 100x50 child gives x (480-100)/2 = 190 and y 853-50 = 803,
			// so the child's bottom edge touches the camera bottom.
			float x = (cameraWidth - childSize.width) / 2f;
			float y = cameraHeight - childSize.height;
			pos = new Point2f(x, y);
		}
		return pos;
	}

	/**
	 * Runs initCameraPoint lazily the first time and then returns the cached value; getCameraWidth
	 * does the same, so either call also fills the other field.
	 */
	public static int getCameraHeight(Activity act) {
		if (cameraHeight <= 0) {
			initCameraPoint(act);
		}
		return cameraHeight;
	}

	public static int getCameraWidth(Activity act) {
		if (cameraWidth <= 0) {
			initCameraPoint(act);
		}
		return cameraWidth;
	}

	public static Point2f getCenterPoint(IntSize childSize) {
		Point2f pos = null;
		if (childSize == null)
			pos = new Point2f(cameraWidth / 2f, cameraHeight / 2f);
		else {
			float x = (cameraWidth - childSize.width) / 2f;
			float y = (cameraHeight - childSize.height) / 2f;
			pos = new Point2f(x, y);
		}
		return pos;
	}

	public static Point2f getLeftBottomPoint(IntSize childSize) {
		Point2f pos = null;
		if (childSize == null)
			pos = new Point2f(0, cameraHeight);
		else {
			float y = cameraHeight - childSize.height;
			pos = new Point2f(0, y);
		}
		return pos;
	}

	public static Point2f getLeftCenterPoint(IntSize childSize) {
		Point2f pos = null;
		if (childSize == null)
			pos = new Point2f(0, cameraHeight / 2f);
		else {
			float y = (cameraHeight - childSize.height) / 2f;
			pos = new Point2f(0, y);
		}
		return pos;
	}

	/**
	 * The argument is not read; the result is (0, 0) for any child.
	 */
	public static Point2f getLeftTopPoint(Point2f childSize) {
		Point2f pos = new Point2f(0, 0);
		return pos;
	}

	/**
	 * For position 100, width 200 and child width 50 the result is 175.
	 */
	public static Point2f getRelativeCenterPoint(IntSize parentSize,
			Point2f parentPosition, IntSize childSize) {
		Point2f pos = new Point2f(0, 0);
		pos.x = (parentPosition.x + parentSize.width / 2f - (childSize.width / 2f));
		pos.y = (parentPosition.y + parentSize.height / 2f - (childSize.height / 2f));
		return pos;
	}

	public static Point2f getRelativeLeftBottomPoint(IntSize parentSize,
			Point2f parentPosition, IntSize childSize) {
		Point2f pos = new Point2f(0, 0);
		// The child is placed just past the parent's right edge, with the bottoms of child and
		// parent aligned.
		pos.x = parentPosition.x + parentSize.width;
		pos.y = parentPosition.y + parentSize.height - childSize.height;
		return pos;
	}

	public static Point2f getRelativeLeftCenterPoint(IntSize parentSize,
			Point2f parentPosition, IntSize childSize) {
		Point2f pos = new Point2f(0, 0);
		// As above, x starts at the parent's right edge, while y centers the child vertically on
		// the parent.
		pos.x = parentPosition.x + parentSize.width;
		pos.y = parentPosition.y + (parentSize.height - childSize.height) / 2f;
		return pos;
	}

	public static Point2f getRelativeLeftTopPoint(Point2f parentPosition) {
		Point2f pos = new Point2f(0, 0);
		// Returns a new point equal to the parent position, so the caller may change it without
		// moving the parent's point.
		pos.x = parentPosition.x;
		pos.y = parentPosition.y;
		return pos;
	}

	public static Point2f getRightBottomPoint(IntSize childSize) {
		Point2f pos = null;
		if (childSize == null)
			pos = new Point2f(cameraWidth, cameraHeight);
		else {
			float x = cameraWidth - childSize.width;
			float y = cameraHeight - childSize.height;
			pos = new Point2f(x, y);
		}
		return pos;
	}

	public static Point2f getRightCenterPoint(IntSize childSize) {
		Point2f pos = null;
		if (childSize == null)
			pos = new Point2f(cameraWidth, cameraHeight / 2f);
		else {
			float x = cameraWidth - childSize.width;
			float y = (cameraHeight - childSize.height) / 2f;
			pos = new Point2f(x, y);
		}
		return pos;
	}

	public static Point2f getRightTopPoint(IntSize childSize) {
		Point2f pos = null;
		if (childSize == null)
			pos = new Point2f(cameraWidth, 0);
		else {
			float x = cameraWidth - childSize.width;
			pos = new Point2f(x, 0);
		}
		return pos;
	}

	public static Point2f getTopCenterPoint(IntSize childSize) {
		Point2f pos = null;
		if (childSize == null)
			pos = new Point2f(cameraWidth / 2f, 0);
		else {
			float x = (cameraWidth - childSize.width) / 2f;
			pos = new Point2f(x, 0);
		}
		return pos;
	}

	public static IntSize initCameraPoint(Activity act) {
		IntSize size = new IntSize();
		Display display = act.getWindowManager().getDefaultDisplay();
		displayWidth = display.getWidth();
		displayHeight = display.getHeight();

		Log.e("CAMERA_HEIGHT", "Windows W:" + displayWidth + " X  H:"
				+ displayHeight);
		cameraHeight = 854;
		
	
		cameraWidth = (int) Math.floor(cameraHeight * (displayWidth / displayHeight));

		// The final camera width is fixed at 480 and the height follows the display's aspect
		// ratio, rounded down: a 1080x1920 display gives floor(480 * 1920 / 1080) = 853.
		cameraWidth = 480;
		cameraHeight = (int) Math.floor(cameraWidth * (displayHeight / displayWidth));
		Log.e("CAMERA_HEIGHT", "W:" + cameraWidth + " X  H:" + cameraHeight);
		// The returned IntSize is a new object; the static fields keep the same values for later
		// anchor calls.
		size.width = cameraWidth;
		size.height = cameraHeight;
		return size;
	}

}
