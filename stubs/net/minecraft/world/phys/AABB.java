// Stand-in for Minecraft 1.21.1, not served here.
package net.minecraft.world.phys;

public class AABB {
	public final double minX, minY, minZ, maxX, maxY, maxZ;

	public AABB(Vec3 start, Vec3 end) {
		minX = Math.min(start.x, end.x);
		minY = Math.min(start.y, end.y);
		minZ = Math.min(start.z, end.z);
		maxX = Math.max(start.x, end.x);
		maxY = Math.max(start.y, end.y);
		maxZ = Math.max(start.z, end.z);
	}

	public AABB inflate(double value) {
		return new AABB(new Vec3(minX - value, minY - value, minZ - value), new Vec3(maxX + value, maxY + value, maxZ + value));
	}

	public boolean contains(Vec3 vec) {
		return vec.x >= minX && vec.x < maxX && vec.y >= minY && vec.y < maxY && vec.z >= minZ && vec.z < maxZ;
	}
}
