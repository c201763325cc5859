// Stand-in for Minecraft: an entity with health, attributes, status effects, equipment, hands and a death.
package net.minecraft.world.entity;

import java.util.ArrayList;
import java.util.Collection;
import java.util.ConcurrentModificationException;
import java.util.EnumMap;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Optional;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Holder;
import net.minecraft.core.component.DataComponents;
import net.minecraft.network.syncher.EntityDataAccessor;
import net.minecraft.network.syncher.EntityDataSerializers;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.resources.ResourceKey;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.tags.EntityTypeTags;
import net.minecraft.util.Mth;
import net.minecraft.util.context.ContextKey;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.ai.attributes.Attribute;
import net.minecraft.world.entity.ai.attributes.AttributeInstance;
import net.minecraft.world.entity.ai.attributes.AttributeMap;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.attributes.DefaultAttributes;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.equipment.Equippable;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.storage.loot.LootContext;
import net.minecraft.world.level.storage.loot.LootTable;
import net.minecraft.world.level.storage.loot.parameters.LootContextParams;
import net.minecraft.world.level.storage.ValueInput;
import net.minecraft.world.level.storage.ValueOutput;
import net.minecraft.world.phys.Vec3;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.event.entity.living.LivingDamageEvent;
import net.neoforged.neoforge.event.entity.living.LivingDropsEvent;
import net.neoforged.neoforge.event.entity.living.LivingEntityUseItemEvent;
import net.neoforged.neoforge.event.entity.living.LivingEquipmentChangeEvent;
import net.neoforged.neoforge.event.entity.living.LivingEvent;
import net.neoforged.neoforge.event.entity.living.LivingIncomingDamageEvent;

import org.jetbrains.annotations.Nullable;

public abstract class LivingEntity extends Entity {
    private static final EntityDataAccessor<Float> DATA_HEALTH_ID = SynchedEntityData.defineId(LivingEntity.class, EntityDataSerializers.FLOAT);

    private final AttributeMap attributes;
    private final Map<Holder<MobEffect>, MobEffectInstance> activeEffects = new HashMap<>();
    private final Map<EquipmentSlot, ItemStack> equipment = new EnumMap<>(EquipmentSlot.class);
    private final Map<EquipmentSlot, ItemStack> lastEquipment = new EnumMap<>(EquipmentSlot.class);
    private float lastHurt;
    private float absorptionAmount;
    public final WalkAnimationState walkAnimation = new WalkAnimationState();
    public float yBodyRot;
    public float yBodyRotO;
    public float yHeadRot;
    public float yHeadRotO;
    public float xxa;
    public float yya;
    public float zza;
    private float speed;
    protected boolean jumping;
    private int noJumpDelay;
    public int hurtTime;
    public int hurtDuration;
    public int deathTime;
    protected boolean dead;
    protected int noActionTime;
    protected int fallFlyTicks;
    public boolean swinging;
    public int swingTime;
    public InteractionHand swingingArm = InteractionHand.MAIN_HAND;
    private @Nullable LivingEntity lastHurtByMob;
    private int lastHurtByMobTimestamp;
    private @Nullable Player lastHurtByPlayer;
    protected int lastHurtByPlayerMemoryTime;
    private @Nullable LivingEntity lastHurtMob;
    private int lastHurtMobTimestamp;
    protected ItemStack useItem = ItemStack.EMPTY;
    protected int useItemRemaining;
    private @Nullable InteractionHand usedItemHand;

    protected LivingEntity(EntityType<? extends LivingEntity> type, Level level) {
        super(type, level);
        this.attributes = new AttributeMap(DefaultAttributes.getSupplier(type));
        this.setHealth(this.getMaxHealth());
        this.yBodyRot = this.getYRot();
        this.yHeadRot = this.getYRot();
    }

    public static AttributeSupplier.Builder createLivingAttributes() {
        // This list is shorter than Minecraft's, where living entities also get gravity, scale,
        // safe fall distance and fall damage multiplier, among others.
        return AttributeSupplier.builder()
                .add(Attributes.MAX_HEALTH)
                .add(Attributes.KNOCKBACK_RESISTANCE)
                .add(Attributes.MOVEMENT_SPEED)
                .add(Attributes.ARMOR)
                .add(Attributes.ARMOR_TOUGHNESS)
                .add(Attributes.STEP_HEIGHT)
                .add(Attributes.JUMP_STRENGTH)
                .add(Attributes.WATER_MOVEMENT_EFFICIENCY)
                .add(Attributes.SUBMERGED_MINING_SPEED);
    }

