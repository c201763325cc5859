// Stand-in for Minecraft: a party of an attack an enchantment effect is about.
package net.minecraft.world.item.enchantment;

public enum EnchantmentTarget {
    ATTACKER,
    DAMAGING_ENTITY,
    VICTIM
}
