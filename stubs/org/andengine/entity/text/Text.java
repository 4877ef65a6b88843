/* A stand-in of the game engine's Text: it keeps its string, and its height is its number of
 * lines times the font's size. It draws nothing. */
package org.andengine.entity.text;

import org.andengine.entity.Entity;
import org.andengine.opengl.font.Font;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

public class Text extends Entity {
	private final Font mFont;
	private CharSequence mText;
	private TextOptions mTextOptions;

	public Text(final float pX, final float pY, final Font pFont, final CharSequence pText, final TextOptions pTextOptions,
			final VertexBufferObjectManager pVertexBufferObjectManager) {
		super(pX, pY);
		mFont = pFont;
		mText = pText;
		mTextOptions = pTextOptions;
	}

	public Text(final float pX, final float pY, final Font pFont, final CharSequence pText,
			final VertexBufferObjectManager pVertexBufferObjectManager) {
		this(pX, pY, pFont, pText, null, pVertexBufferObjectManager);
	}

	public CharSequence getText() {
		return mText;
	}

	public void setText(final CharSequence pText) {
		mText = pText;
	}

	public void setTextOptions(final TextOptions pTextOptions) {
		mTextOptions = pTextOptions;
	}

	public float getHeight() {
		return mText.toString().split("\n", -1).length * mFont.getSize();
	}
}
