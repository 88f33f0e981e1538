// Stand-in for AndEngine GLES1 (see README).
package org.anddev.andengine.entity.modifier;

public class LoopEntityModifier implements IEntityModifier {
	public interface ILoopEntityModifierListener { }

	/**
	 * Every argument is ignored here, unlike AndEngine, which repeats the modifier pLoopCount
	 * times.
	 */
	public LoopEntityModifier(IEntityModifierListener pEntityModifierListener, int pLoopCount, ILoopEntityModifierListener pLoopModifierListener, IEntityModifier pEntityModifier) { }
}
