package org.andengine.entity.scene.background;

/**
 * Stand-in for AndEngine's Background: a plain holder of the scene's clear colour, never drawn.
 */
public class Background {

	/**
	 * The colour is not kept; AndEngine's Background stores it.
	 */
	public Background(float pRed, float pGreen, float pBlue) {
	}
}
