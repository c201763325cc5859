/*
 * Defines a water boss mob whose main-hand weapon, rolled at spawn, decides how it fights.
 * reassessWeaponGoal clears every weapon goal and re-adds the melee and ranged goals that match
 * the held items; performRangedAttack then fires the projectile for that weapon. The swim-up goal
 * sets searchingForLand, and wantsToSwim folds that flag together with a target in water; the move
 * control, travel and updateSwimming all read it to switch between water and ground movement. A
 * server boss bar follows health each tick and is shown to each player who starts seeing the
 * entity.
 */
package com.norrofen.yakurum.entities;

import com.norrofen.yakurum.entities.ai.AquaticProjectileUtil;
import com.norrofen.yakurum.entities.goals.RangedAttackGoal;
import com.norrofen.yakurum.entities.goals.ReachMeleeAttackGoal;
import com.norrofen.yakurum.entities.projectiles.AquaticArrow;
import com.norrofen.yakurum.entities.projectiles.WaterBall;
import com.norrofen.yakurum.entities.projectiles.WaterShuriken;
import com.norrofen.yakurum.entities.variant.WaterMasterLayerVariant;
import com.norrofen.yakurum.entities.variant.WaterMasterVariant;
import com.norrofen.yakurum.init.YakurumEffects;
import com.norrofen.yakurum.init.YakurumItems;
import com.norrofen.yakurum.init.YakurumSounds;
import com.norrofen.yakurum.items.tools.water.WaterBow;
import com.norrofen.yakurum.items.tools.water.WaterGun;
import com.norrofen.yakurum.items.tools.water.WaterTripleLongbow;

import javax.annotation.Nullable;

import net.minecraft.Util;
import net.minecraft.core.BlockPos;
import net.minecraft.network.chat.Component;
import net.minecraft.network.syncher.EntityDataAccessor;
import net.minecraft.network.syncher.EntityDataSerializers;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.server.level.ServerBossEvent;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.tags.FluidTags;
import net.minecraft.util.Mth;
import net.minecraft.util.RandomSource;
import net.minecraft.world.BossEvent;
import net.minecraft.world.Difficulty;
import net.minecraft.world.DifficultyInstance;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntitySpawnReason;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.MoverType;
import net.minecraft.world.entity.SpawnGroupData;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.control.MoveControl;
import net.minecraft.world.entity.ai.goal.Goal;
import net.minecraft.world.entity.ai.navigation.GroundPathNavigation;
import net.minecraft.world.entity.ai.navigation.WaterBoundPathNavigation;
import net.minecraft.world.entity.ai.util.DefaultRandomPos;
import net.minecraft.world.entity.monster.RangedAttackMob;
import net.minecraft.world.entity.projectile.Projectile;
import net.minecraft.world.entity.projectile.ProjectileUtil;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.ProjectileWeaponItem;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelReader;
import net.minecraft.world.level.ServerLevelAccessor;
import net.minecraft.world.level.pathfinder.Path;
import net.minecraft.world.level.pathfinder.PathType;
import net.minecraft.world.level.storage.ValueInput;
import net.minecraft.world.level.storage.ValueOutput;
import net.minecraft.world.phys.Vec3;

import org.jetbrains.annotations.NotNull;

/**
 * A ranged-capable boss whose behaviour hangs on its held weapon, with extra goal and movement
 * classes nested below.
 */
public class WaterMaster extends AbstractDivine implements RangedAttackMob {
    /**
     * Raised only while the swim-up goal runs; makes wantsToSwim true even with no target in
     * water.
     */
    boolean searchingForLand;
    /**
     * One of two navigators that updateSwimming swaps into the inherited navigation field,
     * depending on whether the mob is swimming.
     */
    protected final WaterBoundPathNavigation waterNavigation;
    protected final GroundPathNavigation groundNavigation;

    /**
     * The bar's name is refreshed from the display name on load and on rename, and its progress is
     * set every server AI step.
     */
    private final ServerBossEvent bossEvent = (ServerBossEvent) new ServerBossEvent(this.getDisplayName(), BossEvent.BossBarColor.BLUE, BossEvent.BossBarOverlay.PROGRESS).setDarkenScreen(true);

    /**
     * One synced int holds the variant id; it is saved under "Variant" and read back on load, with
     * 0 as the default in both cases.
     */
    private static final EntityDataAccessor<Integer> DATA_ID_TYPE_VARIANT =
            SynchedEntityData.defineId(WaterMaster.class, EntityDataSerializers.INT);


    /**
     * Weapon goals are built once in the constructor and moved in and out of the goal selector by
     * reassessWeaponGoal, so the same instances are reused.
     */
    private final Goal meleeGoalAxe;
    private final Goal meleeGoalBattleAxe;
    private final Goal meleeGoalBig;
    private final Goal meleeGoalScythe;
    private final Goal meleeGoalSword;
    private final RangedAttackGoal<WaterMaster> bowGoal;
    private final RangedAttackGoal<WaterMaster> gunGoal;
    private final RangedAttackGoal<WaterMaster> tripleBowGoal;

