// Stand-in for Minecraft 1.21.1, not served here.
package net.minecraft.world.scores;

public interface ScoreHolder {
	String getScoreboardName();

	static ScoreHolder forNameOnly(String name) {
		return () -> name;
	}
}
