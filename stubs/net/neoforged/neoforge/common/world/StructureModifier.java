// Stand-in for NeoForge: a change to some structures, an entry of the data-driven structure modifier registry, written with its registered type.
package net.neoforged.neoforge.common.world;

import com.google.common.collect.BiMap;
import com.google.common.collect.ImmutableBiMap;
import com.mojang.serialization.Codec;
import com.mojang.serialization.MapCodec;

import java.util.function.Function;

import net.minecraft.resources.ResourceLocation;

public interface StructureModifier {
    Codec<StructureModifier> DIRECT_CODEC = ResourceLocation.CODEC
            .<MapCodec<? extends StructureModifier>>xmap(id -> types().get(id), codec -> types().inverse().get(codec))
            .dispatch("type", StructureModifier::codec, Function.identity());

    MapCodec<? extends StructureModifier> codec();

    private static BiMap<ResourceLocation, MapCodec<? extends StructureModifier>> types() {
        return ImmutableBiMap.of(ResourceLocation.fromNamespaceAndPath("neoforge", "add_spawns"), StructureModifiers.AddSpawnsStructureModifier.CODEC);
    }
}