    /**
     * The custom move control and a zero water malus let paths run through water rather than
     * around it.
     */
    public WaterMaster(EntityType<? extends WaterMaster> entityType, Level level) {
        super(entityType, level);
        this.moveControl = new WaterMaster.WaterMasterMoveControl(this);
        this.setPathfindingMalus(PathType.WATER, 0.0F);
        this.waterNavigation = new WaterBoundPathNavigation(this, level);
        this.groundNavigation = new GroundPathNavigation(this, level);
        this.xpReward = 5000;

        // The five melee goals differ only in their last argument: axe and sword take 1.0, scythe
        // 1.5, battleaxe 2.0 and big blade 2.5.
        this.meleeGoalAxe = new ReachMeleeAttackGoal(this, 1.2, false, 1.0f);
        this.meleeGoalSword = new ReachMeleeAttackGoal(this, 1.2, false, 1.0f);
        this.meleeGoalBattleAxe = new ReachMeleeAttackGoal(this, 1.2, false, 2.0f);
        this.meleeGoalScythe = new ReachMeleeAttackGoal(this, 1.2, false, 1.5f);
        this.meleeGoalBig = new ReachMeleeAttackGoal(this, 1.2, false, 2.5f);
        // The three ranged goals differ only in their last value; their attack interval is reset
        // by reassessWeaponGoal from the difficulty.
        this.bowGoal = new RangedAttackGoal<>(this, 1.0, 20, 15.0f);
        this.gunGoal = new RangedAttackGoal<>(this, 1.0, 20, 12.0f);
        this.tripleBowGoal = new RangedAttackGoal<>(this, 1.0, 20, 18.0f);
    }

    /**
     * Adds the two goals that don't depend on the weapon; weapon goals are handled by
     * reassessWeaponGoal instead.
     */
    protected void registerGoals() {
        super.registerGoals();
        // Sea level is read once here and kept in the goal.
        this.goalSelector.addGoal(6, new WaterMaster.WaterMasterSwimUpGoal(this, 1.0, this.level().getSeaLevel()));
        this.goalSelector.addGoal(2, new WaterMaster.WaterMasterAttackGoal(this, 1.2, false));
    }

    /**
     * Builds on the shared attributes and overrides health, speed, damage, armour and a one-block
     * step height.
     */
    public static AttributeSupplier.Builder createAttributes() {
        return AbstractDivine.createAttributes()
                .add(Attributes.STEP_HEIGHT, 1.0)
                .add(Attributes.MAX_HEALTH, 150.0)
                .add(Attributes.MOVEMENT_SPEED, 0.5)
                .add(Attributes.ATTACK_DAMAGE, 15.0)
                .add(Attributes.ARMOR, 50);
    }

    @Override
    public ItemStack getPickResult() {
        Item item = YakurumItems.WATER_MASTER_SPAWN_EGG.get();
        return new ItemStack(item);
    }

    /**
     * Restores boss bar name and variant, then rebuilds the weapon goals, since the loaded
     * equipment may differ from what the current goals assume.
     */
    @Override
    public void readAdditionalSaveData(@NotNull ValueInput valueInput) {
        super.readAdditionalSaveData(valueInput);
        if (this.hasCustomName()) {
            this.bossEvent.setName(this.getDisplayName());
        }

		try {
          // A missing key falls back to variant 0; any exception is swallowed, leaving the current
          // value.
          this.entityData.set(DATA_ID_TYPE_VARIANT, valueInput.getIntOr("Variant", 0));
        } catch (Exception ignored) {

        }

        // Runs last so the goals match the equipment the superclass has just loaded.
        reassessWeaponGoal();
    }

    public void setCustomName(@javax.annotation.Nullable Component name) {
        super.setCustomName(name);
        this.bossEvent.setName(this.getDisplayName());
    }

    @Override
    protected void customServerAiStep(@NotNull ServerLevel level) {
        // Every 40 ticks heals 2.5. The else branch means the half-health heal of 7.5 only lands
        // on ticks divisible by 20 but not by 40. Example at 60/150 health: tick 40 heals 2.5,
        // tick 60 heals 7.5, tick 80 heals 2.5.
        if (this.tickCount % 40 == 0) {
            float f = 2.5f;
            this.heal(f);
        } else if (this.getHealth() <= this.getMaxHealth() / 2) {
            if (this.tickCount % 20 == 0) {
                float f = 7.5f;
                this.heal(f);
            }
        }

        // Process queued goal modifications
        synchronized (this.pendingGoalModifications) {
            for (Runnable modification : this.pendingGoalModifications) {
                modification.run();
            }
            this.pendingGoalModifications.clear();
        }

        // Progress is the health fraction, e.g. 75 of 150 gives 0.5.
        this.bossEvent.setProgress(this.getHealth() / this.getMaxHealth());
    }

