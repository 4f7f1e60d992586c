/*
 * Drives the plague effect's tick procedure through a minimal server level. The registries load
 * once, and each test builds a fresh level, adds entities at y 64, gives the effect for 20 ticks
 * and steps the level. It then checks particles, health, effects, cause of death and scores.
 * Presetting the day and day-tick scores skips ahead through the disease.
 */
package com.bririza.bubonicplague.procedures;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

import com.bririza.bubonicplague.init.BubonicplagueModMobEffects;
import com.bririza.bubonicplague.init.BubonicplagueModParticleTypes;

import net.minecraft.server.Main;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.scores.ScoreAccess;

public class BubonicPlagueEffectTickProcedureTest {
	private ServerLevel level;

	/**
	 * Holders are bound only by the registry events this posts, so it must run before any test
	 * reads them.
	 */
	@BeforeAll
	static void loadMod() {
		Main.loadMod();
	}

	/**
	 * Scores are keyed by entity name and several tests reuse Rat, so each new level's own
	 * scoreboard keeps them apart.
	 */
	@BeforeEach
	void newLevel() {
		level = new ServerLevel();
	}

	private LivingEntity living(String name, double x) {
		LivingEntity entity = new LivingEntity(level, name, x, 64, 0);
		level.addFreshEntity(entity);
		return entity;
	}

	private LivingEntity infected(String name) {
		LivingEntity entity = living(name, 0);
		entity.addEffect(new MobEffectInstance(BubonicplagueModMobEffects.BUBONIC_PLAGUE_EFFECT, 20, 0, false, false));
		return entity;
	}

	private void tick(int ticks) {
		for (int i = 0; i < ticks; i++)
			level.tick();
	}

	private ScoreAccess score(Entity entity, String name) {
		return Main.score(level.getScoreboard(), entity.getScoreboardName(), name);
	}

	@Test
	void infectedEntityGivesOffParticleEachTickAndKeepsTheEffect() {
		LivingEntity rat = infected("Rat");
		// The effect was given for only 20 ticks, so one effect left after 40 ticks means the
		// procedure keeps renewing it.
		tick(40);
		assertEquals(40, level.sentParticles.size());
		for (ServerLevel.SentParticles sent : level.sentParticles) {
			assertEquals(BubonicplagueModParticleTypes.BUBONIC_PLAGUE_PARTICLE.get(), sent.type());
			assertEquals(0, sent.position().distanceToSqr(rat.position()));
		}
		assertEquals(1, rat.getActiveEffects().size());
		assertEquals(1, score(rat, "bubonic_plague").get());
	}

	@Test
	void dayTicksAddADayAt24000AndStartAgain() {
		LivingEntity rat = infected("Rat");
		// Starting at 23998, the second tick reaches 24000, which wraps the counter to 0 and adds
		// one day.
		score(rat, "bubonic_plague_day_tick").set(23998);
		tick(1);
		assertEquals(23999, score(rat, "bubonic_plague_day_tick").get());
		assertEquals(0, score(rat, "bubonic_plague_day").get());
		tick(1);
		assertEquals(0, score(rat, "bubonic_plague_day_tick").get());
		assertEquals(1, score(rat, "bubonic_plague_day").get());
		tick(1);
		assertEquals(1, score(rat, "bubonic_plague_day_tick").get());
	}

	@Test
	void daysTwoToFiveHurtOftenerAndHarder() {
		// Day 2 waits 1200 ticks and deals 1 damage, and each later day halves the wait and deals
		// one more, so day 5 first hurts for 4 after 150 ticks.
		int[] interval = { 1200, 600, 300, 150 };
		for (int day = 2; day <= 5; day++) {
			LivingEntity rat = infected("Rat" + day);
			score(rat, "bubonic_plague_day").set(day);
			tick(interval[day - 2] - 1);
			assertEquals(20, rat.getHealth(), "day " + day);
			tick(1);
			assertEquals(20 - (day - 1), rat.getHealth(), "day " + day);
			// Removing the rat stops it ticking in later rounds.
			level.removeEntity(rat);
		}
	}

	@Test
	void afterDayFiveThePlagueKillsAndTheDaysReset() {
		LivingEntity rat = infected("Rat");
		score(rat, "bubonic_plague_day").set(5);
		score(rat, "bubonic_plague_day_tick").set(23999);
		tick(1);
		assertTrue(rat.isDeadOrDying());
		assertEquals("bubonic_plague", rat.getLastDamageSource().type().msgId());
		assertEquals(0, score(rat, "bubonic_plague_day").get());
		assertEquals(0, score(rat, "bubonic_plague_day_tick").get());
	}

	@Test
	void livingEntitiesWithinOneAndAHalfBlocksCatchIt() {
		infected("Rat");
		// Near at x 1.4 lies within the 1.5 blocks the test name gives and Far at -1.6 beyond,
		// while the non-living item at 0.5 must be passed over.
		LivingEntity near = living("Near", 1.4), far = living("Far", -1.6);
		level.addFreshEntity(new Entity(level, "Item", 0.5, 64, 0));
		tick(1);
		assertEquals(1, near.getActiveEffects().size());
		assertTrue(far.getActiveEffects().isEmpty());
	}
}
