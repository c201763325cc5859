/*
 * A very brief, fully bright, animated spark particle that moves at half its spawn velocity, slows
 * quickly and passes through blocks. It is drawn at 80% size, and the provider builds it from a
 * sprite set.
 */
package com.norrofen.yakurum.particle;

import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.particle.ParticleProvider;
import net.minecraft.client.particle.ParticleRenderType;
import net.minecraft.client.particle.SpriteSet;
import net.minecraft.client.particle.TextureSheetParticle;
import net.minecraft.core.particles.SimpleParticleType;

import org.jetbrains.annotations.NotNull;

public class ElectricityParticle extends TextureSheetParticle {
    private final SpriteSet sprites;

    protected ElectricityParticle(ClientLevel level, double x, double y, double z, double xSpeed, double ySpeed, double zSpeed, SpriteSet sprites) {
        super(level, x, y, z);
        this.sprites = sprites;
        this.xd = xSpeed * 0.5D;
        this.yd = ySpeed * 0.5D;
        this.zd = zSpeed * 0.5D;
        this.hasPhysics = false;
        // Friction of 0.7 leaves 70% of the speed each tick, so motion dies out within a few
        // ticks.
        this.friction = 0.7F;
        this.quadSize *= 0.8F;
        // The particle lives 6 to 11 ticks.
        this.lifetime = 6 + this.random.nextInt(6);
        this.setSpriteFromAge(sprites);
    }

    @Override
    public void tick() {
        super.tick();
        this.setSpriteFromAge(this.sprites);
    }

    @Override
    public int getLightColor(float partialTick) {
        // Maximum block and sky light, regardless of the surroundings.
        return 0xF000F0;
    }

    @Override
    public @NotNull ParticleRenderType getRenderType() {
        return ParticleRenderType.PARTICLE_SHEET_OPAQUE;
    }

    public static ParticleProvider<SimpleParticleType> provider(SpriteSet sprites) {
        return (type, level, x, y, z, xSpeed, ySpeed, zSpeed) -> new ElectricityParticle(level, x, y, z, xSpeed, ySpeed, zSpeed, sprites);
    }
}
