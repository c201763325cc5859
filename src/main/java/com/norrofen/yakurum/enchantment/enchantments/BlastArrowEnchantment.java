/*
 * Sets off a mob-type explosion at a living target's position, with a radius that grows with
 * enchantment level. Non-living targets and levels of zero or below do nothing.
 */
package com.norrofen.yakurum.enchantment.enchantments;

import com.mojang.serialization.MapCodec;

import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.enchantment.EnchantedItemInUse;
import net.minecraft.world.item.enchantment.effects.EnchantmentEntityEffect;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;

import org.jetbrains.annotations.NotNull;

public class BlastArrowEnchantment implements EnchantmentEntityEffect {

    public static final MapCodec<BlastArrowEnchantment> CODEC = MapCodec.unit(BlastArrowEnchantment::new);

    @Override
    public void apply(
            @NotNull ServerLevel level,
            int enchantmentLevel,
            @NotNull EnchantedItemInUse item,
            @NotNull Entity target,
            @NotNull Vec3 origin
    ) {
        if (!(target instanceof LivingEntity)) {
            return;
        }

        if (enchantmentLevel <= 0) {
            return;
        }

        // Level 1 gives a radius of 1.0 and level 3 gives 2.0.
        float radius = (0.5F + (float) enchantmentLevel / 2.0F);

        // No source entity is passed, so the blast is not attributed to the enchanted item's
        // owner. MOB interaction ties block destruction to the mob-griefing rule.
        level.explode(
                null,
                target.getX(),
                target.getY(),
                target.getZ(),
                radius,
                Level.ExplosionInteraction.MOB
        );
    }

    @Override
    public @NotNull MapCodec<? extends EnchantmentEntityEffect> codec() {
        return CODEC;
    }
}
