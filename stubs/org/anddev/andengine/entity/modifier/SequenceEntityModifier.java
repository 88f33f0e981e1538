// Stand-in for AndEngine GLES1 (see README).
package org.anddev.andengine.entity.modifier;

public class SequenceEntityModifier implements IEntityModifier {
	public SequenceEntityModifier(IEntityModifier... pEntityModifiers) { }
}
