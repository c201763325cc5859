// Stand-in for Minecraft: an enchantment effect on one party of an attack, run when the enchanted party is another.
package net.minecraft.world.item.enchantment;

public record TargetedConditionalEffect<T>(EnchantmentTarget enchanted, EnchantmentTarget affected, T effect) {
}
