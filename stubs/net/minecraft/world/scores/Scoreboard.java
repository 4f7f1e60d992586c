// Stand-in for Minecraft 1.21.1, not served here.
package net.minecraft.world.scores;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

import net.minecraft.network.chat.Component;
import net.minecraft.network.chat.numbers.NumberFormat;
import net.minecraft.world.scores.criteria.ObjectiveCriteria;

public class Scoreboard {
	private final Map<String, Objective> objectives = new HashMap<>();
	private final Map<String, Map<Objective, ScoreAccess>> playerScores = new HashMap<>();

	public Objective getObjective(String name) {
		return objectives.get(name);
	}

	/**
	 * Replaces an objective of the same name; Minecraft throws IllegalArgumentException for a
	 * duplicate.
	 */
	public Objective addObjective(String name, ObjectiveCriteria criteria, Component displayName, ObjectiveCriteria.RenderType renderType, boolean displayAutoUpdate, NumberFormat numberFormat) {
		Objective objective = new Objective(name);
		objectives.put(name, objective);
		return objective;
	}

	public ScoreAccess getOrCreatePlayerScore(ScoreHolder holder, Objective objective) {
		return listPlayerScores(holder).computeIfAbsent(objective, o -> new ScoreAccess() {
			private int score;

			public int get() {
				return score;
			}

			public void set(int score) {
				this.score = score;
			}
		});
	}

	public Map<Objective, ScoreAccess> listPlayerScores(ScoreHolder holder) {
		return playerScores.computeIfAbsent(holder.getScoreboardName(), name -> new LinkedHashMap<>());
	}
}
