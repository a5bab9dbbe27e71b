package org.andengine.util.modifier;

/**
 * Stand-in for AndEngine's IModifier: a change applied to an item over time.
 */
public interface IModifier<T> {

	/**
	 * Applies the next pSecondsElapsed and returns how many of them this modifier used.
	 */
	float onUpdate(float pSecondsElapsed, T pItem);

	boolean isFinished();

	void reset();
}
