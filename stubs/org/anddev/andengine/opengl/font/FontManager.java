// Stand-in for AndEngine GLES1 (see README).
package org.anddev.andengine.opengl.font;

public class FontManager {
	/** Nothing is uploaded: there is no GL surface here. */
	public void loadFonts(Font... pFonts) { }
}