    /**
     * Players join and leave the boss bar as they start and stop tracking this entity, so only
     * nearby viewers see it.
     */
    public void startSeenByPlayer(@NotNull ServerPlayer serverPlayer) {
        super.startSeenByPlayer(serverPlayer);
        this.bossEvent.addPlayer(serverPlayer);
    }

    public void stopSeenByPlayer(@NotNull ServerPlayer serverPlayer) {
        super.stopSeenByPlayer(serverPlayer);
        this.bossEvent.removePlayer(serverPlayer);
    }

    /**
     * Rolls the variant, gives armour and a weapon, then rebuilds goals. reassessWeaponGoal has to
     * follow populateDefaultEquipmentSlots, or the goals would match the empty hand.
     */
    public SpawnGroupData finalizeSpawn(@NotNull ServerLevelAccessor level, @NotNull DifficultyInstance difficulty, @NotNull EntitySpawnReason spawnReason, @Nullable SpawnGroupData spawnGroupData) {

        spawnGroupData = super.finalizeSpawn(level, difficulty, spawnReason, spawnGroupData);
        RandomSource randomsource = level.getRandom();
        // The texture variant and the layer variant are drawn on their own from the entity's
        // random, but only the first is stored by setVariant.
        WaterMasterVariant variant = Util.getRandom(WaterMasterVariant.values(), this.random);
        WaterMasterLayerVariant variantLayer = Util.getRandom(WaterMasterLayerVariant.values(), this.random);
        setVariant(variant, variantLayer);

        this.populateDefaultEquipmentSlots(randomsource, difficulty);
        this.populateDefaultEquipmentEnchantments(level, randomsource, difficulty);
        this.reassessWeaponGoal();
        // LivingEntity.setHealth clamps to maximum health, so the health written here ends at the
        // maximum value.
        this.setHealth(1000.0F);

        return spawnGroupData;
    }

    @Override
    public boolean considersEntityAsAlly(@NotNull Entity entity) {
		if (super.considersEntityAsAlly(entity)) return true;
		else if (entity instanceof Damp) return this.getTeam() == null && entity.getTeam() == null;
		else if (entity instanceof AbstractDivine) return this.getTeam() == null && entity.getTeam() == null;

		return false;
    }

    protected SoundEvent getAmbientSound() {
        return YakurumSounds.WATER_MASTER_AMBIENT.get();
    }

    protected @NotNull SoundEvent getHurtSound(@NotNull DamageSource damageSource) {
        return YakurumSounds.WATER_MASTER_HURT.get();
    }

    protected @NotNull SoundEvent getDeathSound() {
        return YakurumSounds.WATER_MASTER_DEATH.get();
    }

    protected @NotNull SoundEvent getSwimSound() {
        return SoundEvents.DROWNED_SWIM;
    }

    /**
     * Main-hand weapon comes from a roll of 0 to 7, so each of the eight listed weapons has a one
     * in eight chance; the full water armour set is always equipped.
     */
    protected void populateDefaultEquipmentSlots(@NotNull RandomSource random, @NotNull DifficultyInstance difficulty) {
		int roll = random.nextInt(8);
		final ItemStack weapon = switch (roll) {
			case 0 -> new ItemStack(YakurumItems.WATER_SCYTHE.get());
			case 1 -> new ItemStack(YakurumItems.WATER_KATANA.get());
			case 2 -> new ItemStack(YakurumItems.WATER_BATTLEAXE.get());
			case 3 -> new ItemStack(YakurumItems.BIG_WATER_BLADE.get());
			case 4 -> new ItemStack(YakurumItems.WATER_SHURIKEN.get());
			case 5 -> new ItemStack(YakurumItems.WATER_BOW.get());
			case 6 -> new ItemStack(YakurumItems.WATER_TRIPLE_LONGBOW.get());
			case 7 -> new ItemStack(YakurumItems.WATER_GUN.get());
			default -> new ItemStack(YakurumItems.WATER_SWORD.get());
		};

		this.setItemSlot(EquipmentSlot.MAINHAND, weapon);

		this.setItemSlot(EquipmentSlot.HEAD,  new ItemStack(YakurumItems.WATER_HELMET.get()));
		this.setItemSlot(EquipmentSlot.CHEST, new ItemStack(YakurumItems.WATER_CHESTPLATE.get()));
		this.setItemSlot(EquipmentSlot.LEGS, new ItemStack(YakurumItems.WATER_LEGGINGS.get()));
		this.setItemSlot(EquipmentSlot.FEET,  new ItemStack(YakurumItems.WATER_BOOTS.get()));
    }

