// Stand-in for Minecraft: a named-binary-tag value.
package net.minecraft.nbt;

public interface Tag {
}
