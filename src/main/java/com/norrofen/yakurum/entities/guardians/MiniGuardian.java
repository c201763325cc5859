/*
 * Defines a small guardian variant with 7.5 health, 4.5 attack damage, speed 2.0 and an 8-block
 * follow range that drops 10 experience. It keeps the inherited guardian goals and changes only
 * its stats and its pick-block item.
 */
package com.norrofen.yakurum.entities.guardians;

import com.norrofen.yakurum.init.YakurumItems;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.monster.Guardian;
import net.minecraft.world.entity.monster.Monster;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

import org.jetbrains.annotations.NotNull;

public class MiniGuardian extends Guardian {

    public MiniGuardian(EntityType<? extends Guardian> entityType, Level level) {
        super(entityType, level);
        this.xpReward = 10;
    }

    public static AttributeSupplier.@NotNull Builder createAttributes() {
        return Monster.createMonsterAttributes()

                .add(Attributes.ATTACK_DAMAGE, 4.5)
                .add(Attributes.MOVEMENT_SPEED, 2.0)
                .add(Attributes.FOLLOW_RANGE, 8.0)
                .add(Attributes.MAX_HEALTH, 7.5);
    }

    /**
     * Pick-block on this mob gives a new one-item stack of its spawn egg on every call.
     */
    @Override
    public ItemStack getPickResult() {
        Item item = YakurumItems.MINI_GUARDIAN_SPAWN_EGG.get();
        return new ItemStack(item);
    }

}
