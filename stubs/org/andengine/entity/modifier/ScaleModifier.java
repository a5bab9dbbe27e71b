package org.andengine.entity.modifier;

import org.andengine.entity.Entity;

/**
 * Stand-in for AndEngine's ScaleModifier.
 */
public class ScaleModifier extends ValueSpanEntityModifier {

	public ScaleModifier(float pDuration, float pFromScaleX, float pToScaleX, float pFromScaleY,
			float pToScaleY) {
		super(pDuration, new float[] { pFromScaleX, pFromScaleY }, new float[] { pToScaleX, pToScaleY },
				null, null);
	}

	@Override
	protected void onSetValues(Entity pEntity, float[] pValues) {
		pEntity.setScaleX(pValues[0]);
		pEntity.setScaleY(pValues[1]);
	}
}
