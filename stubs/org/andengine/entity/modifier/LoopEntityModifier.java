package org.andengine.entity.modifier;

import org.andengine.entity.IEntity;

/**
 * Stand-in for AndEngine's LoopEntityModifier: restarts its modifier each time it ends, for ever.
 */
public class LoopEntityModifier implements IEntityModifier {

	private final IEntityModifier mEntityModifier;

	public LoopEntityModifier(IEntityModifier pEntityModifier) {
		mEntityModifier = pEntityModifier;
	}

	@Override
	public float onUpdate(float pSecondsElapsed, IEntity pItem) {
		float secondsLeft = pSecondsElapsed;
		do {
			if (mEntityModifier.isFinished()) {
				mEntityModifier.reset();
			}
			secondsLeft -= mEntityModifier.onUpdate(secondsLeft, pItem);
		} while (secondsLeft > 0 && mEntityModifier.isFinished());
		return pSecondsElapsed;
	}

	@Override
	public boolean isFinished() {
		return false;
	}

	@Override
	public void reset() {
		mEntityModifier.reset();
	}
}
