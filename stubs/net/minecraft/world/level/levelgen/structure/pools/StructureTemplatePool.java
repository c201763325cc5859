// Stand-in for Minecraft: the weighted pieces a jigsaw structure picks from, an entry of the data-driven template pool registry.
package net.minecraft.world.level.levelgen.structure.pools;

import com.mojang.datafixers.util.Pair;

import java.util.List;
import java.util.function.Function;

import net.minecraft.core.Holder;

public class StructureTemplatePool {
    private final Holder<StructureTemplatePool> fallback;
    private final List<WeightedElement> elements;

    public StructureTemplatePool(Holder<StructureTemplatePool> fallback,
                                 List<Pair<Function<StructureTemplatePool.Projection, ? extends StructurePoolElement>, Integer>> rawTemplates,
                                 Projection projection) {
        this.fallback = fallback;
        this.elements = rawTemplates.stream()
                .map(template -> new WeightedElement(template.getFirst().apply(projection), template.getSecond()))
                .toList();
    }

    private record WeightedElement(StructurePoolElement element, int weight) {
    }

    public enum Projection {
        RIGID("rigid");

        private final String name;

        Projection(String name) {
            this.name = name;
        }

        public String getSerializedName() {
            return this.name;
        }
    }
}
