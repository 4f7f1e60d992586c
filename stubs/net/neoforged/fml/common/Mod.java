// Stand-in for NeoForge 21.1, not served here.
package net.neoforged.fml.common;

/**
 * Unlike NeoForge's, not kept at runtime.
 */
public @interface Mod {
	String value();
}
