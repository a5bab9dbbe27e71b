package org.andengine.util.adt.color;

/**
 * Stand-in for AndEngine's Color: red, green and blue from 0 to 1.
 */
public class Color {

	private final float mRed;
	private final float mGreen;
	/**
	 * No alpha here, while AndEngine's Color keeps one.
	 */
	private final float mBlue;

	public Color(float pRed, float pGreen, float pBlue) {
		mRed = pRed;
		mGreen = pGreen;
		mBlue = pBlue;
	}

	public float getRed() {
		return mRed;
	}

	public float getGreen() {
		return mGreen;
	}

	public float getBlue() {
		return mBlue;
	}
}
