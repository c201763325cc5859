// Stand-in for Minecraft: something shot or thrown: it remembers its owner, is aimed by shoot, and is told what it hits.
package net.minecraft.world.entity.projectile;

import java.util.Optional;
import java.util.UUID;

import net.minecraft.server.level.ServerLevel;
import net.minecraft.util.Mth;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.storage.ValueInput;
import net.minecraft.world.level.storage.ValueOutput;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.EntityHitResult;
import net.minecraft.world.phys.HitResult;
import net.minecraft.world.phys.Vec3;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.event.entity.ProjectileImpactEvent;

import org.jetbrains.annotations.Nullable;

public abstract class Projectile extends Entity {
    private @Nullable UUID ownerUUID;
    private @Nullable Entity cachedOwner;
    private boolean leftOwner;
    private boolean hasBeenShot;

    protected Projectile(EntityType<? extends Projectile> type, Level level) {
        super(type, level);
    }

    public void setOwner(@Nullable Entity owner) {
        this.cachedOwner = owner;
        this.ownerUUID = owner == null ? null : owner.getUUID();
    }

    public @Nullable Entity getOwner() {
        if (this.cachedOwner != null && !this.cachedOwner.isRemoved()) {
            return this.cachedOwner;
        }
        if (this.ownerUUID != null && this.level() instanceof ServerLevel serverLevel) {
            this.cachedOwner = serverLevel.getAllEntities().stream().filter(e -> this.ownerUUID.equals(e.getUUID())).findFirst().orElse(null);
            return this.cachedOwner;
        }
        return null;
    }

    public @Nullable Entity getEffectSource() {
        return this.getOwner();
    }

    @Override
    public void tick() {
        // Sends no projectile-shoot game event on the first tick in this stub, unlike Minecraft.
        if (!this.hasBeenShot) {
            this.hasBeenShot = true;
        }
        if (!this.leftOwner) {
            this.leftOwner = this.checkLeftOwner();
        }
        super.tick();
    }

    private boolean checkLeftOwner() {
        Entity owner = this.getOwner();
        return owner == null || !owner.getBoundingBox().intersects(this.getBoundingBox().expandTowards(this.getDeltaMovement()).inflate(1.0));
    }

    /** Aims the projectile along the vector, as shoot does, and adds it to the level. */
    public static <T extends Projectile> T spawnProjectileUsingShoot(T projectile, ServerLevel level, ItemStack stack, double x, double y, double z,
            float velocity, float inaccuracy) {
        // The stack is ignored in this stub; Minecraft also applies the item's on-spawn
        // enchantment effects to the projectile.
        projectile.shoot(x, y, z, velocity, inaccuracy);
        level.addFreshEntity(projectile);
        return projectile;
    }

    public Vec3 getMovementToShoot(double x, double y, double z, float velocity, float inaccuracy) {
        return new Vec3(x, y, z).normalize()
                .add(this.random.triangle(0.0, 0.0172275 * inaccuracy), this.random.triangle(0.0, 0.0172275 * inaccuracy),
                        this.random.triangle(0.0, 0.0172275 * inaccuracy))
                .scale(velocity);
    }

    public void shoot(double x, double y, double z, float velocity, float inaccuracy) {
        Vec3 movement = this.getMovementToShoot(x, y, z, velocity, inaccuracy);
        this.setDeltaMovement(movement);
        this.hasImpulse = true;
        this.setYRot((float) (Mth.atan2(movement.x, movement.z) * 180.0 / Math.PI));
        this.setXRot((float) (Mth.atan2(movement.y, movement.horizontalDistance()) * 180.0 / Math.PI));
        this.yRotO = this.getYRot();
        this.xRotO = this.getXRot();
    }

    public void shootFromRotation(Entity shooter, float xRot, float yRot, float roll, float velocity, float inaccuracy) {
        float rad = (float) (Math.PI / 180.0);
        float x = -Mth.sin(yRot * rad) * Mth.cos(xRot * rad);
        float y = -Mth.sin((xRot + roll) * rad);
        float z = Mth.cos(yRot * rad) * Mth.cos(xRot * rad);
        this.shoot(x, y, z, velocity, inaccuracy);
        Vec3 shooterMotion = shooter.getDeltaMovement();
        this.setDeltaMovement(this.getDeltaMovement().add(shooterMotion.x, shooter.onGround() ? 0.0 : shooterMotion.y, shooterMotion.z));
    }

    protected void updateRotation() {
        Vec3 motion = this.getDeltaMovement();
        if (motion.lengthSqr() > 0.0) {
            this.setXRot((float) (Mth.atan2(motion.y, motion.horizontalDistance()) * 180.0 / Math.PI));
            this.setYRot((float) (Mth.atan2(motion.x, motion.z) * 180.0 / Math.PI));
        }
    }

    /** Tells the projectile what it hit, unless the impact event is cancelled. */
    protected void hitTargetOrDeflect(HitResult result) {
        // This stub never deflects: the hit goes to onHit unless the event is cancelled, whereas
        // in Minecraft some targets turn the projectile aside.
        if (!NeoForge.EVENT_BUS.post(new ProjectileImpactEvent(this, result)).isCanceled()) {
            this.onHit(result);
        }
    }

    protected void onHit(HitResult result) {
        if (result.getType() == HitResult.Type.ENTITY) {
            this.onHitEntity((EntityHitResult) result);
        } else if (result.getType() == HitResult.Type.BLOCK) {
            this.onHitBlock((BlockHitResult) result);
        }
    }

    protected void onHitEntity(EntityHitResult result) {
    }

    protected void onHitBlock(BlockHitResult result) {
    }

    protected boolean canHitEntity(Entity target) {
        if (!target.canBeHitByProjectile()) {
            return false;
        }
        Entity owner = this.getOwner();
        return owner == null || this.leftOwner || !owner.isPassengerOfSameVehicle(target) && owner != target;
    }

    public @Nullable Player getPlayerOwner() {
        return this.getOwner() instanceof Player player ? player : null;
    }

    @Override
    protected void addAdditionalSaveData(ValueOutput output) {
        if (this.ownerUUID != null) {
            output.putString("Owner", this.ownerUUID.toString());
        }
        output.putBoolean("LeftOwner", this.leftOwner);
        output.putBoolean("HasBeenShot", this.hasBeenShot);
    }

    @Override
    protected void readAdditionalSaveData(ValueInput input) {
        this.ownerUUID = Optional.of(input.getStringOr("Owner", "")).filter(value -> !value.isEmpty()).map(UUID::fromString).orElse(null);
        this.cachedOwner = null;
        this.leftOwner = input.getBooleanOr("LeftOwner", false);
        this.hasBeenShot = input.getBooleanOr("HasBeenShot", false);
    }
}
