// Stand-in for Minecraft: a template pool piece made of one structure template file.
package net.minecraft.world.level.levelgen.structure.pools;

import net.minecraft.resources.ResourceLocation;

public class SinglePoolElement extends StructurePoolElement {
    private final ResourceLocation location;

    protected SinglePoolElement(ResourceLocation location, StructureTemplatePool.Projection projection) {
        super(projection);
        this.location = location;
    }
}