    @Override
    protected void defineSynchedData(SynchedEntityData.Builder builder) {
        builder.define(DATA_HEALTH_ID, 1.0F);
    }

    @Override
    protected double getDefaultGravity() {
        return 0.08;
    }

    @Override
    public void tick() {
        super.tick();
        if (!this.level().isClientSide) {
            this.detectEquipmentUpdates();
        }
        this.updatingUsingItem();
        this.aiStep();
        this.yBodyRotO = this.yBodyRot;
        this.yHeadRotO = this.yHeadRot;
        if (this.isFallFlying()) {
            this.fallFlyTicks++;
        } else {
            this.fallFlyTicks = 0;
        }
    }

    @Override
    public void baseTick() {
        super.baseTick();
        if (this.invulnerableTime > 0) {
            this.invulnerableTime--;
        }
        if (this.hurtTime > 0) {
            this.hurtTime--;
        }
        if (this.isDeadOrDying() && this.level() instanceof ServerLevel) {
            this.tickDeath();
        }
        if (this.lastHurtByPlayerMemoryTime > 0) {
            this.lastHurtByPlayerMemoryTime--;
        } else {
            this.lastHurtByPlayer = null;
        }
        if (this.lastHurtByMob != null && (!this.lastHurtByMob.isAlive() || this.tickCount - this.lastHurtByMobTimestamp > 100)) {
            this.lastHurtByMob = null;
        }
        // Gravity and drag run here in the base tick, before the AI moves the entity; in Minecraft
        // they come within travel, after the move.
        this.applyVerticalPhysics();
        if (this.level() instanceof ServerLevel serverLevel) {
            net.minecraft.world.item.enchantment.EnchantmentHelper.tickEffects(serverLevel, this);
            this.tickEffects(serverLevel);
        }
    }

    /** Each slot whose stack changed since the last tick: the old stack's attribute modifiers go, the new one's come (as the item attribute modifier event leaves them), and the change event is posted. */
    private void detectEquipmentUpdates() {
        for (EquipmentSlot slot : EquipmentSlot.values()) {
            ItemStack previous = this.lastEquipment.getOrDefault(slot, ItemStack.EMPTY);
            ItemStack current = this.getItemBySlot(slot);
            if (ItemStack.isSameItemSameComponents(previous, current)) {
                continue;
            }
            previous.getAttributeModifiers().forEach(slot, (attribute, modifier) -> {
                AttributeInstance instance = this.getAttribute(attribute);
                if (instance != null) {
                    instance.removeModifier(modifier.id());
                }
            });
            current.getAttributeModifiers().forEach(slot, (attribute, modifier) -> {
                AttributeInstance instance = this.getAttribute(attribute);
                if (instance != null) {
                    instance.removeModifier(modifier.id());
                    instance.addTransientModifier(modifier);
                }
            });
            NeoForge.EVENT_BUS.post(new LivingEquipmentChangeEvent(this, current));
            this.lastEquipment.put(slot, current.copy());
        }
    }

    /** Gravity and drag on the vertical motion, before this tick's effects and moves change it. */
    private void applyVerticalPhysics() {
        Vec3 motion = this.getDeltaMovement();
        boolean inLiquid = this.isInLiquid();
        double dy = motion.y - (inLiquid ? this.getGravity() / 16.0 : this.getGravity());
        this.setDeltaMovement(motion.x, dy * (inLiquid ? 0.8 : 0.98), motion.z);
    }

    protected void tickDeath() {
        this.deathTime++;
        if (this.deathTime >= 20 && !this.isRemoved()) {
            this.remove(RemovalReason.KILLED);
        }
    }