	@Override
    protected boolean canReplaceCurrentItem(@NotNull ItemStack newItem, @NotNull ItemStack currentItem, @NotNull EquipmentSlot slot) {

        if (slot != EquipmentSlot.MAINHAND) return super.canReplaceCurrentItem(newItem, currentItem, slot);
		Item item = newItem.getItem();

		try {
			if (item == YakurumItems.WATER_BOW.get())
				return true;
			else if (item == YakurumItems.WATER_GUN.get())
				return true;
			else if (item == YakurumItems.WATER_TRIPLE_LONGBOW.get())
				return true;
			else if (item == YakurumItems.WATER_SHURIKEN.get())
				return true;
			else if (item == YakurumItems.WATER_SWORD.get())
				return true;
			else if (item == YakurumItems.WATER_SCYTHE.get())
				return true;
			else if (item == YakurumItems.WATER_KATANA.get())
				return true;
			else if (item == YakurumItems.BIG_WATER_BLADE.get())
				return true;
			else if (item == YakurumItems.WATER_BATTLEAXE.get())
				return true;
		} catch (Exception e) { return super.canReplaceCurrentItem(newItem, currentItem, slot); }

		return super.canReplaceCurrentItem(newItem, currentItem, slot);
    }

    /**
     * The shuriken is the only weapon treated as both melee and ranged, by the attack goal and by
     * reassessWeaponGoal.
     */
    public boolean isHybridWeapon() {

        return this.getMainHandItem().is(YakurumItems.WATER_SHURIKEN.get());
    }

    /**
     * Makes the mob immune to the drown effect while keeping every other inherited immunity check.
     */
    public boolean canBeAffected(MobEffectInstance mobEffectInstance) {
        return mobEffectInstance.getEffect() != YakurumEffects.DROWN_EFFECT && super.canBeAffected(mobEffectInstance);
    }

    @Override
    public void addAdditionalSaveData(@NotNull ValueOutput valueOutput) {
        super.addAdditionalSaveData(valueOutput);
        valueOutput.putInt("Variant", this.getTypeVariant());
    }

    @Override
    protected void defineSynchedData(SynchedEntityData.@NotNull Builder builder) {
        super.defineSynchedData(builder);
        builder.define(DATA_ID_TYPE_VARIANT, 0);

    }

    public WaterMasterVariant getVariant() {
        return WaterMasterVariant.byId(this.getTypeVariant());
    }

    /**
     * Reuses the variant id and clamps it into the layer range. If the layer enum had 3 values, an
     * id of 5 would become 2 and a negative id would become 0.
     */
    public WaterMasterLayerVariant getVariantLayer() {
        final int id = this.getTypeVariant();
        return WaterMasterLayerVariant.byId(Math.max(0, Math.min(id, WaterMasterLayerVariant.values().length - 1)));
    }

    private int getTypeVariant() {
        return this.entityData.get(DATA_ID_TYPE_VARIANT);
    }

    /**
     * Only the main variant's id is written; the layer is later derived from that same id by
     * getVariantLayer.
     */
    public void setVariant(WaterMasterVariant variant, WaterMasterLayerVariant variantLayer) {
        this.entityData.set(DATA_ID_TYPE_VARIANT, variant.getId());
    }

