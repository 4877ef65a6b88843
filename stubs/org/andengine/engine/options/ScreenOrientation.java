/* A stand-in of the game engine's screen orientations; the manifest fixes the activity's. */
package org.andengine.engine.options;

public enum ScreenOrientation {
	PORTRAIT_FIXED
}
