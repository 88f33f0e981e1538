// Stand-in for AndEngine GLES1 (see README).
package org.anddev.andengine.entity.modifier;

public interface IEntityModifier {
	interface IEntityModifierListener { }
}
