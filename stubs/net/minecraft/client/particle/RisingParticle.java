// Stand-in for Minecraft: a particle that drifts upward and slows down, like a flame.
package net.minecraft.client.particle;

import net.minecraft.client.multiplayer.ClientLevel;

public abstract class RisingParticle extends TextureSheetParticle {
    protected RisingParticle(ClientLevel level, double x, double y, double z, double xd, double yd, double zd) {
        super(level, x, y, z, xd, yd, zd);
        // Minecraft also resets the speeds, jitters the position and picks the lifetime
        // differently; this stub keeps the parent's speeds and position.
        this.friction = 0.96F;
        this.lifetime = 8 + this.random.nextInt(8);
    }
}
