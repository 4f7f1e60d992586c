// Stand-in for Minecraft 1.21.1, not served here.
package net.minecraft.world.scores.criteria;

public class ObjectiveCriteria {
	public static final ObjectiveCriteria DUMMY = new ObjectiveCriteria();

	public enum RenderType {
		INTEGER
	}
}
