package org.andengine.util.modifier.ease;

/**
 * Stand-in for AndEngine's EaseExponentialOut: 1 - 2^(-10 t), and 1 at the end.
 */
public class EaseExponentialOut implements IEaseFunction {

	private static final EaseExponentialOut INSTANCE = new EaseExponentialOut();

	public static EaseExponentialOut getInstance() {
		return INSTANCE;
	}

	@Override
	public float getPercentage(float pSecondsElapsed, float pDuration) {
		final float t = pSecondsElapsed / pDuration;
		return t == 1 ? 1 : 1 - (float) Math.pow(2, -10 * t);
	}
}
