// Stand-in for Minecraft: a client-side particle that moves, ages and is removed when its lifetime ends.
package net.minecraft.client.particle;

import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.renderer.LightTexture;
import net.minecraft.core.BlockPos;
import net.minecraft.util.RandomSource;
import net.minecraft.world.level.LightLayer;
import net.minecraft.world.phys.AABB;

public abstract class Particle {
    protected final ClientLevel level;
    protected final RandomSource random = RandomSource.create();
    protected double xo;
    protected double yo;
    protected double zo;
    protected double x;
    protected double y;
    protected double z;
    protected double xd;
    protected double yd;
    protected double zd;
    protected boolean hasPhysics = true;
    protected int age;
    protected int lifetime;
    protected float gravity;
    protected float friction = 0.98F;
    protected float alpha = 1.0F;
    protected float roll;
    protected float oRoll;
    private float bbWidth = 0.2F;
    private float bbHeight = 0.2F;
    private AABB bb;
    private boolean removed;

    protected Particle(ClientLevel level, double x, double y, double z) {
        this.level = level;
        this.setPos(x, y, z);
        this.xo = x;
        this.yo = y;
        this.zo = z;
        // The lifetime here is 20 to 39 ticks; Minecraft derives it from a random float instead.
        this.lifetime = 20 + this.random.nextInt(20);
    }

    protected Particle(ClientLevel level, double x, double y, double z, double xd, double yd, double zd) {
        this(level, x, y, z);
        this.xd = xd;
        this.yd = yd;
        this.zd = zd;
    }

    public void tick() {
        this.xo = this.x;
        this.yo = this.y;
        this.zo = this.z;
        if (this.age++ >= this.lifetime) {
            this.remove();
            return;
        }
        this.yd -= 0.04 * this.gravity;
        this.move(this.xd, this.yd, this.zd);
        this.xd *= this.friction;
        this.yd *= this.friction;
        // Unlike Minecraft, a particle on the ground is not slowed further here.
        this.zd *= this.friction;
    }

    /**
     * Blocks are not checked here and hasPhysics is never read; in Minecraft, a particle with
     * physics is stopped by blocks and can land on the ground.
     */
    public void move(double x, double y, double z) {
        this.setBoundingBox(this.getBoundingBox().move(x, y, z));
        this.setLocationFromBoundingbox();
    }

    public void setPos(double x, double y, double z) {
        this.x = x;
        this.y = y;
        this.z = z;
        this.bb = new AABB(x - this.bbWidth / 2.0, y, z - this.bbWidth / 2.0, x + this.bbWidth / 2.0, y + this.bbHeight, z + this.bbWidth / 2.0);
    }

    protected void setSize(float width, float height) {
        this.bbWidth = width;
        this.bbHeight = height;
        this.setPos(this.x, this.y, this.z);
    }

    protected void setLocationFromBoundingbox() {
        this.x = (this.bb.minX + this.bb.maxX) / 2.0;
        this.y = this.bb.minY;
        this.z = (this.bb.minZ + this.bb.maxZ) / 2.0;
    }

    public AABB getBoundingBox() {
        return this.bb;
    }

    public void setBoundingBox(AABB bb) {
        this.bb = bb;
    }

    public int getLightColor(float partialTick) {
        BlockPos pos = BlockPos.containing(this.x, this.y, this.z);
        return LightTexture.pack(this.level.getBrightness(LightLayer.BLOCK, pos), this.level.getBrightness(LightLayer.SKY, pos));
    }

    public void remove() {
        this.removed = true;
    }

    public boolean isAlive() {
        return !this.removed;
    }

    public abstract ParticleRenderType getRenderType();
}
