// Stand-in for the game engine (no registry serves it): sprite particle system (its particles are Sprites it keeps and updates itself, not children).
package org.andengine.c.c;

import org.andengine.c.c.b.IParticleInitializer;
import org.andengine.c.c.c.IParticleModifier;
import org.andengine.entity.Entity;
import org.andengine.entity.sprite.Sprite;
import org.andengine.opengl.texture.region.ITextureRegion;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class c_2 extends Entity {
	/** While spawning is on, each update adds this many particles (fewer where the maximum would be passed). */
	private static final int SPAWNED_PER_UPDATE = 10;

	private final org.andengine.c.c.a.b emitter;
	private final int maxAlive;
	private final ITextureRegion textureRegion;
	private final VertexBufferObjectManager vertexBufferObjectManager;
	/** Live particles; touched only by the update. */
	private final ArrayList<a_2<Sprite>> particles = new ArrayList<a_2<Sprite>>();
	private volatile boolean spawning = true;

	/** The particle initializers, applied at spawn. */
	protected final List<IParticleInitializer<Sprite>> d = new CopyOnWriteArrayList<IParticleInitializer<Sprite>>();
	/** The particle modifiers, applied at spawn and on every update. */
	protected final List<IParticleModifier<Sprite>> e = new CopyOnWriteArrayList<IParticleModifier<Sprite>>();
	/** The number of live particles. */
	protected int g;

	/**
	 * Particles start at the emitter's point, at most pParticlesMaximum alive. The emitter area's
	 * width and height are not used: nothing is drawn, and the emitters passed are points.
	 */
	public c_2(final org.andengine.c.c.a.b pParticleEmitter, final float pParticleEmitterAreaWidth, final float pParticleEmitterAreaHeight,
			final int pParticlesMaximum, final ITextureRegion pTextureRegion, final VertexBufferObjectManager pVertexBufferObjectManager) {
		super();
		this.emitter = pParticleEmitter;
		this.maxAlive = pParticlesMaximum;
		this.textureRegion = pTextureRegion;
		this.vertexBufferObjectManager = pVertexBufferObjectManager;
	}

	public void addParticleInitializer(final IParticleInitializer<Sprite> initializer) {
		this.d.add(initializer);
	}

	public void addParticleModifier(final IParticleModifier<Sprite> modifier) {
		this.e.add(modifier);
	}

	public void setParticlesSpawnEnabled(final boolean enabled) {
		this.spawning = enabled;
	}

	@Override
	public void onUpdate(final float seconds) {
		super.onUpdate(seconds);
		this.a(seconds);
	}

	/** One step: each live particle ages, moves and is changed by the modifiers, the expired ones go, then new ones come while spawning is on. */
	protected void a(final float seconds) {
		for (final Iterator<a_2<Sprite>> it = this.particles.iterator(); it.hasNext();) {
			final a_2<Sprite> particle = it.next();
			particle.update(seconds);
			for (final IParticleModifier<Sprite> modifier : this.e) {
				modifier.onUpdateParticle(particle);
			}
			if (particle.isExpired()) {
				it.remove();
			}
		}
		if (this.spawning) {
			for (int i = 0; i < SPAWNED_PER_UPDATE && this.particles.size() < this.maxAlive; i++) {
				this.particles.add(this.newParticle());
			}
		}
		this.g = this.particles.size();
	}

	private a_2<Sprite> newParticle() {
		final float[] point = new float[2];
		this.emitter.getPositionOffset(point);
		final a_2<Sprite> particle = new a_2<Sprite>(new Sprite(point[0], point[1], this.textureRegion, this.vertexBufferObjectManager));
		for (final IParticleInitializer<Sprite> initializer : this.d) {
			initializer.onInitializeParticle(particle);
		}
		for (final IParticleModifier<Sprite> modifier : this.e) {
			modifier.onInitializeParticle(particle);
		}
		return particle;
	}
}
