/* A stand-in of the game engine's font manager: it records the fonts that are loaded. */
package org.andengine.opengl.font;

import java.util.HashSet;
import java.util.Set;

public class FontManager {
	private final Set<Font> mFontsLoaded = new HashSet<Font>();

	public void loadFont(final Font pFont) {
		mFontsLoaded.add(pFont);
	}

	public void unloadFont(final Font pFont) {
		mFontsLoaded.remove(pFont);
	}
}
