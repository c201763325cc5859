// Stand-in for Minecraft: an arrow-like projectile: it flies and falls, hurts what it hits by its speed, and sticks in blocks to be picked up.
package net.minecraft.world.entity.projectile;

import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.util.Mth;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.enchantment.EnchantmentHelper;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.storage.ValueInput;
import net.minecraft.world.level.storage.ValueOutput;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.EntityHitResult;
import net.minecraft.world.phys.HitResult;
import net.minecraft.world.phys.Vec3;

import org.jetbrains.annotations.Nullable;

public abstract class AbstractArrow extends Projectile {
    private static final double DEFAULT_BASE_DAMAGE = 2.0;
    public Pickup pickup = Pickup.DISALLOWED;
    protected int inGroundTime;
    private boolean inGround;
    private int life;
    public int shakeTime;
    private double baseDamage = DEFAULT_BASE_DAMAGE;
    private boolean critArrow;
    private SoundEvent soundEvent = SoundEvents.ARROW_HIT;
    private ItemStack pickupItemStack;
    private @Nullable ItemStack firedFromWeapon;

    protected AbstractArrow(EntityType<? extends AbstractArrow> type, Level level) {
        super(type, level);
        this.pickupItemStack = this.getDefaultPickupItem();
    }

    protected AbstractArrow(EntityType<? extends AbstractArrow> type, double x, double y, double z, Level level, ItemStack pickupItemStack,
            @Nullable ItemStack firedFromWeapon) {
        this(type, level);
        this.pickupItemStack = pickupItemStack.copy();
        this.firedFromWeapon = firedFromWeapon == null ? null : firedFromWeapon.copy();
        this.setPos(x, y, z);
    }

    protected AbstractArrow(EntityType<? extends AbstractArrow> type, LivingEntity owner, Level level, ItemStack pickupItemStack,
            @Nullable ItemStack firedFromWeapon) {
        this(type, owner.getX(), owner.getEyeY() - 0.1, owner.getZ(), level, pickupItemStack, firedFromWeapon);
        this.setOwner(owner);
        if (owner instanceof Player player && !player.getAbilities().instabuild) {
            this.pickup = Pickup.ALLOWED;
        }
    }

    /**
     * Defines no synced data in this stub; Minecraft's arrow syncs its crit flag, pierce level and
     * in-ground state to clients.
     */
    @Override
    protected void defineSynchedData(SynchedEntityData.Builder builder) {
    }

    @Override
    protected double getDefaultGravity() {
        return 0.05;
    }

    protected abstract ItemStack getDefaultPickupItem();

    protected float getWaterInertia() {
        return 0.6F;
    }

    protected SoundEvent getDefaultHitGroundSoundEvent() {
        return SoundEvents.ARROW_HIT;
    }

    public void setSoundEvent(SoundEvent soundEvent) {
        this.soundEvent = soundEvent;
    }

    @Override
    public void tick() {
        super.tick();
        if (this.inGround) {
            this.inGroundTime++;
            // Only arrows that can't be picked up are discarded after 1200 ticks in the ground in
            // this stub; Minecraft's arrow despawns after that time whatever its pickup rule. This
            // stub also never lets the arrow fall when the block it is stuck in is gone.
            if (!this.level().isClientSide && this.pickup != Pickup.ALLOWED && ++this.life >= 1200) {
                this.discard();
            }
            return;
        }
        this.inGroundTime = 0;
        HitResult hit = ProjectileUtil.clipBlocks(this.level(), this.position(), this.position().add(this.getDeltaMovement()));
        Vec3 end = hit.getType() != HitResult.Type.MISS ? hit.getLocation() : this.position().add(this.getDeltaMovement());
        EntityHitResult entityHit = this.findHitEntity(this.position(), end);
        if (entityHit != null) {
            hit = entityHit;
        }
        Vec3 next = hit.getType() != HitResult.Type.MISS ? hit.getLocation() : end;
        this.setPos(next);
        this.updateRotation();
        if (hit.getType() != HitResult.Type.MISS && this.isAlive()) {
            this.hitTargetOrDeflect(hit);
        }
        if (!this.inGround) {
            float inertia = this.isInWater() ? this.getWaterInertia() : 0.99F;
            this.setDeltaMovement(this.getDeltaMovement().scale(inertia));
            this.applyGravity();
        }
    }

