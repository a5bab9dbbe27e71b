package org.andengine.entity.particle.initializer;

/**
 * Stand-in for AndEngine's IParticleInitializer: what a new particle would start with.
 */
public interface IParticleInitializer {
}
