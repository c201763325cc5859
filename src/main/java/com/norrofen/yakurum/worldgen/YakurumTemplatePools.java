/*
 * Declares template pool keys in the yakurum namespace and, during data bootstrap, registers each
 * one as a pool holding a single rigid structure piece named after its structure. Every pool falls
 * back to the vanilla empty pool. The keys are built when the class loads, so other code can refer
 * to them before bootstrap runs.
 */
package com.norrofen.yakurum.worldgen;

import com.mojang.datafixers.util.Pair;

import java.util.List;

import net.minecraft.core.Holder;
import net.minecraft.core.registries.Registries;
import net.minecraft.data.worldgen.BootstrapContext;
import net.minecraft.data.worldgen.Pools;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.levelgen.structure.pools.StructurePoolElement;
import net.minecraft.world.level.levelgen.structure.pools.StructureTemplatePool;

public class YakurumTemplatePools {
    public static final ResourceKey<StructureTemplatePool> DAMP_TEMPLE_START = registerKey("damp_temple/start_pool");
    public static final ResourceKey<StructureTemplatePool> TROPICAL_SLIME_TEMPLE_START = registerKey("tropical_slime_temple/start_pool");
    public static final ResourceKey<StructureTemplatePool> SQUID_TEMPLE_START = registerKey("squid_temple/start_pool");
    public static final ResourceKey<StructureTemplatePool> NETHER_GUARDIAN_STATUE_START = registerKey("nether_guardian_statue/start_pool");
    public static final ResourceKey<StructureTemplatePool> TRITON_TEMPLE_START = registerKey("triton_temple/start_pool");
    public static final ResourceKey<StructureTemplatePool> PIRATE_SHIPWRECK_START = registerKey("pirate_shipwreck/start_pool");
    public static final ResourceKey<StructureTemplatePool> KRAKEN_SPAWN_RUIN = registerKey("kraken_spawn_ruin/start_pool");

    public static void bootstrap(BootstrapContext<StructureTemplatePool> context) {
        // Fallback shared by every pool; getOrThrow stops the bootstrap if the empty pool is not
        // in the lookup.
        Holder<StructureTemplatePool> empty = context.lookup(Registries.TEMPLATE_POOL).getOrThrow(Pools.EMPTY);

        register(context, DAMP_TEMPLE_START, empty, "damp_temple");
        register(context, TROPICAL_SLIME_TEMPLE_START, empty, "tropical_slime_temple");
        register(context, SQUID_TEMPLE_START, empty, "squid_temple");
        register(context, NETHER_GUARDIAN_STATUE_START, empty, "nether_guardian_statue");
        register(context, TRITON_TEMPLE_START, empty, "triton_temple");
        register(context, PIRATE_SHIPWRECK_START, empty, "pirate_shipwreck");
        register(context, KRAKEN_SPAWN_RUIN, empty, "kraken_spawn_ruin");
    }

    private static ResourceKey<StructureTemplatePool> registerKey(String name) {
        return ResourceKey.create(Registries.TEMPLATE_POOL, ResourceLocation.fromNamespaceAndPath("yakurum", name));
    }

    private static void register(BootstrapContext<StructureTemplatePool> context, ResourceKey<StructureTemplatePool> key,
                                 Holder<StructureTemplatePool> fallback, String structure) {
        // Each pool holds one element of weight 1, so the jigsaw start always picks it. The pool's
        // key and the template differ: DAMP_TEMPLE_START is yakurum:damp_temple/start_pool, while
        // its element places the template yakurum:damp_temple. RIGID keeps the template's blocks
        // as saved instead of fitting them to the terrain.
        context.register(key, new StructureTemplatePool(fallback,
                List.of(Pair.of(StructurePoolElement.single(ResourceLocation.fromNamespaceAndPath("yakurum", structure).toString()), 1)),
                StructureTemplatePool.Projection.RIGID));
    }
}
