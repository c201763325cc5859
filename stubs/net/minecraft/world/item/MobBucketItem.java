// Stand-in for Minecraft: a bucket holding a mob in water, which it releases where it is poured.
package net.minecraft.world.item;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.world.entity.EntitySpawnReason;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.material.Fluid;

import org.jetbrains.annotations.Nullable;

public class MobBucketItem extends BucketItem {
    private final EntityType<? extends Mob> type;

    /**
     * Drops the empty sound, unlike Minecraft, which keeps it to play when the bucket is poured.
     */
    public MobBucketItem(EntityType<? extends Mob> type, Fluid content, SoundEvent emptySound, Item.Properties properties) {
        super(content, properties);
        this.type = type;
    }

    @Override
    public void checkExtraContent(@Nullable Player player, Level level, ItemStack stack, BlockPos pos) {
        if (level instanceof ServerLevel serverLevel) {
            this.type.spawn(serverLevel, stack, player, pos, EntitySpawnReason.BUCKET, true, false);
        }
    }
}
