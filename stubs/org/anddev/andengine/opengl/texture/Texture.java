// Stand-in for AndEngine GLES1 (see README).
package org.anddev.andengine.opengl.texture;

public class Texture {
	public Texture(int pWidth, int pHeight, TextureOptions pTextureOptions) { }
}