    /**
     * Checks weapons in order: a water bow in either hand, then a triple longbow, a water gun or a
     * shuriken in the main hand. The first match fires and returns.
     */
    public void performRangedAttack(@NotNull LivingEntity target, float distanceFactor) {

        Level lvl = this.level();
        ItemStack main = this.getMainHandItem();
        // Finds the hand holding a water bow or triple longbow; the projectile is drawn for that
        // hand's item, and an empty hand gives no projectile.
        InteractionHand bowHand = ProjectileUtil.getWeaponHoldingHand(this, e -> e instanceof WaterBow || e instanceof WaterTripleLongbow);
        ItemStack heldBow = this.getItemInHand(bowHand);
        ItemStack projectileStack = heldBow.isEmpty() ? ItemStack.EMPTY : this.getProjectile(heldBow);

        // Single water bow
        if (!heldBow.isEmpty() && heldBow.is(YakurumItems.WATER_BOW.get())) {
            AquaticArrow arrow = null;
            try {
                // If building the arrow throws, arrow stays null and the attack is dropped with no
                // sound.
                arrow = this.getArrow(projectileStack, distanceFactor, heldBow);
            }
            catch (Exception ignored){
            }
            if (arrow == null) return;
            if (heldBow.getItem() instanceof ProjectileWeaponItem weaponItem) {
                try {
                    // Lets the bow item swap in its own arrow; a failed cast or an exception keeps
                    // the arrow already built.
                    arrow = (AquaticArrow) weaponItem.customArrow(arrow, projectileStack, heldBow);
                }
                catch (Exception ignored){
                }
            }
            double dx = target.getX() - this.getX();
            // Aims at one third of the target's height, measured from the arrow's own spawn height
            // rather than the mob's feet.
            double dy = target.getY(0.3333333333333333) - arrow.getY();
            double dz = target.getZ() - this.getZ();
            double horizon = Math.sqrt(dx * dx + dz * dz);
            if (lvl instanceof ServerLevel serverlevel) {
                // The upward bias of 0.2 times the horizontal distance offsets drop, e.g. a target
                // 20 blocks away is aimed 4 blocks higher. Inaccuracy is 14 minus 4 per difficulty
                // id: 10 on easy, 6 on normal, 2 on hard.
                Projectile.spawnProjectileUsingShoot(arrow, serverlevel, projectileStack,  dx, dy + horizon * 0.2, dz, 1.6F, (float)(14 - serverlevel.getDifficulty().getId() * 4));
            }
            else level().addFreshEntity(arrow);
            this.playSound(SoundEvents.SKELETON_SHOOT, 1.0F, 1.0F / (this.getRandom().nextFloat() * 0.4F + 0.8F));
            return;
        }

        // Triple longbow
        if (main.getItem() instanceof WaterTripleLongbow || main.is(YakurumItems.WATER_TRIPLE_LONGBOW.get())) {
            ItemStack proj = projectileStack.isEmpty() ? ItemStack.EMPTY : projectileStack;
            AquaticArrow a1 = null, a2 = null, a3 = null;
            try {
                a1 = this.getArrow(proj, distanceFactor, heldBow);
                a2 = this.getArrow(proj, distanceFactor, heldBow);
                a3 = this.getArrow(proj, distanceFactor, heldBow);
            } catch (Exception ignored) {}
            if (a1 == null || a2 == null || a3 == null) return;
            double dx = target.getX() - this.getX();
            double dy = target.getY(0.3333333333333333) - a1.getY();
            double dz = target.getZ() - this.getZ();
            double horizon = Math.sqrt(dx * dx + dz * dz);
            // A non-server level counts as difficulty id 0, giving the widest spread of 14.
            float inaction = (float)(14 - (lvl instanceof ServerLevel s ? s.getDifficulty().getId() : 0) * 4);
            a1.shoot(dx, dy + horizon * 0.2F, dz, 1.6F, inaction);
            a2.shoot(dx, dy + horizon * 0.2F, dz, 1.6F, inaction);
            a3.shoot(dx, dy + horizon * 0.2F, dz, 1.6F, inaction);
            if (lvl instanceof ServerLevel serverlevel) {
                Projectile.spawnProjectileUsingShoot(a1, serverlevel, proj, dx, dy + horizon * 0.2, dz, 1.6F, inaction);
                Projectile.spawnProjectileUsingShoot(a2, serverlevel, proj, dx, dy + horizon * 0.2, dz, 1.6F, inaction);
                Projectile.spawnProjectileUsingShoot(a3, serverlevel, proj, dx, dy + horizon * 0.2, dz, 1.6F, inaction);
            } else {
                level().addFreshEntity(a1);
                level().addFreshEntity(a2);
                level().addFreshEntity(a3);
            }
            this.playSound(SoundEvents.SKELETON_SHOOT, 1.0F, 1.0F / (this.getRandom().nextFloat() * 0.4F + 0.8F));
            return;
        }

        // Water gun
        if (main.getItem() instanceof WaterGun || main.is(YakurumItems.WATER_GUN.get())) {
            WaterBall ball = new WaterBall(this.level(), this);
            double dx = target.getX() - this.getX();
            double dy = target.getY(0.3333333333333333) - ball.getY();
            double dz = target.getZ() - this.getZ();
            double horizon = Math.sqrt(dx * dx + dz * dz);
            // Spread is 4 tighter than the bow, e.g. 2 on normal difficulty (id 2).
            float inaction = (float)(10 - (lvl instanceof ServerLevel s ? s.getDifficulty().getId() : 0) * 4);
            ball.shoot(dx, dy + horizon * 0.2F, dz, 1.6F, inaction);
            if (lvl instanceof ServerLevel serverlevel) {
                serverlevel.addFreshEntity(ball);
            } else {
                this.level().addFreshEntity(ball);
            }
            this.playSound(YakurumSounds.WATER_SHOOT.get(), 1f, 1f / (this.getRandom().nextFloat() * 0.4f + 0.8f));
            return;
        }

        // Water shuriken (hybrid weapon)
        if (main.is(YakurumItems.WATER_SHURIKEN.get())) {
            WaterShuriken sh = new WaterShuriken(this.level(), this);
            double dx = target.getX() - this.getX();
            double dy = target.getY(0.3333333333333333) - sh.getY();
            double dz = target.getZ() - this.getZ();
            double horizon = Math.sqrt(dx * dx + dz * dz);
            float inaction = 10 - (lvl instanceof ServerLevel s ? s.getDifficulty().getId() : 0) * 4;
            sh.shoot(dx, dy + horizon * 0.2F, dz, 1.6F, inaction);
            if (lvl instanceof ServerLevel serverlevel) {
                serverlevel.addFreshEntity(sh);
            } else {
                this.level().addFreshEntity(sh);
            }
            this.playSound(YakurumSounds.WATER_SHOOT.get(), 1f, 1f / (this.getRandom().nextFloat() * 0.4f + 0.8f));
        }
    }