    /** Runs the server AI, then moves by the controls and the motion; powder snow freezes, water and rain hurt a mob sensitive to water. */
    public void aiStep() {
        if (this.noJumpDelay > 0) {
            this.noJumpDelay--;
        }
        if (this.isImmobile()) {
            this.jumping = false;
            this.xxa = 0.0F;
            this.zza = 0.0F;
        } else if (this.level() instanceof ServerLevel && this.isEffectiveAi()) {
            this.serverAiStep();
        }
        if (this.jumping && this.noJumpDelay == 0 && (this.onGround() || this.isInLiquid())) {
            this.jumpFromGround();
            this.noJumpDelay = 10;
        }
        this.travel(new Vec3(this.xxa, this.yya, this.zza));
        this.updateFallFlying();
        if (!this.level().isClientSide && !this.isDeadOrDying()) {
            if (this.isInPowderSnow && this.canFreeze()) {
                this.setTicksFrozen(Math.min(this.getTicksRequiredToFreeze(), this.getTicksFrozen() + 1));
            } else {
                this.setTicksFrozen(Math.max(0, this.getTicksFrozen() - 2));
            }
        }
        if (this.level() instanceof ServerLevel serverLevel && this.isSensitiveToWater() && this.isInWaterOrRain()) {
            this.hurtServer(serverLevel, this.damageSources().drown(), 1.0F);
        }
        this.updateSwingTime();
    }

    protected void serverAiStep() {
    }

    protected boolean isImmobile() {
        return this.isDeadOrDying();
    }

    public boolean isEffectiveAi() {
        return !this.level().isClientSide;
    }

    /** Moves by the controls and the motion; ground, air and liquid slow the horizontal motion differently. */
    public void travel(Vec3 input) {
        // Ground friction is fixed at an ordinary block's, 0.6 times 0.91; Minecraft uses the
        // friction of the block underfoot, so ice slides there and not here.
        float friction = this.isInLiquid() ? 0.8F : this.onGround() ? 0.546F : 0.91F;
        float acceleration = this.isInLiquid() ? 0.02F : this.onGround() ? this.getSpeed() * (0.21600002F / (friction * friction * friction)) : 0.02F;
        this.moveRelative(acceleration, input);
        this.setDeltaMovement(this.handleOnClimbable(this.getDeltaMovement()));
        double startX = this.getX();
        double startZ = this.getZ();
        this.move(MoverType.SELF, this.getDeltaMovement());
        Vec3 motion = this.getDeltaMovement();
        this.setDeltaMovement(motion.x * friction, motion.y, motion.z * friction);
        float moved = (float) Math.sqrt((this.getX() - startX) * (this.getX() - startX) + (this.getZ() - startZ) * (this.getZ() - startZ));
        this.walkAnimation.update(Math.min(moved * 4.0F, 1.0F), 0.4F, 1.0F);
    }

    private Vec3 handleOnClimbable(Vec3 motion) {
        // Motion passes through unchanged here; Minecraft limits speed and fall on ladders and
        // vines.
        return motion;
    }

    protected void updateFallFlying() {
        this.checkFallDistanceAccumulation();
        if (!this.level().isClientSide && !this.canGlide()) {
            this.setSharedFlag(7, false);
        }
    }

    /** In the air, not riding nor levitating, and wearing a glider that is not about to break. */
    protected boolean canGlide() {
        if (this.onGround() || this.isPassenger() || this.hasEffect(MobEffects.LEVITATION)) {
            return false;
        }
        for (EquipmentSlot slot : EquipmentSlot.values()) {
            ItemStack stack = this.getItemBySlot(slot);
            if (stack.has(DataComponents.GLIDER) && !stack.nextDamageWillBreak()) {
                return true;
            }
        }
        return false;
    }

    protected void jumpFromGround() {
        // The jump uses the jump strength attribute alone here, unlike Minecraft, which adds Jump
        // Boost, scales it by the block's jump factor and pushes forward when sprinting.
        float power = (float) this.getAttributeValue(Attributes.JUMP_STRENGTH);
        Vec3 motion = this.getDeltaMovement();
        this.setDeltaMovement(motion.x, Math.max(power, motion.y), motion.z);
        this.hasImpulse = true;
        NeoForge.EVENT_BUS.post(new LivingEvent.LivingJumpEvent(this));
    }

    public void setJumping(boolean jumping) {
        this.jumping = jumping;
    }

    public float getSpeed() {
        return this.speed;
    }

    public void setSpeed(float speed) {
        this.speed = speed;
    }

    public void setXxa(float xxa) {
        this.xxa = xxa;
    }

    public void setZza(float zza) {
        this.zza = zza;
    }

    @Override
    public float getYHeadRot() {
        return this.yHeadRot;
    }

    public int getNoActionTime() {
        return this.noActionTime;
    }

    protected void tickEffects(ServerLevel level) {
        Iterator<Holder<MobEffect>> iterator = this.activeEffects.keySet().iterator();
        try {
            while (iterator.hasNext()) {
                MobEffectInstance instance = this.activeEffects.get(iterator.next());
                if (!instance.tickServer(level, this)) {
                    iterator.remove();
                    instance.getEffect().value().removeAttributeModifiers(this.attributes);
                    this.onEffectsRemoved(List.of(instance));
                }
            }
        } catch (ConcurrentModificationException ignored) {
        }
    }

