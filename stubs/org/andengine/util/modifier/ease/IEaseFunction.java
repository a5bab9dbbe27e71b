package org.andengine.util.modifier.ease;

/**
 * Stand-in for AndEngine's IEaseFunction: how far along (0 to 1) a modifier is after
 * pSecondsElapsed of pDuration.
 */
public interface IEaseFunction {

	float getPercentage(float pSecondsElapsed, float pDuration);
}
