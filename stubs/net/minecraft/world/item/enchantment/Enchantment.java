// Stand-in for Minecraft: an enchantment, an entry of the enchantment data registry.
package net.minecraft.world.item.enchantment;

public final class Enchantment {
}
