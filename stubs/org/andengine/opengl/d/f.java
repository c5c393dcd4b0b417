// Stand-in for the game engine (no registry serves it): texture options (no filtering is done).
package org.andengine.opengl.d;

public class f {
	/** The options the game passes to every atlas. */
	public static final f b = new f();

	private f() {
	}
}
