// Stand-in for Minecraft: the name and type of one parameter of a context.
package net.minecraft.util.context;

import net.minecraft.resources.ResourceLocation;

public record ContextKey<T>(ResourceLocation name) {
}
