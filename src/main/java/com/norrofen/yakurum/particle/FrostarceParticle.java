/*
 * A texture-sheet particle that sinks slowly, loses speed to friction each tick and spins at a
 * steady rate while its sprite follows its age. The provider lambda captures the sprite set once
 * and builds each particle from the spawn position and velocity. The particle keeps that set so
 * that tick can pick the frame for its current age.
 */
package com.norrofen.yakurum.particle;

import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.particle.ParticleProvider;
import net.minecraft.client.particle.ParticleRenderType;
import net.minecraft.client.particle.SpriteSet;
import net.minecraft.client.particle.TextureSheetParticle;
import net.minecraft.core.particles.SimpleParticleType;

import org.jetbrains.annotations.NotNull;

public class FrostarceParticle extends TextureSheetParticle {
    private final SpriteSet sprites;

    protected FrostarceParticle(ClientLevel level, double x, double y, double z, double xSpeed, double ySpeed, double zSpeed, SpriteSet sprites) {
        super(level, x, y, z);
        this.sprites = sprites;
        this.xd = xSpeed;
        this.yd = ySpeed;
        this.zd = zSpeed;
        this.gravity = 0.05F;
        this.friction = 0.95F;
        // Lives 30 to 49 ticks, since nextInt(20) gives 0 to 19; the starting roll is a random
        // angle from 0 up to a full turn.
        this.lifetime = 30 + this.random.nextInt(20);
        this.roll = this.random.nextFloat() * (float) Math.PI * 2.0F;
        this.oRoll = this.roll;
        this.setSpriteFromAge(sprites);
    }

    @Override
    public void tick() {
        super.tick();
        this.oRoll = this.roll;
        this.roll += 0.05F;
        this.setSpriteFromAge(this.sprites);
    }

    @Override
    public @NotNull ParticleRenderType getRenderType() {
        return ParticleRenderType.PARTICLE_SHEET_OPAQUE;
    }

    public static ParticleProvider<SimpleParticleType> provider(SpriteSet sprites) {
        return (type, level, x, y, z, xSpeed, ySpeed, zSpeed) -> new FrostarceParticle(level, x, y, z, xSpeed, ySpeed, zSpeed, sprites);
    }
}
