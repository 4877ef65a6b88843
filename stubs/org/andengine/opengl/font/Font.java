/* A stand-in of the game engine's Font: a typeface of a size, whose loading its font manager records. */
package org.andengine.opengl.font;

import android.graphics.Typeface;

public class Font {
	private final FontManager mFontManager;
	private final Typeface mTypeface;
	private final float mSize;

	public Font(final FontManager pFontManager, final Typeface pTypeface, final float pSize) {
		mFontManager = pFontManager;
		mTypeface = pTypeface;
		mSize = pSize;
	}

	public float getSize() {
		return mSize;
	}

	public void load() {
		mFontManager.loadFont(this);
	}

	public void unload() {
		mFontManager.unloadFont(this);
	}
}
