/* A stand-in of the game engine's texture options: nothing is drawn, so none is applied. */
package org.andengine.opengl.texture;

public class TextureOptions {
	public static final TextureOptions BILINEAR = new TextureOptions();
}
