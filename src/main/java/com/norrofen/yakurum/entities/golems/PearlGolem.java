/*
 * The pearl variant of the gem golem: tougher and harder-hitting than the shared base but slower,
 * mended with a pearl and picked as its spawn egg.
 */
package com.norrofen.yakurum.entities.golems;

import com.norrofen.yakurum.init.YakurumItems;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

import org.jetbrains.annotations.NotNull;

public class PearlGolem extends GemGolem {

    public PearlGolem(EntityType<? extends PearlGolem> entityType, Level level) {
        super(entityType, level);
    }

    public static AttributeSupplier.Builder createAttributes() {
        // Overrides three base values (150 health, 0.2 speed and 20 damage); knockback resistance
        // 1 and step height 1 carry over.
        return AbstractYakurumGolem.createAttributes()
                .add(Attributes.MAX_HEALTH, 150.0D)
                .add(Attributes.MOVEMENT_SPEED, 0.2D)
                .add(Attributes.ATTACK_DAMAGE, 20.0D);
    }

    @Override
    public @NotNull ItemStack getPickResult() {
        return new ItemStack(YakurumItems.PEARL_GOLEM_SPAWN_EGG.get());
    }

    @Override
    protected Item repairItem() {
        return YakurumItems.PEARL.get();
    }
}
