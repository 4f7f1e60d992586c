// Stand-in for Minecraft 1.21.1, not served here.
package net.minecraft.core.particles;

public class SimpleParticleType extends ParticleType<SimpleParticleType> implements ParticleOptions {
	/** overrideLimiter is for the client's particle limit, which no one renders here. */
	public SimpleParticleType(boolean overrideLimiter) {
	}
}
