// Stand-in for Minecraft: a squid.
package net.minecraft.world.entity.animal;

import net.minecraft.server.level.ServerLevel;
import net.minecraft.util.Mth;
import net.minecraft.world.entity.AgeableMob;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;

import org.jetbrains.annotations.Nullable;

public class Squid extends AgeableMob {
    public float xBodyRot;
    public float xBodyRotO;
    public float zBodyRot;
    public float zBodyRotO;
    public float tentacleAngle;
    public float oldTentacleAngle;

    public Squid(EntityType<? extends Squid> type, Level level) {
        super(type, level);
    }

    public static AttributeSupplier.Builder createAttributes() {
        return Mob.createMobAttributes().add(Attributes.MAX_HEALTH, 10.0);
    }

    /** Its tentacles beat as it lives; its body tilts toward where it moves. */
    @Override
    public void aiStep() {
        super.aiStep();
        this.xBodyRotO = this.xBodyRot;
        this.zBodyRotO = this.zBodyRot;
        this.oldTentacleAngle = this.tentacleAngle;
        this.tentacleAngle = Mth.abs(Mth.sin(this.tickCount * 0.2F)) * (float) Math.PI * 0.25F;
        Vec3 motion = this.getDeltaMovement();
        this.xBodyRot += (-(float) Mth.atan2(motion.horizontalDistance(), motion.y) * (180.0F / (float) Math.PI) - this.xBodyRot) * 0.1F;
    }

    /** The vanilla squid type is not registered here, so a plain squid has no offspring. */
    @Override
    public @Nullable AgeableMob getBreedOffspring(ServerLevel level, AgeableMob otherParent) {
        return null;
    }
}
