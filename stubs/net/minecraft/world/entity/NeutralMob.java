// Stand-in for Minecraft: a mob that gets angry at whoever hurts it, for a while.
package net.minecraft.world.entity;

import java.util.Optional;
import java.util.UUID;

import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.storage.ValueInput;
import net.minecraft.world.level.storage.ValueOutput;

import org.jetbrains.annotations.Nullable;

public interface NeutralMob {
    int getRemainingPersistentAngerTime();

    void setRemainingPersistentAngerTime(int time);

    @Nullable UUID getPersistentAngerTarget();

    void setPersistentAngerTarget(@Nullable UUID target);

    void startPersistentAngerTimer();

    void setLastHurtByMob(@Nullable LivingEntity entity);

    void setTarget(@Nullable LivingEntity target);

    boolean canAttack(LivingEntity target);

    @Nullable LivingEntity getTarget();

    default void addPersistentAngerSaveData(ValueOutput output) {
        output.putInt("AngerTime", this.getRemainingPersistentAngerTime());
        UUID target = this.getPersistentAngerTarget();
        if (target != null) {
            output.putString("AngryAt", target.toString());
        }
    }

    default void readPersistentAngerSaveData(Level level, ValueInput input) {
        this.setRemainingPersistentAngerTime(input.getIntOr("AngerTime", 0));
        if (level instanceof ServerLevel serverLevel) {
            UUID target = Optional.of(input.getStringOr("AngryAt", "")).filter(value -> !value.isEmpty()).map(UUID::fromString).orElse(null);
            this.setPersistentAngerTarget(target);
            // Only the target is restored here; Minecraft also records the found entity as the
            // last attacker.
            if (target != null && findEntity(serverLevel, target) instanceof LivingEntity living) {
                this.setTarget(living);
            }
        }
    }

    default void updatePersistentAnger(ServerLevel level, boolean updateAnger) {
        LivingEntity target = this.getTarget();
        UUID angerTarget = this.getPersistentAngerTarget();
        if ((target == null || target.isDeadOrDying()) && angerTarget != null && findEntity(level, angerTarget) instanceof Mob) {
            this.stopBeingAngry();
        } else {
            if (target != null && !java.util.Objects.equals(angerTarget, target.getUUID())) {
                this.setPersistentAngerTarget(target.getUUID());
                this.startPersistentAngerTimer();
            }
            if (this.getRemainingPersistentAngerTime() > 0 && (target == null || target.getType() != net.minecraft.world.entity.EntityType.PLAYER || !updateAnger)) {
                this.setRemainingPersistentAngerTime(this.getRemainingPersistentAngerTime() - 1);
                if (this.getRemainingPersistentAngerTime() == 0) {
                    this.stopBeingAngry();
                }
            }
        }
    }

    private static @Nullable Entity findEntity(ServerLevel level, UUID id) {
        return level.getAllEntities().stream().filter(entity -> id.equals(entity.getUUID())).findFirst().orElse(null);
    }

    default boolean isAngryAt(LivingEntity entity, ServerLevel level) {
        if (!this.canAttack(entity)) {
            return false;
        }
        // No universal-anger rule here; in Minecraft a player also counts when the mob is angry at
        // all players.
        return entity.getUUID().equals(this.getPersistentAngerTarget());
    }

    default void forgetCurrentTargetAndRefreshUniversalAnger() {
        this.stopBeingAngry();
        this.startPersistentAngerTimer();
    }

    default void stopBeingAngry() {
        this.setLastHurtByMob(null);
        this.setPersistentAngerTarget(null);
        this.setTarget(null);
        this.setRemainingPersistentAngerTime(0);
    }
}
