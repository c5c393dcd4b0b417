package org.andengine.c.a;

import android.app.Activity;
import android.util.Log;
import android.view.Display;

/**
 * Static screen-anchoring helpers that return top-left positions inside the camera area.
 */
public class e {

	private static float displayWidth = 0;
	private static float displayHeight = 0;

	private static int cameraWidth = 0;
	private static int cameraHeight = 0;

	/**
	 * With a null size the raw anchor point is returned; with a size the child is offset so its
	 * edges fit inside the camera. The camera size must be set first through getCameraWidth,
	 * getCameraHeight or initCameraPoint, or it is zero.
	 */
	public static n getBottomCenterPoint(h childSize) {
		n pos = null;
		if (childSize == null)
			pos = new n(cameraWidth / 2f, cameraHeight);
		else {
			float x = (cameraWidth - childSize.width) / 2f;
			float y = cameraHeight - childSize.height;
			pos = new n(x, y);
		}
		return pos;
	}

	/**
	 * Sizes are computed lazily on first use and then cached for later calls.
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

	public static n getCenterPoint(h childSize) {
		n pos = null;
		if (childSize == null)
			pos = new n(cameraWidth / 2f, cameraHeight / 2f);
		else {
			float x = (cameraWidth - childSize.width) / 2f;
			float y = (cameraHeight - childSize.height) / 2f;
			pos = new n(x, y);
		}
		return pos;
	}

	public static n getLeftBottomPoint(h childSize) {
		n pos = null;
		if (childSize == null)
			pos = new n(0, cameraHeight);
		else {
			float y = cameraHeight - childSize.height;
			pos = new n(0, y);
		}
		return pos;
	}

	public static n getLeftCenterPoint(h childSize) {
		n pos = null;
		if (childSize == null)
			pos = new n(0, cameraHeight / 2f);
		else {
			float y = (cameraHeight - childSize.height) / 2f;
			pos = new n(0, y);
		}
		return pos;
	}

	public static n getLeftTopPoint(n childSize) {
		n pos = new n(0, 0);
		return pos;
	}

	/**
	 * For position 100, width 200 and child width 50 the result is 175.
	 */
	public static n getRelativeCenterPoint(h parentSize,
			n parentPosition, h childSize) {
		n pos = new n(0, 0);
		pos.x = (parentPosition.x + parentSize.width / 2f - (childSize.width / 2f));
		pos.y = (parentPosition.y + parentSize.height / 2f - (childSize.height / 2f));
		return pos;
	}

	public static n getRelativeLeftBottomPoint(h parentSize,
			n parentPosition, h childSize) {
		n pos = new n(0, 0);
		pos.x = parentPosition.x + parentSize.width;
		pos.y = parentPosition.y + parentSize.height - childSize.height;
		return pos;
	}

	public static n getRelativeLeftCenterPoint(h parentSize,
			n parentPosition, h childSize) {
		n pos = new n(0, 0);
		pos.x = parentPosition.x + parentSize.width;
		pos.y = parentPosition.y + (parentSize.height - childSize.height) / 2f;
		return pos;
	}

	public static n getRelativeLeftTopPoint(n parentPosition) {
		n pos = new n(0, 0);
		pos.x = parentPosition.x;
		pos.y = parentPosition.y;
		return pos;
	}

	public static n getRightBottomPoint(h childSize) {
		n pos = null;
		if (childSize == null)
			pos = new n(cameraWidth, cameraHeight);
		else {
			float x = cameraWidth - childSize.width;
			float y = cameraHeight - childSize.height;
			pos = new n(x, y);
		}
		return pos;
	}

	public static n getRightCenterPoint(h childSize) {
		n pos = null;
		if (childSize == null)
			pos = new n(cameraWidth, cameraHeight / 2f);
		else {
			float x = cameraWidth - childSize.width;
			float y = (cameraHeight - childSize.height) / 2f;
			pos = new n(x, y);
		}
		return pos;
	}

	public static n getRightTopPoint(h childSize) {
		n pos = null;
		if (childSize == null)
			pos = new n(cameraWidth, 0);
		else {
			float x = cameraWidth - childSize.width;
			pos = new n(x, 0);
		}
		return pos;
	}

	public static n getTopCenterPoint(h childSize) {
		n pos = null;
		if (childSize == null)
			pos = new n(cameraWidth / 2f, 0);
		else {
			float x = (cameraWidth - childSize.width) / 2f;
			pos = new n(x, 0);
		}
		return pos;
	}

	/**
	 * The width is fixed at 480 and the height follows the display aspect ratio. For a 1080 by
	 * 1920 display the height is floor(480 * 1920 / 1080), which is 853.
	 */
	public static h initCameraPoint(Activity act) {
		h size = new h();
		Display display = act.getWindowManager().getDefaultDisplay();
		displayWidth = display.getWidth();
		displayHeight = display.getHeight();

		Log.e("CAMERA_HEIGHT", "Windows W:" + displayWidth + " X  H:"
				+ displayHeight);
		cameraHeight = 854;
		
	
		cameraWidth = (int) Math.floor(cameraHeight * (displayWidth / displayHeight));

		// This overwrites the width computed from the 854 height just above, so only the
		// width-based result is kept.
		cameraWidth = 480;
		cameraHeight = (int) Math.floor(cameraWidth * (displayHeight / displayWidth));
		Log.e("CAMERA_HEIGHT", "W:" + cameraWidth + " X  H:" + cameraHeight);
		size.width = cameraWidth;
		size.height = cameraHeight;
		return size;
	}

}
