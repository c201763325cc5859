// Stand-in for Minecraft: a living entity with AI: goals, a target, navigation and controls, run on the server each tick.
package net.minecraft.world.entity;

import java.util.EnumMap;
import java.util.Map;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.util.Mth;
import net.minecraft.util.RandomSource;
import net.minecraft.world.DifficultyInstance;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.control.JumpControl;
import net.minecraft.world.entity.ai.control.LookControl;
import net.minecraft.world.entity.ai.control.MoveControl;
import net.minecraft.world.entity.ai.goal.GoalSelector;
import net.minecraft.world.entity.ai.navigation.GroundPathNavigation;
import net.minecraft.world.entity.ai.navigation.PathNavigation;
import net.minecraft.world.entity.ai.sensing.Sensing;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.enchantment.EnchantmentHelper;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.LevelReader;
import net.minecraft.world.level.ServerLevelAccessor;
import net.minecraft.world.level.pathfinder.PathType;
import net.minecraft.world.level.storage.ValueInput;
import net.minecraft.world.level.storage.ValueOutput;
import net.minecraft.world.phys.AABB;

import org.jetbrains.annotations.Nullable;

public abstract class Mob extends LivingEntity {
    private static final double DEFAULT_ATTACK_REACH = Math.sqrt(2.04F) - 0.6F;
    public final GoalSelector goalSelector = new GoalSelector();
    public final GoalSelector targetSelector = new GoalSelector();
    protected LookControl lookControl;
    protected MoveControl moveControl;
    protected JumpControl jumpControl;
    protected PathNavigation navigation;
    private final Sensing sensing;
    protected int xpReward;
    private @Nullable LivingEntity target;
    private boolean aggressive;
    private boolean persistenceRequired;
    private boolean noAi;
    private boolean leftHanded;
    private boolean canPickUpLoot;
    private final Map<PathType, Float> pathfindingMalus = new EnumMap<>(PathType.class);
    private BlockPos homePosition = BlockPos.ZERO;
    private int homeRadius = -1;

    protected Mob(EntityType<? extends Mob> type, Level level) {
        super(type, level);
        this.lookControl = new LookControl(this);
        this.moveControl = new MoveControl(this);
        this.jumpControl = new JumpControl(this);
        this.navigation = this.createNavigation(level);
        this.sensing = new Sensing(this);
        if (level != null && !level.isClientSide) {
            this.registerGoals();
        }
    }

    public static AttributeSupplier.Builder createMobAttributes() {
        return LivingEntity.createLivingAttributes().add(Attributes.FOLLOW_RANGE, 16.0);
    }

    protected void registerGoals() {
    }

    protected PathNavigation createNavigation(Level level) {
        return new GroundPathNavigation(this, level);
    }

    public PathNavigation getNavigation() {
        return this.navigation;
    }

    public MoveControl getMoveControl() {
        return this.moveControl;
    }

    public LookControl getLookControl() {
        return this.lookControl;
    }

    public JumpControl getJumpControl() {
        return this.jumpControl;
    }

    public Sensing getSensing() {
        return this.sensing;
    }

    @Override
    protected final void serverAiStep() {
        this.noActionTime++;
        this.sensing.tick();
        this.targetSelector.tick();
        this.goalSelector.tick();
        this.navigation.tick();
        this.customServerAiStep((ServerLevel) this.level());
        this.moveControl.tick();
        this.lookControl.tick();
        this.jumpControl.tick();
    }

    protected void customServerAiStep(ServerLevel level) {
    }

    /** Despawns nothing here: a mob that must stay, or has a player within 32 blocks, is no longer idle. */
    @Override
    public void checkDespawn() {
        if (this.persistenceRequired || ((ServerLevel) this.level()).players().stream().anyMatch(player -> player.distanceToSqr(this) < 32.0 * 32.0)) {
            this.noActionTime = 0;
        }
    }

    @Override
    protected boolean isImmobile() {
        return super.isImmobile() || this.isNoAi();
    }

    @Override
    public void setSpeed(float speed) {
        super.setSpeed(speed);
        this.setZza(speed);
    }

    public @Nullable LivingEntity getTarget() {
        return this.target;
    }

    public void setTarget(@Nullable LivingEntity target) {
        this.target = target;
    }

    public boolean isAggressive() {
        return this.aggressive;
    }

    public void setAggressive(boolean aggressive) {
        this.aggressive = aggressive;
    }

    public boolean isNoAi() {
        return this.noAi;
    }

    public void setNoAi(boolean noAi) {
        this.noAi = noAi;
    }

    public void setLeftHanded(boolean leftHanded) {
        this.leftHanded = leftHanded;
    }