    public boolean addEffect(MobEffectInstance effect) {
        return this.addEffect(effect, null);
    }

    public boolean addEffect(MobEffectInstance effect, @Nullable Entity source) {
        // No effect events are posted here, unlike NeoForge, which asks whether the effect may
        // apply and announces it when it is added.
        if (!this.canBeAffected(effect)) {
            return false;
        }
        MobEffectInstance existing = this.activeEffects.get(effect.getEffect());
        if (existing == null) {
            this.activeEffects.put(effect.getEffect(), effect);
            this.onEffectAdded(effect, source);
            return true;
        }
        if (existing.update(effect)) {
            this.onEffectUpdated(existing, true, source);
            return true;
        }
        return false;
    }

    public boolean canBeAffected(MobEffectInstance effect) {
        // Every effect is accepted here; Minecraft turns some away by type tags, such as poison
        // and regeneration for types that ignore them.
        return true;
    }

    protected void onEffectAdded(MobEffectInstance effect, @Nullable Entity source) {
        effect.getEffect().value().addAttributeModifiers(this.attributes, effect.getAmplifier());
    }

    protected void onEffectUpdated(MobEffectInstance effect, boolean reapply, @Nullable Entity source) {
        if (reapply) {
            effect.getEffect().value().removeAttributeModifiers(this.attributes);
            effect.getEffect().value().addAttributeModifiers(this.attributes, effect.getAmplifier());
        }
    }

    protected void onEffectsRemoved(Collection<MobEffectInstance> effects) {
    }

    public boolean hasEffect(Holder<MobEffect> effect) {
        return this.activeEffects.containsKey(effect);
    }

    public @Nullable MobEffectInstance getEffect(Holder<MobEffect> effect) {
        return this.activeEffects.get(effect);
    }

    public Collection<MobEffectInstance> getActiveEffects() {
        return this.activeEffects.values();
    }

    public boolean removeEffect(Holder<MobEffect> effect) {
        MobEffectInstance removed = this.activeEffects.remove(effect);
        if (removed != null) {
            removed.getEffect().value().removeAttributeModifiers(this.attributes);
            this.onEffectsRemoved(List.of(removed));
        }
        return removed != null;
    }

    public boolean removeAllEffects() {
        boolean any = !this.activeEffects.isEmpty();
        for (Holder<MobEffect> effect : List.copyOf(this.activeEffects.keySet())) {
            this.removeEffect(effect);
        }
        return any;
    }

    public AttributeMap getAttributes() {
        return this.attributes;
    }

    public @Nullable AttributeInstance getAttribute(Holder<Attribute> attribute) {
        return this.attributes.getInstance(attribute);
    }

    public double getAttributeValue(Holder<Attribute> attribute) {
        return this.attributes.getValue(attribute);
    }

    public float getHealth() {
        return this.entityData.get(DATA_HEALTH_ID);
    }

    public void setHealth(float health) {
        this.entityData.set(DATA_HEALTH_ID, Math.max(0.0F, Math.min(health, this.getMaxHealth())));
    }

    public float getMaxHealth() {
        return (float) this.getAttributeValue(Attributes.MAX_HEALTH);
    }

    public void heal(float amount) {
        // No heal event is posted here, unlike NeoForge, whose event may change or cancel the
        // amount.
        if (this.getHealth() > 0.0F) {
            this.setHealth(this.getHealth() + amount);
        }
    }

    public void setAbsorptionAmount(float amount) {
        // Only negatives are cut off here; Minecraft also caps absorption at the max absorption
        // attribute.
        this.absorptionAmount = Math.max(0.0F, amount);
    }

    public boolean isDeadOrDying() {
        return this.getHealth() <= 0.0F;
    }

    @Override
    public boolean isAlive() {
        return !this.isRemoved() && !this.isDeadOrDying();
    }

    public boolean isBaby() {
        return false;
    }

    public float getScale() {
        // Always 1 here; Minecraft reads it from the scale attribute.
        return 1.0F;
    }

    public boolean isSensitiveToWater() {
        return false;
    }

    public boolean isFallFlying() {
        return this.getSharedFlag(7);
    }

