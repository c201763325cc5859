package com.norrofen.yakurum.items;

import com.norrofen.yakurum.init.YakurumFluids;

import net.minecraft.world.item.BucketItem;
import net.minecraft.world.item.Item;

public class TemporalWaterBucket extends BucketItem {

    public TemporalWaterBucket(Item.Properties properties) {
        super(YakurumFluids.TEMPORAL_WATER.get(), properties);
    }
}
