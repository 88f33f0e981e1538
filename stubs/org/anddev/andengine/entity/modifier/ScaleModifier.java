// Stand-in for AndEngine GLES1 (see README).
package org.anddev.andengine.entity.modifier;

public class ScaleModifier implements IEntityModifier {
	public ScaleModifier(float pDuration, float pFromScale, float pToScale) { }
}