    /** Damage on the server: a hit within the invulnerability time only counts for what it adds to the last one. */
    @Override
    public boolean hurtServer(ServerLevel level, DamageSource source, float amount) {
        if (this.isInvulnerableTo(level, source) || this.isDeadOrDying()) {
            return false;
        }
        if (NeoForge.EVENT_BUS.post(new LivingIncomingDamageEvent(this, source)).isCanceled()) {
            return false;
        }
        if (source.is(net.minecraft.tags.DamageTypeTags.IS_FIRE) && this.hasEffect(MobEffects.FIRE_RESISTANCE)) {
            return false;
        }
        // This path has no shield blocking and gives no knockback from the attacker, unlike
        // Minecraft's.
        this.noActionTime = 0;
        amount = Math.max(0.0F, amount);
        float dealt = amount;
        if (this.invulnerableTime > 10) {
            if (amount <= this.lastHurt) {
                return false;
            }
            dealt = amount - this.lastHurt;
        } else {
            this.invulnerableTime = 20;
            this.hurtDuration = 10;
            this.hurtTime = this.hurtDuration;
        }
        this.lastHurt = amount;
        this.actuallyHurt(level, source, dealt);
        Entity attacker = source.getEntity();
        if (attacker instanceof LivingEntity livingAttacker) {
            this.setLastHurtByMob(livingAttacker);
            if (attacker instanceof Player player) {
                this.setLastHurtByPlayer(player, 100);
            }
        }
        if (this.isDeadOrDying() && !this.checkTotemDeathProtection(source)) {
            this.die(source);
        }
        return true;
    }

    public boolean isInvulnerableTo(ServerLevel level, DamageSource source) {
        return this.isInvulnerableToBase(source);
    }

    /** Takes the damage off absorption, then health, after the damage event may change it. */
    protected void actuallyHurt(ServerLevel level, DamageSource source, float amount) {
        amount = NeoForge.EVENT_BUS.post(new LivingDamageEvent.Pre(this, source, amount)).getNewDamage();
        if (amount <= 0.0F) {
            return;
        }
        // Armor, enchantments and Resistance reduce nothing here and no post-damage event follows,
        // unlike Minecraft and NeoForge, which lower the damage by them before absorption and then
        // report it.
        float absorbed = Math.min(amount, this.absorptionAmount);
        this.setAbsorptionAmount(this.absorptionAmount - absorbed);
        this.setHealth(this.getHealth() - (amount - absorbed));
    }

    private boolean checkTotemDeathProtection(DamageSource source) {
        // A totem never saves the entity here; Minecraft consumes a death protection item held in
        // a hand and keeps the entity alive.
        return false;
    }

    public void die(DamageSource source) {
        if (this.isRemoved() || this.dead) {
            return;
        }
        // No death event is posted here, unlike NeoForge, whose event may cancel the death.
        this.dead = true;
        Entity killer = source.getEntity();
        if (killer instanceof LivingEntity livingKiller) {
            livingKiller.awardKillScore(this, source);
            if (this.level() instanceof ServerLevel serverLevel) {
                livingKiller.killedEntity(serverLevel, this, source);
            }
        }
        if (this.level() instanceof ServerLevel serverLevel) {
            this.dropAllDeathLoot(serverLevel, source);
        }
    }

    public void awardKillScore(Entity killed, DamageSource source) {
    }

    public boolean killedEntity(ServerLevel level, LivingEntity killed, DamageSource source) {
        return true;
    }

    /** Collects the death drops, lets the drops event see them, and puts them in the level unless it is cancelled. */
    protected void dropAllDeathLoot(ServerLevel level, DamageSource source) {
        // No experience orbs drop here, unlike Minecraft, where dropping the death loot also drops
        // experience.
        boolean recentlyHit = this.lastHurtByPlayerMemoryTime > 0;
        this.captureDrops(new ArrayList<>());
        this.dropFromLootTable(level, source, recentlyHit);
        this.dropCustomDeathLoot(level, source, recentlyHit);
        this.dropEquipment(level);
        Collection<ItemEntity> drops = this.captureDrops(null);
        if (!NeoForge.EVENT_BUS.post(new LivingDropsEvent(this, drops)).isCanceled()) {
            drops.forEach(level::addFreshEntity);
        }
    }

