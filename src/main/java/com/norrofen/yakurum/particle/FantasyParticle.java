/*
 * A glowing, translucent particle that fades out linearly while its sprite animates with age. It
 * keeps its spawn velocity, slowed by friction, and passes through blocks. The provider builds it
 * from a sprite set.
 */
package com.norrofen.yakurum.particle;

import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.particle.ParticleProvider;
import net.minecraft.client.particle.ParticleRenderType;
import net.minecraft.client.particle.SpriteSet;
import net.minecraft.client.particle.TextureSheetParticle;
import net.minecraft.core.particles.SimpleParticleType;

import org.jetbrains.annotations.NotNull;

public class FantasyParticle extends TextureSheetParticle {
    private final SpriteSet sprites;

    protected FantasyParticle(ClientLevel level, double x, double y, double z, double xSpeed, double ySpeed, double zSpeed, SpriteSet sprites) {
        super(level, x, y, z);
        this.sprites = sprites;
        this.xd = xSpeed;
        this.yd = ySpeed;
        this.zd = zSpeed;
        this.hasPhysics = false;
        this.friction = 0.9F;
        // The particle lives 20 to 39 ticks.
        this.lifetime = 20 + this.random.nextInt(20);
        this.setSpriteFromAge(sprites);
    }

    @Override
    public void tick() {
        super.tick();
        // Alpha falls linearly from 1 to 0; at age 10 of a 20-tick lifetime it is 0.5.
        this.alpha = 1.0F - (float) this.age / (float) this.lifetime;
        this.setSpriteFromAge(this.sprites);
    }

    @Override
    public int getLightColor(float partialTick) {
        // Maximum block and sky light, so the glow ignores the surroundings.
        return 0xF000F0;
    }

    @Override
    public @NotNull ParticleRenderType getRenderType() {
        // Uses the translucent sheet so the fading alpha is blended.
        return ParticleRenderType.PARTICLE_SHEET_TRANSLUCENT;
    }

    public static ParticleProvider<SimpleParticleType> provider(SpriteSet sprites) {
        return (type, level, x, y, z, xSpeed, ySpeed, zSpeed) -> new FantasyParticle(level, x, y, z, xSpeed, ySpeed, zSpeed, sprites);
    }
}
