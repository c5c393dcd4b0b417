// Stand-in for the game engine (no registry serves it): horizontal alignment of text lines.
package org.andengine.util;

public enum HorizontalAlign {
	LEFT, CENTER, RIGHT
}
