/*
 * A cod variant whose bucket and pick result give this mod's anchovy items. It schools in groups
 * of at most two and uses tropical fish sounds in place of the cod's own sounds.
 */
package com.norrofen.yakurum.entities.fish;

import com.norrofen.yakurum.init.YakurumItems;

import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.animal.Cod;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

import org.jetbrains.annotations.NotNull;

public class Anchovy extends Cod {
    public Anchovy(EntityType<? extends Anchovy> entityType, Level level) {
        super(entityType, level);
    }

    @Override
    public @NotNull ItemStack getBucketItemStack() {
        // Scooping the fish with a bucket gives this stack.
        return new ItemStack(YakurumItems.ANCHOVY_BUCKET.get());
    }

    public ItemStack getPickResult() {
        // Picking the mob gives its spawn egg.
        Item hammerHeadSpawnEggItem = YakurumItems.ANCHOVY_SPAWN_EGG.get();
        return new ItemStack(hammerHeadSpawnEggItem);
    }

    @Override
    public int getMaxSchoolSize() {
        // Caps the school at two, leader included.
        return 2;
    }

    @Override
    protected @NotNull SoundEvent getAmbientSound() {
        return SoundEvents.TROPICAL_FISH_AMBIENT;
    }

    @Override
    protected @NotNull SoundEvent getDeathSound() {
        return SoundEvents.TROPICAL_FISH_DEATH;
    }

    @Override
    protected @NotNull SoundEvent getHurtSound(@NotNull DamageSource damageSource) {
        return SoundEvents.TROPICAL_FISH_HURT;
    }

    @Override
    protected @NotNull SoundEvent getFlopSound() {
        return SoundEvents.TROPICAL_FISH_FLOP;
    }
}
