// Stand-in for Minecraft: names how a buffer is drawn (shader, texture, blending).
package net.minecraft.client.renderer;

import java.util.Optional;

import net.minecraft.resources.ResourceLocation;

/**
 * Only a name and a texture are kept here; Minecraft's render types also carry shader, vertex
 * format and blending, and are not records.
 */
public record RenderType(String name, Optional<ResourceLocation> texture) {
    public static RenderType entitySolid(ResourceLocation texture) {
        return new RenderType("entity_solid", Optional.of(texture));
    }

    public static RenderType entityCutout(ResourceLocation texture) {
        return new RenderType("entity_cutout", Optional.of(texture));
    }

    public static RenderType entityCutoutNoCull(ResourceLocation texture) {
        return new RenderType("entity_cutout_no_cull", Optional.of(texture));
    }

    public static RenderType entityTranslucent(ResourceLocation texture) {
        return new RenderType("entity_translucent", Optional.of(texture));
    }

    public static RenderType eyes(ResourceLocation texture) {
        return new RenderType("eyes", Optional.of(texture));
    }

    public static RenderType lineStrip() {
        return new RenderType("line_strip", Optional.empty());
    }

    public static RenderType translucentMovingBlock() {
        return new RenderType("translucent_moving_block", Optional.empty());
    }
}
