// Stand-in for the game engine (no registry serves it): vertex buffer of a sprite (no drawing, so empty).
package org.andengine.entity.sprite.vbo;

public interface ISpriteVertexBufferObject {
}
