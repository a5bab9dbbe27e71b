package org.andengine.entity.particle.initializer;

/**
 * Stand-in for AndEngine's ExpireParticleInitializer: a plain holder, nothing is emitted here.
 */
public class ExpireParticleInitializer implements IParticleInitializer {

	/**
	 * pLifeTime is dropped; AndEngine keeps it.
	 */
	public ExpireParticleInitializer(float pLifeTime) {
	}
}
