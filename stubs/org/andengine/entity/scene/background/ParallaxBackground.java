package org.andengine.entity.scene.background;

import org.andengine.entity.Entity;

import java.util.ArrayList;

/**
 * Stand-in for AndEngine's ParallaxBackground: a plain holder of its layers, never drawn.
 */
public class ParallaxBackground extends Background {

	private final ArrayList<ParallaxEntity> mParallaxEntities = new ArrayList<ParallaxEntity>();

	public ParallaxBackground(float pRed, float pGreen, float pBlue) {
		super(pRed, pGreen, pBlue);
	}

	public void attachParallaxEntity(ParallaxEntity pParallaxEntity) {
		mParallaxEntities.add(pParallaxEntity);
	}

	public static class ParallaxEntity {

		/**
		 * The factor and entity are dropped; AndEngine's ParallaxEntity keeps both to draw.
		 */
		public ParallaxEntity(float pParallaxFactor, Entity pEntity) {
		}
	}
}
