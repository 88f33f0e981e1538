// Stand-in for AndEngine GLES1 (see README).
package org.anddev.andengine.engine;

import android.view.MotionEvent;
import android.view.View;

import org.anddev.andengine.engine.camera.Camera;
import org.anddev.andengine.engine.camera.hud.HUD;
import org.anddev.andengine.engine.options.EngineOptions;
import org.anddev.andengine.entity.scene.Scene;
import org.anddev.andengine.input.touch.TouchEvent;
import org.anddev.andengine.opengl.font.FontManager;
import org.anddev.andengine.opengl.texture.TextureManager;

public class Engine implements View.OnTouchListener {
	private final Camera mCamera;
	private final TextureManager mTextureManager = new TextureManager();
	private final FontManager mFontManager = new FontManager();
	private Scene mScene;

	public Engine(EngineOptions pEngineOptions) {
		mCamera = pEngineOptions.getCamera();
	}

	public Camera getCamera() { return mCamera; }
	public Scene getScene() { return mScene; }
	public void setScene(Scene pScene) { mScene = pScene; }
	public TextureManager getTextureManager() { return mTextureManager; }
	public FontManager getFontManager() { return mFontManager; }

	/** Maps a touch onto the camera: the HUD sees it first, then the scene at the camera's offset. */
	@Override
	public boolean onTouch(View pView, MotionEvent pEvent) {
		if(mScene == null) return false;
		float x = pEvent.getX() * mCamera.getWidth() / pView.getWidth();
		float y = pEvent.getY() * mCamera.getHeight() / pView.getHeight();
		HUD hud = mCamera.getHUD();
		if(hud != null && hud.onSceneTouchEvent(new TouchEvent(x, y, pEvent))) return true;
		return mScene.onSceneTouchEvent(new TouchEvent(mCamera.getMinX() + x, mCamera.getMinY() + y, pEvent));
	}
}
