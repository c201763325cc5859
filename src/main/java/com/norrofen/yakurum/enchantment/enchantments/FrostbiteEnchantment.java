/*
 * On a successful roll that scales with level, hurts a living victim with freeze damage and pushes
 * its frozen ticks toward the freeze threshold. Rolls use the item owner's random source, and
 * nothing happens when there is no owner.
 */
package com.norrofen.yakurum.enchantment.enchantments;

import com.mojang.serialization.MapCodec;

import net.minecraft.server.level.ServerLevel;
import net.minecraft.util.RandomSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.enchantment.EnchantedItemInUse;
import net.minecraft.world.item.enchantment.effects.EnchantmentEntityEffect;
import net.minecraft.world.phys.Vec3;

import org.jetbrains.annotations.NotNull;

public class FrostbiteEnchantment implements EnchantmentEntityEffect {
    public static final MapCodec<FrostbiteEnchantment> CODEC = MapCodec.unit(FrostbiteEnchantment::new);

    @Override
    public @NotNull MapCodec<? extends EnchantmentEntityEffect> codec() {
        return CODEC;
    }

    @Override
    public void apply(
            @NotNull ServerLevel level,
            int enchantLevel, @NotNull EnchantedItemInUse item,
            @NotNull Entity victim, @NotNull Vec3 position
    ) {
        LivingEntity user = item.owner();

        // Here "attacker" is the entity the effect lands on.
        if (user == null || !(victim instanceof LivingEntity attacker)) return;

        RandomSource random = user.getRandom();

        if (shouldHit(enchantLevel, random)) {

            attacker.hurt(user.damageSources().freeze(), getDamage(enchantLevel, random));

            attacker.setIsInPowderSnow(true);
            if (enchantLevel > 0 && attacker.canFreeze()) {
                // Adds enchantLevel + 1500 ticks, capped at getTicksRequiredToFreeze, so level 1
                // adds 1501 before the cap applies.
                int newTicks = (int) Math.min(
                        attacker.getTicksRequiredToFreeze(),
                        attacker.getTicksFrozen() + (enchantLevel + 1500.0F)
                );
                attacker.setTicksFrozen(newTicks);

            }
        }
    }

    /**
     * The chance is 0.35 per level: 35% at level 1, 70% at level 2, and certain from level 3 on,
     * since 1.05 exceeds any nextFloat result.
     */
    public static boolean shouldHit(int level, RandomSource random) {
        if (level <= 0) return false;
        return random.nextFloat() < (0.35f * level);
    }

    /**
     * Levels up to 10 roll 4 to 7 damage; above 10 the damage is fixed at level - 10, so level 12
     * deals 2.
     */
    public static int getDamage(int level, RandomSource random) {
        return level > 10 ? level - 10 : 4 + random.nextInt(4);
    }
}
