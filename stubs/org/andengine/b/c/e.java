// Stand-in for the game engine (no registry serves it): screen orientation option.
package org.andengine.b.c;

public enum e {
	PORTRAIT_FIXED
}
