/*
 * Stores a cooldown on a stack as a wall-clock deadline in milliseconds plus its length in ticks.
 * isOnCooldown compares that deadline with the system clock rather than game time.
 */
package com.norrofen.yakurum.items;

import com.norrofen.yakurum.init.YakurumComponents;

import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;

public class BlueBarItem extends Item {

    public BlueBarItem(Properties properties) {
        super(properties);
    }

    public static void setCooldown(ItemStack stack, int ticks) {
        // At 50 ms per tick, 100 ticks puts the deadline 5000 ms ahead.
        long durationMs = ticks * 50L;
        stack.set(YakurumComponents.COOLDOWN_END_TICK.get(), System.currentTimeMillis() + durationMs);
        stack.set(YakurumComponents.COOLDOWN_TOTAL_TICKS.get(), ticks);
    }

    public static boolean isOnCooldown(ItemStack stack) {
        Long endTick = stack.get(YakurumComponents.COOLDOWN_END_TICK.get());
        return endTick != null && System.currentTimeMillis() < endTick;
    }

}
