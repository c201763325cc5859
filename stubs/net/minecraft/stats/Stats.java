// Stand-in for Minecraft: the vanilla statistics the mod awards.
package net.minecraft.stats;

import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.Item;

public final class Stats {
    public static final ResourceLocation INTERACT_WITH_FURNACE = makeCustomStat("interact_with_furnace");
    public static final StatType<Item> ITEM_USED = makeRegistryStatType("used");

    private Stats() {
    }

    private static ResourceLocation makeCustomStat(String name) {
        ResourceLocation id = ResourceLocation.withDefaultNamespace(name);
        // Only registers the id; Minecraft also adds it to the custom stat type.
        return Registry.register(BuiltInRegistries.CUSTOM_STAT, id, id);
    }

    private static <T> StatType<T> makeRegistryStatType(String name) {
        return Registry.register(BuiltInRegistries.STAT_TYPE, ResourceLocation.withDefaultNamespace(name), new StatType<>());
    }
}
