// Stand-in for the game engine (no registry serves it): GL state, only a parameter type of the (never called) draw hook.
package org.andengine.opengl.util;

public class GLState {
}
