// Stand-in for Minecraft 1.21.1, not served here.
package net.minecraft.world.effect;

/**
 * Lacks Minecraft's BENEFICIAL and NEUTRAL.
 */
public enum MobEffectCategory {
	HARMFUL
}
