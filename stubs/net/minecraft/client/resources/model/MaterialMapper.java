// Stand-in for Minecraft: turns a texture name into a material in one atlas, under one folder.
package net.minecraft.client.resources.model;

import net.minecraft.resources.ResourceLocation;

public record MaterialMapper(ResourceLocation sheet, String prefix) {
    public Material apply(ResourceLocation name) {
        return new Material(this.sheet, ResourceLocation.fromNamespaceAndPath(name.getNamespace(), this.prefix + "/" + name.getPath()));
    }
}
