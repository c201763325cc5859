/*
 * A client-side feather particle that sinks slowly under light gravity and rocks and sways as it
 * ages, while its sprite animates over its lifetime. The provider wraps the constructor with a
 * sprite set so it can be registered.
 */
package com.norrofen.yakurum.particle;

import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.particle.ParticleProvider;
import net.minecraft.client.particle.ParticleRenderType;
import net.minecraft.client.particle.SpriteSet;
import net.minecraft.client.particle.TextureSheetParticle;
import net.minecraft.core.particles.SimpleParticleType;
import net.minecraft.util.Mth;

import org.jetbrains.annotations.NotNull;

public class AngelWingsFeather extends TextureSheetParticle {
    private final SpriteSet sprites;

    protected AngelWingsFeather(ClientLevel level, double x, double y, double z, double xSpeed, double ySpeed, double zSpeed, SpriteSet sprites) {
        super(level, x, y, z);
        this.sprites = sprites;
        // The incoming velocity is cut to a quarter on each axis.
        this.xd = xSpeed * 0.25D;
        this.yd = ySpeed * 0.25D;
        this.zd = zSpeed * 0.25D;
        this.gravity = 0.02F;
        this.friction = 0.96F;
        // The particle lives 40 to 59 ticks.
        this.lifetime = 40 + this.random.nextInt(20);
        // The starting roll is random between 0 and 2π. oRoll gets the same value so the first
        // frame doesn't interpolate from zero.
        this.roll = this.random.nextFloat() * (float) Math.PI * 2.0F;
        this.oRoll = this.roll;
        this.setSpriteFromAge(sprites);
    }

    @Override
    public void tick() {
        super.tick();
        // The previous roll is saved before it changes, so rendering can interpolate between
        // ticks.
        this.oRoll = this.roll;
        // Roll swings by up to 0.1 radians per tick on a sine of the age. The x velocity gets a
        // matching cosine nudge of up to 0.002, which gives a side-to-side sway.
        this.roll += Mth.sin((float) this.age * 0.2F) * 0.1F;
        this.xd += Mth.cos((float) this.age * 0.2F) * 0.002D;
        // The animation frame is chosen from the age relative to the lifetime.
        this.setSpriteFromAge(this.sprites);
    }

    @Override
    public @NotNull ParticleRenderType getRenderType() {
        return ParticleRenderType.PARTICLE_SHEET_OPAQUE;
    }

    public static ParticleProvider<SimpleParticleType> provider(SpriteSet sprites) {
        return (type, level, x, y, z, xSpeed, ySpeed, zSpeed) -> new AngelWingsFeather(level, x, y, z, xSpeed, ySpeed, zSpeed, sprites);
    }
}
