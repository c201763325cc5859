/*
 * Defines a client-side petal particle that falls under gravity and spins ever faster until it
 * expires. A provider holds one sprite set and builds each petal at the spawn point, with the
 * requested velocity scaled down. Every tick the petal moves under the base particle logic and
 * then updates its own roll.
 */
package com.norrofen.yakurum.particle;

import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.particle.Particle;
import net.minecraft.client.particle.ParticleProvider;
import net.minecraft.client.particle.ParticleRenderType;
import net.minecraft.client.particle.SpriteSet;
import net.minecraft.client.particle.TextureSheetParticle;
import net.minecraft.core.particles.SimpleParticleType;

import org.jetbrains.annotations.NotNull;

public class InvertiBloomPetal  extends TextureSheetParticle {

    private float angularVelocity;
    /**
     * This is added to angularVelocity after each tick, so the spin speed grows linearly and the
     * roll grows quadratically.
     */
    private final float angularAcceleration;

    /**
     * Returns a new provider, and that provider reuses the given sprite set for every petal it
     * creates.
     */
    public static InvertiBloomPetalParticleProvider provider(SpriteSet spriteSet) {

        return new InvertiBloomPetalParticleProvider(spriteSet);
    }

    public static class InvertiBloomPetalParticleProvider implements ParticleProvider<SimpleParticleType> {

        private final SpriteSet spriteSet;

        public InvertiBloomPetalParticleProvider(SpriteSet spriteSetIn) {

            this.spriteSet = spriteSetIn;
        }

        public Particle createParticle(@NotNull SimpleParticleType typeIn, @NotNull ClientLevel worldIn, double x, double y, double z,
                                        double xSpeed, double ySpeed, double zSpeed) {

            return new InvertiBloomPetal(worldIn, x, y, z, xSpeed, ySpeed, zSpeed, this.spriteSet);
        }
    }

    protected InvertiBloomPetal(ClientLevel world ,double x, double y, double z, double vx, double vy, double vz, SpriteSet spriteSet) {

        super(world, x, y, z);
        this.setSize(0.025F, 0.025F);
        // The petal lives for 16 ticks, which bounds how far its roll can grow.
        this.lifetime = 16;
        this.gravity = 0.3F;
        this.hasPhysics = true;
        // Spawn speed is cut to a quarter on each axis, so a requested xSpeed of 0.4 becomes 0.1.
        this.xd = vx * 0.25D;
        this.yd = vy * 0.25D;
        this.zd = vz * 0.25D;
        this.angularVelocity = 0;
        this.angularAcceleration =  0.02F;
        this.pickSprite(spriteSet);
    }

    public @NotNull ParticleRenderType getRenderType() {

        return ParticleRenderType.PARTICLE_SHEET_OPAQUE;
    }

    public void tick() {

        super.tick();
        // The roll is saved before it changes so rendering can interpolate between the old and new
        // values; without this the spin would jump between ticks.
        this.oRoll = this.roll;
        this.roll += this.angularVelocity;
        // Velocity rises after it is used, so roll goes 0, 0.02, 0.06, 0.12 and equals 0.01·n(n-1)
        // after n ticks, which is 2.4 at tick 16.
        this.angularVelocity += this.angularAcceleration;

    }
}
