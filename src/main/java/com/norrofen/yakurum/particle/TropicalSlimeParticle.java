/*
 * An item-breaking particle that always shows one fixed item stack. The provider holds that stack
 * and, for each spawn, builds its render state for the given level and creates a particle at the
 * spawn position. The provider's speed arguments are not used; only the level, position and stack
 * reach the particle.
 */
package com.norrofen.yakurum.particle;

import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.particle.BreakingItemParticle;
import net.minecraft.client.particle.Particle;
import net.minecraft.client.renderer.item.ItemStackRenderState;
import net.minecraft.core.particles.SimpleParticleType;
import net.minecraft.world.item.ItemStack;

import org.jetbrains.annotations.NotNull;

public class TropicalSlimeParticle extends BreakingItemParticle {

    protected TropicalSlimeParticle(ClientLevel level, double x, double y, double z, ItemStackRenderState itemRenderState) {
        super(level, x, y, z, itemRenderState);
    }

    public static class Provider extends BreakingItemParticle.ItemParticleProvider<SimpleParticleType> {
        private final ItemStack stack;

        public Provider(ItemStack stack) {
            this.stack = stack;
        }

        @Override
        public Particle createParticle(@NotNull SimpleParticleType type, @NotNull ClientLevel level, double x, double y, double z, double xSpeed, double ySpeed, double zSpeed) {
            return new TropicalSlimeParticle(level, x, y, z, this.calculateState(this.stack, level));
        }
    }
}
