/*
 * A salmon variant with 15 max health, its own bucket and spawn egg items, and spawns of one at a
 * time. Its spawn rule allows only a narrow water band below sea level, needs at least four blocks
 * of water in a vertical column, passes only 10% of checks, and turns down any spot that has
 * another fish of the same type nearby.
 */
package com.norrofen.yakurum.entities.fish;

import com.norrofen.yakurum.init.YakurumItems;

import net.minecraft.core.BlockPos;
import net.minecraft.tags.FluidTags;
import net.minecraft.util.RandomSource;
import net.minecraft.world.entity.EntitySpawnReason;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.animal.Salmon;
import net.minecraft.world.entity.animal.WaterAnimal;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.ServerLevelAccessor;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.phys.AABB;

import org.jetbrains.annotations.NotNull;

public class Paiche extends Salmon {

    public Paiche(EntityType<? extends Paiche> entityType, Level level) {
        super(entityType, level);
    }
    public static AttributeSupplier.@NotNull Builder createAttributes() {
        // Starts from the salmon attributes and replaces only max health.
        return Salmon.createAttributes()
                .add(Attributes.MAX_HEALTH, 15.0D);
    }

    @Override
    public @NotNull ItemStack getBucketItemStack() {
        return new ItemStack(YakurumItems.PAICHE_BUCKET.get());
    }

    public ItemStack getPickResult() {
        Item hammerHeadSpawnEggItem = YakurumItems.PAICHE_SPAWN_EGG.get();
        return new ItemStack(hammerHeadSpawnEggItem);
    }

    public int getMaxSpawnClusterSize() {
        //max amount for pack (but it still has to spawn there)
        return 1;
    }

    public static boolean checkPaicheSpawnRules(EntityType<Paiche> entityType, ServerLevelAccessor level, EntitySpawnReason ignoredEntitySpawnReason, BlockPos pos, RandomSource random) {
        int seaLevel = level.getSeaLevel();
        // With a sea level of 63, spawns are allowed from Y 43 to 63, inclusive at both ends.
        int minSpawnY = seaLevel - 20;

        if (pos.getY() < minSpawnY || pos.getY() > seaLevel) {
            return false;
        } else {
            boolean isWaterBelow = level.getFluidState(pos.below()).is(FluidTags.WATER); //one block under has water
            boolean isWaterCurrent = level.getFluidState(pos).is(FluidTags.WATER); //current block is water
            // Checks the block state, not the fluid tag, so the two blocks above must be water
            // blocks.
            boolean hasEnoughSpace = level.getBlockState(pos.above()).is(Blocks.WATER) && level.getBlockState(pos.above(2)).is(Blocks.WATER);
            // Runs after the cheap block checks but before the entity search, so the box scan
            // below happens only in the roughly 10% of calls that pass.
            if (random.nextFloat() >= 0.1) { //randomness percent
                return false;
            }
            // The box reaches 20 blocks past the spawn block on every side. Any water animal of
            // the same entity type inside it blocks the spawn.
            boolean isFarEnough = level.getEntitiesOfClass(WaterAnimal.class, new AABB(pos).inflate(20), entity -> entity.getType() == entityType).isEmpty();

            // The earlier checks are combined only here, so a spot without water still uses up a
            // random draw.
            return isWaterBelow && isWaterCurrent && hasEnoughSpace && isFarEnough;
        }
    }
}
