/*
 * A rising particle drawn at full brightness, whose sprite follows its age and whose drawn size
 * shrinks toward zero as it nears the end of its life. Negative gravity in the base tick pushes it
 * upward while friction slows it, and it passes through blocks because physics is off.
 */
package com.norrofen.yakurum.particle;

import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.particle.ParticleProvider;
import net.minecraft.client.particle.ParticleRenderType;
import net.minecraft.client.particle.SpriteSet;
import net.minecraft.client.particle.TextureSheetParticle;
import net.minecraft.core.particles.SimpleParticleType;

import org.jetbrains.annotations.NotNull;

public class SacredParticle extends TextureSheetParticle {
    private final SpriteSet sprites;

    protected SacredParticle(ClientLevel level, double x, double y, double z, double xSpeed, double ySpeed, double zSpeed, SpriteSet sprites) {
        super(level, x, y, z);
        this.sprites = sprites;
        this.xd = xSpeed;
        this.yd = ySpeed;
        this.zd = zSpeed;
        this.gravity = -0.05F;
        this.friction = 0.92F;
        this.hasPhysics = false;
        // Lives 20 to 31 ticks.
        this.lifetime = 20 + this.random.nextInt(12);
        this.setSpriteFromAge(sprites);
    }

    @Override
    public void tick() {
        super.tick();
        this.setSpriteFromAge(this.sprites);
    }

    @Override
    public int getLightColor(float partialTick) {
        return 0xF000F0;
    }

    @Override
    public float getQuadSize(float partialTick) {
        // Adding partialTick keeps the shrink smooth between ticks; e.g. at age 10 of lifetime 20
        // with partialTick 0, progress is 0.5 and the quad is drawn at 0.75 of quadSize.
        float progress = ((float) this.age + partialTick) / (float) this.lifetime;
        return this.quadSize * (1.0F - progress * progress);
    }

    @Override
    public @NotNull ParticleRenderType getRenderType() {
        return ParticleRenderType.PARTICLE_SHEET_OPAQUE;
    }

    public static ParticleProvider<SimpleParticleType> provider(SpriteSet sprites) {
        return (type, level, x, y, z, xSpeed, ySpeed, zSpeed) -> new SacredParticle(level, x, y, z, xSpeed, ySpeed, zSpeed, sprites);
    }
}
