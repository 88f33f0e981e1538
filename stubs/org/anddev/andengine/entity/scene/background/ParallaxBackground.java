// Stand-in for AndEngine GLES1 (see README).
package org.anddev.andengine.entity.scene.background;

import java.util.ArrayList;
import java.util.List;

import org.anddev.andengine.entity.Entity;

public class ParallaxBackground {
	private final ArrayList<ParallaxEntity> mParallaxEntities = new ArrayList<ParallaxEntity>();

	public ParallaxBackground(float pRed, float pGreen, float pBlue) { }

	public void attachParallaxEntity(ParallaxEntity pParallaxEntity) { mParallaxEntities.add(pParallaxEntity); }
	public List<ParallaxEntity> getParallaxEntities() { return mParallaxEntities; }

	public static class ParallaxEntity {
		private final Entity mShape;

		/**
		 * The parallax factor is dropped here, unlike AndEngine, which scrolls the shape by it.
		 */
		public ParallaxEntity(float pParallaxFactor, Entity pShape) {
			mShape = pShape;
		}

		public Entity getShape() { return mShape; }
	}
}
