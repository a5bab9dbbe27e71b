package org.andengine.entity.particle.modifier;

/**
 * Stand-in for AndEngine's IParticleModifier: what would change a particle over its life.
 */
public interface IParticleModifier {
}