    /** Rolls the type's loot table with the death's parameters; the player who hit it lately counts as its killer. */
    protected void dropFromLootTable(ServerLevel level, DamageSource source, boolean playerKilled) {
        Optional<ResourceKey<LootTable>> key = this.getType().getDefaultLootTable();
        if (key.isEmpty()) {
            return;
        }
        Map<ContextKey<?>, Object> parameters = new HashMap<>();
        parameters.put(LootContextParams.THIS_ENTITY, this);
        parameters.put(LootContextParams.ORIGIN, this.position());
        parameters.put(LootContextParams.DAMAGE_SOURCE, source);
        if (source.getEntity() != null) {
            parameters.put(LootContextParams.ATTACKING_ENTITY, source.getEntity());
        }
        if (source.getDirectEntity() != null) {
            parameters.put(LootContextParams.DIRECT_ATTACKING_ENTITY, source.getDirectEntity());
        }
        if (playerKilled && this.lastHurtByPlayer != null) {
            parameters.put(LootContextParams.LAST_DAMAGE_PLAYER, this.lastHurtByPlayer);
        }
        LootTable table = level.getServer().reloadableRegistries().getLootTable(key.get());
        table.getRandomItems(new LootContext(level, this.random, parameters)).forEach(stack -> this.spawnAtLocation(level, stack));
    }

    protected void dropCustomDeathLoot(ServerLevel level, DamageSource source, boolean recentlyHit) {
    }

    protected void dropEquipment(ServerLevel level) {
    }

    public void knockback(double strength, double x, double z) {
        // No knockback event is posted here, unlike NeoForge, whose event may change the strength
        // and direction or cancel the push.
        strength *= 1.0 - this.getAttributeValue(Attributes.KNOCKBACK_RESISTANCE);
        if (strength <= 0.0) {
            return;
        }
        this.hurtMarked = true;
        Vec3 motion = this.getDeltaMovement();
        while (x * x + z * z < 1.0E-5) {
            x = (Math.random() - Math.random()) * 0.01;
            z = (Math.random() - Math.random()) * 0.01;
        }
        Vec3 push = new Vec3(x, 0.0, z).normalize().scale(strength);
        this.setDeltaMovement(motion.x / 2.0 - push.x, this.onGround() ? Math.min(0.4, motion.y / 2.0 + strength) : motion.y, motion.z / 2.0 - push.z);
    }

    public @Nullable LivingEntity getLastHurtByMob() {
        return this.lastHurtByMob;
    }

    public int getLastHurtByMobTimestamp() {
        return this.lastHurtByMobTimestamp;
    }

    public void setLastHurtByMob(@Nullable LivingEntity entity) {
        this.lastHurtByMob = entity;
        this.lastHurtByMobTimestamp = this.tickCount;
    }

    public void setLastHurtByPlayer(@Nullable Player player, int memoryTime) {
        this.lastHurtByPlayer = player;
        this.lastHurtByPlayerMemoryTime = memoryTime;
    }

    public void setLastHurtMob(Entity entity) {
        if (entity instanceof LivingEntity living) {
            this.lastHurtMob = living;
        } else {
            this.lastHurtMob = null;
        }
        this.lastHurtMobTimestamp = this.tickCount;
    }

    protected @Nullable SoundEvent getHurtSound(DamageSource source) {
        return null;
    }

    protected @Nullable SoundEvent getDeathSound() {
        return null;
    }

    protected float getSoundVolume() {
        return 1.0F;
    }

    public boolean canAttack(LivingEntity target) {
        return target.canBeSeenAsEnemy();
    }

    public boolean canAttackType(EntityType<?> type) {
        return true;
    }

    public boolean canBeSeenAsEnemy() {
        return !this.isInvulnerable() && this.canBeSeenByAnyone();
    }

    public boolean canBeSeenByAnyone() {
        return !this.isSpectator() && this.isAlive();
    }

    public double getVisibilityPercent(@Nullable Entity looker) {
        return this.isInvisible() ? 0.07 : 1.0;
    }

    /** Whether nothing that blocks motion stands on the line between the eyes. */
    public boolean hasLineOfSight(Entity other) {
        if (other.level() != this.level()) {
            return false;
        }
        Vec3 from = this.getEyePosition();
        Vec3 to = other.getEyePosition();
        if (from.distanceTo(to) > 128.0) {
            return false;
        }
        Vec3 step = to.subtract(from);
        // Whole blocks are tested at four points per block, e.g. 40 samples for eyes 10 blocks
        // apart, with points 1 to 39 checked; Minecraft instead casts a ray against the blocks'
        // collision shapes.
        int samples = Math.max(1, (int) Math.ceil(step.length() * 4.0));
        for (int i = 1; i < samples; i++) {
            Vec3 point = from.add(step.scale((double) i / samples));
            if (this.level().getBlockState(BlockPos.containing(point.x, point.y, point.z)).blocksMotion()) {
                return false;
            }
        }
        return true;
    }

