/*
 * A particle that skips the base motion and recomputes its position each tick from its spawn
 * point. The spawn velocity acts as an offset that shrinks to zero over its life, and height gets
 * an extra lift that falls from 1 to 0 blocks. One random sprite is picked at spawn and kept for
 * its whole life.
 */
package com.norrofen.yakurum.particle;

import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.particle.ParticleProvider;
import net.minecraft.client.particle.ParticleRenderType;
import net.minecraft.client.particle.SpriteSet;
import net.minecraft.client.particle.TextureSheetParticle;
import net.minecraft.core.particles.SimpleParticleType;

import org.jetbrains.annotations.NotNull;

public class GreenEnderParticle extends TextureSheetParticle {
    private final double xStart;
    private final double yStart;
    private final double zStart;

    protected GreenEnderParticle(ClientLevel level, double x, double y, double z, double xSpeed, double ySpeed, double zSpeed, SpriteSet sprites) {
        super(level, x, y, z);
        this.xd = xSpeed;
        this.yd = ySpeed;
        this.zd = zSpeed;
        this.xStart = x;
        this.yStart = y;
        this.zStart = z;
        this.quadSize = 0.1F * (this.random.nextFloat() * 0.2F + 0.5F);
        this.lifetime = 40 + this.random.nextInt(10);
        this.hasPhysics = false;
        this.pickSprite(sprites);
    }

    @Override
    public void tick() {
        this.xo = this.x;
        this.yo = this.y;
        this.zo = this.z;
        // The post-increment compares the old age, so removal happens on the tick where age had
        // already reached lifetime before this call.
        if (this.age++ >= this.lifetime) {
            this.remove();
        } else {
            // Example: with lifetime 40, at age 10 progress is 0.25, so the particle sits at the
            // start plus 0.75 of the spawn offset, raised by 1 - 0.0625 = 0.9375 blocks.
            float progress = (float) this.age / (float) this.lifetime;
            float remaining = 1.0F - progress;
            this.x = this.xStart + this.xd * remaining;
            this.y = this.yStart + this.yd * remaining + (1.0F - progress * progress);
            this.z = this.zStart + this.zd * remaining;
            this.setPos(this.x, this.y, this.z);
        }
    }

    @Override
    public int getLightColor(float partialTick) {
        // 0xF000F0 sets both halves of the packed light to full, so world lighting never darkens
        // it.
        return 0xF000F0;
    }

    @Override
    public @NotNull ParticleRenderType getRenderType() {
        return ParticleRenderType.PARTICLE_SHEET_OPAQUE;
    }

    public static ParticleProvider<SimpleParticleType> provider(SpriteSet sprites) {
        return (type, level, x, y, z, xSpeed, ySpeed, zSpeed) -> new GreenEnderParticle(level, x, y, z, xSpeed, ySpeed, zSpeed, sprites);
    }
}
