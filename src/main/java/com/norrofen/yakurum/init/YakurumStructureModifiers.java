/*
 * Defines datapack structure modifiers that add guardian-type spawn entries to the vanilla ocean
 * monument. bootstrap resolves the monument once from the structure lookup. It then registers one
 * AddSpawnsStructureModifier per key, each adding a single weighted spawn entry. The public keys
 * let other code and data refer to the same entries.
 */
package com.norrofen.yakurum.init;

import net.minecraft.core.Holder;
import net.minecraft.core.HolderGetter;
import net.minecraft.core.HolderSet;
import net.minecraft.core.registries.Registries;
import net.minecraft.data.worldgen.BootstrapContext;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.util.random.Weighted;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.level.biome.MobSpawnSettings;
import net.minecraft.world.level.levelgen.structure.Structure;
import net.neoforged.neoforge.common.world.StructureModifier;
import net.neoforged.neoforge.common.world.StructureModifiers;
import net.neoforged.neoforge.registries.NeoForgeRegistries;

public class YakurumStructureModifiers {
    /**
     * Each key names one modifier in NeoForge's structure modifier registry. A datapack entry with
     * the same id can replace one guardian entry without affecting the others.
     */
    public static final ResourceKey<StructureModifier> ADD_FLYING_GUARDIAN = ResourceKey.create(NeoForgeRegistries.Keys.STRUCTURE_MODIFIERS, ResourceLocation.fromNamespaceAndPath("yakurum", "add_flying_guardian"));
    public static final ResourceKey<StructureModifier> ADD_QUICK_GUARDIAN = ResourceKey.create(NeoForgeRegistries.Keys.STRUCTURE_MODIFIERS, ResourceLocation.fromNamespaceAndPath("yakurum", "add_quick_guardian"));
    public static final ResourceKey<StructureModifier> ADD_SHINY_GUARDIAN = ResourceKey.create(NeoForgeRegistries.Keys.STRUCTURE_MODIFIERS, ResourceLocation.fromNamespaceAndPath("yakurum", "add_shiny_guardian"));
    public static final ResourceKey<StructureModifier> ADD_MINI_GUARDIAN = ResourceKey.create(NeoForgeRegistries.Keys.STRUCTURE_MODIFIERS, ResourceLocation.fromNamespaceAndPath("yakurum", "add_mini_guardian"));
    public static final ResourceKey<StructureModifier> ADD_GUARDIAN = ResourceKey.create(NeoForgeRegistries.Keys.STRUCTURE_MODIFIERS, ResourceLocation.fromNamespaceAndPath("yakurum", "add_guardian"));

    /**
     * Spawn weights are relative within the monument's spawn list. If these five were the only
     * entries, the total would be 170. A mini guardian group (weight 60, 3 to 5 mobs) would then
     * be picked six times as often as a lone shiny guardian (weight 10, exactly one mob). The
     * entity holders' get() calls need the mod's entity types already registered, or they fail.
     */
    public static void bootstrap(BootstrapContext<StructureModifier> ctx) {
        // Structure holders come from the context's lookup during bootstrap. The one monument
        // holder is wrapped with HolderSet.direct by all five modifiers.
        HolderGetter<Structure> structures = ctx.lookup(Registries.STRUCTURE);
        // getOrThrow makes bootstrap fail outright if minecraft:monument is missing from the
        // lookup, instead of registering modifiers that target nothing.
        Holder<Structure> oceanMonument = structures.getOrThrow(ResourceKey.create(Registries.STRUCTURE, ResourceLocation.withDefaultNamespace("monument")));

        // yakurum:add_flying_guardian
        ctx.register(
                ADD_FLYING_GUARDIAN,
                StructureModifiers.AddSpawnsStructureModifier.singleSpawn(
                        HolderSet.direct(oceanMonument),
                        new Weighted<>(new MobSpawnSettings.SpawnerData(YakurumEntities.FLYING_GUARDIAN.get(), 1, 2), 30) 
                )
        );

        // yakurum:add_quick_guardian
        ctx.register(
                ADD_QUICK_GUARDIAN,
                StructureModifiers.AddSpawnsStructureModifier.singleSpawn(
                        HolderSet.direct(oceanMonument),
                        new Weighted<>(new MobSpawnSettings.SpawnerData(YakurumEntities.QUICK_GUARDIAN.get(), 1, 2), 30) 
                )
        );

        // yakurum:add_shiny_guardian
        ctx.register(
                ADD_SHINY_GUARDIAN,
                StructureModifiers.AddSpawnsStructureModifier.singleSpawn(
                        HolderSet.direct(oceanMonument),
                        new Weighted<>(new MobSpawnSettings.SpawnerData(YakurumEntities.SHINY_GUARDIAN.get(), 1, 1), 10) 
                )
        );

        // yakurum:add_mini_guardian
        ctx.register(
                ADD_MINI_GUARDIAN,
                StructureModifiers.AddSpawnsStructureModifier.singleSpawn(
                        HolderSet.direct(oceanMonument),
                        new Weighted<>(new MobSpawnSettings.SpawnerData(YakurumEntities.MINI_GUARDIAN.get(), 3, 5), 60) 
                )
        );

        // yakurum:add_guardian
        ctx.register(
                ADD_GUARDIAN,
                StructureModifiers.AddSpawnsStructureModifier.singleSpawn(
                        HolderSet.direct(oceanMonument),
                        new Weighted<>(new MobSpawnSettings.SpawnerData(EntityType.GUARDIAN, 2, 4), 40) 
                )
        );
    }
}
