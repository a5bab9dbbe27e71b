package org.andengine.util.modifier.ease;

/**
 * Stand-in for AndEngine's EaseQuartOut: 1 - (1 - t)^4.
 */
public class EaseQuartOut implements IEaseFunction {

	private static final EaseQuartOut INSTANCE = new EaseQuartOut();

	public static EaseQuartOut getInstance() {
		return INSTANCE;
	}

	@Override
	public float getPercentage(float pSecondsElapsed, float pDuration) {
		final float t = pSecondsElapsed / pDuration;
		return 1 - (1 - t) * (1 - t) * (1 - t) * (1 - t);
	}
}