    @Override
    public boolean isPickable() {
        return !this.isRemoved();
    }

    @Override
    public boolean isPushable() {
        return this.isAlive() && !this.isSpectator();
    }

    public HumanoidArm getMainArm() {
        return HumanoidArm.RIGHT;
    }

    public ItemStack getItemHeldByArm(HumanoidArm arm) {
        return this.getMainArm() == arm ? this.getMainHandItem() : this.getOffhandItem();
    }

    public float getAttackAnim(float partialTick) {
        return this.swinging ? Math.max(0.0F, this.swingTime + partialTick) / 6.0F : 0.0F;
    }

    public float getSwimAmount(float partialTick) {
        return this.isVisuallySwimming() ? 1.0F : 0.0F;
    }

    public boolean canBreatheUnderwater() {
        return this.getType().is(EntityTypeTags.CAN_BREATHE_UNDER_WATER);
    }

    protected int decreaseAirSupply(int air) {
        // One air is lost on each call here; Minecraft may keep it at random by the oxygen bonus
        // attribute.
        return air - 1;
    }

    protected void doPush(Entity entity) {
        entity.push(this);
    }

    /** Hurts by the fall beyond three blocks, unless the fall damage immunity of the type says no. */
    @Override
    public boolean causeFallDamage(double fallDistance, float damageMultiplier, DamageSource source) {
        // The safe distance is fixed at three blocks, e.g. a 5.5 block fall at multiplier 1 gives
        // ceil(2.5) = 3; Minecraft reads the safe fall distance and fall damage multiplier
        // attributes instead.
        int damage = Mth.ceil((fallDistance - 3.0) * damageMultiplier);
        if (damage <= 0 || !(this.level() instanceof ServerLevel serverLevel)) {
            return false;
        }
        this.hurtServer(serverLevel, source, damage);
        return true;
    }

    public EquipmentSlot getEquipmentSlotForItem(ItemStack stack) {
        Equippable equippable = stack.get(DataComponents.EQUIPPABLE);
        return equippable != null ? equippable.slot() : EquipmentSlot.MAINHAND;
    }

    public ItemStack getProjectile(ItemStack weapon) {
        return ItemStack.EMPTY;
    }

    public ItemStack getItemBySlot(EquipmentSlot slot) {
        return this.equipment.getOrDefault(slot, ItemStack.EMPTY);
    }

    public void setItemSlot(EquipmentSlot slot, ItemStack stack) {
        this.equipment.put(slot, stack);
    }

    public ItemStack getMainHandItem() {
        return this.getItemBySlot(EquipmentSlot.MAINHAND);
    }

    public ItemStack getOffhandItem() {
        return this.getItemBySlot(EquipmentSlot.OFFHAND);
    }

    @Override
    public ItemStack getWeaponItem() {
        return this.getMainHandItem();
    }

    public ItemStack getItemInHand(InteractionHand hand) {
        return this.getItemBySlot(hand == InteractionHand.MAIN_HAND ? EquipmentSlot.MAINHAND : EquipmentSlot.OFFHAND);
    }

    public void setItemInHand(InteractionHand hand, ItemStack stack) {
        this.setItemSlot(hand == InteractionHand.MAIN_HAND ? EquipmentSlot.MAINHAND : EquipmentSlot.OFFHAND, stack);
    }

    public void onEquippedItemBroken(Item item, EquipmentSlot slot) {
    }

    public static EquipmentSlot getSlotForHand(InteractionHand hand) {
        return hand == InteractionHand.MAIN_HAND ? EquipmentSlot.MAINHAND : EquipmentSlot.OFFHAND;
    }

    public void swing(InteractionHand hand) {
        this.swing(hand, false);
    }

    public void swing(InteractionHand hand, boolean updateSelf) {
        // updateSelf is ignored and no swing is sent to other players here, unlike Minecraft.
        if (!this.swinging || this.swingTime >= 3 || this.swingTime < 0) {
            this.swingTime = -1;
            this.swinging = true;
            this.swingingArm = hand;
        }
    }

