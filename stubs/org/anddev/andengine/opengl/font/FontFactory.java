// Stand-in for AndEngine GLES1 (see README).
package org.anddev.andengine.opengl.font;

import android.content.Context;
import android.graphics.Typeface;

import org.anddev.andengine.opengl.texture.Texture;

public class FontFactory {
	private static String sAssetBasePath = "";

	/**
	 * Any path is taken here, unlike AndEngine, which throws IllegalStateException unless it ends
	 * with a slash or is empty.
	 */
	public static void setAssetBasePath(String pAssetBasePath) { sAssetBasePath = pAssetBasePath; }

	public static Font createFromAsset(Texture pTexture, Context pContext, String pAssetPath, float pSize, boolean pAntiAlias, int pColor) {
		return new Font(pTexture, Typeface.createFromAsset(pContext.getAssets(), sAssetBasePath + pAssetPath), pSize, pAntiAlias, pColor);
	}
}