    protected @Nullable EntityHitResult findHitEntity(Vec3 startVec, Vec3 endVec) {
        return ProjectileUtil.getEntityHitResult(this.level(), this, startVec, endVec,
                this.getBoundingBox().expandTowards(this.getDeltaMovement()).inflate(1.0), this::canHitEntity);
    }

    /** Hurts the entity by the arrow's speed times its base damage, then goes, or bounces off if the hit did not count. */
    @Override
    protected void onHitEntity(EntityHitResult result) {
        super.onHitEntity(result);
        Entity target = result.getEntity();
        int damage = Mth.ceil(Mth.clamp(this.getDeltaMovement().length() * this.baseDamage, 0.0, Integer.MAX_VALUE));
        if (this.critArrow) {
            damage += this.random.nextInt(damage / 2 + 2);
        }
        Entity owner = this.getOwner();
        DamageSource source = this.damageSources().arrow(this, owner != null ? owner : this);
        if (owner instanceof LivingEntity livingOwner) {
            livingOwner.setLastHurtMob(target);
        }
        if (this.isOnFire()) {
            target.igniteForSeconds(5.0F);
        }
        if (this.level() instanceof ServerLevel serverLevel && target.hurtServer(serverLevel, source, damage)) {
            if (target instanceof LivingEntity living) {
                EnchantmentHelper.doPostAttackEffects(serverLevel, living, source);
                this.doPostHurtEffects(living);
            }
            this.discard();
        } else {
            this.setDeltaMovement(this.getDeltaMovement().scale(-0.1));
            this.setYRot(this.getYRot() + 180.0F);
        }
    }

    @Override
    protected void onHitBlock(BlockHitResult result) {
        // Plays no sound in this stub, so the sound given to setSoundEvent is never heard;
        // Minecraft's arrow plays it when it lands.
        super.onHitBlock(result);
        this.inGround = true;
        this.shakeTime = 7;
        this.critArrow = false;
        this.setDeltaMovement(Vec3.ZERO);
    }

    protected void doPostHurtEffects(LivingEntity target) {
    }

    /** A mob's shot: twice the draw power, plus a little by the difficulty. */
    public void setBaseDamageFromMob(float velocity) {
        this.setBaseDamage(velocity * 2.0F + this.level().getDifficulty().getId() * 0.11);
    }

    public void setBaseDamage(double baseDamage) {
        this.baseDamage = baseDamage;
    }

    public void setCritArrow(boolean critArrow) {
        this.critArrow = critArrow;
    }

    @Override
    public ItemStack getWeaponItem() {
        return this.firedFromWeapon == null ? ItemStack.EMPTY : this.firedFromWeapon;
    }

    @Override
    protected void addAdditionalSaveData(ValueOutput output) {
        super.addAdditionalSaveData(output);
        output.putInt("life", this.life);
        output.putBoolean("inGround", this.inGround);
        output.putInt("pickup", this.pickup.ordinal());
        output.putDouble("damage", this.baseDamage);
        output.putBoolean("crit", this.critArrow);
        output.store("item", ItemStack.CODEC, this.pickupItemStack);
    }

    @Override
    protected void readAdditionalSaveData(ValueInput input) {
        super.readAdditionalSaveData(input);
        this.life = input.getIntOr("life", 0);
        this.inGround = input.getBooleanOr("inGround", false);
        this.pickup = Pickup.byOrdinal(input.getIntOr("pickup", 0));
        this.baseDamage = input.getDoubleOr("damage", DEFAULT_BASE_DAMAGE);
        this.critArrow = input.getBooleanOr("crit", false);
        this.pickupItemStack = input.read("item", ItemStack.CODEC).orElseGet(this::getDefaultPickupItem);
    }

    public enum Pickup {
        DISALLOWED,
        ALLOWED,
        CREATIVE_ONLY;

        public static Pickup byOrdinal(int ordinal) {
            return ordinal < 0 || ordinal >= values().length ? DISALLOWED : values()[ordinal];
        }
    }
}
