/*
 * A short-lived, fully bright particle that keeps its spawn velocity and slows by friction without
 * colliding. Its sprite animates with age, and it shrinks to nothing by the end of its life. The
 * provider builds it from a sprite set.
 */
package com.norrofen.yakurum.particle;

import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.particle.ParticleProvider;
import net.minecraft.client.particle.ParticleRenderType;
import net.minecraft.client.particle.SpriteSet;
import net.minecraft.client.particle.TextureSheetParticle;
import net.minecraft.core.particles.SimpleParticleType;

import org.jetbrains.annotations.NotNull;

public class DeltaParticle extends TextureSheetParticle {
    private final SpriteSet sprites;

    protected DeltaParticle(ClientLevel level, double x, double y, double z, double xSpeed, double ySpeed, double zSpeed, SpriteSet sprites) {
        super(level, x, y, z);
        this.sprites = sprites;
        this.xd = xSpeed;
        this.yd = ySpeed;
        this.zd = zSpeed;
        // No collision with blocks.
        this.hasPhysics = false;
        this.friction = 0.85F;
        // The particle lives 12 to 21 ticks.
        this.lifetime = 12 + this.random.nextInt(10);
        this.setSpriteFromAge(sprites);
    }

    @Override
    public void tick() {
        super.tick();
        this.setSpriteFromAge(this.sprites);
    }

    @Override
    public int getLightColor(float partialTick) {
        // Packs block and sky light at their maximum of 15, each stored as 240, so the brightness
        // ignores the surroundings.
        return 0xF000F0;
    }

    @Override
    public float getQuadSize(float partialTick) {
        float progress = ((float) this.age + partialTick) / (float) this.lifetime;
        // Size follows 1 − progress²: 0.75 at halfway and 0 at the end.
        return this.quadSize * (1.0F - progress * progress);
    }

    @Override
    public @NotNull ParticleRenderType getRenderType() {
        return ParticleRenderType.PARTICLE_SHEET_OPAQUE;
    }

    public static ParticleProvider<SimpleParticleType> provider(SpriteSet sprites) {
        return (type, level, x, y, z, xSpeed, ySpeed, zSpeed) -> new DeltaParticle(level, x, y, z, xSpeed, ySpeed, zSpeed, sprites);
    }
}
