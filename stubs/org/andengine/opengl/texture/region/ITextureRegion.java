/* A stand-in of the game engine's texture region: an image of the app's assets in a texture. */
package org.andengine.opengl.texture.region;

import org.andengine.opengl.texture.ITexture;

public interface ITextureRegion {
	float getWidth();

	float getHeight();

	ITexture getTexture();

	String getAssetPath();
}
