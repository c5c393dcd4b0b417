// Stand-in for the game engine (no registry serves it): wake lock option.
package org.andengine.b.c;

public enum h {
	SCREEN_ON
}
