// Stand-in for Minecraft: how well a stack takes enchantments at a table.
package net.minecraft.world.item.enchantment;

public record Enchantable(int value) {
}