    protected AquaticArrow getArrow(ItemStack arrow, float velocity, @Nullable ItemStack weapon) {
        // Arrow creation is handed to the shared aquatic helper with the projectile stack, power
        // and weapon.
        return AquaticProjectileUtil.getMobArrow(this, arrow, velocity, weapon);
    }

    public boolean checkSpawnObstruction(LevelReader level) {
        return level.isUnobstructed(this);
    }

    /**
     * A target is acceptable at night, or in daylight only while it is in water.
     */
    public boolean okTarget(@Nullable LivingEntity target) {
        return target != null && (!this.level().isBrightOutside() || target.isInWater());
    }

    /**
     * While swimming the mob steers itself, so water currents don't push it.
     */
    public boolean isPushedByFluid() {
        return !this.isSwimming();
    }

    /**
     * True while looking for land or while the current target is in water; with no target and no
     * search it is false.
     */
    boolean wantsToSwim() {
        if (this.searchingForLand) {
            return true;
        } else {
            LivingEntity livingentity = this.getTarget();
            return livingentity != null && livingentity.isInWater();
        }
    }

    /**
     * In water and wanting to swim, input is applied at 0.1 and motion keeps 90% each tick,
     * replacing the inherited fluid handling.
     */
    public void travel(@NotNull Vec3 travelVector) {
        if (this.isInWater() && this.wantsToSwim()) {
            this.moveRelative(0.1F, travelVector);
            this.move(MoverType.SELF, this.getDeltaMovement());
            this.setDeltaMovement(this.getDeltaMovement().scale(0.9));
        } else {
            super.travel(travelVector);
        }

    }

    /**
     * Server-side only: the navigator and swimming flag change together, so water pathing runs
     * only while the eyes are under water and swimming is wanted.
     */
    @Deprecated
    public void updateSwimming() {
        if (!this.level().isClientSide) {
            if (this.isEffectiveAi() && this.isEyeInFluid(FluidTags.WATER) && this.wantsToSwim()) {
                this.navigation = this.waterNavigation;
                this.setSwimming(true);
            } else {
                this.navigation = this.groundNavigation;
                this.setSwimming(false);
            }
        }

    }

    public boolean isVisuallySwimming() {
        return this.isSwimming();
    }

    /**
     * Used by the swim-up goal to pick a new point early; true within 2 blocks of the path end,
     * since 4 is the squared distance. No path means false.
     */
    protected boolean closeToNextPos() {
        Path path = this.getNavigation().getPath();
        if (path != null) {
            BlockPos blockpos = path.getTarget();
            double d0 = this.distanceToSqr((double)blockpos.getX(), (double)blockpos.getY(), (double)blockpos.getZ());
            return d0 < (double)4.0F;
        }

        return false;
    }

    public void setSearchingForLand(boolean searchingForLand) {
        this.searchingForLand = searchingForLand;
    }

