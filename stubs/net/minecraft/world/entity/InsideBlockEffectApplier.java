// Stand-in for Minecraft: collects the effects of the blocks an entity stands inside.
package net.minecraft.world.entity;

public interface InsideBlockEffectApplier {
    InsideBlockEffectApplier NOOP = new InsideBlockEffectApplier() {
    };
}
