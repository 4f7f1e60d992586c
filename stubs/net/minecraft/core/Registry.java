// Stand-in for Minecraft 1.21.1, not served here.
package net.minecraft.core;

public interface Registry<T> {
}
