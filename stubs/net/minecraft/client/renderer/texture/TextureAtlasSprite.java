// Stand-in for Minecraft: one sprite in a texture atlas.
package net.minecraft.client.renderer.texture;

import net.minecraft.resources.ResourceLocation;

public record TextureAtlasSprite(ResourceLocation atlasLocation, ResourceLocation name) {
}
