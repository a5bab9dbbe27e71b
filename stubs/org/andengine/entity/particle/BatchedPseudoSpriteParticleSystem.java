package org.andengine.entity.particle;

import org.andengine.entity.Entity;
import org.andengine.entity.particle.emitter.RectangleParticleEmitter;
import org.andengine.entity.particle.initializer.IParticleInitializer;
import org.andengine.entity.particle.modifier.IParticleModifier;
import org.andengine.opengl.texture.region.ITextureRegion;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

import java.util.ArrayList;

/**
 * Stand-in for AndEngine's BatchedPseudoSpriteParticleSystem: a plain holder of its emitter,
 * initializers and modifiers. No particle is made or drawn here.
 */
public class BatchedPseudoSpriteParticleSystem extends Entity {

	private final ArrayList<IParticleInitializer> mParticleInitializers = new ArrayList<IParticleInitializer>();
	private final ArrayList<IParticleModifier> mParticleModifiers = new ArrayList<IParticleModifier>();

	/**
	 * Every argument is dropped; AndEngine's system keeps them and spawns up to pParticlesMaximum
	 * particles at a rate between the two bounds.
	 */
	public BatchedPseudoSpriteParticleSystem(RectangleParticleEmitter pParticleEmitter, float pRateMinimum,
			float pRateMaximum, int pParticlesMaximum, ITextureRegion pTextureRegion,
			VertexBufferObjectManager pVertexBufferObjectManager) {
	}

	public void addParticleInitializer(IParticleInitializer pParticleInitializer) {
		mParticleInitializers.add(pParticleInitializer);
	}

	public void addParticleModifier(IParticleModifier pParticleModifier) {
		mParticleModifiers.add(pParticleModifier);
	}
}
