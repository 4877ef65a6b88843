/* A stand-in of the game engine's texture type. */
package org.andengine.opengl.texture;

public interface ITexture {
}
