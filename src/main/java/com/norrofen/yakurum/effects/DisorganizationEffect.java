/*
 * A status effect that, for players only, shuffles the hotbar at fixed intervals. Other living
 * entities are left untouched.
 */
package com.norrofen.yakurum.effects;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Random;

import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectCategory;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;

import org.jetbrains.annotations.NotNull;

public class DisorganizationEffect extends MobEffect {
    public DisorganizationEffect(MobEffectCategory typeIn, int liquidColorIn) {
        super(typeIn, liquidColorIn);
    }

    @Override
    public boolean applyEffectTick(@NotNull ServerLevel level, @NotNull LivingEntity entity, int amplifier) {
        // Only players have an inventory here; for any other entity the tick does nothing but
        // still returns true.
        if (entity instanceof Player player) {
            Inventory inv = player.getInventory();
            List<ItemStack> hotbar = new ArrayList<>();
            // getSelectionSize is the hotbar width, so only slots 0 up to that size are collected,
            // and empty stacks are included.
            for (int slot = 0; slot < Inventory.getSelectionSize(); slot++) {
                hotbar.add(inv.getItem(slot));
            }
            // The shuffle is seeded from the player's own random source, so the order comes from
            // the entity's random stream.
            Collections.shuffle(hotbar, new Random(player.getRandom().nextLong()));
            // Writes the same stacks back to the same slot range. Only their positions change,
            // never the set of items.
            for (int slot = 0; slot < hotbar.size(); slot++) {
                inv.setItem(slot, hotbar.get(slot));
            }
        }
        return true;
    }

    @Override
    public boolean shouldApplyEffectTickThisTick(int duration, int amplifier) {
        // Matches remaining durations of 1, 101, 201 and so on. A 250-tick effect shuffles at 201,
        // 101 and 1. A duration of -1 gives -1 here and never matches.
        return duration % 100 == 1;
    }
}