    protected void updateSwingTime() {
        if (this.swinging) {
            this.swingTime++;
            // A swing lasts a fixed six ticks here; Minecraft lengthens or shortens it by Haste
            // and Mining Fatigue.
            if (this.swingTime >= 6) {
                this.swingTime = 0;
                this.swinging = false;
            }
        } else {
            this.swingTime = 0;
        }
    }

    public void startUsingItem(InteractionHand hand) {
        ItemStack stack = this.getItemInHand(hand);
        // No start event is posted here, unlike NeoForge, whose event may cancel the use or change
        // its duration.
        if (!stack.isEmpty() && !this.isUsingItem()) {
            this.useItem = stack;
            this.useItemRemaining = stack.getUseDuration(this);
            this.usedItemHand = hand;
        }
    }

    protected void updatingUsingItem() {
        if (this.isUsingItem()) {
            if (this.getItemInHand(this.getUsedItemHand()) != this.useItem) {
                this.stopUsingItem();
            } else {
                this.useItem.getItem().onUseTick(this.level(), this, this.useItem, this.useItemRemaining);
                if (this.isUsingItem() && --this.useItemRemaining == 0 && !this.level().isClientSide) {
                    this.completeUsingItem();
                }
            }
        }
    }

    protected void completeUsingItem() {
        InteractionHand hand = this.getUsedItemHand();
        ItemStack used = this.useItem.copy();
        ItemStack result = this.useItem.finishUsingItem(this.level(), this);
        NeoForge.EVENT_BUS.post(new LivingEntityUseItemEvent.Finish(this, used));
        if (result != this.useItem) {
            this.setItemInHand(hand, result);
        }
        this.stopUsingItem();
    }

    public void releaseUsingItem() {
        if (!this.useItem.isEmpty()) {
            this.useItem.releaseUsing(this.level(), this, this.getUseItemRemainingTicks());
        }
        this.stopUsingItem();
    }

    public void stopUsingItem() {
        this.useItem = ItemStack.EMPTY;
        this.useItemRemaining = 0;
        this.usedItemHand = null;
    }

    public boolean isUsingItem() {
        return !this.useItem.isEmpty();
    }

    public int getUseItemRemainingTicks() {
        return this.useItemRemaining;
    }

    public int getTicksUsingItem() {
        return this.isUsingItem() ? this.useItem.getUseDuration(this) - this.useItemRemaining : 0;
    }

    public InteractionHand getUsedItemHand() {
        return this.usedItemHand == null ? InteractionHand.MAIN_HAND : this.usedItemHand;
    }

    public boolean randomTeleport(double x, double y, double z, boolean broadcastTeleport) {
        Level level = this.level();
        BlockPos pos = BlockPos.containing(x, y, z);
        // Only the height is searched and broadcastTeleport is ignored; Minecraft also checks for
        // collisions and liquids and, when asked, shows teleport particles.
        while (pos.getY() > level.getMinY() && !level.getBlockState(pos.below()).blocksMotion()) {
            pos = pos.below();
        }
        if (pos.getY() <= level.getMinY() || level.getBlockState(pos).blocksMotion() || level.getBlockState(pos.above()).blocksMotion()) {
            return false;
        }
        this.teleportTo(x, pos.getY(), z);
        return true;
    }

    @Override
    protected void addAdditionalSaveData(ValueOutput output) {
        // Attributes are not saved or read here, unlike Minecraft, which keeps their base values
        // and modifiers.
        output.putDouble("Health", this.getHealth());
        output.putDouble("AbsorptionAmount", this.absorptionAmount);
        output.putInt("HurtTime", this.hurtTime);
        output.putInt("DeathTime", this.deathTime);
        output.store("active_effects", MobEffectInstance.CODEC.listOf(), List.copyOf(this.activeEffects.values()));
    }

    @Override
    protected void readAdditionalSaveData(ValueInput input) {
        this.setAbsorptionAmount((float) input.getDoubleOr("AbsorptionAmount", 0.0F));
        this.activeEffects.clear();
        for (MobEffectInstance effect : input.read("active_effects", MobEffectInstance.CODEC.listOf()).orElse(List.of())) {
            this.activeEffects.put(effect.getEffect(), effect);
            effect.getEffect().value().addAttributeModifiers(this.attributes, effect.getAmplifier());
        }
        this.setHealth((float) input.getDoubleOr("Health", this.getMaxHealth()));
        this.hurtTime = input.getIntOr("HurtTime", 0);
        this.deathTime = input.getIntOr("DeathTime", 0);
    }
}
