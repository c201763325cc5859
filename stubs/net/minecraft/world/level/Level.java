// Stand-in for Minecraft: a world: its block states, entities and randomness. It generates nothing: it starts empty.
package net.minecraft.world.level;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.minecraft.core.BlockPos;
import net.minecraft.core.RegistryAccess;
import net.minecraft.util.RandomSource;
import net.minecraft.world.damagesource.DamageSources;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.material.FluidState;

import org.jetbrains.annotations.Nullable;

public abstract class Level {
    public final boolean isClientSide;
    public final RandomSource random = RandomSource.create();
    private final RegistryAccess registryAccess;
    private final Map<BlockPos, BlockState> blockStates = new HashMap<>();
    protected final List<Entity> entities = new ArrayList<>();
    private DamageSources damageSources;

    protected Level(boolean isClientSide, RegistryAccess registryAccess) {
        this.isClientSide = isClientSide;
        this.registryAccess = registryAccess;
    }

    public boolean isClientSide() {
        return this.isClientSide;
    }

    public RegistryAccess registryAccess() {
        return this.registryAccess;
    }

    public DamageSources damageSources() {
        if (this.damageSources == null) {
            this.damageSources = new DamageSources(this.registryAccess);
        }
        return this.damageSources;
    }

    public int getMinY() {
        return -64;
    }

    public int getMaxY() {
        return 319;
    }

    public BlockState getBlockState(BlockPos pos) {
        return this.blockStates.getOrDefault(pos, Blocks.AIR.defaultBlockState());
    }

    public boolean setBlock(BlockPos pos, BlockState state, int flags) {
        if (pos.getY() < this.getMinY() || pos.getY() > this.getMaxY()) {
            return false;
        }
        if (state.isAir()) {
            this.blockStates.remove(pos);
        } else {
            this.blockStates.put(pos, state);
        }
        return true;
    }

    public FluidState getFluidState(BlockPos pos) {
        return this.getBlockState(pos).getFluidState();
    }

    public boolean addFreshEntity(Entity entity) {
        this.entities.add(entity);
        return true;
    }

    public List<Entity> getAllEntities() {
        return List.copyOf(this.entities);
    }

    /** Hurts the living entities within twice the radius, the more the nearer; it breaks no blocks here. */
    public void explode(@Nullable Entity source, double x, double y, double z, float radius, ExplosionInteraction interaction) {
        if (!(this instanceof net.minecraft.server.level.ServerLevel serverLevel)) {
            return;
        }
        double reach = radius * 2.0;
        for (Entity entity : this.getAllEntities()) {
            if (entity instanceof LivingEntity living && entity != source) {
                double distance = entity.position().distanceTo(new net.minecraft.world.phys.Vec3(x, y, z));
                if (distance < reach) {
                    double impact = 1.0 - distance / reach;
                    living.hurtServer(serverLevel, this.damageSources().explosion(source, source), (float) ((impact * impact + impact) / 2.0 * 7.0 * reach + 1.0));
                }
            }
        }
    }

    public enum ExplosionInteraction {
        NONE,
        BLOCK,
        MOB,
        TNT,
        TRIGGER
    }
}
