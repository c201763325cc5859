/*
 * A rising flame particle that ignores collision, shrinks to half size and brightens over its
 * life. Two providers create it from a sprite set with a randomly picked sprite: the plain one at
 * normal size and the small one at half scale.
 */
package com.norrofen.yakurum.particle;

import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.particle.Particle;
import net.minecraft.client.particle.ParticleProvider;
import net.minecraft.client.particle.ParticleRenderType;
import net.minecraft.client.particle.RisingParticle;
import net.minecraft.client.particle.SpriteSet;
import net.minecraft.core.particles.SimpleParticleType;
import net.minecraft.util.Mth;

import org.jetbrains.annotations.NotNull;

public class BitominousFlameParticle extends RisingParticle {

    protected BitominousFlameParticle(ClientLevel level, double x, double y, double z, double xSpeed, double ySpeed, double zSpeed) {
        super(level, x, y, z, xSpeed, ySpeed, zSpeed);
    }

    @Override
    public @NotNull ParticleRenderType getRenderType() {
        return ParticleRenderType.PARTICLE_SHEET_OPAQUE;
    }

    /**
     * Moves the bounding box directly and syncs the position from it with no collision checks, so
     * the flame passes through blocks.
     */
    @Override
    public void move(double x, double y, double z) {
        this.setBoundingBox(this.getBoundingBox().move(x, y, z));
        this.setLocationFromBoundingbox();
    }

    @Override
    public float getQuadSize(float partialTick) {
        // Progress runs from 0 at spawn to 1 at the end of life, and partialTick smooths it
        // between ticks.
        float progress = ((float) this.age + partialTick) / (float) this.lifetime;
        // Size follows 1 − progress²/2: full at spawn, 0.875 at halfway and 0.5 at the end.
        return this.quadSize * (1.0F - progress * progress * 0.5F);
    }

    @Override
    public int getLightColor(float partialTick) {
        // Clamped to the range 0 to 1 so the brightness boost can't overshoot.
        float progress = Mth.clamp(((float) this.age + partialTick) / (float) this.lifetime, 0.0F, 1.0F);
        int light = super.getLightColor(partialTick);
        // Block light sits in the low byte, scaled 0–240. It is raised by up to 240 over the
        // lifetime and capped at 240, so a dark spot of 0 reaches 120 at halfway.
        int blockLight = Math.min(240, (light & 255) + (int) (progress * 15.0F * 16.0F));
        // Sky light is taken from bits 16–23 and kept unchanged.
        int skyLight = light >> 16 & 255;
        return blockLight | skyLight << 16;
    }

    public static class BitominousFlameParticleProvider implements ParticleProvider<SimpleParticleType> {
        private final SpriteSet sprites;

        public BitominousFlameParticleProvider(SpriteSet sprites) {
            this.sprites = sprites;
        }

        @Override
        public Particle createParticle(@NotNull SimpleParticleType type, @NotNull ClientLevel level, double x, double y, double z, double xSpeed, double ySpeed, double zSpeed) {
            BitominousFlameParticle particle = new BitominousFlameParticle(level, x, y, z, xSpeed, ySpeed, zSpeed);
            // A random sprite is picked once, so there is no age-based animation.
            particle.pickSprite(this.sprites);
            return particle;
        }
    }

    public static class BitominousSmallFlameProvider implements ParticleProvider<SimpleParticleType> {
        private final SpriteSet sprites;

        public BitominousSmallFlameProvider(SpriteSet sprites) {
            this.sprites = sprites;
        }

        @Override
        public Particle createParticle(@NotNull SimpleParticleType type, @NotNull ClientLevel level, double x, double y, double z, double xSpeed, double ySpeed, double zSpeed) {
            BitominousFlameParticle particle = new BitominousFlameParticle(level, x, y, z, xSpeed, ySpeed, zSpeed);
            particle.pickSprite(this.sprites);
            // Halves the size relative to the plain flame.
            particle.scale(0.5F);
            return particle;
        }
    }
}
