// Stand-in for Minecraft: anything that lives in a level: position, motion, box, fire and frost, riding, synced and persistent data.
package net.minecraft.world.entity;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashSet;
import java.util.List;
import java.util.Optional;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.atomic.AtomicInteger;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.core.Holder;
import net.minecraft.core.RegistryAccess;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.network.protocol.game.ClientboundAddEntityPacket;
import net.minecraft.network.syncher.EntityDataAccessor;
import net.minecraft.network.syncher.SyncedDataHolder;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.tags.FluidTags;
import net.minecraft.tags.TagKey;
import net.minecraft.util.Mth;
import net.minecraft.util.RandomSource;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.damagesource.DamageSources;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.ItemLike;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.gameevent.GameEvent;
import net.minecraft.world.level.material.Fluid;
import net.minecraft.world.level.storage.ValueInput;
import net.minecraft.world.level.storage.ValueOutput;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;
import net.minecraft.world.scores.PlayerTeam;
import net.neoforged.neoforge.attachment.AttachmentHolder;

import org.jetbrains.annotations.Nullable;

public abstract class Entity extends AttachmentHolder implements SyncedDataHolder {
    private static final AtomicInteger ENTITY_COUNTER = new AtomicInteger();

    private final EntityType<?> type;
    private final Level level;
    private int id = ENTITY_COUNTER.incrementAndGet();
    private UUID uuid = UUID.randomUUID();
    protected final RandomSource random = RandomSource.create();
    private final CompoundTag persistentData = new CompoundTag();
    protected final SynchedEntityData entityData;
    private final Set<String> tags = new HashSet<>();
    private final List<Entity> passengers = new ArrayList<>();
    private @Nullable Entity vehicle;
    private double x;
    private double y;
    private double z;
    public double xo;
    public double yo;
    public double zo;
    public double xOld;
    public double yOld;
    public double zOld;
    private Vec3 deltaMovement = Vec3.ZERO;
    private float yRot;
    private float xRot;
    public float yRotO;
    public float xRotO;
    private EntityDimensions dimensions;
    private AABB bb;
    private boolean onGround;
    public boolean horizontalCollision;
    public boolean verticalCollision;
    public boolean noPhysics;
    public boolean hurtMarked;
    public boolean hasImpulse;
    public boolean isInPowderSnow;
    public boolean wasInPowderSnow;
    private Vec3 stuckSpeedMultiplier = Vec3.ZERO;
    private @Nullable Collection<ItemEntity> capturedDrops;
    public double fallDistance;
    public int tickCount;
    public int invulnerableTime;
    protected boolean firstTick = true;
    protected boolean wasTouchingWater;
    private int remainingFireTicks;
    private int ticksFrozen;
    private int airSupply = 300;
    private @Nullable RemovalReason removalReason;
    private @Nullable Component customName;
    private boolean silent;
    private boolean noGravity;
    private boolean invulnerable;
    private byte sharedFlags;
    private Pose pose = Pose.STANDING;

    protected Entity(EntityType<?> type, Level level) {
        this.type = type;
        this.level = level;
        this.dimensions = type.getDimensions();
        this.bb = this.makeBoundingBox();
        SynchedEntityData.Builder builder = new SynchedEntityData.Builder(this);
        this.defineSynchedData(builder);
        this.entityData = builder.build();
    }

    protected abstract void defineSynchedData(SynchedEntityData.Builder builder);

    protected abstract void readAdditionalSaveData(ValueInput input);

    protected abstract void addAdditionalSaveData(ValueOutput output);

    @Override
    public void onSyncedDataUpdated(EntityDataAccessor<?> accessor) {
    }

    public EntityType<?> getType() {
        return this.type;
    }

    public Level level() {
        return this.level;
    }

    public RegistryAccess registryAccess() {
        return this.level.registryAccess();
    }

    public @Nullable MinecraftServer getServer() {
        return this.level instanceof ServerLevel serverLevel ? serverLevel.getServer() : null;
    }

