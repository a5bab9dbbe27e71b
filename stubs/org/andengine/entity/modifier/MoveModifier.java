package org.andengine.entity.modifier;

import org.andengine.entity.Entity;
import org.andengine.util.modifier.ease.IEaseFunction;

/**
 * Stand-in for AndEngine's MoveModifier.
 */
public class MoveModifier extends ValueSpanEntityModifier {

	public MoveModifier(float pDuration, float pFromX, float pFromY, float pToX, float pToY,
			IEaseFunction pEaseFunction) {
		this(pDuration, pFromX, pFromY, pToX, pToY, null, pEaseFunction);
	}

	public MoveModifier(float pDuration, float pFromX, float pFromY, float pToX, float pToY,
			IEntityModifierListener pListener, IEaseFunction pEaseFunction) {
		super(pDuration, new float[] { pFromX, pFromY }, new float[] { pToX, pToY }, pListener, pEaseFunction);
	}

	@Override
	protected void onSetValues(Entity pEntity, float[] pValues) {
		pEntity.setPosition(pValues[0], pValues[1]);
	}
}
