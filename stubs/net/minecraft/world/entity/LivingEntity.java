// Stand-in for Minecraft: an entity with health, attributes, status effects and equipment.
package net.minecraft.world.entity;

import java.util.Collection;
import java.util.EnumMap;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Holder;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.ai.attributes.Attribute;
import net.minecraft.world.entity.ai.attributes.AttributeInstance;
import net.minecraft.world.entity.ai.attributes.AttributeMap;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.attributes.DefaultAttributes;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

import org.jetbrains.annotations.Nullable;

public abstract class LivingEntity extends Entity {
    private final AttributeMap attributes;
    private final Map<Holder<MobEffect>, MobEffectInstance> activeEffects = new HashMap<>();
    private final Map<EquipmentSlot, ItemStack> equipment = new EnumMap<>(EquipmentSlot.class);
    private float health;
    private float lastHurt;
    public int invulnerableTime;
    public float yBodyRot;
    public float yHeadRot;

    protected LivingEntity(EntityType<? extends LivingEntity> type, Level level) {
        super(type, level);
        this.attributes = new AttributeMap(DefaultAttributes.getSupplier(type));
        this.health = this.getMaxHealth();
    }

    public static AttributeSupplier.Builder createLivingAttributes() {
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
    public void tick() {
        super.tick();
        this.aiStep();
    }

    @Override
    public void baseTick() {
        super.baseTick();
        if (this.invulnerableTime > 0) {
            this.invulnerableTime--;
        }
        if (this.level() instanceof ServerLevel serverLevel) {
            this.tickEffects(serverLevel);
        }
    }

    public void aiStep() {
        if (!this.level().isClientSide && !this.isDeadOrDying()) {
            this.setTicksFrozen(Math.max(0, this.getTicksFrozen() - 2));
        }
    }

    protected void tickEffects(ServerLevel level) {
        Iterator<Holder<MobEffect>> iterator = this.activeEffects.keySet().iterator();
        while (iterator.hasNext()) {
            MobEffectInstance instance = this.activeEffects.get(iterator.next());
            if (!instance.tickServer(level, this)) {
                iterator.remove();
                instance.getEffect().value().removeAttributeModifiers(this.attributes);
            }
        }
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
        return this.health;
    }

    public void setHealth(float health) {
        this.health = Math.max(0.0F, Math.min(health, this.getMaxHealth()));
    }

    public float getMaxHealth() {
        return (float) this.getAttributeValue(Attributes.MAX_HEALTH);
    }

    public void heal(float amount) {
        if (this.health > 0.0F) {
            this.setHealth(this.health + amount);
        }
    }

    public boolean isDeadOrDying() {
        return this.health <= 0.0F;
    }

    public boolean isAlive() {
        return !this.isRemoved() && !this.isDeadOrDying();
    }

    /** Damage on the server: a hit within the invulnerability time only counts for what it adds to the last one. */
    public boolean hurtServer(ServerLevel level, DamageSource source, float amount) {
        if (this.isDeadOrDying()) {
            return false;
        }
        float dealt = amount;
        if (this.invulnerableTime > 10) {
            if (amount <= this.lastHurt) {
                return false;
            }
            dealt = amount - this.lastHurt;
        } else {
            this.invulnerableTime = 20;
        }
        this.lastHurt = amount;
        this.actuallyHurt(level, source, dealt);
        if (this.isDeadOrDying()) {
            this.die(source);
        }
        return true;
    }

    protected void actuallyHurt(ServerLevel level, DamageSource source, float amount) {
        this.setHealth(this.health - amount);
    }

    public void die(DamageSource source) {
    }

    public boolean randomTeleport(double x, double y, double z, boolean broadcastTeleport) {
        Level level = this.level();
        BlockPos pos = BlockPos.containing(x, y, z);
        while (pos.getY() > level.getMinY() && !level.getBlockState(pos.below()).blocksMotion()) {
            pos = pos.below();
        }
        if (pos.getY() <= level.getMinY() || level.getBlockState(pos).blocksMotion() || level.getBlockState(pos.above()).blocksMotion()) {
            return false;
        }
        this.teleportTo(x, pos.getY(), z);
        return true;
    }

    public boolean addEffect(MobEffectInstance effect) {
        MobEffectInstance existing = this.activeEffects.get(effect.getEffect());
        if (existing == null) {
            this.activeEffects.put(effect.getEffect(), effect);
            effect.getEffect().value().addAttributeModifiers(this.attributes, effect.getAmplifier());
            return true;
        }
        if (existing.update(effect)) {
            existing.getEffect().value().addAttributeModifiers(this.attributes, existing.getAmplifier());
            return true;
        }
        return false;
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
        }
        return removed != null;
    }

    public boolean removeAllEffects() {
        boolean any = !this.activeEffects.isEmpty();
        for (Holder<MobEffect> effect : java.util.List.copyOf(this.activeEffects.keySet())) {
            this.removeEffect(effect);
        }
        return any;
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

    public void onEquippedItemBroken(Item item, EquipmentSlot slot) {
    }
}
