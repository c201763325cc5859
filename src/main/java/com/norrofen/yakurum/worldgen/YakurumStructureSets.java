/*
 * Registers a structure set for each of seven yakurum structures during data generation. Each set
 * holds one structure, looked up in the structure registry under the same name, together with a
 * random-spread placement that picks the chunks where that structure may try to start. Every
 * lookup needs YakurumStructures' bootstrap to have registered that name, or getOrThrow fails.
 * Each set passes a different salt value, so their grids use different seeds.
 */
package com.norrofen.yakurum.worldgen;

import java.util.List;

import net.minecraft.core.registries.Registries;
import net.minecraft.data.worldgen.BootstrapContext;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.levelgen.structure.StructureSet;
import net.minecraft.world.level.levelgen.structure.placement.RandomSpreadStructurePlacement;
import net.minecraft.world.level.levelgen.structure.placement.RandomSpreadType;

public class YakurumStructureSets {
    public static void bootstrap(BootstrapContext<StructureSet> context) {
        // As the only entry, weight 1 makes this structure the pick every time. Spacing 128 splits
        // the world into 128 by 128 chunk regions, and with separation 10 each region's candidate
        // chunk is offset by 0 to 117 on each axis (128 minus 10 offsets). Two damp temples in
        // neighbouring regions can therefore be as close as 11 chunks, that is 128 minus 117.
        context.register(ResourceKey.create(Registries.STRUCTURE_SET, ResourceLocation.fromNamespaceAndPath("yakurum", "damp_temple")), new StructureSet(
                List.of(StructureSet.entry(context.lookup(Registries.STRUCTURE).getOrThrow(ResourceKey.create(Registries.STRUCTURE, ResourceLocation.fromNamespaceAndPath("yakurum", "damp_temple"))), 1)),
                new RandomSpreadStructurePlacement(128, 10, RandomSpreadType.LINEAR, 656841213)
                // Quick Explanation of RandomSpreadStructurePlacement's values:
                //  - spacing: the maximum distance apart in chunks between spawn attempts.
                //  - separation: the minimum distance apart in chunks between spawn attempts. MUST BE LESS THAN SPACING ABOVE!
                //  - spread type: Linear is default.
                //  - salt: This modifies the seed of the structure so no two structures always spawn over each-other. Make this large and unique.
        ));



        // Spacing 64 with separation 6 leaves 58 offsets per axis inside each 64-chunk region. One
        // region covers a quarter of the area of a 128-chunk region, so starts are tried about
        // four times as often per area as for the damp temple.
        context.register(ResourceKey.create(Registries.STRUCTURE_SET, ResourceLocation.fromNamespaceAndPath("yakurum", "tropical_slime_temple")), new StructureSet(List.of(StructureSet.entry(context.lookup(Registries.STRUCTURE).getOrThrow(ResourceKey.create(Registries.STRUCTURE, ResourceLocation.fromNamespaceAndPath("yakurum", "tropical_slime_temple"))), 1)),
                new RandomSpreadStructurePlacement(64, 6, RandomSpreadType.LINEAR, 794367571)));



        // This uses the same spacing and separation as the tropical slime temple; only the salt
        // differs.
        context.register(ResourceKey.create(Registries.STRUCTURE_SET, ResourceLocation.fromNamespaceAndPath("yakurum", "squid_temple")), new StructureSet(List.of(StructureSet.entry(context.lookup(Registries.STRUCTURE).getOrThrow(ResourceKey.create(Registries.STRUCTURE, ResourceLocation.fromNamespaceAndPath("yakurum", "squid_temple"))), 1)),
                new RandomSpreadStructurePlacement(64, 6, RandomSpreadType.LINEAR, 483029107)));




        // This shares the 64 and 6 spread used by the other small sets, with its own salt.
        context.register(ResourceKey.create(Registries.STRUCTURE_SET, ResourceLocation.fromNamespaceAndPath("yakurum", "nether_guardian_statue")), new StructureSet(List.of(StructureSet.entry(context.lookup(Registries.STRUCTURE).getOrThrow(ResourceKey.create(Registries.STRUCTURE, ResourceLocation.fromNamespaceAndPath("yakurum", "nether_guardian_statue"))), 1)),
                new RandomSpreadStructurePlacement(64, 6, RandomSpreadType.LINEAR, 1500144457)));




        // Same 64 and 6 spread as the other small sets, with its own salt.
        context.register(ResourceKey.create(Registries.STRUCTURE_SET, ResourceLocation.fromNamespaceAndPath("yakurum", "triton_temple")), new StructureSet(List.of(StructureSet.entry(context.lookup(Registries.STRUCTURE).getOrThrow(ResourceKey.create(Registries.STRUCTURE, ResourceLocation.fromNamespaceAndPath("yakurum", "triton_temple"))), 1)),
                new RandomSpreadStructurePlacement(64, 6, RandomSpreadType.LINEAR, 904467772)));




        // Separation 15 in a 128-chunk region leaves 113 offsets per axis, so neighbouring
        // shipwreck starts are at least 16 chunks apart (128 minus 112).
        context.register(ResourceKey.create(Registries.STRUCTURE_SET, ResourceLocation.fromNamespaceAndPath("yakurum", "pirate_shipwreck")), new StructureSet(List.of(StructureSet.entry(context.lookup(Registries.STRUCTURE).getOrThrow(ResourceKey.create(Registries.STRUCTURE, ResourceLocation.fromNamespaceAndPath("yakurum", "pirate_shipwreck"))), 1)),
                new RandomSpreadStructurePlacement(128, 15, RandomSpreadType.LINEAR, 212475225)));



        // This has the same 64 and 6 spread as the temples, with a distinct salt.
        context.register(ResourceKey.create(Registries.STRUCTURE_SET, ResourceLocation.fromNamespaceAndPath("yakurum", "kraken_spawn_ruin")), new StructureSet(List.of(StructureSet.entry(context.lookup(Registries.STRUCTURE).getOrThrow(ResourceKey.create(Registries.STRUCTURE, ResourceLocation.fromNamespaceAndPath("yakurum", "kraken_spawn_ruin"))), 1)),
                new RandomSpreadStructurePlacement(64, 6, RandomSpreadType.LINEAR, 226589952)));
    }
}
