// Stand-in for Minecraft 1.21.1, not served here.
package net.minecraft.world.effect;

import net.minecraft.core.Holder;
import net.minecraft.world.entity.LivingEntity;

public class MobEffectInstance {
	private final Holder<MobEffect> effect;
	private final int amplifier;
	private int duration;

	public MobEffectInstance(Holder<MobEffect> effect, int duration, int amplifier, boolean ambient, boolean visible) {
		this.effect = effect;
		this.duration = duration;
		this.amplifier = amplifier;
	}

	public MobEffect getEffect() {
		return effect.value();
	}

	public int getDuration() {
		return duration;
	}

	/**
	 * Keeps only the longer duration; Minecraft's also takes a higher amplifier.
	 */
	public void update(MobEffectInstance other) {
		duration = Math.max(duration, other.duration);
	}

	public boolean tick(LivingEntity entity) {
		if (getEffect().shouldApplyEffectTickThisTick(duration, amplifier) && !getEffect().applyEffectTick(entity, amplifier))
			duration = 0;
		return --duration > 0;
	}
}
