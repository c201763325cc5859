// Stand-in for Minecraft: a kind of damage, an entry of the data-driven damage type registry.
package net.minecraft.world.damagesource;

public record DamageType(String msgId, float exhaustion) {
}
