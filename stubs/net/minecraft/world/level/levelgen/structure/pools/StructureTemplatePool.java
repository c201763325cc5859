// Stand-in for Minecraft: the weighted pieces a jigsaw structure picks from, an entry of the data-driven template pool registry.
package net.minecraft.world.level.levelgen.structure.pools;

import com.mojang.datafixers.util.Pair;
import com.mojang.serialization.Codec;
import com.mojang.serialization.codecs.RecordCodecBuilder;

import java.util.List;
import java.util.function.Function;

import net.minecraft.core.Holder;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.RegistryFileCodec;
import net.minecraft.resources.RegistryFixedCodec;
import net.minecraft.util.StringRepresentable;

public class StructureTemplatePool {
    public static final Codec<StructureTemplatePool> DIRECT_CODEC = RecordCodecBuilder.create(instance -> instance.group(
            RegistryFixedCodec.create(Registries.TEMPLATE_POOL).fieldOf("fallback").forGetter(pool -> pool.fallback),
            WeightedElement.CODEC.listOf().fieldOf("elements").forGetter(pool -> pool.elements)
    ).apply(instance, StructureTemplatePool::new));
    public static final Codec<Holder<StructureTemplatePool>> CODEC = RegistryFileCodec.create(Registries.TEMPLATE_POOL, DIRECT_CODEC);

    private final Holder<StructureTemplatePool> fallback;
    private final List<WeightedElement> elements;

    public StructureTemplatePool(Holder<StructureTemplatePool> fallback,
                                 List<Pair<Function<StructureTemplatePool.Projection, ? extends StructurePoolElement>, Integer>> rawTemplates,
                                 Projection projection) {
        this(fallback, rawTemplates.stream().map(template -> new WeightedElement(template.getFirst().apply(projection), template.getSecond())).toList());
    }

    private StructureTemplatePool(Holder<StructureTemplatePool> fallback, List<WeightedElement> elements) {
        this.fallback = fallback;
        this.elements = elements;
    }

    private record WeightedElement(StructurePoolElement element, int weight) {
        /**
         * Weight is any int here, while Minecraft limits pool element weights to 1 through 150.
         */
        static final Codec<WeightedElement> CODEC = RecordCodecBuilder.create(instance -> instance.group(
                StructurePoolElement.CODEC.fieldOf("element").forGetter(WeightedElement::element),
                Codec.INT.fieldOf("weight").forGetter(WeightedElement::weight)
        ).apply(instance, WeightedElement::new));
    }

    /**
     * Minecraft also has terrain_matching, which this stub lacks.
     */
    public enum Projection implements StringRepresentable {
        RIGID("rigid");

        public static final Codec<Projection> CODEC = StringRepresentable.fromEnum(Projection::values);

        private final String name;

        Projection(String name) {
            this.name = name;
        }

        @Override
        public String getSerializedName() {
            return this.name;
        }
    }
}
