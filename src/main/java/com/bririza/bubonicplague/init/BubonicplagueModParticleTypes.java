/*
 * Holds the mod's single particle type, registered under bubonicplague:bubonic_plague_particle.
 * The false passed to SimpleParticleType is its overrideLimiter flag, so the client's particle
 * limit still applies. The holder is bound only once the particle-type registry event has run.
 */
package com.bririza.bubonicplague.init;

import net.neoforged.neoforge.registries.DeferredRegister;
import net.neoforged.neoforge.registries.DeferredHolder;

import net.minecraft.core.registries.Registries;
import net.minecraft.core.particles.SimpleParticleType;
import net.minecraft.core.particles.ParticleType;

import com.bririza.bubonicplague.BubonicplagueMod;

public class BubonicplagueModParticleTypes {
	public static final DeferredRegister<ParticleType<?>> REGISTRY = DeferredRegister.create(Registries.PARTICLE_TYPE, BubonicplagueMod.MODID);
	public static final DeferredHolder<ParticleType<?>, SimpleParticleType> BUBONIC_PLAGUE_PARTICLE = REGISTRY.register("bubonic_plague_particle", () -> new SimpleParticleType(false));
}
