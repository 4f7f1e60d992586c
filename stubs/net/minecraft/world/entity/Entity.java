// Stand-in for Minecraft 1.21.1, not served here.
package net.minecraft.world.entity;

import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;
import net.minecraft.world.scores.ScoreHolder;

public class Entity implements ScoreHolder {
	private final Level level;
	private final String name;
	/**
	 * Fixed at construction; Minecraft's entities can move.
	 */
	private final Vec3 position;

	public Entity(Level level, String name, double x, double y, double z) {
		this.level = level;
		this.name = name;
		this.position = new Vec3(x, y, z);
	}

	public Level level() {
		return level;
	}

	@Override
	public String getScoreboardName() {
		return name;
	}

	public Vec3 position() {
		return position;
	}

	public double getX() {
		return position.x;
	}

	public double getY() {
		return position.y;
	}

	public double getZ() {
		return position.z;
	}

	public double distanceToSqr(Vec3 vec) {
		return position.distanceToSqr(vec);
	}

	public boolean hurt(DamageSource source, float amount) {
		return false;
	}

	public void tick() {
	}
}
