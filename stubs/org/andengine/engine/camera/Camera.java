package org.andengine.engine.camera;

/**
 * Stand-in for AndEngine's Camera: a fixed rectangle of the scene that the screen shows.
 */
public class Camera {

	private final float mXMin;
	private final float mYMin;
	private final float mWidth;
	private final float mHeight;

	public Camera(float pX, float pY, float pWidth, float pHeight) {
		mXMin = pX;
		mYMin = pY;
		mWidth = pWidth;
		mHeight = pHeight;
	}

	public float getWidth() {
		return mWidth;
	}

	public float getHeight() {
		return mHeight;
	}

	public float getCenterX() {
		return mXMin + mWidth / 2;
	}

	public float getCenterY() {
		return mYMin + mHeight / 2;
	}
}
