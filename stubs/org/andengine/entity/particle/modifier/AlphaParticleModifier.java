package org.andengine.entity.particle.modifier;

/**
 * Stand-in for AndEngine's AlphaParticleModifier: a plain holder, nothing is emitted here.
 */
public class AlphaParticleModifier implements IParticleModifier {

	/**
	 * The arguments are dropped; AndEngine keeps them.
	 */
	public AlphaParticleModifier(float pFromTime, float pToTime, float pFromAlpha, float pToAlpha) {
	}
}
