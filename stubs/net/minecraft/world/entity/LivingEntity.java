// Stand-in for Minecraft 1.21.1, not served here.
package net.minecraft.world.entity;

import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.Map;

import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.level.Level;

public class LivingEntity extends Entity {
	private final Map<MobEffect, MobEffectInstance> activeEffects = new LinkedHashMap<>();
	private float health = 20;
	private DamageSource lastDamageSource;

	public LivingEntity(Level level, String name, double x, double y, double z) {
		super(level, name, x, y, z);
	}

	public float getHealth() {
		return health;
	}

	public boolean isDeadOrDying() {
		return health <= 0;
	}

	public DamageSource getLastDamageSource() {
		return lastDamageSource;
	}

	public Collection<MobEffectInstance> getActiveEffects() {
		return activeEffects.values();
	}

	public boolean addEffect(MobEffectInstance instance) {
		MobEffectInstance old = activeEffects.putIfAbsent(instance.getEffect(), instance);
		if (old != null)
			old.update(instance);
		return true;
	}

	@Override
	public boolean hurt(DamageSource source, float amount) {
		if (isDeadOrDying())
			return false;
		lastDamageSource = source;
		// The full amount lands on every call, without Minecraft's armor or invulnerability ticks.
		health = Math.max(0, health - amount);
		// Removed at once; Minecraft plays a death animation first.
		if (isDeadOrDying())
			level().removeEntity(this);
		return true;
	}

	@Override
	public void tick() {
		for (MobEffectInstance instance : new ArrayList<>(activeEffects.values()))
			if (!instance.tick(this))
				activeEffects.remove(instance.getEffect());
	}
}
