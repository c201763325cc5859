/*
 * Marks a living target with an Aquatic Aspect timer and level stored in its persistent NBT, and
 * tickAquaticAspectEffect later turns that data into drowning damage. apply skips non-living
 * targets, water-breathing entity types whose eyes are underwater, and entities wearing any water
 * armor piece, then writes the data through applyAquaticAspectDamage. Each tick call deals damage
 * and counts down only while the entity's eyes are out of water, so going under pauses the timer.
 * The keys are removed when the timer reaches zero.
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

public class AquaticAspectEnchantment implements EnchantmentEntityEffect {
    public static final MapCodec<AquaticAspectEnchantment> CODEC = MapCodec.unit(AquaticAspectEnchantment::new);

    @Override
    public void apply(@NotNull ServerLevel level, int enchantLevel, @NotNull EnchantedItemInUse item, @NotNull Entity victim, @NotNull Vec3 position) {
        if (!(victim instanceof LivingEntity livingTarget)) return;

        if (victim.getType().is(EntityTypeTags.CAN_BREATHE_UNDER_WATER)
                && victim.isEyeInFluid(FluidTags.WATER)) return;

        if (hasWaterArmor(livingTarget)) return;

        // Duration in ticks grows with level: level 2 gives 60 + 40 = 100.
        int duration = 60 + (20 * enchantLevel);
        applyAquaticAspectDamage(livingTarget, enchantLevel, duration);
    }

    /**
     * Overwrites both keys, so a fresh hit restarts the timer and replaces the level instead of
     * stacking.
     */
    public static void applyAquaticAspectDamage(LivingEntity target, int level, int duration) {
        target.getPersistentData().putInt("AquaticAspectDuration", duration);
        target.getPersistentData().putInt("AquaticAspectLevel", level);
    }

    @Override
    public @NotNull MapCodec<? extends EnchantmentEntityEffect> codec() {
        return CODEC;
    }

    /**
     * Scans every slot, hands included, and returns true as soon as any single water armor piece
     * is found there.
     */
    private boolean hasWaterArmor(LivingEntity entity) {
        for (EquipmentSlot slot : EquipmentSlot.values()) {
            ItemStack armorPiece = entity.getItemBySlot(slot);
            if (armorPiece.is(YakurumItems.WATER_CHESTPLATE.get())
                    || armorPiece.is(YakurumItems.WATER_LEGGINGS.get())
                    || armorPiece.is(YakurumItems.WATER_HELMET.get())
                    || armorPiece.is(YakurumItems.WATER_BOOTS.get())) {
                return true;
            }
        }
        return false;
    }

    public static void tickAquaticAspectEffect(LivingEntity entity) {
        if (entity.level().isClientSide()) return;

        CompoundTag data = entity.getPersistentData();

        if (!data.contains("AquaticAspectDuration")) return;

        // Missing or mistyped values read as 0, and a level of 0 makes every tick deal zero
        // damage.
        int duration = data.getInt("AquaticAspectDuration").orElse(0);
        int level = data.getInt("AquaticAspectLevel").orElse(0);

        if (!entity.isEyeInFluid(FluidTags.WATER)) {
            // Half a point per level per call: level 2 deals 1.0.
            float damage = level * 0.5F;

            entity.hurt(entity.damageSources().drown(), damage);

            duration--;
            if (duration <= 0) {
                data.remove("AquaticAspectDuration");
                data.remove("AquaticAspectLevel");
            } else {
                data.putInt("AquaticAspectDuration", duration);
            }
        }
    }
}
