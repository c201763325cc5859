// Stand-in for Minecraft: a particle drawn as one camera-facing quad.
package net.minecraft.client.particle;

import net.minecraft.client.multiplayer.ClientLevel;

public abstract class SingleQuadParticle extends Particle {
    protected float quadSize = 0.1F * (0.5F + this.random.nextFloat() * 0.5F);

    protected SingleQuadParticle(ClientLevel level, double x, double y, double z) {
        super(level, x, y, z);
    }

    protected SingleQuadParticle(ClientLevel level, double x, double y, double z, double xd, double yd, double zd) {
        super(level, x, y, z, xd, yd, zd);
    }

    public float getQuadSize(float partialTick) {
        return this.quadSize;
    }

    /**
     * Unlike Minecraft, this stub never calls Particle.scale, so the collision box keeps its size.
     */
    public Particle scale(float scale) {
        this.quadSize *= scale;
        return this;
    }
}
