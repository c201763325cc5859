// Stand-in for Minecraft: the items a player may not use again yet, counted in the player's ticks.
package net.minecraft.world.item;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;

public class ItemCooldowns {
    private final Map<ResourceLocation, Integer> cooldownEnds = new HashMap<>();
    private int tickCount;

    public boolean isOnCooldown(ItemStack stack) {
        return this.cooldownEnds.getOrDefault(this.getCooldownGroup(stack), 0) > this.tickCount;
    }

    public void tick() {
        this.tickCount++;
        this.cooldownEnds.values().removeIf(end -> end <= this.tickCount);
    }

    public ResourceLocation getCooldownGroup(ItemStack stack) {
        // Groups only by the item's registry key, unlike Minecraft, which first takes the cooldown
        // group from a stack's use-cooldown component.
        return BuiltInRegistries.ITEM.getKey(stack.getItem());
    }

    public void addCooldown(ItemStack stack, int ticks) {
        this.cooldownEnds.put(this.getCooldownGroup(stack), this.tickCount + ticks);
    }
}
