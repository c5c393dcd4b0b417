// Stand-in for the game engine (no registry serves it): options of a text (line alignment; nothing is drawn, so it is not kept).
package org.andengine.entity.text;

import org.andengine.util.HorizontalAlign;

public class TextOptions {
	public TextOptions(final HorizontalAlign pHorizontalAlign) {
	}
}
