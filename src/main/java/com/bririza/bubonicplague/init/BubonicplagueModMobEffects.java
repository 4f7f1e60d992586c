/*
 * Holds the mod's single mob effect, registered under bubonicplague:bubonic_plague_effect in the
 * mob-effect registry. The supplier builds the effect only when the registry event runs, and the
 * holder has no usable value before then.
 */
package com.bririza.bubonicplague.init;

import net.neoforged.neoforge.registries.DeferredRegister;
import net.neoforged.neoforge.registries.DeferredHolder;

import net.minecraft.world.effect.MobEffect;
import net.minecraft.core.registries.Registries;

import com.bririza.bubonicplague.potion.BubonicPlagueEffectMobEffect;
import com.bririza.bubonicplague.BubonicplagueMod;

public class BubonicplagueModMobEffects {
	public static final DeferredRegister<MobEffect> REGISTRY = DeferredRegister.create(Registries.MOB_EFFECT, BubonicplagueMod.MODID);
	public static final DeferredHolder<MobEffect, MobEffect> BUBONIC_PLAGUE_EFFECT = REGISTRY.register("bubonic_plague_effect", () -> new BubonicPlagueEffectMobEffect());
}
