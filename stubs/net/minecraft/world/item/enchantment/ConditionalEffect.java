// Stand-in for Minecraft: an enchantment effect.
package net.minecraft.world.item.enchantment;

public record ConditionalEffect<T>(T effect) {
}
