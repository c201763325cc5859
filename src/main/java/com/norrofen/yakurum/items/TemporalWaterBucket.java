/*
 * A bucket of temporal water that, after its fluid is poured, also registers a water sphere for
 * the pouring player.
 */
package com.norrofen.yakurum.items;

import com.norrofen.yakurum.init.YakurumFluids;
import com.norrofen.yakurum.utils.manager.TemporalWaterSphereManager;

import net.minecraft.core.BlockPos;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.BucketItem;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

import org.jetbrains.annotations.Nullable;

public class TemporalWaterBucket extends BucketItem {

    public TemporalWaterBucket(Item.Properties properties) {
        super(YakurumFluids.TEMPORAL_WATER.get(), properties);
    }

    @Override
    public void checkExtraContent(@Nullable Player player, Level level, ItemStack stack, BlockPos pos) {
        // Only a real player on the server creates a sphere; a null player, as from a dispenser,
        // skips it. The sphere is centred on the block, so (3, 64, -2) gives (3.5, 64.5, -1.5).
        if (player != null && !level.isClientSide) {
            TemporalWaterSphereManager.placeSphere(player.getUUID(), level, pos.getX() + 0.5, pos.getY() + 0.5, pos.getZ() + 0.5,
                    TemporalWaterSphereManager.DEFAULT_RADIUS);
        }
    }
}
