// Stand-in for Minecraft: one piece of a template pool, written with its registered type.
package net.minecraft.world.level.levelgen.structure.pools;

import com.google.common.collect.BiMap;
import com.google.common.collect.ImmutableBiMap;
import com.mojang.serialization.Codec;
import com.mojang.serialization.MapCodec;

import java.util.function.Function;

import net.minecraft.resources.ResourceLocation;

public abstract class StructurePoolElement {
    public static final Codec<StructurePoolElement> CODEC = ResourceLocation.CODEC
            .<MapCodec<? extends StructurePoolElement>>xmap(id -> types().get(id), codec -> types().inverse().get(codec))
            .dispatch("element_type", StructurePoolElement::codec, Function.identity());

    private final StructureTemplatePool.Projection projection;

    protected StructurePoolElement(StructureTemplatePool.Projection projection) {
        this.projection = projection;
    }

    public static Function<StructureTemplatePool.Projection, SinglePoolElement> single(String id) {
        return projection -> new SinglePoolElement(ResourceLocation.parse(id), projection);
    }

    public StructureTemplatePool.Projection getProjection() {
        return this.projection;
    }

    protected abstract MapCodec<? extends StructurePoolElement> codec();

    /**
     * Only single_pool_element resolves here; Minecraft also registers list, feature, empty and
     * legacy elements.
     */
    private static BiMap<ResourceLocation, MapCodec<? extends StructurePoolElement>> types() {
        return ImmutableBiMap.of(ResourceLocation.withDefaultNamespace("single_pool_element"), SinglePoolElement.CODEC);
    }
}
