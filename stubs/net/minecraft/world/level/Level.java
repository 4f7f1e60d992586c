// Stand-in for Minecraft 1.21.1, not served here.
package net.minecraft.world.level;

import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.function.Predicate;

import com.google.gson.Gson;

import net.minecraft.core.Holder;
import net.minecraft.resources.ResourceKey;
import net.minecraft.world.damagesource.DamageType;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.scores.Scoreboard;

public class Level implements LevelAccessor {
	private final Scoreboard scoreboard = new Scoreboard();
	private final List<Entity> entities = new ArrayList<>();

	public Scoreboard getScoreboard() {
		return scoreboard;
	}

	public boolean isClientSide() {
		return false;
	}

	/**
	 * No duplicate check, so re-adding ticks an entity twice, where Minecraft rejects a repeated
	 * UUID.
	 */
	public void addFreshEntity(Entity entity) {
		entities.add(entity);
	}

	public void removeEntity(Entity entity) {
		entities.remove(entity);
	}

	public void tick() {
		for (Entity entity : new ArrayList<>(entities))
			if (entities.contains(entity))
				entity.tick();
	}

	@Override
	public <T extends Entity> List<T> getEntitiesOfClass(Class<T> type, AABB area, Predicate<? super T> filter) {
		// Checks only the position point; Minecraft tests bounding-box overlap with the area.
		return entities.stream().filter(type::isInstance).map(type::cast).filter(e -> area.contains(e.position()) && filter.test(e)).toList();
	}

	/** Only damage types are read from the data pack here. */
	@Override
	@SuppressWarnings("unchecked")
	public <T> Holder<T> holderOrThrow(ResourceKey<T> key) {
		String file = "/data/" + key.location().namespace() + "/" + key.registry().path() + "/" + key.location().path() + ".json";
		InputStream in = Level.class.getResourceAsStream(file);
		if (in == null)
			throw new IllegalStateException("Missing " + file);
		return Holder.direct((T) new Gson().fromJson(new InputStreamReader(in, StandardCharsets.UTF_8), DamageType.class));
	}
}
