// Stand-in for Minecraft: a mob spawner's block entity, keeping the kind of mob it spawns; it spawns nothing here.
package net.minecraft.world.level.block.entity;

import net.minecraft.core.BlockPos;
import net.minecraft.util.RandomSource;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.level.block.state.BlockState;

import org.jetbrains.annotations.Nullable;

public class SpawnerBlockEntity extends BlockEntity {
    private @Nullable EntityType<?> entityType;

    public SpawnerBlockEntity(BlockPos pos, BlockState blockState) {
        super(BlockEntityType.MOB_SPAWNER, pos, blockState);
    }

    public void setEntityId(EntityType<?> type, RandomSource random) {
        // The random source is ignored in this stub.
        this.entityType = type;
        this.setChanged();
    }
}
