// Stand-in for Minecraft: a party of an attack an enchantment effect is about.
package net.minecraft.world.item.enchantment;

import com.mojang.serialization.Codec;

import java.util.Locale;

public enum EnchantmentTarget {
    ATTACKER,
    DAMAGING_ENTITY,
    VICTIM;

    public static final Codec<EnchantmentTarget> CODEC = Codec.STRING.xmap(name -> valueOf(name.toUpperCase(Locale.ROOT)), target -> target.name().toLowerCase(Locale.ROOT));
}
