/*
 * Marks a living target with an Arctic Aspect timer and level in its persistent NBT, and
 * tickArcticAspectEffect drains that timer one step per call while freezing and damaging the
 * entity. apply skips non-living targets, freeze-immune entity types and anyone wearing a
 * Frostarce armor piece before writing the data. Unlike the aquatic effect, this countdown runs on
 * every call whatever the surroundings. The keys are cleared when it reaches zero.
 */
package com.norrofen.yakurum.enchantment.enchantments;

import com.mojang.serialization.MapCodec;
import com.norrofen.yakurum.init.YakurumItems;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.tags.EntityTypeTags;
import net.minecraft.tags.FluidTags;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.enchantment.EnchantedItemInUse;
import net.minecraft.world.item.enchantment.effects.EnchantmentEntityEffect;
import net.minecraft.world.phys.Vec3;

import org.jetbrains.annotations.NotNull;

public class ArcticAspectEnchantment implements EnchantmentEntityEffect {
    public static final MapCodec<ArcticAspectEnchantment> CODEC = MapCodec.unit(ArcticAspectEnchantment::new);

    @Override
    public void apply(@NotNull ServerLevel level, int enchantLevel, @NotNull EnchantedItemInUse item, @NotNull Entity victim, @NotNull Vec3 position) {
        if (!(victim instanceof LivingEntity livingTarget)) return;

        if (victim.getType().is(EntityTypeTags.FREEZE_IMMUNE_ENTITY_TYPES)) return;

        if (hasFrostarceArmor(livingTarget)) return;

        // Level 1 gives 80 + 20 = 100 ticks.
        int duration = 80 + (20 * enchantLevel);

        applyArcticAspectDamage(livingTarget, enchantLevel, duration);
    }

    /**
     * Replaces any existing timer and level, so repeated hits reset the effect rather than extend
     * it.
     */
    public static void applyArcticAspectDamage(LivingEntity target, int level, int duration) {
        target.getPersistentData().putInt("ArcticAspectDuration", duration);
        target.getPersistentData().putInt("ArcticAspectLevel", level);
    }

    @Override
    public @NotNull MapCodec<? extends EnchantmentEntityEffect> codec() {
        return CODEC;
    }

    /**
     * Any single Frostarce piece in any slot, hands included, is enough to block the effect.
     */
    private boolean hasFrostarceArmor(LivingEntity entity) {
        for (EquipmentSlot slot : EquipmentSlot.values()) {
            ItemStack armorPiece = entity.getItemBySlot(slot);
            if (armorPiece.is(YakurumItems.FROSTARCE_CHESTPLATE.get())
                    || armorPiece.is(YakurumItems.FROSTARCE_LEGGINGS.get())
                    || armorPiece.is(YakurumItems.FROSTARCE_HELMET.get())
                    || armorPiece.is(YakurumItems.FROSTARCE_BOOTS.get())) {
                return true;
            }
        }
        return false;
    }

    public static void tickArcticAspectEffect(LivingEntity entity) {
        if (entity.level().isClientSide()) return;

        CompoundTag data = entity.getPersistentData();

        if (!data.contains("ArcticAspectDuration")) return;

        int duration = data.getInt("ArcticAspectDuration").orElse(0);
        int level = data.getInt("ArcticAspectLevel").orElse(0);

        entity.setIsInPowderSnow(true);

        // A level of 0, which is also what a missing level key reads as, skips freezing entirely.
        if (level > 0 && entity.canFreeze()) {
            // Adds level + 3 frozen ticks per call, capped at the entity's freeze threshold: level
            // 2 at 10 frozen ticks becomes 15.
            int newFrozenTicks = Math.min(entity.getTicksRequiredToFreeze(), entity.getTicksFrozen() + (level + 3));
            entity.setTicksFrozen(newFrozenTicks);
        }

        // Eyes in water add one to the numerator: level 2 deals 1.0 underwater and about 0.67
        // otherwise.
        float damage = entity.isEyeInFluid(FluidTags.WATER) ? (1 + level) / 3.0F : (float) (level) / 3.0F;
        entity.hurt(entity.damageSources().freeze(), damage);

        duration--;

        if (duration <= 0) {
            data.remove("ArcticAspectDuration");
            data.remove("ArcticAspectLevel");
        } else {
            data.putInt("ArcticAspectDuration", duration);
        }
    }
}
