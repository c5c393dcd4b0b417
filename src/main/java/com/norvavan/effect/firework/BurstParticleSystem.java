package com.norvavan.effect.firework;

import org.andengine.entity.particle.SpriteParticleSystem;
import org.andengine.entity.particle.emitter.IParticleEmitter;
import org.andengine.opengl.texture.region.ITextureRegion;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

/**
 * Particle system that emits a fixed number of particles and then reports when the last one has
 * died.
 */
public class BurstParticleSystem extends SpriteParticleSystem {
	private int spawnCount;// 发射开始时设置的粒子数量
	private boolean ended = true;//true：已展示完成  false：未展示完成 (true until setParticlesSpawnNumber starts it)
	private OnFinishedListener finishListener;

	public BurstParticleSystem(IParticleEmitter pParticleEmitter, float pParticleEmitterAreaWidth, float pParticleEmitterAreaHeight,
			int pParticlesMaximum, ITextureRegion pTextureRegion, VertexBufferObjectManager pVertexBufferObjectManager) {
		super(pParticleEmitter, pParticleEmitterAreaWidth, pParticleEmitterAreaHeight,
				pParticlesMaximum, pTextureRegion, pVertexBufferObjectManager);
	}

	public BurstParticleSystem(IParticleEmitter pParticleEmitter, float pParticleEmitterAreaWidth, float pParticleEmitterAreaHeight,
			int pParticlesMaximum, ITextureRegion pTextureRegion, VertexBufferObjectManager pVertexBufferObjectManager,
			OnFinishedListener finishListener) {
		super(pParticleEmitter, pParticleEmitterAreaWidth, pParticleEmitterAreaHeight,
				pParticlesMaximum, pTextureRegion, pVertexBufferObjectManager);
		this.finishListener = finishListener;
	}

	@Override
	protected void updateParticles(float pSecondsElapsed) {
		super.updateParticles(pSecondsElapsed);

		// 当前粒子数量 大于 开始时粒子数量 ，码上结束
		if (!ended) {
			// mParticlesAlive is the count of live particles. Once it reaches the requested number,
			// spawning stops, so the burst size is fixed.
			if (mParticlesAlive >= spawnCount) {
				// 停止发射
				setParticlesSpawnEnabled(false);
				// 删除
				detachChildren();
			}

			// 回收后 最后一粒子 消失不见 即可停止
			if (mParticlesAlive <= 0) {
				removeParticleInitializerAll();
				removeParticleModifiersAll();
				// ended makes the listener fire only once per setParticlesSpawnNumber call.
				ended = true;
				if (finishListener != null) {
					finishListener.onFinished();
				}
			}
		}
	}

	/**
	 * 尚存在的粒子数量
	 */
	public int getParticlesAlive() {
		return mParticlesAlive;
	}

	/**
	 * @return true：已展示完成 false：未展示完成
	 */
	public boolean isEnd() {
		return this.ended;
	}

	/**
	 * 移除 所有 粒子初始化
	 */
	public void removeParticleInitializerAll() {
		// Removes from the end so the indices of elements not yet removed stay valid.
		for (int i = mParticleInitializers.size() - 1; i >= 0; i--) {
			mParticleInitializers.remove(i);
		}
	}

	/**
	 * 移除 所有 粒子修改
	 */
	public void removeParticleModifiersAll() {
		for (int i = mParticleModifiers.size() - 1; i >= 0; i--) {
			mParticleModifiers.remove(i);
		}
	}

	/**
	 * 设置 开始发射粒子数量
	 * 重新赋值 结束标示 | 开始粒子 发射
	 * 
	 * @param spawnNumber
	 *            粒子数量
	 */
	public void setParticlesSpawnNumber(int spawnNumber) {
		this.spawnCount = spawnNumber;
		this.ended = false;
		// Spawning starts only after the count and flag are reset, so the next update sees the new
		// target.
		this.setParticlesSpawnEnabled(true);
	}

	/**
	 * 设置 开始发射粒子数量
	 * 重新赋值 结束标示 结束监听 | 开始粒子 发射
	 * 
	 * @param spawnNumber
	 *            粒子数量
	 * @param listener
	 *            结束监听
	 */
	public void setParticlesSpawnNumber(int spawnNumber, OnFinishedListener listener) {
		this.finishListener = listener;
		this.spawnCount = spawnNumber;
		this.ended = false;
		this.setParticlesSpawnEnabled(true);
	}

}
