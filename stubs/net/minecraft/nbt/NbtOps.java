// Stand-in for Minecraft: the codec operations on named-binary tags; the stand-in's codecs work on JSON instead.
package net.minecraft.nbt;

public final class NbtOps {
    private NbtOps() {
    }
}
