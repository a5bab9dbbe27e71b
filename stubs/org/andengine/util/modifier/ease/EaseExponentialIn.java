package org.andengine.util.modifier.ease;

/**
 * Stand-in for AndEngine's EaseExponentialIn: 2^(10 (t - 1)), and 0 at the start.
 */
public class EaseExponentialIn implements IEaseFunction {

	private static final EaseExponentialIn INSTANCE = new EaseExponentialIn();

	public static EaseExponentialIn getInstance() {
		return INSTANCE;
	}

	@Override
	public float getPercentage(float pSecondsElapsed, float pDuration) {
		final float t = pSecondsElapsed / pDuration;
		return t == 0 ? 0 : (float) Math.pow(2, 10 * (t - 1));
	}
}
