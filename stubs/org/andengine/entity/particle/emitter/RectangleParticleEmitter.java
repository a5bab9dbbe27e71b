package org.andengine.entity.particle.emitter;

/**
 * Stand-in for AndEngine's RectangleParticleEmitter: the rectangle that particles would start in,
 * kept as its centre x and width (nothing is emitted here).
 */
public class RectangleParticleEmitter {

	private float mCenterX;
	private final float mWidth;

	/**
	 * AndEngine's emitter also keeps the centre y and the height.
	 */
	public RectangleParticleEmitter(float pCenterX, float pCenterY, float pWidth, float pHeight) {
		mCenterX = pCenterX;
		mWidth = pWidth;
	}

	public float getCenterX() {
		return mCenterX;
	}

	public void setCenterX(float pCenterX) {
		mCenterX = pCenterX;
	}

	public float getWidth() {
		return mWidth;
	}
}
