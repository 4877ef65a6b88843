/* A stand-in of the game engine's ratio resolution policy: nothing is drawn, so the ratio is not applied. */
package org.andengine.engine.options.resolutionpolicy;

public class RatioResolutionPolicy {
	public RatioResolutionPolicy(final float pWidthRatio, final float pHeightRatio) {
	}
}
