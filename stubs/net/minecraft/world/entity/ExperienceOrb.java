// Stand-in for Minecraft: experience lying in the level.
package net.minecraft.world.entity;

import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.storage.ValueInput;
import net.minecraft.world.level.storage.ValueOutput;
import net.minecraft.world.phys.Vec3;

public class ExperienceOrb extends Entity {
    private int value;

    public ExperienceOrb(EntityType<? extends ExperienceOrb> type, Level level) {
        super(type, level);
    }

    public ExperienceOrb(Level level, double x, double y, double z, int value) {
        this(EntityType.EXPERIENCE_ORB, level);
        this.setPos(x, y, z);
        this.value = value;
    }

    /**
     * One orb carries the whole amount here, unlike Minecraft, which splits it into several orbs
     * of set sizes.
     */
    public static void award(ServerLevel level, Vec3 pos, int amount) {
        if (amount > 0) {
            level.addFreshEntity(new ExperienceOrb(level, pos.x, pos.y, pos.z, amount));
        }
    }

    @Override
    protected void defineSynchedData(SynchedEntityData.Builder builder) {
    }

    @Override
    protected void addAdditionalSaveData(ValueOutput output) {
        output.putInt("Value", this.value);
    }

    @Override
    protected void readAdditionalSaveData(ValueInput input) {
        this.value = input.getIntOr("Value", 0);
    }
}
