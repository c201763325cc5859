// Stand-in for Minecraft: structures that share one placement, an entry of the data-driven structure set registry.
package net.minecraft.world.level.levelgen.structure;

import com.mojang.serialization.Codec;
import com.mojang.serialization.codecs.RecordCodecBuilder;

import java.util.List;

import net.minecraft.core.Holder;
import net.minecraft.world.level.levelgen.structure.placement.StructurePlacement;

public record StructureSet(List<StructureSelectionEntry> structures, StructurePlacement placement) {
    public static final Codec<StructureSet> DIRECT_CODEC = RecordCodecBuilder.create(instance -> instance.group(
            StructureSelectionEntry.CODEC.listOf().fieldOf("structures").forGetter(StructureSet::structures),
            StructurePlacement.CODEC.fieldOf("placement").forGetter(StructureSet::placement)
    ).apply(instance, StructureSet::new));

    public static StructureSelectionEntry entry(Holder<Structure> structure, int weight) {
        return new StructureSelectionEntry(structure, weight);
    }

    public record StructureSelectionEntry(Holder<Structure> structure, int weight) {
        /**
         * Any int is accepted as weight here, while Minecraft's codec rejects weights below 1.
         */
        public static final Codec<StructureSelectionEntry> CODEC = RecordCodecBuilder.create(instance -> instance.group(
                Structure.CODEC.fieldOf("structure").forGetter(StructureSelectionEntry::structure),
                Codec.INT.fieldOf("weight").forGetter(StructureSelectionEntry::weight)
        ).apply(instance, StructureSelectionEntry::new));
    }
}
