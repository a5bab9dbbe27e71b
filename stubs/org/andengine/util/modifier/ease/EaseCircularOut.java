package org.andengine.util.modifier.ease;

/**
 * Stand-in for AndEngine's EaseCircularOut: sqrt(1 - (t - 1)^2).
 */
public class EaseCircularOut implements IEaseFunction {

	private static final EaseCircularOut INSTANCE = new EaseCircularOut();

	public static EaseCircularOut getInstance() {
		return INSTANCE;
	}

	@Override
	public float getPercentage(float pSecondsElapsed, float pDuration) {
		final float t = pSecondsElapsed / pDuration;
		return (float) Math.sqrt(1 - (t - 1) * (t - 1));
	}
}
