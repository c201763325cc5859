// Stand-in for Minecraft: a readable world: blocks, light, sky, biomes and entities.
package net.minecraft.world.level;

import java.util.List;
import java.util.function.Predicate;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Holder;
import net.minecraft.core.RegistryAccess;
import net.minecraft.world.Difficulty;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.biome.Biome;
import net.minecraft.world.level.dimension.DimensionType;
import net.minecraft.world.phys.AABB;

import org.jetbrains.annotations.Nullable;

public interface LevelReader extends BlockGetter {
    boolean isClientSide();

    RegistryAccess registryAccess();

    DimensionType dimensionType();

    Holder<Biome> getBiome(BlockPos pos);

    int getMinY();

    int getMaxY();

    int getSeaLevel();

    Difficulty getDifficulty();

    int getBrightness(LightLayer layer, BlockPos pos);

    int getMaxLocalRawBrightness(BlockPos pos);

    boolean canSeeSky(BlockPos pos);

    boolean isBrightOutside();

    boolean canSeeSkyFromBelowWater(BlockPos pos);

    boolean isEmptyBlock(BlockPos pos);

    boolean hasChunkAt(BlockPos pos);

    boolean containsAnyLiquid(AABB box);

    boolean noCollision(Entity entity);

    boolean noCollision(@Nullable Entity entity, AABB box);

    boolean isUnobstructed(Entity entity);

    /** Darker places cost less: from -0.5 in full darkness to 0.5 in full light. */
    default float getPathfindingCostFromLightLevels(BlockPos pos) {
        // Light counts linearly here, so light 7 gives 7/15 − 0.5 ≈ −0.03. Vanilla first bends the
        // light by a curve and by the dimension's ambient light, giving about −0.32 at light 7 in
        // the Overworld.
        return this.getMaxLocalRawBrightness(pos) / 15.0F - 0.5F;
    }

    List<Entity> getEntities(@Nullable Entity except, AABB box, Predicate<? super Entity> predicate);

    <T extends Entity> List<T> getEntitiesOfClass(Class<T> type, AABB box, Predicate<? super T> predicate);

    default <T extends Entity> List<T> getEntitiesOfClass(Class<T> type, AABB box) {
        return this.getEntitiesOfClass(type, box, entity -> true);
    }

    default List<Entity> getEntities(@Nullable Entity except, AABB box) {
        return this.getEntities(except, box, entity -> true);
    }
}
