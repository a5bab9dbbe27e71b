package org.andengine.entity.modifier;

import org.andengine.entity.Entity;

/**
 * Stand-in for AndEngine's RotationAtModifier: a rotation about the given rotation centre
 * (fractions of the entity's size).
 */
public class RotationAtModifier extends ValueSpanEntityModifier {

	private final float mRotationCenterX;
	private final float mRotationCenterY;

	public RotationAtModifier(float pDuration, float pFromRotation, float pToRotation,
			float pRotationCenterX, float pRotationCenterY) {
		super(pDuration, new float[] { pFromRotation }, new float[] { pToRotation }, null, null);
		mRotationCenterX = pRotationCenterX;
		mRotationCenterY = pRotationCenterY;
	}

	@Override
	protected void onSetValues(Entity pEntity, float[] pValues) {
		pEntity.setRotationCenter(mRotationCenterX, mRotationCenterY);
		pEntity.setRotation(pValues[0]);
	}
}
