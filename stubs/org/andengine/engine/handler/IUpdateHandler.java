/* A stand-in of the game engine's update handler: called once a frame with the seconds elapsed. */
package org.andengine.engine.handler;

public interface IUpdateHandler {
	void onUpdate(float pSecondsElapsed);
}
