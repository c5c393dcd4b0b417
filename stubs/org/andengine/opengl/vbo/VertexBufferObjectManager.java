// Stand-in for the game engine (no registry serves it): vertex buffer manager; only passed along, since nothing is drawn.
package org.andengine.opengl.vbo;

public class VertexBufferObjectManager {
	public VertexBufferObjectManager() {
	}
}
