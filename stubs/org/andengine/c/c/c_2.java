// Stand-in for the game engine (no registry serves it): sprite particle system (its particles are Sprites it keeps and updates itself, not children).
package org.andengine.c.c;

import org.andengine.c.c.b.IParticleInitializer;
import org.andengine.c.c.c.IParticleModifier;
import org.andengine.entity.Entity;
import org.andengine.entity.sprite.Sprite;
import org.andengine.opengl.texture.region.ITextureRegion;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class c_2 extends Entity {
	private final org.andengine.c.c.a.b mParticleEmitter;
	private final float mRateMinimum;
	private final float mRateMaximum;
	private final int mParticlesMaximum;
	private final ITextureRegion mTextureRegion;
	private final VertexBufferObjectManager mVertexBufferObjectManager;
	/** Live particles; touched only by the update. */
	private final ArrayList<a_2<Sprite>> mParticles = new ArrayList<a_2<Sprite>>();
	private final float[] mPositionOffset = new float[2];
	private volatile boolean mParticlesSpawnEnabled = true;
	private float mParticlesDueToSpawn;

	/** The particle initializers, applied at spawn. */
	protected final List<IParticleInitializer<Sprite>> d = new CopyOnWriteArrayList<IParticleInitializer<Sprite>>();
	/** The particle modifiers, applied at spawn and on every update. */
	protected final List<IParticleModifier<Sprite>> e = new CopyOnWriteArrayList<IParticleModifier<Sprite>>();
	/** The number of live particles. */
	protected int g;

	/** Spawns between pRateMinimum and pRateMaximum particles a second, at most pParticlesMaximum alive. */
	public c_2(final org.andengine.c.c.a.b pParticleEmitter, final float pRateMinimum, final float pRateMaximum, final int pParticlesMaximum,
			final ITextureRegion pTextureRegion, final VertexBufferObjectManager pVertexBufferObjectManager) {
		super();
		this.mParticleEmitter = pParticleEmitter;
		this.mRateMinimum = pRateMinimum;
		this.mRateMaximum = pRateMaximum;
		this.mParticlesMaximum = pParticlesMaximum;
		this.mTextureRegion = pTextureRegion;
		this.mVertexBufferObjectManager = pVertexBufferObjectManager;
	}

	public void addParticleInitializer(final IParticleInitializer<Sprite> pParticleInitializer) {
		this.d.add(pParticleInitializer);
	}

	public void addParticleModifier(final IParticleModifier<Sprite> pParticleModifier) {
		this.e.add(pParticleModifier);
	}

	public void setParticlesSpawnEnabled(final boolean pParticlesSpawnEnabled) {
		this.mParticlesSpawnEnabled = pParticlesSpawnEnabled;
	}

	@Override
	protected void onManagedUpdate(final float pSecondsElapsed) {
		super.onManagedUpdate(pSecondsElapsed);
		this.a(pSecondsElapsed);
	}

	/** One step of the system: spawn, then modify, move and expire the live particles. */
	protected void a(final float pSecondsElapsed) {
		if (this.mParticlesSpawnEnabled) {
			this.spawnParticles(pSecondsElapsed);
		}
		for (int i = this.mParticles.size() - 1; i >= 0; i--) {
			final a_2<Sprite> particle = this.mParticles.get(i);
			for (final IParticleModifier<Sprite> modifier : this.e) {
				modifier.onUpdateParticle(particle);
			}
			particle.onUpdate(pSecondsElapsed);
			if (particle.isExpired()) {
				this.mParticles.remove(i);
				this.g--;
			}
		}
	}

	private void spawnParticles(final float pSecondsElapsed) {
		final float rate = (this.mRateMinimum == this.mRateMaximum) ? this.mRateMinimum : org.andengine.e.g.a.random(this.mRateMinimum, this.mRateMaximum);
		this.mParticlesDueToSpawn += rate * pSecondsElapsed;
		final int count = Math.min(this.mParticlesMaximum - this.g, (int) Math.floor(this.mParticlesDueToSpawn));
		this.mParticlesDueToSpawn -= count;
		for (int i = 0; i < count; i++) {
			this.spawnParticle();
		}
	}

	private void spawnParticle() {
		this.mParticleEmitter.getPositionOffset(this.mPositionOffset);
		final a_2<Sprite> particle = new a_2<Sprite>(new Sprite(this.mPositionOffset[0], this.mPositionOffset[1], this.mTextureRegion, this.mVertexBufferObjectManager));
		for (final IParticleInitializer<Sprite> initializer : this.d) {
			initializer.onInitializeParticle(particle);
		}
		for (final IParticleModifier<Sprite> modifier : this.e) {
			modifier.onInitializeParticle(particle);
		}
		this.mParticles.add(particle);
		this.g++;
	}
}
