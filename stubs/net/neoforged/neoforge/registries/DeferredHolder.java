// Stand-in for NeoForge 21.1, not served here.
package net.neoforged.neoforge.registries;

import java.util.function.Supplier;

import net.minecraft.core.Holder;
import net.minecraft.resources.ResourceKey;

public class DeferredHolder<R, T extends R> implements Holder<R>, Supplier<T> {
	private final ResourceKey<R> key;
	private T value;

	protected DeferredHolder(ResourceKey<R> key) {
		this.key = key;
	}

	public ResourceKey<R> getKey() {
		return key;
	}

	@SuppressWarnings("unchecked")
	void bind(Object value) {
		this.value = (T) value;
	}

	/**
	 * Gives null before binding, where NeoForge's throws.
	 */
	@Override
	public T get() {
		return value;
	}

	@Override
	public R value() {
		return get();
	}
}
