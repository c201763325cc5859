// Stand-in for Minecraft: a change loot makes to each stack it drops.
package net.minecraft.world.level.storage.loot.functions;

import java.util.function.BiFunction;

import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.storage.loot.LootContext;

public interface LootItemFunction extends BiFunction<ItemStack, LootContext, ItemStack> {
    LootItemFunctionType getType();

    @FunctionalInterface
    interface Builder {
        LootItemFunction build();
    }
}
