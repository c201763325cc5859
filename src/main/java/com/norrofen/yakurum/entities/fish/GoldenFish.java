/*
 * A cod variant that buckets into and picks as this mod's golden fish items. It schools in groups
 * of at most two.
 */
package com.norrofen.yakurum.entities.fish;

import com.norrofen.yakurum.init.YakurumItems;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.animal.Cod;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

import org.jetbrains.annotations.NotNull;

public class GoldenFish extends Cod {
    public GoldenFish(EntityType<? extends GoldenFish> entityType, Level level) {
        super(entityType, level);
    }

    @Override
    public @NotNull ItemStack getBucketItemStack() {
        // Bucketing the fish yields the golden fish bucket item.
        return new ItemStack(YakurumItems.GOLDEN_FISH_BUCKET.get());
    }

    public ItemStack getPickResult() {
        Item hammerHeadSpawnEggItem = YakurumItems.GOLDEN_FISH_SPAWN_EGG.get();
        return new ItemStack(hammerHeadSpawnEggItem);
    }

    @Override
    public int getMaxSchoolSize() {
        // Schools stay at two fish at most.
        return 2;
    }
}
