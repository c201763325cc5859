/*
 * A triton monster built on AbstractTriton that carries two independent synchronised variants, a
 * base and a layer, saved as "Variant" and "VariantLayer". When the spawn is finalised the parent
 * setup runs first, then both variants are rolled, the main hand gets either a trident or a
 * sea-shell sword, and equipment enchantments are applied, all from the level's random source. It
 * also supplies its own melee goal and a base attribute set.
 */
package com.norrofen.yakurum.entities;

import com.norrofen.yakurum.entities.ai.TritonMeleeAttackGoal;
import com.norrofen.yakurum.entities.variant.TritonLayerVariant;
import com.norrofen.yakurum.entities.variant.TritonVariant;
import com.norrofen.yakurum.init.YakurumItems;

import javax.annotation.Nullable;

import net.minecraft.Util;
import net.minecraft.network.syncher.EntityDataAccessor;
import net.minecraft.network.syncher.EntityDataSerializers;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.util.RandomSource;
import net.minecraft.world.DifficultyInstance;
import net.minecraft.world.entity.EntitySpawnReason;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.SpawnGroupData;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.goal.Goal;
import net.minecraft.world.entity.monster.Monster;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.ServerLevelAccessor;
import net.minecraft.world.level.storage.ValueInput;
import net.minecraft.world.level.storage.ValueOutput;

import org.jetbrains.annotations.NotNull;

public class Triton extends AbstractTriton {
    /**
     * The two ids are registered separately so base and layer sync and save independently; both
     * default to 0.
     */
    private static final EntityDataAccessor<Integer> DATA_ID_TYPE_VARIANT =
            SynchedEntityData.defineId(Triton.class, EntityDataSerializers.INT);
    private static final EntityDataAccessor<Integer> DATA_ID_LAYER_VARIANT =
            SynchedEntityData.defineId(Triton.class, EntityDataSerializers.INT);

    public Triton(EntityType<? extends Triton> entityType, Level level) {
        super(entityType, level);
        // Base experience reward for killing it.
        this.xpReward = 10;
    }

    @Override
    protected Goal createMeleeGoal() {
        return new TritonMeleeAttackGoal(this, 1.0, false);
    }

    public static AttributeSupplier.@NotNull Builder createAttributes() {
        // Starts from the generic monster attributes and overrides health, speed, damage, follow
        // range and armor.
        return Monster.createMonsterAttributes()
                .add(Attributes.MAX_HEALTH, 30.0)
                .add(Attributes.MOVEMENT_SPEED, 0.25)
                .add(Attributes.ATTACK_DAMAGE, 5.0)
                .add(Attributes.FOLLOW_RANGE, 32.0)
                .add(Attributes.ARMOR, 4.0);
    }

    @Override
    protected void defineSynchedData(SynchedEntityData.@NotNull Builder builder) {
        super.defineSynchedData(builder);
        builder.define(DATA_ID_TYPE_VARIANT, 0);
        builder.define(DATA_ID_LAYER_VARIANT, 0);
    }

    @Override
    public void addAdditionalSaveData(@NotNull ValueOutput valueOutput) {
        super.addAdditionalSaveData(valueOutput);
        valueOutput.putInt("Variant", this.entityData.get(DATA_ID_TYPE_VARIANT));
        valueOutput.putInt("VariantLayer", this.entityData.get(DATA_ID_LAYER_VARIANT));
    }

    @Override
    public void readAdditionalSaveData(@NotNull ValueInput valueInput) {
        super.readAdditionalSaveData(valueInput);
        this.entityData.set(DATA_ID_TYPE_VARIANT, valueInput.getIntOr("Variant", 0));
        // Each key falls back to 0 when absent, so a save lacking "VariantLayer" loads with layer
        // 0.
        this.entityData.set(DATA_ID_LAYER_VARIANT, valueInput.getIntOr("VariantLayer", 0));
    }

    @Override
    public SpawnGroupData finalizeSpawn(@NotNull ServerLevelAccessor level, @NotNull DifficultyInstance difficulty, @NotNull EntitySpawnReason spawnReason, @Nullable SpawnGroupData spawnGroupData) {
        // The parent setup runs first and its group data is returned unchanged; variants, gear and
        // enchantments are applied on top.
        spawnGroupData = super.finalizeSpawn(level, difficulty, spawnReason, spawnGroupData);
        RandomSource randomSource = level.getRandom();
        // Base and layer are rolled independently and uniformly, so any combination can occur.
        this.setVariant(Util.getRandom(TritonVariant.values(), randomSource), Util.getRandom(TritonLayerVariant.values(), randomSource));
        // Equipment is set before enchantments are rolled, because the enchantment step works on
        // the items already in the slots.
        this.populateDefaultEquipmentSlots(randomSource, difficulty);
        this.populateDefaultEquipmentEnchantments(level, randomSource, difficulty);
        return spawnGroupData;
    }

    @Override
    protected void populateDefaultEquipmentSlots(@NotNull RandomSource random, @NotNull DifficultyInstance difficulty) {
        // An even split: a roll below 0.5 gives the trident, otherwise the sea-shell sword; no
        // other slot is filled here.
        if (random.nextFloat() < 0.5F) {
            this.setItemSlot(EquipmentSlot.MAINHAND, new ItemStack(YakurumItems.TRITON_TRIDENT.get()));
        } else {
            this.setItemSlot(EquipmentSlot.MAINHAND, new ItemStack(YakurumItems.SEA_SHELL_SWORD.get()));
        }
    }

    public TritonVariant getVariant() {
        // Reads the stored ints back through each enum's byId.
        return TritonVariant.byId(this.entityData.get(DATA_ID_TYPE_VARIANT));
    }

    public TritonLayerVariant getVariantLayer() {
        return TritonLayerVariant.byId(this.entityData.get(DATA_ID_LAYER_VARIANT));
    }

    /**
     * Writes both ids in one call, so base and layer are always set together.
     */
    public void setVariant(TritonVariant variant, TritonLayerVariant variantLayer) {
        this.entityData.set(DATA_ID_TYPE_VARIANT, variant.getId());
        this.entityData.set(DATA_ID_LAYER_VARIANT, variantLayer.getId());
    }
}
