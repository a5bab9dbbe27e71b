package org.andengine.entity.modifier;

import org.andengine.entity.Entity;
import org.andengine.util.adt.color.Color;

/**
 * Stand-in for AndEngine's ColorModifier: red, green and blue from one colour to another.
 */
public class ColorModifier extends ValueSpanEntityModifier {

	public ColorModifier(float pDuration, Color pFromColor, Color pToColor) {
		this(pDuration, pFromColor, pToColor, null);
	}

	public ColorModifier(float pDuration, Color pFromColor, Color pToColor,
			IEntityModifierListener pListener) {
		super(pDuration, new float[] { pFromColor.getRed(), pFromColor.getGreen(), pFromColor.getBlue() },
				new float[] { pToColor.getRed(), pToColor.getGreen(), pToColor.getBlue() }, pListener, null);
	}

	@Override
	protected void onSetValues(Entity pEntity, float[] pValues) {
		pEntity.setColor(pValues[0], pValues[1], pValues[2]);
	}
}
