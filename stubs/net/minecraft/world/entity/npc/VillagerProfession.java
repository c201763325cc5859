// Stand-in for Minecraft: a villager's job: its name, job sites, wanted items and work sound.
package net.minecraft.world.entity.npc;

import java.util.function.Predicate;

import com.google.common.collect.ImmutableSet;

import net.minecraft.core.Holder;
import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.network.chat.Component;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.world.entity.ai.village.poi.PoiType;
import net.minecraft.world.item.Item;
import net.minecraft.world.level.block.Block;

import org.jetbrains.annotations.Nullable;

public record VillagerProfession(Component name, Predicate<Holder<PoiType>> heldJobSite, Predicate<Holder<PoiType>> acquirableJobSite,
        ImmutableSet<Item> requestedItems, ImmutableSet<Block> secondaryPoi, @Nullable SoundEvent workSound) {
    static final Holder<VillagerProfession> NONE_HOLDER = Registry.registerForHolder(BuiltInRegistries.VILLAGER_PROFESSION,
            net.minecraft.resources.ResourceLocation.withDefaultNamespace("none"),
            new VillagerProfession(Component.translatable("entity.minecraft.villager"), holder -> false, holder -> false, ImmutableSet.of(), ImmutableSet.of(), null));
}
