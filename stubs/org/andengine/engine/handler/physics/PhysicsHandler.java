package org.andengine.engine.handler.physics;

import org.andengine.engine.handler.IUpdateHandler;
import org.andengine.entity.Entity;

/**
 * Stand-in for AndEngine's PhysicsHandler: moves its entity by its velocity (pixels a second)
 * each frame.
 */
public class PhysicsHandler implements IUpdateHandler {

	private final Entity mEntity;
	private float mVelocityX;
	private float mVelocityY;

	public PhysicsHandler(Entity pEntity) {
		mEntity = pEntity;
	}

	public void setVelocity(float pVelocity) {
		mVelocityX = pVelocity;
		mVelocityY = pVelocity;
	}

	public void setVelocityX(float pVelocityX) {
		mVelocityX = pVelocityX;
	}

	@Override
	public void onUpdate(float pSecondsElapsed) {
		// Only velocity is applied here; AndEngine's handler also applies acceleration and angular
		// velocity.
		mEntity.setPosition(mEntity.getX() + mVelocityX * pSecondsElapsed,
				mEntity.getY() + mVelocityY * pSecondsElapsed);
	}

	@Override
	public void reset() {
		setVelocity(0);
	}
}