    @Override
    public void reassessWeaponGoal() {
        if (this.level().isClientSide) return;
        if (this.meleeGoalAxe != null) {
            this.goalSelector.removeGoal(this.meleeGoalAxe);
        }
        if (this.meleeGoalBattleAxe != null) {
            this.goalSelector.removeGoal(this.meleeGoalBattleAxe);
        }
        if (this.meleeGoalBig != null) {
            this.goalSelector.removeGoal(this.meleeGoalBig);
        }
        if (this.meleeGoalScythe != null) {
            this.goalSelector.removeGoal(this.meleeGoalScythe);
        }
        if (this.meleeGoalSword != null) {
            this.goalSelector.removeGoal(this.meleeGoalSword);
        }
        if (this.bowGoal != null) {
            this.goalSelector.removeGoal(this.bowGoal);
        }
        if (this.gunGoal != null) {
            this.goalSelector.removeGoal(this.gunGoal);
        }
        if (this.tripleBowGoal != null) {
            this.goalSelector.removeGoal(this.tripleBowGoal);
        }
        ItemStack stack = this.getItemBySlot(EquipmentSlot.MAINHAND);
        // Add bow goal if a water bow is in either hand
        ItemStack bowCandidate = this.getItemInHand(
                ProjectileUtil.getWeaponHoldingHand(this, e -> e instanceof WaterBow)
        );
        if (bowCandidate.is(YakurumItems.WATER_BOW.get())) {
            if (this.bowGoal != null) {
                // Non-hard difficulty sets an interval of 40 ticks, hard 20; the same rule applies
                // to all three ranged goals.
                int i = this.level().getDifficulty() != Difficulty.HARD ? 40 : 20;
                this.bowGoal.setMinAttackInterval(i);
                this.goalSelector.addGoal(4, this.bowGoal);
            }
        }

        // Apply gun goal if a water gun is held
        ItemStack gunCandidate = this.getItemInHand(
                ProjectileUtil.getWeaponHoldingHand(this, e -> e instanceof WaterGun)
        );
        if (gunCandidate.is(YakurumItems.WATER_GUN.get())) {
            if (this.gunGoal != null) {
                int i = this.level().getDifficulty() != Difficulty.HARD ? 40 : 20;
                this.gunGoal.setMinAttackInterval(i);
                this.goalSelector.addGoal(4, this.gunGoal);
            }
        }

        // Add triple longbow goal if held in either hand
        ItemStack tripleCandidate = this.getItemInHand(
                ProjectileUtil.getWeaponHoldingHand(this, e -> e instanceof WaterTripleLongbow)
        );
        // Several ranged goals can be active together when different ranged weapons are in the two
        // hands.
        if (tripleCandidate.is(YakurumItems.WATER_TRIPLE_LONGBOW.get())) {
            if (this.tripleBowGoal != null) {
                int i = this.level().getDifficulty() != Difficulty.HARD ? 40 : 20;
                this.tripleBowGoal.setMinAttackInterval(i);
                this.goalSelector.addGoal(4, this.tripleBowGoal);
            }
        }

        // Melee selection based on main hand
        if (stack.is(YakurumItems.WATER_SHURIKEN.get())) {
            // Hybrid: enable both melee sword-like goal and ranged using water shuriken
            if (this.meleeGoalSword != null) {
                this.goalSelector.addGoal(4, this.meleeGoalSword);
            }
            // Also ensure ranged priority goal enabled for hybrid behavior
            if (this.bowGoal != null) {
                this.goalSelector.addGoal(2, this.bowGoal);
            }
        } else if (stack.getItem() == YakurumItems.WATER_BATTLEAXE.get()) {
            if (this.meleeGoalBattleAxe != null) {
                this.goalSelector.addGoal(4, this.meleeGoalBattleAxe);
            }
        } else if (stack.getItem() == YakurumItems.WATER_SWORD.get()) {
            if (this.meleeGoalSword != null) {
                this.goalSelector.addGoal(4, this.meleeGoalSword);
            }
        } else if (stack.getItem() == YakurumItems.WATER_SCYTHE.get() || stack.getItem() == YakurumItems.WATER_KATANA.get()) {
            if (this.meleeGoalScythe != null) {
                this.goalSelector.addGoal(4, this.meleeGoalScythe);
            }
        } else if (stack.getItem() == YakurumItems.BIG_WATER_BLADE.get()) {
            if (this.meleeGoalBig != null) {
                this.goalSelector.addGoal(4, this.meleeGoalBig);
            }
        } else {
            if (this.meleeGoalAxe != null) {
                this.goalSelector.addGoal(4, this.meleeGoalAxe);
            }
        }
    }

    /**
     * Checks only the main hand, so a bow held in the off hand alone does not count as ranged
     * here.
     */
    public boolean isHoldingRangedWeapon() {
        Item item = this.getMainHandItem().getItem();
        return item instanceof WaterBow
                || item instanceof WaterTripleLongbow
                || item instanceof WaterGun
                || item == YakurumItems.WATER_SHURIKEN.get();
    }

    /**
     * Priority-2 melee goal with a fixed reach argument of 5 that steps aside for ranged weapons
     * and randomly hands off for the hybrid shuriken.
     */
    static class WaterMasterAttackGoal extends ReachMeleeAttackGoal {
        private final WaterMaster waterMaster;

        public WaterMasterAttackGoal(WaterMaster waterMaster, double speedModifier, boolean followEvenIfNotSeen) {
            super(waterMaster, speedModifier, followEvenIfNotSeen, 5f);
            this.waterMaster = waterMaster;
        }

        /**
         * Pure ranged weapons never start it. With the shuriken it starts on 25% of checks when
         * the base test passes and the target is acceptable.
         */
        public boolean canUse() {
            if (this.waterMaster.isHoldingRangedWeapon()) {
                if (this.waterMaster.isHybridWeapon()) {
                    return this.waterMaster.getRandom().nextFloat() < 0.25f && super.canUse() && this.waterMaster.okTarget(this.waterMaster.getTarget());
                } else {
                    return false;
                }
            }

            return super.canUse() && this.waterMaster.okTarget(this.waterMaster.getTarget());
        }

        @Override
        public boolean canContinueToUse() {
            // With the shuriken each check has a 60% chance to keep going, so melee bursts stay
            // short and the ranged goal can take over.
            if (this.waterMaster.isHybridWeapon()) {
                return this.waterMaster.getRandom().nextFloat() < 0.6f && super.canContinueToUse() && this.waterMaster.okTarget(this.waterMaster.getTarget());
            } else if (this.waterMaster.isHoldingRangedWeapon()) {
                return false;
            }

            return super.canContinueToUse() && this.waterMaster.okTarget(this.waterMaster.getTarget());
        }
    }

    /**
     * Replaces movement in water with direct velocity nudges and adds extra gravity out of water.
     */
    static class WaterMasterMoveControl extends MoveControl {
        private final WaterMaster waterMaster;

