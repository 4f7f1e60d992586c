// Stand-in for Minecraft 1.21.1, not served here.
package net.minecraft.world.damagesource;

import com.google.gson.annotations.SerializedName;

/** Read from data/<namespace>/damage_type/<path>.json. */
public record DamageType(@SerializedName("message_id") String msgId, float exhaustion) {
}
