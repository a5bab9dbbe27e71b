package org.andengine.entity.modifier;

import org.andengine.entity.Entity;
import org.andengine.util.modifier.ease.IEaseFunction;

/**
 * Stand-in for AndEngine's AlphaModifier.
 */
public class AlphaModifier extends ValueSpanEntityModifier {

	public AlphaModifier(float pDuration, float pFromAlpha, float pToAlpha) {
		this(pDuration, pFromAlpha, pToAlpha, null);
	}

	public AlphaModifier(float pDuration, float pFromAlpha, float pToAlpha, IEaseFunction pEaseFunction) {
		super(pDuration, new float[] { pFromAlpha }, new float[] { pToAlpha }, null, pEaseFunction);
	}

	@Override
	protected void onSetValues(Entity pEntity, float[] pValues) {
		pEntity.setAlpha(pValues[0]);
	}
}
