// Stand-in for Minecraft: a template pool piece made of one structure template file; it has no processors, written as an empty processor list.
package net.minecraft.world.level.levelgen.structure.pools;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.mojang.serialization.MapCodec;

import net.minecraft.resources.ResourceLocation;

public class SinglePoolElement extends StructurePoolElement {
    public static final MapCodec<SinglePoolElement> CODEC = new MapCodec<>() {
        @Override
        public void encode(SinglePoolElement value, JsonObject into) {
            into.add("location", ResourceLocation.CODEC.encode(value.location));
            JsonObject processors = new JsonObject();
            processors.add("processors", new JsonArray());
            into.add("processors", processors);
            into.add("projection", StructureTemplatePool.Projection.CODEC.encode(value.getProjection()));
        }

        @Override
        public SinglePoolElement decode(JsonObject from) {
            // Decoding reads only location and projection and skips processors, whereas Minecraft
            // decodes the processor list too.
            return new SinglePoolElement(ResourceLocation.CODEC.decode(from.get("location")), StructureTemplatePool.Projection.CODEC.decode(from.get("projection")));
        }
    };

    private final ResourceLocation location;

    protected SinglePoolElement(ResourceLocation location, StructureTemplatePool.Projection projection) {
        super(projection);
        this.location = location;
    }

    @Override
    protected MapCodec<SinglePoolElement> codec() {
        return CODEC;
    }
}
