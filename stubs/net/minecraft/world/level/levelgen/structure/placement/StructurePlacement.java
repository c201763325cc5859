// Stand-in for Minecraft: where in the world the structures of a set may start, written with its registered type.
package net.minecraft.world.level.levelgen.structure.placement;

import com.google.common.collect.BiMap;
import com.google.common.collect.ImmutableBiMap;
import com.mojang.serialization.Codec;
import com.mojang.serialization.MapCodec;

import java.util.function.Function;

import net.minecraft.resources.ResourceLocation;

public abstract class StructurePlacement {
    public static final Codec<StructurePlacement> CODEC = ResourceLocation.CODEC
            .<MapCodec<? extends StructurePlacement>>xmap(id -> types().get(id), codec -> types().inverse().get(codec))
            .dispatch("type", StructurePlacement::codec, Function.identity());

    protected abstract MapCodec<? extends StructurePlacement> codec();

    /**
     * Only random_spread is known here; Minecraft also registers concentric_rings.
     */
    private static BiMap<ResourceLocation, MapCodec<? extends StructurePlacement>> types() {
        return ImmutableBiMap.of(ResourceLocation.withDefaultNamespace("random_spread"), RandomSpreadStructurePlacement.CODEC);
    }
}
