package org.andengine.util.modifier.ease;

/**
 * Stand-in for AndEngine's EaseLinear: t.
 */
public class EaseLinear implements IEaseFunction {

	private static final EaseLinear INSTANCE = new EaseLinear();

	public static EaseLinear getInstance() {
		return INSTANCE;
	}

	@Override
	public float getPercentage(float pSecondsElapsed, float pDuration) {
		final float t = pSecondsElapsed / pDuration;
		return t;
	}
}
