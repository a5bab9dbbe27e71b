package org.andengine.entity.modifier;

import org.andengine.entity.Entity;
import org.andengine.entity.IEntity;
import org.andengine.util.modifier.ease.EaseLinear;
import org.andengine.util.modifier.ease.IEaseFunction;

/**
 * Part of the AndEngine stand-in: the base of the modifiers that take values from their start to
 * their end over a duration, along an ease curve, telling their listener when they start and end.
 */
public abstract class ValueSpanEntityModifier implements IEntityModifier {

	private final float mDuration;
	private final float[] mFromValues;
	private final float[] mToValues;
	private final IEntityModifierListener mListener;
	private final IEaseFunction mEaseFunction;
	private float mSecondsElapsed;
	private boolean mStarted;
	private boolean mFinished;

	protected ValueSpanEntityModifier(float pDuration, float[] pFromValues, float[] pToValues,
			IEntityModifierListener pListener, IEaseFunction pEaseFunction) {
		mDuration = pDuration;
		mFromValues = pFromValues;
		mToValues = pToValues;
		mListener = pListener;
		mEaseFunction = pEaseFunction == null ? EaseLinear.getInstance() : pEaseFunction;
	}

	@Override
	public float onUpdate(float pSecondsElapsed, IEntity pItem) {
		if (mFinished) {
			return 0;
		}
		if (!mStarted) {
			mStarted = true;
			if (mListener != null) {
				mListener.onModifierStarted(this, pItem);
			}
		}
		final float secondsUsed = Math.min(pSecondsElapsed, mDuration - mSecondsElapsed);
		mSecondsElapsed = secondsUsed < pSecondsElapsed ? mDuration : mSecondsElapsed + secondsUsed;
		// Once the duration is reached, the percentage is set to 1 rather than taken from the ease
		// curve, which AndEngine's value-span modifiers consult at every step.
		final float percentage = mSecondsElapsed >= mDuration ? 1
				: mEaseFunction.getPercentage(mSecondsElapsed, mDuration);
		final float[] values = new float[mFromValues.length];
		for (int i = 0; i < values.length; i++) {
			values[i] = mFromValues[i] + (mToValues[i] - mFromValues[i]) * percentage;
		}
		onSetValues((Entity) pItem, values);
		if (mSecondsElapsed >= mDuration) {
			mFinished = true;
			if (mListener != null) {
				mListener.onModifierFinished(this, pItem);
			}
		}
		return secondsUsed;
	}

	@Override
	public boolean isFinished() {
		return mFinished;
	}

	@Override
	public void reset() {
		mSecondsElapsed = 0;
		mStarted = false;
		mFinished = false;
	}

	protected abstract void onSetValues(Entity pEntity, float[] pValues);
}
