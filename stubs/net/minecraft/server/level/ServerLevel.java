// Stand-in for Minecraft 1.21.1, not served here.
package net.minecraft.server.level;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.core.particles.ParticleOptions;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;

public class ServerLevel extends Level {
	public record SentParticles(ParticleOptions type, Vec3 position, int count) {
	}

	public final List<SentParticles> sentParticles = new ArrayList<>();

	/**
	 * Just records the call; Minecraft's returns how many players received it.
	 */
	public int sendParticles(ParticleOptions type, double x, double y, double z, int count, double xDist, double yDist, double zDist, double speed) {
		sentParticles.add(new SentParticles(type, new Vec3(x, y, z), count));
		return 1;
	}
}
