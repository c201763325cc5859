// Stand-in for Minecraft: the level as the client sees it: the chunk columns and entity copies its server sent.
package net.minecraft.client.multiplayer;

import java.util.Map;

import net.minecraft.client.Minecraft;
import net.minecraft.core.BlockPos;
import net.minecraft.core.RegistryAccess;
import net.minecraft.core.particles.ParticleOptions;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.util.ProblemReporter;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.storage.TagValueInput;

public class ClientLevel extends Level {
    private static final int ANIMATED_BLOCKS = 667;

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

    /** Gives random blocks around the position their {@code animateTick}: some within 16 blocks, as many within 32, the nearer the likelier. */
    public void animateTick(int x, int y, int z) {
        for (int i = 0; i < ANIMATED_BLOCKS; i++) {
            this.animateBlockNear(x, y, z, 16);
            this.animateBlockNear(x, y, z, 32);
        }
    }

    private void animateBlockNear(int x, int y, int z, int range) {
        BlockPos pos = new BlockPos(x + this.random.nextInt(range) - this.random.nextInt(range), y + this.random.nextInt(range) - this.random.nextInt(range),
                z + this.random.nextInt(range) - this.random.nextInt(range));
        BlockState state = this.getBlockState(pos);
        state.getBlock().animateTick(state, this, pos, this.random);
    }

    /** A particle added on the client is made by the particle engine. */
    @Override
    public void addParticle(ParticleOptions particle, double x, double y, double z, double xSpeed, double ySpeed, double zSpeed) {
        // Minecraft sends this through the level renderer, which may skip particles by distance or
        // the particle setting; this stub always makes one.
        Minecraft.getInstance().particleEngine.createParticle(particle, x, y, z, xSpeed, ySpeed, zSpeed);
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