        public WaterMasterMoveControl(WaterMaster player) {
            super(player);
            this.waterMaster = player;
        }

        public void tick() {
            LivingEntity livingentity = this.waterMaster.getTarget();
            if (this.waterMaster.wantsToSwim() && this.waterMaster.isInWater()) {
                // Precedence reads as (target exists and is higher) or searching for land; either
                // case adds a small upward drift of 0.002 per tick.
                if (livingentity != null && livingentity.getY() > this.waterMaster.getY() || this.waterMaster.searchingForLand) {
                    waterMaster.setDeltaMovement(waterMaster.getDeltaMovement().add(0.0, 0.002, 0.0));
                }

                // With no move request or a finished path the mob idles and keeps its current
                // drift.
                if (this.operation != MoveControl.Operation.MOVE_TO || this.waterMaster.getNavigation().isDone()) {
                    this.waterMaster.setSpeed(0.0F);
                    return;
                }

                double d0 = this.wantedX - this.waterMaster.getX();
                double d1 = this.wantedY - this.waterMaster.getY();
                double d2 = this.wantedZ - this.waterMaster.getZ();
                double d3 = Math.sqrt(d0 * d0 + d1 * d1 + d2 * d2);
                // Only the vertical part is normalised; horizontal parts stay raw distances,
                // scaled down by 0.005 below.
                d1 /= d3;
                // Converts the heading to degrees and shifts by 90 to match the game's yaw;
                // rotlerp turns at most 90 degrees per tick.
                float f = (float)(Mth.atan2(d2, d0) * (double)180F / (double)(float)Math.PI) - 90.0F;
                this.waterMaster.setYRot(this.rotlerp(this.waterMaster.getYRot(), f, 90.0F));
                this.waterMaster.yBodyRot = this.waterMaster.getYRot();
                float f1 = (float)(this.speedModifier * this.waterMaster.getAttributeValue(Attributes.MOVEMENT_SPEED));
                // Speed moves an eighth of the way toward the goal speed each tick, e.g. from 0
                // toward 0.6 it reaches 0.075 after one tick.
                float f2 = Mth.lerp(0.125F, this.waterMaster.getSpeed(), f1);
                this.waterMaster.setSpeed(f2);
                this.waterMaster.setDeltaMovement(this.waterMaster.getDeltaMovement().add((double)f2 * d0 * 0.005, (double)f2 * d1 * 0.1, (double)f2 * d2 * 0.005));
            } else {
                // Out of water and airborne, extra downward pull of 0.008 is added before normal
                // movement runs.
                if (!this.waterMaster.onGround()) {
                    this.waterMaster.setDeltaMovement(this.waterMaster.getDeltaMovement().add(0.0, -0.008, 0.0));
                }

                super.tick();
            }

        }
    }

    /**
     * At night, sends a mob that is deep in water up toward the surface; its flag drives
     * wantsToSwim and the move control's upward drift.
     */
    static class WaterMasterSwimUpGoal extends Goal {
        private final WaterMaster waterMaster;
        private final double speedModifier;
        private final int seaLevel;
        private boolean stuck;

        public WaterMasterSwimUpGoal(WaterMaster waterMaster, double speedModifier, int seaLevel) {
            this.waterMaster = waterMaster;
            this.speedModifier = speedModifier;
            this.seaLevel = seaLevel;
        }

        /**
         * Starts only at night, in water, more than 2 blocks below sea level; with sea level 63
         * that means below y 61.
         */
        public boolean canUse() {
            return !this.waterMaster.level().isBrightOutside() && this.waterMaster.isInWater() && this.waterMaster.getY() < (double)(this.seaLevel - 2);
        }

        public boolean canContinueToUse() {
            // Gives up for good once no point toward the surface can be found, until the goal
            // restarts.
            return this.canUse() && !this.stuck;
        }

        public void tick() {
            // Picks a new point only when the path is done or nearly reached, aiming at one block
            // under sea level and looking up to 4 blocks across and 8 up or down.
            if (this.waterMaster.getY() < (double)(this.seaLevel - 1) && (this.waterMaster.getNavigation().isDone() || this.waterMaster.closeToNextPos()) ) {
                Vec3 vec3 = DefaultRandomPos.getPosTowards(this.waterMaster, 4, 8, new Vec3(this.waterMaster.getX(), (double)(this.seaLevel - 1), this.waterMaster.getZ()), (double)((float)Math.PI / 2F));
                if (vec3 == null) {
                    this.stuck = true;
                    return;
                }

                this.waterMaster.getNavigation().moveTo(vec3.x, vec3.y, vec3.z, this.speedModifier);
            }

        }

        /**
         * start and stop pair up so searchingForLand is true only while this goal runs, and stuck
         * is reset each run.
         */
        public void start() {
            this.waterMaster.setSearchingForLand(true);
            this.stuck = false;
        }

        public void stop() {
            this.waterMaster.setSearchingForLand(false);
        }
    }
}
