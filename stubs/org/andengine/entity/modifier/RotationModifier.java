package org.andengine.entity.modifier;

import org.andengine.entity.Entity;
import org.andengine.util.modifier.ease.IEaseFunction;

/**
 * Stand-in for AndEngine's RotationModifier (degrees, clockwise).
 */
public class RotationModifier extends ValueSpanEntityModifier {

	public RotationModifier(float pDuration, float pFromRotation, float pToRotation,
			IEaseFunction pEaseFunction) {
		this(pDuration, pFromRotation, pToRotation, null, pEaseFunction);
	}

	public RotationModifier(float pDuration, float pFromRotation, float pToRotation,
			IEntityModifierListener pListener, IEaseFunction pEaseFunction) {
		super(pDuration, new float[] { pFromRotation }, new float[] { pToRotation }, pListener, pEaseFunction);
	}

	@Override
	protected void onSetValues(Entity pEntity, float[] pValues) {
		pEntity.setRotation(pValues[0]);
	}
}
