// Stand-in for Minecraft: a change applied to the variants of a block state, such as a rotation.
package net.minecraft.client.renderer.block.model;

@FunctionalInterface
public interface VariantMutator {
    Variant apply(Variant variant);

    static VariantMutator yRot(int degrees) {
        return variant -> variant.withYRot(degrees);
    }
}
