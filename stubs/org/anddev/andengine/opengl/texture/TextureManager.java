// Stand-in for AndEngine GLES1 (see README).
package org.anddev.andengine.opengl.texture;

public class TextureManager {
	/** Nothing is uploaded: there is no GL surface here. */
	public void loadTexture(Texture pTexture) { }
	public void loadTextures(Texture... pTextures) { }
}
