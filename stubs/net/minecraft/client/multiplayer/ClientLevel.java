// Stand-in for Minecraft: the level as the client sees it: the chunk columns and entity copies its server sent.
package net.minecraft.client.multiplayer;

import java.util.Map;

import net.minecraft.core.BlockPos;
import net.minecraft.core.RegistryAccess;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.util.ProblemReporter;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.storage.TagValueInput;

public class ClientLevel extends Level {
    public ClientLevel(RegistryAccess registryAccess) {
        super(true, registryAccess);
    }

    public void tickEntities() {
        for (Entity entity : this.getAllEntities()) {
            if (!entity.isRemoved()) {
                entity.tick();
            }
        }
        this.entities.removeIf(Entity::isRemoved);
    }

    /** Adds the entity in place of any with its id. */
    public void addEntity(Entity entity) {
        this.removeEntity(entity.getId(), Entity.RemovalReason.DISCARDED);
        this.addFreshEntity(entity);
    }

    public void removeEntity(int id, Entity.RemovalReason reason) {
        Entity entity = this.getEntity(id);
        if (entity != null) {
            entity.setRemoved(reason);
            this.entities.remove(entity);
        }
    }

    /** Drops the chunk column's blocks, with their block entities. */
    void dropChunk(int chunkX, int chunkZ) {
        for (BlockPos pos : this.getBlockStatesInChunk(chunkX, chunkZ).keySet()) {
            this.setBlock(pos, Blocks.AIR.defaultBlockState(), 2 | 16);
        }
    }

    /** Puts the chunk column the server sent in place of what was there; each block entity loads its sent tag. */
    void replaceChunk(int chunkX, int chunkZ, Map<BlockPos, BlockState> blockStates, Map<BlockPos, CompoundTag> blockEntityTags) {
        this.dropChunk(chunkX, chunkZ);
        blockStates.forEach((pos, state) -> this.setBlock(pos, state, 2 | 16));
        blockEntityTags.forEach((pos, tag) -> {
            BlockEntity blockEntity = this.getBlockEntity(pos);
            if (blockEntity != null) {
                blockEntity.loadWithComponents(TagValueInput.create(ProblemReporter.DISCARDING, this.registryAccess(), tag));
            }
        });
    }
}
