// Stand-in for AndEngine GLES1 (see README).
package org.anddev.andengine.opengl.texture.region;

public class TextureRegion {
	private final String mAssetPath;
	private final int mWidth, mHeight;

	/**
	 * Stores an asset path, not AndEngine's texture.
	 */
	public TextureRegion(String pAssetPath, int pWidth, int pHeight) {
		mAssetPath = pAssetPath;
		mWidth = pWidth;
		mHeight = pHeight;
	}

	public String getAssetPath() { return mAssetPath; }
	public int getWidth() { return mWidth; }
	public int getHeight() { return mHeight; }
}