    public int getId() {
        return this.id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public UUID getUUID() {
        return this.uuid;
    }

    public void setUUID(UUID uuid) {
        this.uuid = uuid;
    }

    public SynchedEntityData getEntityData() {
        return this.entityData;
    }

    /** A client's copy takes the id, UUID, place and rotation the server sent of the entity. */
    public void recreateFromPacket(ClientboundAddEntityPacket packet) {
        this.setId(packet.id());
        this.setUUID(packet.uuid());
        this.snapTo(packet.x(), packet.y(), packet.z(), packet.yRot(), packet.xRot());
    }

    public RandomSource getRandom() {
        return this.random;
    }

    public CompoundTag getPersistentData() {
        return this.persistentData;
    }

    public DamageSources damageSources() {
        return this.level.damageSources();
    }

    public void tick() {
        this.baseTick();
    }

    public void checkDespawn() {
    }

    public void baseTick() {
        this.xo = this.x;
        this.yo = this.y;
        this.zo = this.z;
        this.xOld = this.x;
        this.yOld = this.y;
        this.zOld = this.z;
        this.yRotO = this.yRot;
        this.xRotO = this.xRot;
        this.tickCount++;
        this.wasInPowderSnow = this.isInPowderSnow;
        this.isInPowderSnow = false;
        this.wasTouchingWater = this.isInWater();
        if (this.wasTouchingWater) {
            this.resetFallDistance();
            this.clearFire();
        }
        if (this.remainingFireTicks > 0 && !this.fireImmune()) {
            // Burns every 20 ticks even in lava; Minecraft skips this fire damage while the entity
            // is in lava.
            if (this.remainingFireTicks % 20 == 0 && this.level instanceof ServerLevel serverLevel) {
                this.hurtServer(serverLevel, this.damageSources().onFire(), 1.0F);
            }
            this.remainingFireTicks--;
        } else if (this.remainingFireTicks > 0) {
            this.remainingFireTicks = Math.max(0, this.remainingFireTicks - 4);
        }
        if (this.getY() < this.level.getMinY() - 64 && this.level instanceof ServerLevel serverLevel) {
            this.onBelowWorld(serverLevel);
        }
        this.applyEffectsFromBlocks();
        this.firstTick = false;
    }

    protected void onBelowWorld(ServerLevel level) {
        this.discard();
    }

    public double getX() {
        return this.x;
    }

    public double getY() {
        return this.y;
    }

    public double getZ() {
        return this.z;
    }

    public double getX(double scale) {
        return this.x + this.getBbWidth() * scale;
    }

    public double getY(double scale) {
        return this.y + this.getBbHeight() * scale;
    }

    public double getZ(double scale) {
        return this.z + this.getBbWidth() * scale;
    }

    public double getRandomX(double scale) {
        return this.getX((2.0 * this.random.nextDouble() - 1.0) * scale);
    }

    public double getRandomY() {
        return this.getY(this.random.nextDouble());
    }

    public double getRandomZ(double scale) {
        return this.getZ((2.0 * this.random.nextDouble() - 1.0) * scale);
    }

    public int getBlockX() {
        return Mth.floor(this.x);
    }

    public int getBlockY() {
        return Mth.floor(this.y);
    }

    public int getBlockZ() {
        return Mth.floor(this.z);
    }

    public Vec3 position() {
        return new Vec3(this.x, this.y, this.z);
    }

    public BlockPos blockPosition() {
        return BlockPos.containing(this.x, this.y, this.z);
    }

    public BlockPos getOnPos() {
        return BlockPos.containing(this.x, this.y - 0.2, this.z);
    }

    public void setPos(double x, double y, double z) {
        this.x = x;
        this.y = y;
        this.z = z;
        this.bb = this.makeBoundingBox();
    }

    public void setPos(Vec3 pos) {
        this.setPos(pos.x, pos.y, pos.z);
    }

    public void setOldPosAndRot() {
        this.xo = this.x;
        this.yo = this.y;
        this.zo = this.z;
        this.xOld = this.x;
        this.yOld = this.y;
        this.zOld = this.z;
        this.yRotO = this.yRot;
        this.xRotO = this.xRot;
    }

    public void snapTo(double x, double y, double z) {
        this.setPos(x, y, z);
        this.setOldPosAndRot();
    }

    public void snapTo(double x, double y, double z, float yRot, float xRot) {
        this.setYRot(yRot);
        this.setXRot(xRot);
        this.snapTo(x, y, z);
    }

    public void snapTo(Vec3 pos) {
        this.snapTo(pos.x, pos.y, pos.z);
    }

    public void snapTo(BlockPos pos, float yRot, float xRot) {
        this.snapTo(pos.getX() + 0.5, pos.getY(), pos.getZ() + 0.5, yRot, xRot);
    }

    public void teleportTo(double x, double y, double z) {
        this.snapTo(x, y, z);
    }

    public float getYRot() {
        return this.yRot;
    }

    public void setYRot(float yRot) {
        this.yRot = yRot;
    }

    public float getYRot(float partialTick) {
        return partialTick == 1.0F ? this.yRot : Mth.lerp(partialTick, this.yRotO, this.yRot);
    }

    public float getXRot(float partialTick) {
        return partialTick == 1.0F ? this.xRot : Mth.lerp(partialTick, this.xRotO, this.xRot);
    }

    public float getXRot() {
        return this.xRot;
    }

    public void setXRot(float xRot) {
        this.xRot = Mth.clamp(xRot % 360.0F, -90.0F, 90.0F);
    }

    public float getYHeadRot() {
        return 0.0F;
    }

    /**
     * Ignores partialTick; Minecraft interpolates between the old and current rotation unless
     * partialTick is 1.
     */
    public float getViewYRot(float partialTick) {
        return this.getYRot();
    }

    /**
     * Ignores partialTick as well, unlike Minecraft, which interpolates.
     */
    public float getViewXRot(float partialTick) {
        return this.getXRot();
    }

    public Vec3 getViewVector(float partialTick) {
        return this.calculateViewVector(this.getViewXRot(partialTick), this.getViewYRot(partialTick));
    }

    public Vec3 getLookAngle() {
        return this.calculateViewVector(this.getXRot(), this.getYRot());
    }

    protected final Vec3 calculateViewVector(float xRot, float yRot) {
        float pitch = xRot * (float) (Math.PI / 180.0);
        float yaw = -yRot * (float) (Math.PI / 180.0);
        float cosYaw = Mth.cos(yaw);
        float sinYaw = Mth.sin(yaw);
        float cosPitch = Mth.cos(pitch);
        float sinPitch = Mth.sin(pitch);
        return new Vec3(sinYaw * cosPitch, -sinPitch, cosYaw * cosPitch);
    }

    public float getEyeHeight() {
        return this.dimensions.eyeHeight();
    }

    public double getEyeY() {
        return this.y + this.getEyeHeight();
    }

    public Vec3 getEyePosition() {
        return new Vec3(this.x, this.getEyeY(), this.z);
    }

    /**
     * Gives the current eye position whatever partialTick is; Minecraft interpolates from xo, yo
     * and zo.
     */
    public Vec3 getEyePosition(float partialTick) {
        return this.getEyePosition();
    }

    public EntityDimensions getDimensions(Pose pose) {
        return this.type.getDimensions();
    }

    public void refreshDimensions() {
        this.dimensions = this.getDimensions(this.pose);
        this.bb = this.makeBoundingBox();
    }

    protected AABB makeBoundingBox() {
        return this.dimensions.makeBoundingBox(this.x, this.y, this.z);
    }

    public AABB getBoundingBox() {
        return this.bb;
    }

    public float getBbWidth() {
        return this.dimensions.width();
    }

    public float getBbHeight() {
        return this.dimensions.height();
    }

    public void setPose(Pose pose) {
        this.pose = pose;
        this.refreshDimensions();
    }

    public boolean hasPose(Pose pose) {
        return this.pose == pose;
    }

    public Vec3 getDeltaMovement() {
        return this.deltaMovement;
    }

    public void setDeltaMovement(Vec3 deltaMovement) {
        this.deltaMovement = deltaMovement;
    }

    public void setDeltaMovement(double x, double y, double z) {
        this.setDeltaMovement(new Vec3(x, y, z));
    }

    public void push(double x, double y, double z) {
        // Leaves hasImpulse unset, unlike Minecraft's push, which also sets it.
        this.setDeltaMovement(this.deltaMovement.add(x, y, z));
    }

    public void push(Entity other) {
        // Pushes even entities that carry passengers; Minecraft leaves a vehicle unpushed in this
        // shove between entities.
        if (this.isPassengerOfSameVehicle(other) || other.noPhysics || this.noPhysics) {
            return;
        }
        double dx = other.getX() - this.getX();
        double dz = other.getZ() - this.getZ();
        double max = Mth.absMax(dx, dz);
        if (max >= 0.01) {
            max = Math.sqrt(max);
            dx /= max;
            dz /= max;
            double scale = Math.min(1.0, 1.0 / max) * 0.05;
            dx *= scale;
            dz *= scale;
            if (this.isPushable()) {
                this.push(-dx, 0.0, -dz);
            }
            if (other.isPushable()) {
                other.push(dx, 0.0, dz);
            }
        }
    }

    public boolean onGround() {
        return this.onGround;
    }

    public void setOnGround(boolean onGround) {
        this.onGround = onGround;
    }

    public boolean isNoGravity() {
        return this.noGravity;
    }

    public void setNoGravity(boolean noGravity) {
        this.noGravity = noGravity;
    }

    protected double getDefaultGravity() {
        return 0.0;
    }

    public final double getGravity() {
        return this.isNoGravity() ? 0.0 : this.getDefaultGravity();
    }

    protected void applyGravity() {
        double gravity = this.getGravity();
        if (gravity != 0.0) {
            this.setDeltaMovement(this.deltaMovement.add(0.0, -gravity, 0.0));
        }
    }

    public void resetFallDistance() {
        this.fallDistance = 0.0;
    }

    /** Moves by the given offset, stopped axis by axis where the blocks' collision shapes for this entity would be entered. */
    public void move(MoverType type, Vec3 movement) {
        if (this.stuckSpeedMultiplier.lengthSqr() > 1.0E-7) {
            movement = movement.multiply(this.stuckSpeedMultiplier);
            this.stuckSpeedMultiplier = Vec3.ZERO;
            this.setDeltaMovement(Vec3.ZERO);
        }
        if (this.noPhysics) {
            this.setPos(this.x + movement.x, this.y + movement.y, this.z + movement.z);
            return;
        }
        // Tests each axis whole, Y then X then Z, and cancels an axis that would overlap any
        // collision rather than moving up to the obstacle, with no step-up; Minecraft clips each
        // axis to the nearest surface and steps up to maxUpStep. A 0.5 fall onto a block 0.3 below
        // thus stays 0.3 above it here, yet counts as landing.
        AABB box = this.getBoundingBox();
        double dy = this.collideAxis(box, 0.0, movement.y, 0.0) ? 0.0 : movement.y;
        box = box.move(0.0, dy, 0.0);
        double dx = this.collideAxis(box, movement.x, 0.0, 0.0) ? 0.0 : movement.x;
        box = box.move(dx, 0.0, 0.0);
        double dz = this.collideAxis(box, 0.0, 0.0, movement.z) ? 0.0 : movement.z;
        this.setPos(this.x + dx, this.y + dy, this.z + dz);
        this.horizontalCollision = dx != movement.x || dz != movement.z;
        this.verticalCollision = dy != movement.y;
        this.onGround = this.verticalCollision && movement.y < 0.0;
        if (this.onGround) {
            if (this.fallDistance > 0.0) {
                BlockPos below = this.getOnPos();
                BlockState landedOn = this.level.getBlockState(below);
                landedOn.getBlock().fallOn(this.level, landedOn, below, this, this.fallDistance);
            }
            this.resetFallDistance();
        } else if (dy < 0.0) {
            this.fallDistance -= dy;
        }
        Vec3 motion = this.getDeltaMovement();
        this.setDeltaMovement(dx != movement.x ? 0.0 : motion.x, dy != movement.y ? 0.0 : motion.y, dz != movement.z ? 0.0 : motion.z);
    }

    /** Lets each block the box stands inside act on this entity, as cobwebs and powder snow do. */
    protected void applyEffectsFromBlocks() {
        AABB box = this.getBoundingBox().deflate(1.0E-7);
        for (BlockPos pos : BlockPos.betweenClosed(Mth.floor(box.minX), Mth.floor(box.minY), Mth.floor(box.minZ),
                Mth.floor(box.maxX), Mth.floor(box.maxY), Mth.floor(box.maxZ))) {
            // Hands each block the no-op applier, so anything a block queues through it, such as
            // burning from fire or lava in Minecraft, is dropped; Minecraft collects and applies
            // those effects.
            this.level.getBlockState(pos).entityInside(this.level, pos.immutable(), this, InsideBlockEffectApplier.NOOP);
            if (this.isRemoved()) {
                return;
            }
        }
    }

    private boolean collideAxis(AABB box, double dx, double dy, double dz) {
        if (dx == 0.0 && dy == 0.0 && dz == 0.0) {
            return false;
        }
        return !this.level.noCollision(this, box.move(dx, dy, dz).deflate(1.0E-7));
    }

    public void moveRelative(float amount, Vec3 input) {
        this.setDeltaMovement(this.getDeltaMovement().add(getInputVector(input, amount, this.getYRot())));
    }

    protected static Vec3 getInputVector(Vec3 input, float speed, float yRot) {
        double lengthSqr = input.lengthSqr();
        if (lengthSqr < 1.0E-7) {
            return Vec3.ZERO;
        }
        Vec3 scaled = (lengthSqr > 1.0 ? input.normalize() : input).scale(speed);
        float sin = Mth.sin(yRot * (float) (Math.PI / 180.0));
        float cos = Mth.cos(yRot * (float) (Math.PI / 180.0));
        return new Vec3(scaled.x * cos - scaled.z * sin, scaled.y, scaled.z * cos + scaled.x * sin);
    }

    /** Slows the next move by the factor, as cobwebs and berry bushes do. */
    public void makeStuckInBlock(BlockState state, Vec3 speedMultiplier) {
        this.resetFallDistance();
        this.stuckSpeedMultiplier = speedMultiplier;
    }

    public void setIsInPowderSnow(boolean inPowderSnow) {
        this.isInPowderSnow = inPowderSnow;
    }

    /** The server runs every entity here. */
    public boolean isControlledByLocalInstance() {
        return !this.level.isClientSide;
    }

    public boolean isPushedByFluid() {
        return true;
    }

    public void updateSwimming() {
        // Only sprinting with the eyes under water starts or keeps swimming; Minecraft keeps an
        // ongoing swim while the entity is merely in water.
        this.setSwimming(this.isSprinting() && this.isUnderWater() && !this.isPassenger());
    }

    protected MovementEmission getMovementEmission() {
        return MovementEmission.ALL;
    }

    protected SoundEvent getSwimSound() {
        return SoundEvents.GENERIC_SWIM;
    }

    protected void playStepSound(BlockPos pos, BlockState state) {
    }

    public boolean causeFallDamage(double fallDistance, float damageMultiplier, DamageSource source) {
        return false;
    }

    public Direction getDirection() {
        return Direction.fromYRot(this.getYRot());
    }

    public Vec3 getPosition(float partialTick) {
        return new Vec3(Mth.lerp(partialTick, this.xo, this.x), Mth.lerp(partialTick, this.yo, this.y), Mth.lerp(partialTick, this.zo, this.z));
    }

    /** Without a light engine, full light by day and none by night. */
    public float getLightLevelDependentMagicValue() {
        return this.level.isBrightOutside() ? 1.0F : 0.0F;
    }

    protected void checkFallDistanceAccumulation() {
        if (this.getDeltaMovement().y > -0.5 && this.fallDistance > 1.0) {
            this.fallDistance = 1.0;
        }
    }

    public float maxUpStep() {
        return 0.6F;
    }

    private boolean touchesFluid(TagKey<Fluid> fluid) {
        AABB box = this.getBoundingBox().deflate(0.001);
        for (BlockPos pos : BlockPos.betweenClosed(Mth.floor(box.minX), Mth.floor(box.minY), Mth.floor(box.minZ),
                Mth.floor(box.maxX), Mth.floor(box.maxY), Mth.floor(box.maxZ))) {
            // Counts any block whose fluid has the tag, whatever its surface height; Minecraft
            // also requires the box to reach below that surface, so a box above a thin flowing
            // layer counts here but not there.
            if (this.level.getFluidState(pos).is(fluid)) {
                return true;
            }
        }
        return false;
    }

    public boolean isInWater() {
        return this.touchesFluid(FluidTags.WATER);
    }

    public boolean isInLava() {
        return this.touchesFluid(FluidTags.LAVA);
    }

    public boolean isInLiquid() {
        return this.isInWater() || this.isInLava();
    }

    public boolean isInFluidType() {
        return this.isInLiquid();
    }

    public boolean isUnderWater() {
        return this.isEyeInFluid(FluidTags.WATER);
    }

    public boolean isInWaterOrRain() {
        return this.isInWater() || this.isInRain();
    }

    public boolean isInRain() {
        // Checks only the block at the feet; Minecraft also checks the block at the top of the
        // bounding box.
        return this.level.isRainingAt(this.blockPosition());
    }

    public boolean isEyeInFluid(TagKey<Fluid> fluid) {
        return this.level.getFluidState(BlockPos.containing(this.x, this.getEyeY(), this.z)).is(fluid);
    }

    public int getAirSupply() {
        return this.airSupply;
    }

    public void setAirSupply(int airSupply) {
        this.airSupply = airSupply;
    }

    public int getMaxAirSupply() {
        return 300;
    }

    public int getRemainingFireTicks() {
        return this.remainingFireTicks;
    }

    public void setRemainingFireTicks(int ticks) {
        this.remainingFireTicks = ticks;
    }

    public void igniteForSeconds(float seconds) {
        this.igniteForTicks(Mth.floor(seconds * 20.0F));
    }

    public void igniteForTicks(int ticks) {
        if (this.remainingFireTicks < ticks) {
            this.remainingFireTicks = ticks;
        }
    }

    public void clearFire() {
        this.remainingFireTicks = 0;
    }

    public boolean isOnFire() {
        return this.remainingFireTicks > 0 && !this.fireImmune();
    }

    public boolean fireImmune() {
        return this.type.fireImmune();
    }

    public int getTicksFrozen() {
        return this.ticksFrozen;
    }

    public void setTicksFrozen(int ticksFrozen) {
        this.ticksFrozen = ticksFrozen;
    }

    public int getTicksRequiredToFreeze() {
        return 140;
    }

    public boolean isFullyFrozen() {
        return this.ticksFrozen >= this.getTicksRequiredToFreeze();
    }

    public boolean canFreeze() {
        return !this.type.is(net.minecraft.tags.EntityTypeTags.FREEZE_IMMUNE_ENTITY_TYPES);
    }

    public boolean hurtServer(ServerLevel level, DamageSource source, float amount) {
        return false;
    }

    public boolean isInvulnerable() {
        return this.invulnerable;
    }

    public void setInvulnerable(boolean invulnerable) {
        this.invulnerable = invulnerable;
    }

    public boolean isInvulnerableToBase(DamageSource source) {
        // Leaves out Minecraft's other cases: a creative player's damage getting through
        // invulnerability, fire damage on a fire-immune entity and fall damage on fall-immune
        // types.
        return this.isRemoved() || this.invulnerable && !source.is(net.minecraft.tags.DamageTypeTags.BYPASSES_INVULNERABILITY);
    }

    public boolean isPickable() {
        return false;
    }

    public boolean isPushable() {
        return false;
    }

    public boolean isAlliedTo(Entity other) {
        return this.considersEntityAsAlly(other) || other.considersEntityAsAlly(this);
    }

    public boolean considersEntityAsAlly(Entity other) {
        return false;
    }

    /** No scoreboard keeps teams here, so no entity is on a team. */
    public @Nullable PlayerTeam getTeam() {
        return null;
    }

    public boolean canBeHitByProjectile() {
        return this.isAlive() && this.isPickable();
    }

    public void thunderHit(ServerLevel level, LightningBolt lightning) {
        this.igniteForSeconds(8.0F);
        this.hurtServer(level, this.damageSources().lightningBolt(), 5.0F);
    }

    public @Nullable ItemStack getPickResult() {
        return null;
    }

    public void startSeenByPlayer(ServerPlayer player) {
    }

    public void stopSeenByPlayer(ServerPlayer player) {
    }

    /** Damage on whichever side: only the server takes it. */
    public boolean hurt(DamageSource source, float amount) {
        return this.level instanceof ServerLevel serverLevel && this.hurtServer(serverLevel, source, amount);
    }

    public boolean isAlive() {
        return !this.isRemoved();
    }

    public boolean isRemoved() {
        return this.removalReason != null;
    }

    public void remove(RemovalReason reason) {
        this.setRemoved(reason);
    }

    public void setRemoved(RemovalReason reason) {
        if (this.removalReason == null) {
            this.removalReason = reason;
        }
        if (reason.shouldDestroy()) {
            this.ejectPassengers();
            this.stopRiding();
        }
    }

    public void discard() {
        this.remove(RemovalReason.DISCARDED);
    }

    public void handleEntityEvent(byte id) {
    }

    /** Tells no listener: no game events are heard here. */
    public void gameEvent(Holder<GameEvent> event) {
    }

    public double distanceToSqr(Entity other) {
        return this.distanceToSqr(other.position());
    }

    public double distanceToSqr(double x, double y, double z) {
        double dx = this.x - x;
        double dy = this.y - y;
        double dz = this.z - z;
        return dx * dx + dy * dy + dz * dz;
    }

    public double distanceToSqr(Vec3 pos) {
        return this.distanceToSqr(pos.x, pos.y, pos.z);
    }

    public List<Entity> getPassengers() {
        return List.copyOf(this.passengers);
    }

    public boolean isVehicle() {
        return !this.passengers.isEmpty();
    }

    public @Nullable Entity getVehicle() {
        return this.vehicle;
    }

    public boolean isPassenger() {
        return this.vehicle != null;
    }

    public boolean isPassengerOfSameVehicle(Entity other) {
        // Compares direct vehicles only; Minecraft compares root vehicles, so two riders at
        // different heights of one stack count as sharing a vehicle there but not here.
        return this.vehicle != null && this.vehicle == other.vehicle;
    }

    public boolean startRiding(Entity vehicle, boolean force) {
        if (vehicle == this || vehicle.vehicle == this || (!force && !vehicle.canAddPassenger(this))) {
            return false;
        }
        if (this.isPassenger()) {
            this.stopRiding();
        }
        this.setPose(Pose.STANDING);
        this.vehicle = vehicle;
        vehicle.addPassenger(this);
        return true;
    }

    protected boolean canAddPassenger(Entity passenger) {
        return this.passengers.isEmpty();
    }

    protected void addPassenger(Entity passenger) {
        this.passengers.add(passenger);
    }

    protected void removePassenger(Entity passenger) {
        this.passengers.remove(passenger);
    }

    public void stopRiding() {
        this.removeVehicle();
    }

    public void removeVehicle() {
        if (this.vehicle != null) {
            Entity old = this.vehicle;
            this.vehicle = null;
            old.removePassenger(this);
        }
    }

    public void ejectPassengers() {
        for (Entity passenger : List.copyOf(this.passengers)) {
            passenger.stopRiding();
        }
    }

    public boolean isSilent() {
        return this.silent;
    }

    protected boolean getSharedFlag(int flag) {
        // These flags, like the custom name and air supply, live in plain fields here rather than
        // in synced entity data as in Minecraft, so setting one sends nothing to clients.
        return (this.sharedFlags & 1 << flag) != 0;
    }

    protected void setSharedFlag(int flag, boolean set) {
        this.sharedFlags = (byte) (set ? this.sharedFlags | 1 << flag : this.sharedFlags & ~(1 << flag));
    }

    public boolean isInvisible() {
        return this.getSharedFlag(5);
    }

    public boolean isShiftKeyDown() {
        return this.getSharedFlag(1);
    }

    public void setShiftKeyDown(boolean shiftKeyDown) {
        this.setSharedFlag(1, shiftKeyDown);
    }

    public boolean isCrouching() {
        return this.hasPose(Pose.CROUCHING);
    }

    public boolean isSprinting() {
        return this.getSharedFlag(3);
    }

    public boolean isSwimming() {
        return this.getSharedFlag(4);
    }

    public void setSwimming(boolean swimming) {
        this.setSharedFlag(4, swimming);
    }

    public boolean isVisuallySwimming() {
        return this.hasPose(Pose.SWIMMING);
    }

    public boolean isSpectator() {
        return false;
    }

    public boolean hasCustomName() {
        return this.customName != null;
    }

    public @Nullable Component getCustomName() {
        return this.customName;
    }

    public void setCustomName(@Nullable Component name) {
        this.customName = name;
    }

    public Component getName() {
        return this.customName != null ? this.customName : this.getTypeName();
    }

    protected Component getTypeName() {
        return this.type.getDescription();
    }

    public Component getDisplayName() {
        return this.getName();
    }

    public SoundSource getSoundSource() {
        return SoundSource.NEUTRAL;
    }

    /** Plays nothing: no sound is sent here. */
    public void playSound(SoundEvent sound, float volume, float pitch) {
    }

    public @Nullable ItemEntity spawnAtLocation(ServerLevel level, ItemLike item) {
        return this.spawnAtLocation(level, new ItemStack(item), 0.0F);
    }

    public @Nullable ItemEntity spawnAtLocation(ServerLevel level, ItemStack stack) {
        return this.spawnAtLocation(level, stack, 0.0F);
    }

    /** Drops the stack here; while drops are captured, it is kept for the drop event instead of entering the level. */
    public @Nullable ItemEntity spawnAtLocation(ServerLevel level, ItemStack stack, float yOffset) {
        if (stack.isEmpty()) {
            return null;
        }
        ItemEntity item = new ItemEntity(level, this.getX(), this.getY() + yOffset, this.getZ(), stack);
        item.setDefaultPickUpDelay();
        if (this.capturedDrops != null) {
            this.capturedDrops.add(item);
        } else {
            level.addFreshEntity(item);
        }
        return item;
    }

    public @Nullable Collection<ItemEntity> captureDrops(@Nullable Collection<ItemEntity> drops) {
        Collection<ItemEntity> previous = this.capturedDrops;
        this.capturedDrops = drops;
        return previous;
    }

    public InteractionResult interact(Player player, InteractionHand hand) {
        return InteractionResult.PASS;
    }

    public ItemStack getWeaponItem() {
        return ItemStack.EMPTY;
    }

    public void saveWithoutId(ValueOutput output) {
        // Writes position, motion and rotation as separate scalar keys and the UUID and tags as
        // strings; Minecraft stores Pos, Motion and Rotation lists, the UUID as an int array and
        // Tags as a list, so saves in one layout do not load in the other.
        output.putDouble("X", this.x);
        output.putDouble("Y", this.y);
        output.putDouble("Z", this.z);
        output.putDouble("MotionX", this.deltaMovement.x);
        output.putDouble("MotionY", this.deltaMovement.y);
        output.putDouble("MotionZ", this.deltaMovement.z);
        output.putDouble("YRot", this.yRot);
        output.putDouble("XRot", this.xRot);
        output.putDouble("fall_distance", this.fallDistance);
        output.putInt("Fire", this.remainingFireTicks);
        output.putInt("Air", this.airSupply);
        output.putBoolean("OnGround", this.onGround);
        output.putBoolean("Invulnerable", this.invulnerable);
        output.putString("UUID", this.uuid.toString());
        output.putBoolean("Silent", this.silent);
        output.putBoolean("NoGravity", this.noGravity);
        output.putInt("TicksFrozen", this.ticksFrozen);
        output.putString("Tags", String.join("\n", this.tags));
        output.store("NeoForgeData", CompoundTag.CODEC, this.persistentData);
        this.addAdditionalSaveData(output);
    }

    public void load(ValueInput input) {
        this.setPos(input.getDoubleOr("X", 0.0), input.getDoubleOr("Y", 0.0), input.getDoubleOr("Z", 0.0));
        this.setDeltaMovement(input.getDoubleOr("MotionX", 0.0), input.getDoubleOr("MotionY", 0.0), input.getDoubleOr("MotionZ", 0.0));
        this.setYRot((float) input.getDoubleOr("YRot", 0.0F));
        this.setXRot((float) input.getDoubleOr("XRot", 0.0F));
        this.setOldPosAndRot();
        this.fallDistance = input.getDoubleOr("fall_distance", 0.0);
        this.remainingFireTicks = input.getIntOr("Fire", 0);
        this.airSupply = input.getIntOr("Air", this.getMaxAirSupply());
        this.onGround = input.getBooleanOr("OnGround", false);
        this.invulnerable = input.getBooleanOr("Invulnerable", false);
        Optional.of(input.getStringOr("UUID", "")).filter(value -> !value.isEmpty()).ifPresent(id -> this.uuid = UUID.fromString(id));
        this.silent = input.getBooleanOr("Silent", false);
        this.noGravity = input.getBooleanOr("NoGravity", false);
        this.ticksFrozen = input.getIntOr("TicksFrozen", 0);
        this.tags.clear();
        for (String tag : input.getStringOr("Tags", "").split("\n")) {
            if (!tag.isEmpty()) {
                this.tags.add(tag);
            }
        }
        input.read("NeoForgeData", CompoundTag.CODEC).ifPresent(data -> {
            for (String key : List.copyOf(this.persistentData.keySet())) {
                this.persistentData.remove(key);
            }
            this.persistentData.merge(data);
        });
        this.readAdditionalSaveData(input);
    }

    @Override
    public String toString() {
        // Prints full doubles and no level; Minecraft's version also names the level and rounds
        // the coordinates to two places.
        return this.getClass().getSimpleName() + "['" + this.getName().getString() + "'/" + this.id + ", x=" + this.x + ", y=" + this.y + ", z=" + this.z + "]";
    }

    public enum MovementEmission {
        NONE,
        SOUNDS,
        EVENTS,
        ALL
    }

    public enum RemovalReason {
        KILLED,
        DISCARDED;

        public boolean shouldDestroy() {
            return true;
        }
    }
}
