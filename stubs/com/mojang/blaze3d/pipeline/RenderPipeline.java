// Stand-in for Minecraft's Blaze3D: a named set of shaders and render settings.
package com.mojang.blaze3d.pipeline;

import net.minecraft.resources.ResourceLocation;

public record RenderPipeline(ResourceLocation location) {
}
