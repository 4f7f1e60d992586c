// Stand-in for Minecraft 1.21.1's dedicated server, not served here: it loads the mod as NeoForge does,
// then runs one level from console commands on standard input and prints what happened.
package net.minecraft.server;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Scanner;

import com.bririza.bubonicplague.BubonicplagueMod;

import net.minecraft.core.Holder;
import net.minecraft.core.registries.Registries;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.scores.Objective;
import net.minecraft.world.scores.ScoreAccess;
import net.minecraft.world.scores.ScoreHolder;
import net.minecraft.world.scores.Scoreboard;
import net.minecraft.world.scores.criteria.ObjectiveCriteria;
import net.neoforged.bus.api.BusBuilder;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.neoforge.registries.RegisterEvent;

public class Main {
	public static final Map<ResourceLocation, Object> MOB_EFFECTS = new HashMap<>(), PARTICLE_TYPES = new HashMap<>();

	public static void loadMod() {
		IEventBus modBus = BusBuilder.builder().build();
		new BubonicplagueMod(modBus);
		modBus.post(new RegisterEvent(Registries.MOB_EFFECT, MOB_EFFECTS));
		modBus.post(new RegisterEvent(Registries.PARTICLE_TYPE, PARTICLE_TYPES));
	}

	public static void main(String[] args) {
		loadMod();
		ServerLevel level = new ServerLevel();
		Scoreboard scoreboard = level.getScoreboard();
		Map<String, Entity> entities = new LinkedHashMap<>();
		Scanner in = new Scanner(System.in);
		while (in.hasNextLine()) {
			String[] words = in.nextLine().trim().split("\\s+");
			switch (words[0]) {
				// The name after the type is this stub's own syntax, used for later lookups.
				case "summon" -> {
					double x = Double.parseDouble(words[3]), y = Double.parseDouble(words[4]), z = Double.parseDouble(words[5]);
					Entity entity = words[1].equals("minecraft:item") ? new Entity(level, words[2], x, y, z) : new LivingEntity(level, words[2], x, y, z);
					entities.put(words[2], entity);
					level.addFreshEntity(entity);
				}
				// Unlike the game's effect command, the subcommand word is ignored and the target
				// is found only by its summon name.
				case "effect" -> {
					Object effect = MOB_EFFECTS.get(ResourceLocation.parse(words[3]));
					if (!(entities.get(words[2]) instanceof LivingEntity living))
						System.out.println("No living entity was found: " + words[2]);
					else if (effect == null)
						System.out.println("Unknown effect: " + words[3]);
					else
						living.addEffect(new MobEffectInstance(Holder.direct((MobEffect) effect), 20 * (words.length > 4 ? Integer.parseInt(words[4]) : 30), 0, false, true));
				}
				// A missing objective is created as a dummy here, where the game's scoreboard
				// players set fails.
				case "scoreboard" -> score(scoreboard, words[3], words[4]).set(Integer.parseInt(words[5]));
				// The count is the third word, and each entity's state and the particle totals are
				// printed afterwards, which the game's tick step does not do.
				case "tick" -> {
					level.sentParticles.clear();
					for (int i = Integer.parseInt(words[2]); i > 0; i--)
						level.tick();
					entities.values().forEach(entity -> System.out.println(describe(entity, scoreboard)));
					Map<Object, Integer> particles = new LinkedHashMap<>();
					level.sentParticles.forEach(sent -> particles.merge(idOf(PARTICLE_TYPES, sent.type()), sent.count(), Integer::sum));
					particles.forEach((id, count) -> System.out.println("  particles " + id + " x" + count));
				}
				case "" -> {
				}
				default -> System.out.println("Unknown command: " + words[0]);
			}
		}
	}

	/** The holder's score under the objective, which is made as a dummy one when it is missing. */
	public static ScoreAccess score(Scoreboard scoreboard, String holder, String name) {
		Objective objective = scoreboard.getObjective(name);
		if (objective == null)
			objective = scoreboard.addObjective(name, ObjectiveCriteria.DUMMY, Component.literal(name), ObjectiveCriteria.RenderType.INTEGER, true, null);
		return scoreboard.getOrCreatePlayerScore(ScoreHolder.forNameOnly(holder), objective);
	}

	private static String describe(Entity entity, Scoreboard scoreboard) {
		StringBuilder text = new StringBuilder(entity.getScoreboardName() + ":");
		if (entity instanceof LivingEntity living) {
			if (living.isDeadOrDying())
				return text + " died of " + living.getLastDamageSource().type().msgId();
			text.append(" health ").append(living.getHealth());
			for (MobEffectInstance instance : living.getActiveEffects())
				text.append(", ").append(idOf(MOB_EFFECTS, instance.getEffect())).append(' ').append(instance.getDuration()).append(" ticks");
		}
		scoreboard.listPlayerScores(entity).forEach((objective, score) -> text.append(", ").append(objective.getName()).append('=').append(score.get()));
		return text.toString();
	}

	private static Object idOf(Map<ResourceLocation, Object> registry, Object value) {
		return registry.keySet().stream().filter(id -> registry.get(id) == value).findFirst().orElse(null);
	}
}
