/*
 * Harmful mob effect that runs the plague tick procedure on every tick it is active, passing the
 * entity's level, its coordinates and the entity itself.
 */
package com.bririza.bubonicplague.potion;

import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.effect.MobEffectCategory;
import net.minecraft.world.effect.MobEffect;

import com.bririza.bubonicplague.procedures.BubonicPlagueEffectTickProcedure;

public class BubonicPlagueEffectMobEffect extends MobEffect {
	public BubonicPlagueEffectMobEffect() {
		super(MobEffectCategory.HARMFUL, -10066432);
	}

	@Override
	public boolean shouldApplyEffectTickThisTick(int duration, int amplifier) {
		return true;
	}

	@Override
	public boolean applyEffectTick(LivingEntity entity, int amplifier) {
		BubonicPlagueEffectTickProcedure.execute(entity.level(), entity.getX(), entity.getY(), entity.getZ(), entity);
		// A false result here would end the effect at once, so the base method's result decides
		// whether it continues.
		return super.applyEffectTick(entity, amplifier);
	}
}
