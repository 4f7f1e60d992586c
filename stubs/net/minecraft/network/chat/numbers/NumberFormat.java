// Stand-in for Minecraft 1.21.1, not served here.
package net.minecraft.network.chat.numbers;

public interface NumberFormat {
}
