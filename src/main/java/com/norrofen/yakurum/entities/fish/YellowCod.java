/*
 * A cod variant that buckets into and picks as this mod's yellow cod items. It schools in groups
 * of at most five.
 */
package com.norrofen.yakurum.entities.fish;

import com.norrofen.yakurum.init.YakurumItems;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.animal.Cod;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

import org.jetbrains.annotations.NotNull;

public class YellowCod extends Cod {
    public YellowCod(EntityType<? extends YellowCod> entityType, Level level) {
        super(entityType, level);
    }

    @Override
    public @NotNull ItemStack getBucketItemStack() {
        // Bucketing the fish yields the yellow cod bucket item.
        return new ItemStack(YakurumItems.YELLOW_COD_BUCKET.get());
    }

    public ItemStack getPickResult() {
        Item hammerHeadSpawnEggItem = YakurumItems.YELLOW_COD_SPAWN_EGG.get();
        return new ItemStack(hammerHeadSpawnEggItem);
    }

    @Override
    public int getMaxSchoolSize() {
        // Allows bigger schools than the other cod variants, up to five fish.
        return 5;
    }
}
