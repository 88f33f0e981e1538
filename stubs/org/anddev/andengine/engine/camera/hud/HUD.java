// Stand-in for AndEngine GLES1 (see README).
package org.anddev.andengine.engine.camera.hud;

import org.anddev.andengine.entity.scene.Scene;

/** A scene in the camera's own coordinates, drawn and touched above the camera's scene. */
public class HUD extends Scene {
	public HUD() {
		super(1);
	}
}