    @Override
    public HumanoidArm getMainArm() {
        return this.leftHanded ? HumanoidArm.LEFT : HumanoidArm.RIGHT;
    }

    public boolean canPickUpLoot() {
        return this.canPickUpLoot;
    }

    public void setCanPickUpLoot(boolean canPickUpLoot) {
        this.canPickUpLoot = canPickUpLoot;
    }

    public void setBaby(boolean baby) {
    }

    public float getPathfindingMalus(PathType pathType) {
        Float malus = this.pathfindingMalus.get(pathType);
        return malus != null ? malus : pathType.getMalus();
    }

    public void setPathfindingMalus(PathType pathType, float malus) {
        this.pathfindingMalus.put(pathType, malus);
    }

    public boolean isPersistenceRequired() {
        return this.persistenceRequired;
    }

    public void setPersistenceRequired() {
        this.persistenceRequired = true;
    }

    public int getHeadRotSpeed() {
        return 10;
    }

    public int getMaxHeadXRot() {
        return 40;
    }

    public void lookAt(Entity entity, float maxYRotIncrease, float maxXRotIncrease) {
        double dx = entity.getX() - this.getX();
        double dz = entity.getZ() - this.getZ();
        // The target's eye height is used for every entity here; Minecraft aims at the middle of
        // the bounding box for entities that are not living.
        double dy = entity.getEyeY() - this.getEyeY();
        double horizontal = Math.sqrt(dx * dx + dz * dz);
        float yaw = (float) (Mth.atan2(dz, dx) * 180.0 / Math.PI) - 90.0F;
        float pitch = (float) (-(Mth.atan2(dy, horizontal) * 180.0 / Math.PI));
        this.setXRot(this.rotlerp(this.getXRot(), pitch, maxXRotIncrease));
        this.setYRot(this.rotlerp(this.getYRot(), yaw, maxYRotIncrease));
    }

    private float rotlerp(float from, float to, float maxDelta) {
        float delta = Mth.wrapDegrees(to - from);
        return from + Mth.clamp(delta, -maxDelta, maxDelta);
    }

    public boolean isWithinHome() {
        return this.isWithinHome(this.blockPosition());
    }

    public boolean isWithinHome(BlockPos pos) {
        return this.homeRadius == -1 || this.homePosition.distSqr(pos) < (double) (this.homeRadius * this.homeRadius);
    }

    public BlockPos getHomePosition() {
        return this.homePosition;
    }

    public boolean doHurtTarget(ServerLevel level, Entity target) {
        // Damage is the attribute alone here; Minecraft also adds bonuses from the held weapon and
        // its enchantments, and applies the weapon's on-hit effects.
        float damage = (float) this.getAttributeValue(Attributes.ATTACK_DAMAGE);
        DamageSource source = this.damageSources().mobAttack(this);
        boolean hurt = target.hurtServer(level, source, damage);
        if (hurt) {
            EnchantmentHelper.doPostAttackEffects(level, target, source);
            float knockback = this.getAttributes().hasAttribute(Attributes.ATTACK_KNOCKBACK) ? (float) this.getAttributeValue(Attributes.ATTACK_KNOCKBACK) : 0.0F;
            if (knockback > 0.0F && target instanceof LivingEntity living) {
                living.knockback(knockback * 0.5F, Mth.sin(this.getYRot() * (float) (Math.PI / 180.0)), -Mth.cos(this.getYRot() * (float) (Math.PI / 180.0)));
                this.setDeltaMovement(this.getDeltaMovement().multiply(0.6, 1.0, 0.6));
            }
            this.setLastHurtMob(target);
        }
        return hurt;
    }

    public boolean isWithinMeleeAttackRange(LivingEntity target) {
        return this.getAttackBoundingBox().intersects(target.getBoundingBox());
    }

    protected AABB getAttackBoundingBox() {
        AABB box = this.getBoundingBox();
        return box.inflate(DEFAULT_ATTACK_REACH, 0.0, DEFAULT_ATTACK_REACH);
    }

    public @Nullable SpawnGroupData finalizeSpawn(ServerLevelAccessor level, DifficultyInstance difficulty, EntitySpawnReason spawnReason,
            @Nullable SpawnGroupData spawnGroupData) {
        // Only handedness is rolled here; Minecraft also gives each spawned mob a small random
        // follow-range bonus.
        this.setLeftHanded(this.random.nextFloat() < 0.05F);
        return spawnGroupData;
    }

    /**
     * Empty here; Minecraft may equip random armour, more often at higher difficulty.
     */
    protected void populateDefaultEquipmentSlots(RandomSource random, DifficultyInstance difficulty) {
    }

