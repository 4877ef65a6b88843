/* A stand-in of the game engine's FPSLogger: logs the frames per second every five seconds. */
package org.andengine.entity.util;

import android.util.Log;

import org.andengine.engine.handler.IUpdateHandler;

public class FPSLogger implements IUpdateHandler {
	private float mSeconds;
	private int mFrames;

	@Override
	public void onUpdate(final float pSecondsElapsed) {
		mSeconds += pSecondsElapsed;
		mFrames++;
		if (mSeconds >= 5) {
			Log.d("FPSLogger", "FPS: " + mFrames / mSeconds);
			mSeconds = 0;
			mFrames = 0;
		}
	}
}
