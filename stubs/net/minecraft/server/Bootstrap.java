// Stand-in for Minecraft: the game's first step: the vanilla entries of the built-in registries are registered, before mods and data are read.
package net.minecraft.server;

import java.util.List;

import net.minecraft.core.component.DataComponents;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.stats.Stats;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.npc.VillagerProfession;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.alchemy.Potions;
import net.minecraft.world.item.crafting.RecipeSerializer;
import net.minecraft.world.item.crafting.RecipeType;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraft.world.level.gameevent.GameEvent;
import net.minecraft.world.level.levelgen.feature.Feature;
import net.minecraft.world.level.material.Fluids;
import net.minecraft.world.level.storage.loot.predicates.LootItemConditions;

public final class Bootstrap {
    private static boolean done;

    private Bootstrap() {
    }

    public static synchronized void bootStrap() {
        if (done) {
            return;
        }
        done = true;
        // Only these classes are initialized; Minecraft's bootstrap also freezes the built-in
        // registries and redirects the standard output streams.
        for (Class<?> holder : List.of(GameEvent.class, SoundEvents.class, Attributes.class, Fluids.class, MobEffects.class, DataComponents.class, Blocks.class,
                BlockEntityType.class, EntityType.class, Items.class, Potions.class, ParticleTypes.class, VillagerProfession.class, RecipeType.class,
                RecipeSerializer.class, LootItemConditions.class, Feature.class, Stats.class)) {
            try {
                Class.forName(holder.getName(), true, holder.getClassLoader());
            } catch (ClassNotFoundException e) {
                throw new IllegalStateException(e);
            }
        }
    }
}
