// Stand-in for Minecraft: a texture in a texture atlas.
package net.minecraft.client.resources.model;

import java.util.function.Function;

import com.mojang.blaze3d.vertex.VertexConsumer;

import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.resources.ResourceLocation;

public record Material(ResourceLocation atlasLocation, ResourceLocation texture) {
    public VertexConsumer buffer(MultiBufferSource bufferSource, Function<ResourceLocation, RenderType> renderType) {
        // Unlike Minecraft, no sprite wraps this buffer's texture coordinates.
        return bufferSource.getBuffer(renderType.apply(this.atlasLocation));
    }
}
