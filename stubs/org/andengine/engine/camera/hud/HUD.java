/* A stand-in of the game engine's HUD: a scene that the camera updates after the engine's scene. */
package org.andengine.engine.camera.hud;

import org.andengine.entity.scene.Scene;

public class HUD extends Scene {
}
