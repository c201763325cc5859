// Stand-in for Minecraft: a creeper, which swells near its target and explodes; lightning charges it.
package net.minecraft.world.entity.monster;

import java.util.EnumSet;

import net.minecraft.network.syncher.EntityDataAccessor;
import net.minecraft.network.syncher.EntityDataSerializers;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LightningBolt;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.goal.Goal;
import net.minecraft.world.entity.ai.goal.MeleeAttackGoal;
import net.minecraft.world.entity.ai.goal.target.NearestAttackableTargetGoal;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.storage.ValueInput;
import net.minecraft.world.level.storage.ValueOutput;

/**
 * A creeper whose swell counter, driven by a synced direction that its swell goal sets, climbs
 * toward the fuse length and sets off an explosion, doubled once lightning has charged it.
 */
public class Creeper extends Monster {
    private static final EntityDataAccessor<Integer> DATA_SWELL_DIR = SynchedEntityData.defineId(Creeper.class, EntityDataSerializers.INT);
    private static final EntityDataAccessor<Boolean> DATA_IS_POWERED = SynchedEntityData.defineId(Creeper.class, EntityDataSerializers.BOOLEAN);
    private int swell;
    private int maxSwell = 30;
    private int explosionRadius = 3;

    public Creeper(EntityType<? extends Creeper> type, Level level) {
        super(type, level);
    }

    public static AttributeSupplier.Builder createAttributes() {
        return Monster.createMonsterAttributes().add(Attributes.MOVEMENT_SPEED, 0.25);
    }

    @Override
    protected void registerGoals() {
        this.goalSelector.addGoal(2, new SwellGoal(this));
        this.goalSelector.addGoal(4, new MeleeAttackGoal(this, 1.0, false));
        this.targetSelector.addGoal(1, new NearestAttackableTargetGoal<>(this, Player.class, true));
    }

    @Override
    protected void defineSynchedData(SynchedEntityData.Builder builder) {
        super.defineSynchedData(builder);
        builder.define(DATA_SWELL_DIR, -1);
        builder.define(DATA_IS_POWERED, false);
    }

    @Override
    public void tick() {
        if (this.isAlive()) {
            // No ignition or fuse sound here, while Minecraft lets flint and steel ignite it and
            // hisses when swelling starts.
            this.swell = Math.max(0, this.swell + this.getSwellDir());
            if (this.swell >= this.maxSwell) {
                this.swell = this.maxSwell;
                this.explodeCreeper();
            }
        }
        super.tick();
    }

    /**
     * Ignores partialTick, unlike Minecraft, which blends the previous and current swell.
     */
    public float getSwelling(float partialTick) {
        return (float) this.swell / (float) (this.maxSwell - 2);
    }

    public int getSwellDir() {
        return this.entityData.get(DATA_SWELL_DIR);
    }

    public void setSwellDir(int swellDir) {
        this.entityData.set(DATA_SWELL_DIR, swellDir);
    }

    public boolean isPowered() {
        return this.entityData.get(DATA_IS_POWERED);
    }

    @Override
    public void thunderHit(ServerLevel level, LightningBolt lightning) {
        super.thunderHit(level, lightning);
        this.entityData.set(DATA_IS_POWERED, true);
    }

    private void explodeCreeper() {
        if (this.level() instanceof ServerLevel serverLevel) {
            float multiplier = this.isPowered() ? 2.0F : 1.0F;
            this.dead = true;
            // Minecraft also releases a lingering cloud of the creeper's potion effects after
            // exploding.
            serverLevel.explode(this, this.getX(), this.getY(), this.getZ(), this.explosionRadius * multiplier, Level.ExplosionInteraction.MOB);
            this.discard();
        }
    }

    @Override
    protected void addAdditionalSaveData(ValueOutput output) {
        super.addAdditionalSaveData(output);
        output.putBoolean("powered", this.isPowered());
        output.putInt("Fuse", this.maxSwell);
        output.putInt("ExplosionRadius", this.explosionRadius);
    }

    @Override
    protected void readAdditionalSaveData(ValueInput input) {
        super.readAdditionalSaveData(input);
        this.entityData.set(DATA_IS_POWERED, input.getBooleanOr("powered", false));
        this.maxSwell = input.getIntOr("Fuse", 30);
        this.explosionRadius = input.getIntOr("ExplosionRadius", 3);
    }

    private static class SwellGoal extends Goal {
        private final Creeper creeper;

        SwellGoal(Creeper creeper) {
            this.creeper = creeper;
            this.setFlags(EnumSet.of(Goal.Flag.MOVE));
        }

        @Override
        public boolean canUse() {
            LivingEntity target = this.creeper.getTarget();
            return this.creeper.getSwellDir() > 0 || target != null && this.creeper.distanceToSqr(target) < 9.0;
        }

        @Override
        public void start() {
            this.creeper.getNavigation().stop();
        }

        @Override
        public void tick() {
            LivingEntity target = this.creeper.getTarget();
            boolean near = target != null && this.creeper.distanceToSqr(target) <= 49.0 && this.creeper.getSensing().hasLineOfSight(target);
            this.creeper.setSwellDir(near ? 1 : -1);
        }
    }
}
