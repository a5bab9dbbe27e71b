package org.andengine.entity.modifier;

import org.andengine.entity.Entity;
import org.andengine.util.modifier.ease.IEaseFunction;

/**
 * Stand-in for AndEngine's MoveYModifier.
 */
public class MoveYModifier extends ValueSpanEntityModifier {

	public MoveYModifier(float pDuration, float pFromY, float pToY) {
		this(pDuration, pFromY, pToY, null);
	}

	public MoveYModifier(float pDuration, float pFromY, float pToY, IEaseFunction pEaseFunction) {
		super(pDuration, new float[] { pFromY }, new float[] { pToY }, null, pEaseFunction);
	}

	@Override
	protected void onSetValues(Entity pEntity, float[] pValues) {
		pEntity.setY(pValues[0]);
	}
}
