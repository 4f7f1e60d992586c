/*
 * Mod entry point whose constructor attaches the mob-effect and particle-type deferred registers
 * to the mod event bus, so their entries are created when registry events fire.
 */
package com.bririza.bubonicplague;

import net.neoforged.fml.common.Mod;
import net.neoforged.bus.api.IEventBus;

import com.bririza.bubonicplague.init.BubonicplagueModParticleTypes;
import com.bririza.bubonicplague.init.BubonicplagueModMobEffects;

@Mod("bubonicplague")
public class BubonicplagueMod {
	public static final String MODID = "bubonicplague";

	public BubonicplagueMod(IEventBus modEventBus) {
		BubonicplagueModMobEffects.REGISTRY.register(modEventBus);
		BubonicplagueModParticleTypes.REGISTRY.register(modEventBus);
	}
}
