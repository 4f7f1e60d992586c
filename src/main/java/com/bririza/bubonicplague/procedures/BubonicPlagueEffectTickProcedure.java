/*
 * Runs a disease timeline for one entity, taking a position and the entity, and keeps its state in
 * scoreboard objectives that act as persistent per-entity counters. Each call sends a particle on
 * server levels and renews the effect on the entity and on living entities near the point. It also
 * advances a call counter that rolls over into a day count every 24000 calls. On days 2 to 5 a
 * shared counter deals damage, with a shorter interval and a larger hit each day. Once the day
 * count passes 5, the counters are zeroed and the entity takes 1000 damage. Every counter is read
 * and written the same way: look the objective up by name, create it as a dummy integer objective
 * if it is missing, and address the entity by its scoreboard name.
 */
package com.bririza.bubonicplague.procedures;

import com.bririza.bubonicplague.init.BubonicplagueModMobEffects;
import com.bririza.bubonicplague.init.BubonicplagueModParticleTypes;

import java.util.Comparator;
import java.util.List;

import net.minecraft.core.particles.SimpleParticleType;
import net.minecraft.core.registries.Registries;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;
import net.minecraft.world.scores.Objective;
import net.minecraft.world.scores.ScoreHolder;
import net.minecraft.world.scores.Scoreboard;
import net.minecraft.world.scores.criteria.ObjectiveCriteria;

/**
 * Holds no fields, so nothing is kept between calls except what is written to the level's
 * scoreboard.
 */
