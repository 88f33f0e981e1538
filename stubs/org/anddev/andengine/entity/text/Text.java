// Stand-in for AndEngine GLES1 (see README).
package org.anddev.andengine.entity.text;

import org.anddev.andengine.entity.Entity;
import org.anddev.andengine.opengl.font.Font;

/**
 * Text is a plain Entity here with no size, unlike AndEngine's rectangular Text.
 */
public class Text extends Entity {
	private final String mText;

	public Text(float pX, float pY, Font pFont, String pText) {
		super(pX, pY);
		mText = pText;
	}

	public String getText() { return mText; }
}
