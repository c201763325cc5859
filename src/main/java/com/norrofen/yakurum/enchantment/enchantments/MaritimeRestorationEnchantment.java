/*
 * Repairs damaged equipment that carries the Maritime Restoration enchantment while the entity's
 * eyes are underwater or it stands in rain. apply checks the entity's position against the weather
 * and biome, then walks every equipment slot. For each stack it reads that stack's own level of
 * this enchantment through the registry. It restores one durability point only on ticks where
 * tickCount is a multiple of 20.
 */
package com.norrofen.yakurum.enchantment.enchantments;

import com.mojang.serialization.MapCodec;
import com.norrofen.yakurum.enchantment.YakurumEnchantments;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Holder;
import net.minecraft.core.HolderLookup;
import net.minecraft.core.registries.Registries;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.tags.BiomeTags;
import net.minecraft.tags.FluidTags;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.enchantment.EnchantedItemInUse;
import net.minecraft.world.item.enchantment.Enchantment;
import net.minecraft.world.item.enchantment.EnchantmentHelper;
import net.minecraft.world.item.enchantment.effects.EnchantmentEntityEffect;
import net.minecraft.world.phys.Vec3;

import org.jetbrains.annotations.NotNull;

public class MaritimeRestorationEnchantment implements EnchantmentEntityEffect {
    public static final MapCodec<MaritimeRestorationEnchantment> CODEC = MapCodec.unit(MaritimeRestorationEnchantment::new);

    @Override
    public @NotNull MapCodec<? extends EnchantmentEntityEffect> codec() {
        return CODEC;
    }

    @Override
    public void apply(
            @NotNull ServerLevel level,
            int enchantLevel,
            @NotNull EnchantedItemInUse item,
            @NotNull Entity victim,
            @NotNull Vec3 position
    ) {
        if (victim instanceof LivingEntity player) {
            BlockPos blockPos = BlockPos.containing(player.getX(), player.getY(), player.getZ());

            boolean isRaining = level.isRaining();

            // True only when it is raining and the biome here is not tagged SNOW_GOLEM_MELTS.
            boolean isExemptBiome = !level.getBiome(blockPos).is(BiomeTags.SNOW_GOLEM_MELTS) && isRaining;
            boolean isExposedToRain = level.isRainingAt(blockPos);

            // Because && binds tighter than ||, this reads as underwater, or else both the biome
            // check and the rain-exposure check passing.
            if (player.isEyeInFluid(FluidTags.WATER) || (isExemptBiome) && (isExposedToRain)) {
                for (EquipmentSlot slot : EquipmentSlot.values()) {
                    ItemStack stack = player.getItemBySlot(slot);

                    if (stack.isEmpty()) continue;

                    // getOrThrow throws if the enchantment is absent from the registry.
                    HolderLookup<Enchantment> enchantments = player.level().registryAccess().lookupOrThrow(Registries.ENCHANTMENT);
                    Holder<Enchantment> maritimeRestoration = enchantments.getOrThrow(YakurumEnchantments.MARITIME_RESTORATION);
                    // Each slot's own stack is checked, so an enchanted item repairs itself no
                    // matter which item triggered the effect.
                    int levelOnItem = EnchantmentHelper.getTagEnchantmentLevel(maritimeRestoration, stack);

                    // Repairs one point of durability once every 20 ticks
                    if (levelOnItem > 0) {
                        // The damage > 0 guard keeps the value from going below zero.
                        if (stack.getDamageValue() > 0) {
                            // Repair happens only when apply runs on a tick divisible by 20; calls
                            // on any other tick do nothing.
                            if (player.tickCount % 20 == 0) {
                                stack.setDamageValue(stack.getDamageValue() - 1);
                            }
                        }
                    }
                }
            }
        }
    }
}
