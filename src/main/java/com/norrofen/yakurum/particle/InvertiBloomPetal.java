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
    private final float angularAcceleration;

    public static InvertiBloomPetalParticleProvider provider(SpriteSet spriteSet) {

        return new InvertiBloomPetalParticleProvider(spriteSet);
    }

    public static class InvertiBloomPetalParticleProvider implements ParticleProvider<SimpleParticleType> {

        private final SpriteSet spriteSet;

        public InvertiBloomPetalParticleProvider(SpriteSet spriteSetIn) {

            this.spriteSet = spriteSetIn;
        }

        public Particle m_6966_(@NotNull SimpleParticleType typeIn, @NotNull ClientLevel worldIn, double x, double y, double z,
                                        double xSpeed, double ySpeed, double zSpeed) {

            return new InvertiBloomPetal(worldIn, x, y, z, xSpeed, ySpeed, zSpeed, this.spriteSet);
        }
    }

    protected InvertiBloomPetal(ClientLevel world ,double x, double y, double z, double vx, double vy, double vz, SpriteSet spriteSet) {

        super(world, x, y, z);
        this.m_107250_(0.025F, 0.025F);
        this.f_107225_ = 16;
        this.f_107226_ = 0.3F;
        this.f_107219_ = true;
        this.f_107215_ = vx * 0.25D;
        this.f_107216_ = vy * 0.25D;
        this.f_107217_ = vz * 0.25D;
        this.angularVelocity = 0;
        this.angularAcceleration =  0.02F;
        this.m_108335_(spriteSet);
    }

    public @NotNull ParticleRenderType m_7556_() {

        return ParticleRenderType.f_107430_;
    }

    public void m_5989_() {

        super.m_5989_();
        this.f_107204_ = this.f_107231_;
        this.f_107231_ += this.angularVelocity;
        this.angularVelocity += this.angularAcceleration;

    }
}
