/* A stand-in of the game engine's text alignments. */
package org.andengine.util;

public enum HorizontalAlign {
	CENTER
}
