// Stand-in for Minecraft: the kinds of effect an enchantment can carry.
package net.minecraft.world.item.enchantment;

import java.util.List;

import net.minecraft.core.component.DataComponentType;
import net.minecraft.world.item.enchantment.effects.EnchantmentAttributeEffect;
import net.minecraft.world.item.enchantment.effects.EnchantmentEntityEffect;

public final class EnchantmentEffectComponents {
    public static final DataComponentType<List<TargetedConditionalEffect<EnchantmentEntityEffect>>> POST_ATTACK = DataComponentType.<List<TargetedConditionalEffect<EnchantmentEntityEffect>>>builder().build();
    public static final DataComponentType<List<ConditionalEffect<EnchantmentEntityEffect>>> TICK = DataComponentType.<List<ConditionalEffect<EnchantmentEntityEffect>>>builder().build();
    public static final DataComponentType<List<EnchantmentAttributeEffect>> ATTRIBUTES = DataComponentType.<List<EnchantmentAttributeEffect>>builder().build();

    private EnchantmentEffectComponents() {
    }
}
