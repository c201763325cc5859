// Stand-in for Minecraft: lit TNT, which explodes when its fuse runs out.
package net.minecraft.world.entity.item;

import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.MoverType;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.storage.ValueInput;
import net.minecraft.world.level.storage.ValueOutput;

/**
 * Lit TNT that falls, counts its fuse down each tick and, at zero, removes itself and explodes on
 * the server.
 */
public class PrimedTnt extends Entity {
    private static final int DEFAULT_FUSE = 80;
    /**
     * A plain field here, unlike Minecraft's synced fuse, so clients never see it.
     */
    private int fuse = DEFAULT_FUSE;
    private float explosionPower = 4.0F;

    public PrimedTnt(EntityType<? extends PrimedTnt> type, Level level) {
        super(type, level);
    }

    @Override
    protected void defineSynchedData(SynchedEntityData.Builder builder) {
    }

    @Override
    protected double getDefaultGravity() {
        return 0.04;
    }

    @Override
    public void tick() {
        super.tick();
        if (!this.onGround()) {
            this.applyGravity();
        }
        this.move(MoverType.SELF, this.getDeltaMovement());
        this.setDeltaMovement(this.getDeltaMovement().scale(0.98));
        this.fuse--;
        if (this.fuse <= 0) {
            this.discard();
            if (this.level() instanceof ServerLevel serverLevel) {
                serverLevel.explode(this, this.getX(), this.getY(0.0625), this.getZ(), this.explosionPower, Level.ExplosionInteraction.TNT);
            }
        }
    }

    public void setFuse(int fuse) {
        this.fuse = fuse;
    }

    @Override
    protected void addAdditionalSaveData(ValueOutput output) {
        output.putInt("fuse", this.fuse);
        output.putDouble("explosion_power", this.explosionPower);
    }

    @Override
    protected void readAdditionalSaveData(ValueInput input) {
        this.fuse = input.getIntOr("fuse", DEFAULT_FUSE);
        this.explosionPower = (float) input.getDoubleOr("explosion_power", 4.0F);
    }
}