public class BubonicPlagueEffectTickProcedure {
	/**
	 * x, y and z are used only as the particle spot and the centre of the spread box; every
	 * counter and every hit targets entity. The steps run in a fixed order, so a day roll-over is
	 * seen by the death check and the day-stage checks within the same call.
	 */
	public static void execute(LevelAccessor world, double x, double y, double z, Entity entity) {
		// A null entity ends the call before any particle, effect or score change.
		if (entity == null)
			return;
		// Particles go out only when the accessor is a server level: one particle per call,
		// scattered by 0.2, 0.8 and 0.2 on x, y and z, with speed 0.02.
		if (world instanceof ServerLevel _level)
			_level.sendParticles((SimpleParticleType) (BubonicplagueModParticleTypes.BUBONIC_PLAGUE_PARTICLE.get()), x, y, z, 1, 0.2, 0.8, 0.2, 0.02);
		if (entity instanceof LivingEntity _entity) {
			// Re-adding a 200-tick, amplifier 0, non-ambient, hidden instance on every call keeps
			// the effect from running out while calls continue; the client-side check leaves
			// effect changes to the server.
			if (!_entity.level().isClientSide())
				_entity.addEffect(new MobEffectInstance(BubonicplagueModMobEffects.BUBONIC_PLAGUE_EFFECT, 200, 0, false, false));
		}
		{
			// Adds one to bubonic_plague_day_tick, creating the objective on first use. Scores are
			// keyed by getScoreboardName(), so entities that share that name also share one
			// timeline.
			Entity _ent = entity;
			Scoreboard _sc = _ent.level().getScoreboard();
			Objective _so = _sc.getObjective("bubonic_plague_day_tick");
			if (_so == null)
				_so = _sc.addObjective("bubonic_plague_day_tick", ObjectiveCriteria.DUMMY, Component.literal("bubonic_plague_day_tick"), ObjectiveCriteria.RenderType.INTEGER, true, null);
			_sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(_ent.getScoreboardName()), _so).set(new Object() {
				// Local helper, repeated throughout: returns the entity's score in the named
				// objective, or 0 when no such objective exists, so the first increment on a fresh
				// entity stores 1.
				public int getScore(String objective, Entity entity) {
					Scoreboard _scoreboard = entity.level().getScoreboard();
					Objective _objective = _scoreboard.getObjective(objective);
					if (_objective != null)
						return _scoreboard.getOrCreatePlayerScore(ScoreHolder.forNameOnly(entity.getScoreboardName()), _objective).get();
					return 0;
				}
			}.getScore("bubonic_plague_day_tick", entity) + 1);
		}
		// When the call counter reaches 24000, the day count rises by one and the call counter
		// goes back to 0. For example, day 0 becomes day 1 on the 24000th call, and day 1 becomes
		// day 2 on the 48000th.
		if (new Object() {
			public int getScore(String objective, Entity entity) {
				Scoreboard _scoreboard = entity.level().getScoreboard();
				Objective _objective = _scoreboard.getObjective(objective);
				if (_objective != null)
					return _scoreboard.getOrCreatePlayerScore(ScoreHolder.forNameOnly(entity.getScoreboardName()), _objective).get();
				return 0;
			}
		}.getScore("bubonic_plague_day_tick", entity) >= 24000) {
			{
				Entity _ent = entity;
				Scoreboard _sc = _ent.level().getScoreboard();
				Objective _so = _sc.getObjective("bubonic_plague_day");
				if (_so == null)
					_so = _sc.addObjective("bubonic_plague_day", ObjectiveCriteria.DUMMY, Component.literal("bubonic_plague_day"), ObjectiveCriteria.RenderType.INTEGER, true, null);
				_sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(_ent.getScoreboardName()), _so).set(new Object() {
					public int getScore(String objective, Entity entity) {
						Scoreboard _scoreboard = entity.level().getScoreboard();
						Objective _objective = _scoreboard.getObjective(objective);
						if (_objective != null)
							return _scoreboard.getOrCreatePlayerScore(ScoreHolder.forNameOnly(entity.getScoreboardName()), _objective).get();
						return 0;
					}
				}.getScore("bubonic_plague_day", entity) + 1);
			}
			// start counting the next day from zero
			{
				Entity _ent = entity;
				Scoreboard _sc = _ent.level().getScoreboard();
				Objective _so = _sc.getObjective("bubonic_plague_day_tick");
				if (_so == null)
					_so = _sc.addObjective("bubonic_plague_day_tick", ObjectiveCriteria.DUMMY, Component.literal("bubonic_plague_day_tick"), ObjectiveCriteria.RenderType.INTEGER, true, null);
				_sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(_ent.getScoreboardName()), _so).set(0);
			}
		}
		// The day count can only exceed 5 here when the roll-over above has just raised it from 5
		// to 6. On a fresh entity that happens on call 6 × 24000 = 144000, in the same call as the
		// roll-over.
		if (new Object() {
			public int getScore(String objective, Entity entity) {
				Scoreboard _scoreboard = entity.level().getScoreboard();
				Objective _objective = _scoreboard.getObjective(objective);
				if (_objective != null)
					return _scoreboard.getOrCreatePlayerScore(ScoreHolder.forNameOnly(entity.getScoreboardName()), _objective).get();
				return 0;
			}
		}.getScore("bubonic_plague_day", entity) > 5) {
			{
				// Zeroing the day and call counters means that if calls keep coming for this
				// scoreboard name, the timeline restarts from day 0. Because they are zeroed
				// before the day-stage checks, no stage branch fires on the lethal call.
				Entity _ent = entity;
				Scoreboard _sc = _ent.level().getScoreboard();
				Objective _so = _sc.getObjective("bubonic_plague");
				if (_so == null)
					_so = _sc.addObjective("bubonic_plague", ObjectiveCriteria.DUMMY, Component.literal("bubonic_plague"), ObjectiveCriteria.RenderType.INTEGER, true, null);
				_sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(_ent.getScoreboardName()), _so).set(0);
			}
			{
				Entity _ent = entity;
				Scoreboard _sc = _ent.level().getScoreboard();
				Objective _so = _sc.getObjective("bubonic_plague_day");
				if (_so == null)
					_so = _sc.addObjective("bubonic_plague_day", ObjectiveCriteria.DUMMY, Component.literal("bubonic_plague_day"), ObjectiveCriteria.RenderType.INTEGER, true, null);
				_sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(_ent.getScoreboardName()), _so).set(0);
			}
			{
				Entity _ent = entity;
				Scoreboard _sc = _ent.level().getScoreboard();
				Objective _so = _sc.getObjective("bubonic_plague_day_tick");
				if (_so == null)
					_so = _sc.addObjective("bubonic_plague_day_tick", ObjectiveCriteria.DUMMY, Component.literal("bubonic_plague_day_tick"), ObjectiveCriteria.RenderType.INTEGER, true, null);
				_sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(_ent.getScoreboardName()), _so).set(0);
			}
			// Deals 1000 damage of the bubonic_plague_damage type; holderOrThrow throws if that
			// damage type is missing from the world's registries.
			entity.hurt(new DamageSource(world.holderOrThrow(ResourceKey.create(Registries.DAMAGE_TYPE, ResourceLocation.parse("bubonicplague:bubonic_plague_damage")))), 1000);
		}
		{
			// bubonic_plague is set to 1 on every call that gets this far, whatever happened in
			// the branches above.
			Entity _ent = entity;
			Scoreboard _sc = _ent.level().getScoreboard();
			Objective _so = _sc.getObjective("bubonic_plague");
			if (_so == null)
				_so = _sc.addObjective("bubonic_plague", ObjectiveCriteria.DUMMY, Component.literal("bubonic_plague"), ObjectiveCriteria.RenderType.INTEGER, true, null);
			_sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(_ent.getScoreboardName()), _so).set(1);
		}
		if (new Object() {
			public int getScore(String objective, Entity entity) {
				Scoreboard _scoreboard = entity.level().getScoreboard();
				Objective _objective = _scoreboard.getObjective(objective);
				if (_objective != null)
					return _scoreboard.getOrCreatePlayerScore(ScoreHolder.forNameOnly(entity.getScoreboardName()), _objective).get();
				return 0;
			}
		}.getScore("bubonic_plague", entity) == 1) {
			if (entity instanceof LivingEntity _entity) {
				if (!_entity.level().isClientSide())
					_entity.addEffect(new MobEffectInstance(BubonicplagueModMobEffects.BUBONIC_PLAGUE_EFFECT, 200, 0, false, false));
			}
		}
		// Spread step: the box is a cube 3 blocks wide centred on (x, y, z), reaching 1.5 in each
		// direction on every axis. The entity itself is included whenever it stands inside the
		// box.
		Vec3 _center = new Vec3(x, y, z);
		// The predicate accepts every entity. The list is sorted nearest first by squared distance
		// to the centre, and every entry then receives the same treatment.
		List<Entity> _entfound = world.getEntitiesOfClass(Entity.class, new AABB(_center, _center).inflate(1.5), e -> true).stream().sorted(Comparator.comparingDouble(_e -> _e.distanceToSqr(_center)))
				.toList();
		for (Entity entityiterator : _entfound) {
			// Only living entities can hold effects, so each one found gets the same 200-tick
			// hidden instance, which passes the effect to neighbours on every call.
			if (entityiterator instanceof LivingEntity _entity) {
				if (!_entity.level().isClientSide())
					_entity.addEffect(new MobEffectInstance(BubonicplagueModMobEffects.BUBONIC_PLAGUE_EFFECT, 200, 0, false, false));
			}
		}
		// Day stages: days 0 and 1 have no damage branch, and days 2 to 5 each match exactly one
		// branch below, so at most one stage runs per call. Over a full 24000-call day, the stages
		// come to 20 hits of 1, 40 of 2, 80 of 3 and 160 of 4, assuming the counter starts at
		// zero.
		if (new Object() {
			public int getScore(String objective, Entity entity) {
				Scoreboard _scoreboard = entity.level().getScoreboard();
				Objective _objective = _scoreboard.getObjective(objective);
				if (_objective != null)
					return _scoreboard.getOrCreatePlayerScore(ScoreHolder.forNameOnly(entity.getScoreboardName()), _objective).get();
				return 0;
			}
		}.getScore("bubonic_plague_day", entity) == 2) {
			{
				Entity _ent = entity;
				Scoreboard _sc = _ent.level().getScoreboard();
				Objective _so = _sc.getObjective("bubonic_plague_damage_tick");
				if (_so == null)
					_so = _sc.addObjective("bubonic_plague_damage_tick", ObjectiveCriteria.DUMMY, Component.literal("bubonic_plague_damage_tick"), ObjectiveCriteria.RenderType.INTEGER, true, null);
				_sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(_ent.getScoreboardName()), _so).set(new Object() {
					public int getScore(String objective, Entity entity) {
						Scoreboard _scoreboard = entity.level().getScoreboard();
						Objective _objective = _scoreboard.getObjective(objective);
						if (_objective != null)
							return _scoreboard.getOrCreatePlayerScore(ScoreHolder.forNameOnly(entity.getScoreboardName()), _objective).get();
						return 0;
					}
				}.getScore("bubonic_plague_damage_tick", entity) + 1);
			}
			// Day 2 deals one hit every 1200 counted calls. The counter is zeroed before the hit,
			// so the next interval starts from 0.
			if (new Object() {
				public int getScore(String objective, Entity entity) {
					Scoreboard _scoreboard = entity.level().getScoreboard();
					Objective _objective = _scoreboard.getObjective(objective);
					if (_objective != null)
						return _scoreboard.getOrCreatePlayerScore(ScoreHolder.forNameOnly(entity.getScoreboardName()), _objective).get();
					return 0;
				}
			}.getScore("bubonic_plague_damage_tick", entity) >= 1200) {
				{
					Entity _ent = entity;
					Scoreboard _sc = _ent.level().getScoreboard();
					Objective _so = _sc.getObjective("bubonic_plague_damage_tick");
					if (_so == null)
						_so = _sc.addObjective("bubonic_plague_damage_tick", ObjectiveCriteria.DUMMY, Component.literal("bubonic_plague_damage_tick"), ObjectiveCriteria.RenderType.INTEGER, true, null);
					_sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(_ent.getScoreboardName()), _so).set(0);
				}
				// Hit size grows with the day: 1 here, then 2, 3 and 4 on days 3, 4 and 5, all of
				// the same damage type as the lethal hit.
				entity.hurt(new DamageSource(world.holderOrThrow(ResourceKey.create(Registries.DAMAGE_TYPE, ResourceLocation.parse("bubonicplague:bubonic_plague_damage")))), 1);
			}
		}
		// bubonic_plague_damage_tick is shared by every stage and is not zeroed when the day
		// changes, so leftovers carry over. For example, with 700 counted at the end of day 2, the
		// first call of day 3 reaches 701, which is at least 600, and hits at once.
		if (new Object() {
			public int getScore(String objective, Entity entity) {
				Scoreboard _scoreboard = entity.level().getScoreboard();
				Objective _objective = _scoreboard.getObjective(objective);
				if (_objective != null)
					return _scoreboard.getOrCreatePlayerScore(ScoreHolder.forNameOnly(entity.getScoreboardName()), _objective).get();
				return 0;
			}
		}.getScore("bubonic_plague_day", entity) == 3) {
			{
				Entity _ent = entity;
				Scoreboard _sc = _ent.level().getScoreboard();
				Objective _so = _sc.getObjective("bubonic_plague_damage_tick");
				if (_so == null)
					_so = _sc.addObjective("bubonic_plague_damage_tick", ObjectiveCriteria.DUMMY, Component.literal("bubonic_plague_damage_tick"), ObjectiveCriteria.RenderType.INTEGER, true, null);
				_sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(_ent.getScoreboardName()), _so).set(new Object() {
					public int getScore(String objective, Entity entity) {
						Scoreboard _scoreboard = entity.level().getScoreboard();
						Objective _objective = _scoreboard.getObjective(objective);
						if (_objective != null)
							return _scoreboard.getOrCreatePlayerScore(ScoreHolder.forNameOnly(entity.getScoreboardName()), _objective).get();
						return 0;
					}
				}.getScore("bubonic_plague_damage_tick", entity) + 1);
			}
			// Day 3 halves the interval to 600 calls.
			if (new Object() {
				public int getScore(String objective, Entity entity) {
					Scoreboard _scoreboard = entity.level().getScoreboard();
					Objective _objective = _scoreboard.getObjective(objective);
					if (_objective != null)
						return _scoreboard.getOrCreatePlayerScore(ScoreHolder.forNameOnly(entity.getScoreboardName()), _objective).get();
					return 0;
				}
			}.getScore("bubonic_plague_damage_tick", entity) >= 600) {
				{
					Entity _ent = entity;
					Scoreboard _sc = _ent.level().getScoreboard();
					Objective _so = _sc.getObjective("bubonic_plague_damage_tick");
					if (_so == null)
						_so = _sc.addObjective("bubonic_plague_damage_tick", ObjectiveCriteria.DUMMY, Component.literal("bubonic_plague_damage_tick"), ObjectiveCriteria.RenderType.INTEGER, true, null);
					_sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(_ent.getScoreboardName()), _so).set(0);
				}
				// Two damage per hit on day 3, so a full day of 40 hits deals 80.
				entity.hurt(new DamageSource(world.holderOrThrow(ResourceKey.create(Registries.DAMAGE_TYPE, ResourceLocation.parse("bubonicplague:bubonic_plague_damage")))), 2);
			}
		}
		// Day 4 uses the same counter, again with half the interval.
		if (new Object() {
			public int getScore(String objective, Entity entity) {
				Scoreboard _scoreboard = entity.level().getScoreboard();
				Objective _objective = _scoreboard.getObjective(objective);
				if (_objective != null)
					return _scoreboard.getOrCreatePlayerScore(ScoreHolder.forNameOnly(entity.getScoreboardName()), _objective).get();
				return 0;
			}
		}.getScore("bubonic_plague_day", entity) == 4) {
			{
				Entity _ent = entity;
				Scoreboard _sc = _ent.level().getScoreboard();
				Objective _so = _sc.getObjective("bubonic_plague_damage_tick");
				if (_so == null)
					_so = _sc.addObjective("bubonic_plague_damage_tick", ObjectiveCriteria.DUMMY, Component.literal("bubonic_plague_damage_tick"), ObjectiveCriteria.RenderType.INTEGER, true, null);
				_sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(_ent.getScoreboardName()), _so).set(new Object() {
					public int getScore(String objective, Entity entity) {
						Scoreboard _scoreboard = entity.level().getScoreboard();
						Objective _objective = _scoreboard.getObjective(objective);
						if (_objective != null)
							return _scoreboard.getOrCreatePlayerScore(ScoreHolder.forNameOnly(entity.getScoreboardName()), _objective).get();
						return 0;
					}
				}.getScore("bubonic_plague_damage_tick", entity) + 1);
			}
			// Every 300 counted calls, the counter is zeroed and a 3-damage hit follows.
			if (new Object() {
				public int getScore(String objective, Entity entity) {
					Scoreboard _scoreboard = entity.level().getScoreboard();
					Objective _objective = _scoreboard.getObjective(objective);
					if (_objective != null)
						return _scoreboard.getOrCreatePlayerScore(ScoreHolder.forNameOnly(entity.getScoreboardName()), _objective).get();
					return 0;
				}
			}.getScore("bubonic_plague_damage_tick", entity) >= 300) {
				{
					Entity _ent = entity;
					Scoreboard _sc = _ent.level().getScoreboard();
					Objective _so = _sc.getObjective("bubonic_plague_damage_tick");
					if (_so == null)
						_so = _sc.addObjective("bubonic_plague_damage_tick", ObjectiveCriteria.DUMMY, Component.literal("bubonic_plague_damage_tick"), ObjectiveCriteria.RenderType.INTEGER, true, null);
					_sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(_ent.getScoreboardName()), _so).set(0);
				}
				entity.hurt(new DamageSource(world.holderOrThrow(ResourceKey.create(Registries.DAMAGE_TYPE, ResourceLocation.parse("bubonicplague:bubonic_plague_damage")))), 3);
			}
		}
		// Day 5 is the last stage before the lethal check. Its 24000 calls reach the 150 threshold
		// 160 times when the counter starts at zero.
		if (new Object() {
			public int getScore(String objective, Entity entity) {
				Scoreboard _scoreboard = entity.level().getScoreboard();
				Objective _objective = _scoreboard.getObjective(objective);
				if (_objective != null)
					return _scoreboard.getOrCreatePlayerScore(ScoreHolder.forNameOnly(entity.getScoreboardName()), _objective).get();
				return 0;
			}
		}.getScore("bubonic_plague_day", entity) == 5) {
			{
				Entity _ent = entity;
				Scoreboard _sc = _ent.level().getScoreboard();
				Objective _so = _sc.getObjective("bubonic_plague_damage_tick");
				if (_so == null)
					_so = _sc.addObjective("bubonic_plague_damage_tick", ObjectiveCriteria.DUMMY, Component.literal("bubonic_plague_damage_tick"), ObjectiveCriteria.RenderType.INTEGER, true, null);
				_sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(_ent.getScoreboardName()), _so).set(new Object() {
					public int getScore(String objective, Entity entity) {
						Scoreboard _scoreboard = entity.level().getScoreboard();
						Objective _objective = _scoreboard.getObjective(objective);
						if (_objective != null)
							return _scoreboard.getOrCreatePlayerScore(ScoreHolder.forNameOnly(entity.getScoreboardName()), _objective).get();
						return 0;
					}
				}.getScore("bubonic_plague_damage_tick", entity) + 1);
			}
			// The 150-call interval is an eighth of day 2's 1200, so hits come eight times as
			// often as on day 2.
			if (new Object() {
				public int getScore(String objective, Entity entity) {
					Scoreboard _scoreboard = entity.level().getScoreboard();
					Objective _objective = _scoreboard.getObjective(objective);
					if (_objective != null)
						return _scoreboard.getOrCreatePlayerScore(ScoreHolder.forNameOnly(entity.getScoreboardName()), _objective).get();
					return 0;
				}
			}.getScore("bubonic_plague_damage_tick", entity) >= 150) {
				{
					Entity _ent = entity;
					Scoreboard _sc = _ent.level().getScoreboard();
					Objective _so = _sc.getObjective("bubonic_plague_damage_tick");
					if (_so == null)
						_so = _sc.addObjective("bubonic_plague_damage_tick", ObjectiveCriteria.DUMMY, Component.literal("bubonic_plague_damage_tick"), ObjectiveCriteria.RenderType.INTEGER, true, null);
					_sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(_ent.getScoreboardName()), _so).set(0);
				}
				// Four damage per hit. The next roll-over takes the day to 6, which triggers the
				// 1000-damage branch above instead of any stage.
				entity.hurt(new DamageSource(world.holderOrThrow(ResourceKey.create(Registries.DAMAGE_TYPE, ResourceLocation.parse("bubonicplague:bubonic_plague_damage")))), 4);
			}
		}
	}
}
