package org.andengine.entity.particle.initializer;

/**
 * Stand-in for AndEngine's VelocityParticleInitializer: a plain holder, nothing is emitted here.
 */
public class VelocityParticleInitializer implements IParticleInitializer {

	/**
	 * The velocities are dropped; AndEngine keeps them.
	 */
	public VelocityParticleInitializer(float pMinVelocityX, float pMaxVelocityX, float pMinVelocityY,
			float pMaxVelocityY) {
	}
}