    /** Enchants nothing: the stand-in runs no random equipment enchanting. */
    protected void populateDefaultEquipmentEnchantments(ServerLevelAccessor level, RandomSource random, DifficultyInstance difficulty) {
    }

    /** Nothing may stand where the mob spawns, and no liquid may touch its box. */
    public boolean checkSpawnObstruction(LevelReader level) {
        AABB box = this.getBoundingBox();
        for (BlockPos pos : BlockPos.betweenClosed(Mth.floor(box.minX), Mth.floor(box.minY), Mth.floor(box.minZ),
                Mth.floor(box.maxX), Mth.floor(box.maxY), Mth.floor(box.maxZ))) {
            if (!level.getFluidState(pos).isEmpty() || level.getBlockState(pos).blocksMotion()) {
                return false;
            }
        }
        return true;
    }

    public static boolean checkMobSpawnRules(EntityType<? extends Mob> type, LevelAccessor level, EntitySpawnReason spawnReason, BlockPos pos,
            RandomSource random) {
        // Only a motion-blocking block below is required here, and the spawn reason is ignored;
        // Minecraft lets spawner spawns through and otherwise asks the block below whether this
        // type may spawn on it.
        return level.getBlockState(pos.below()).blocksMotion();
    }

    /** Replaces this mob by a new one of the type, in its place, carrying over what the parameters say. */
    public <T extends Mob> @Nullable T convertTo(EntityType<T> type, ConversionParams params, ConversionParams.AfterConversion<T> afterConversion) {
        if (this.isRemoved()) {
            return null;
        }
        T converted = type.create(this.level(), EntitySpawnReason.CONVERSION);
        if (converted == null) {
            return null;
        }
        converted.snapTo(this.getX(), this.getY(), this.getZ(), this.getYRot(), this.getXRot());
        converted.yBodyRot = this.yBodyRot;
        converted.yHeadRot = this.yHeadRot;
        converted.setDeltaMovement(this.getDeltaMovement());
        if (this.hasCustomName()) {
            converted.setCustomName(this.getCustomName());
        }
        converted.setNoAi(this.isNoAi());
        converted.setInvulnerable(this.isInvulnerable());
        if (this.isPersistenceRequired()) {
            converted.setPersistenceRequired();
        }
        if (params.keepEquipment()) {
            for (EquipmentSlot slot : EquipmentSlot.values()) {
                if (!this.getItemBySlot(slot).isEmpty()) {
                    converted.setItemSlot(slot, this.getItemBySlot(slot).copy());
                }
            }
        }
        if (params.preserveCanPickUpLoot()) {
            converted.setCanPickUpLoot(this.canPickUpLoot());
        }
        afterConversion.finalizeConversion(converted);
        this.level().addFreshEntity(converted);
        this.discard();
        return converted;
    }

    @Override
    protected void dropCustomDeathLoot(ServerLevel level, DamageSource source, boolean recentlyHit) {
        // Adds nothing to the parent here; Minecraft also drops equipped items by their per-slot
        // drop chances.
        super.dropCustomDeathLoot(level, source, recentlyHit);
    }

    protected boolean canReplaceCurrentItem(ItemStack newItem, ItemStack currentItem, EquipmentSlot slot) {
        // An item only replaces an empty slot here; Minecraft also swaps in better weapons and
        // armour by comparing them.
        return currentItem.isEmpty();
    }

    @Override
    public InteractionResult interact(Player player, InteractionHand hand) {
        if (!this.isAlive()) {
            return InteractionResult.PASS;
        }
        return this.mobInteract(player, hand);
    }

    protected InteractionResult mobInteract(Player player, InteractionHand hand) {
        return InteractionResult.PASS;
    }

    public int getAmbientSoundInterval() {
        return 80;
    }

    public int getMaxSpawnClusterSize() {
        return 4;
    }

    protected @Nullable SoundEvent getAmbientSound() {
        return null;
    }

    @Override
    protected void addAdditionalSaveData(ValueOutput output) {
        super.addAdditionalSaveData(output);
        output.putBoolean("CanPickUpLoot", this.canPickUpLoot);
        output.putBoolean("PersistenceRequired", this.persistenceRequired);
        output.putBoolean("NoAI", this.noAi);
        output.putBoolean("LeftHanded", this.leftHanded);
    }

    @Override
    protected void readAdditionalSaveData(ValueInput input) {
        super.readAdditionalSaveData(input);
        this.canPickUpLoot = input.getBooleanOr("CanPickUpLoot", false);
        this.persistenceRequired = input.getBooleanOr("PersistenceRequired", false);
        this.noAi = input.getBooleanOr("NoAI", false);
        this.leftHanded = input.getBooleanOr("LeftHanded", false);
    }
}
