// Stand-in for the game engine (no registry serves it): sprite particle system (its particles are Sprites it keeps and updates itself, not children).
package org.andengine.entity.particle;

import org.andengine.entity.particle.initializer.IParticleInitializer;
import org.andengine.entity.particle.modifier.IParticleModifier;
import org.andengine.entity.Entity;
import org.andengine.entity.sprite.Sprite;
import org.andengine.opengl.texture.region.ITextureRegion;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import org.andengine.entity.particle.emitter.IParticleEmitter;

public class SpriteParticleSystem extends Entity {
	/** While spawning is on, each update adds this many particles (fewer where the maximum would be passed). */
	private static final int SPAWNED_PER_UPDATE = 10;

	private final IParticleEmitter emitter;
	private final int maxAlive;
	private final ITextureRegion textureRegion;
	private final VertexBufferObjectManager vertexBufferObjectManager;
	/** Live particles; touched only by the update. */
	private final ArrayList<Particle<Sprite>> particles = new ArrayList<Particle<Sprite>>();
	private volatile boolean spawning = true;

	/** The particle initializers, applied at spawn. */
	protected final List<IParticleInitializer<Sprite>> mParticleInitializers = new CopyOnWriteArrayList<IParticleInitializer<Sprite>>();
	/** The particle modifiers, applied at spawn and on every update. */
	protected final List<IParticleModifier<Sprite>> mParticleModifiers = new CopyOnWriteArrayList<IParticleModifier<Sprite>>();
	/** The number of live particles. */
	protected int mParticlesAlive;

	/**
	 * Particles start at the emitter's point, at most pParticlesMaximum alive. The emitter area's
	 * width and height are not used: nothing is drawn, and the emitters passed are points.
	 */
	public SpriteParticleSystem(final IParticleEmitter pParticleEmitter, final float pParticleEmitterAreaWidth, final float pParticleEmitterAreaHeight,
			final int pParticlesMaximum, final ITextureRegion pTextureRegion, final VertexBufferObjectManager pVertexBufferObjectManager) {
		super();
		this.emitter = pParticleEmitter;
		this.maxAlive = pParticlesMaximum;
		this.textureRegion = pTextureRegion;
		this.vertexBufferObjectManager = pVertexBufferObjectManager;
	}

	public void addParticleInitializer(final IParticleInitializer<Sprite> initializer) {
		this.mParticleInitializers.add(initializer);
	}

	public void addParticleModifier(final IParticleModifier<Sprite> modifier) {
		this.mParticleModifiers.add(modifier);
	}

	public void setParticlesSpawnEnabled(final boolean enabled) {
		this.spawning = enabled;
	}

	@Override
	public void onUpdate(final float seconds) {
		super.onUpdate(seconds);
		this.updateParticles(seconds);
	}

	/** One step: each live particle ages, moves and is changed by the modifiers, the expired ones go, then new ones come while spawning is on. */
	protected void updateParticles(final float seconds) {
		for (final Iterator<Particle<Sprite>> it = this.particles.iterator(); it.hasNext();) {
			final Particle<Sprite> particle = it.next();
			particle.update(seconds);
			for (final IParticleModifier<Sprite> modifier : this.mParticleModifiers) {
				modifier.onUpdateParticle(particle);
			}
			if (particle.isExpired()) {
				it.remove();
			}
		}
		if (this.spawning) {
			// The engine spawns at a rate per second, scaled by the elapsed time. This stub adds
			// up to SPAWNED_PER_UPDATE particles per call whatever the seconds, so the spawn count
			// follows the number of updates.
			for (int i = 0; i < SPAWNED_PER_UPDATE && this.particles.size() < this.maxAlive; i++) {
				this.particles.add(this.newParticle());
			}
		}
		this.mParticlesAlive = this.particles.size();
	}

	private Particle<Sprite> newParticle() {
		final float[] point = new float[2];
		this.emitter.getPositionOffset(point);
		final Particle<Sprite> particle = new Particle<Sprite>(new Sprite(point[0], point[1], this.textureRegion, this.vertexBufferObjectManager));
		for (final IParticleInitializer<Sprite> initializer : this.mParticleInitializers) {
			initializer.onInitializeParticle(particle);
		}
		for (final IParticleModifier<Sprite> modifier : this.mParticleModifiers) {
			modifier.onInitializeParticle(particle);
		}
		return particle;
	}
}
