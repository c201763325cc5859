/*
 * Supplies a furnace block that smelts through its own block entity and, while lit, plays crackle
 * sounds and puts smoke and flame on its front face. Each placed block creates a
 * SeaLanternFurnaceBlockEntity, ticking goes to the vanilla furnace ticker keyed on the registered
 * sea lantern furnace type, and using the block opens that entity's menu.
 */
package com.norrofen.yakurum.blocks.sea_lantern;

import com.mojang.serialization.MapCodec;
import com.norrofen.yakurum.init.YakurumBlockEntities;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.stats.Stats;
import net.minecraft.util.RandomSource;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.AbstractFurnaceBlock;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.entity.BlockEntityTicker;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;

import org.jetbrains.annotations.NotNull;

public class SeaLanternFurnace extends AbstractFurnaceBlock {
    /**
     * Built from the properties-only constructor; codec() hands back this single instance.
     */
    public static final MapCodec<SeaLanternFurnace> CODEC = simpleCodec(SeaLanternFurnace::new);

    public SeaLanternFurnace(BlockBehaviour.Properties properties) {
        super(properties);
    }

    @Override
    protected @NotNull MapCodec<? extends AbstractFurnaceBlock> codec() {
        return CODEC;
    }

    @Override
    public @NotNull BlockEntity newBlockEntity(@NotNull BlockPos pos, @NotNull BlockState state) {
        return new SeaLanternFurnaceBlockEntity(pos, state);
    }

    @Override
    public <T extends BlockEntity> BlockEntityTicker<T> getTicker(@NotNull Level level, @NotNull BlockState state, @NotNull BlockEntityType<T> type) {
        // createFurnaceTicker compares the requested type with the registered sea lantern furnace
        // type, so a ticker is only supplied when the two match.
        return createFurnaceTicker(level, type, YakurumBlockEntities.SEA_LANTERN_FURNACE.get());
    }

    @Override
    protected void openContainer(Level level, @NotNull BlockPos pos, @NotNull Player player) {
        // The pattern match skips a missing entity or one of another type, so in that case no menu
        // opens and no stat is awarded.
        if (level.getBlockEntity(pos) instanceof SeaLanternFurnaceBlockEntity furnace) {
            player.openMenu(furnace);
            player.awardStat(Stats.INTERACT_WITH_FURNACE);
        }
    }

    @Override
    public void animateTick(BlockState state, @NotNull Level level, @NotNull BlockPos pos, @NotNull RandomSource random) {
        // Unlit furnaces give no sound or particles.
        if (!state.getValue(LIT)) {
            return;
        }
        // Starts from the horizontal centre of the block at its base; the particle offsets below
        // are added to this point.
        double x = (double) pos.getX() + 0.5D;
        double y = pos.getY();
        double z = (double) pos.getZ() + 0.5D;
        // About one call in ten plays the crackle sound.
        if (random.nextDouble() < 0.1D) {
            level.playLocalSound(x, y, z, SoundEvents.FURNACE_FIRE_CRACKLE, SoundSource.BLOCKS, 1.0F, 1.0F, false);
        }

        Direction direction = state.getValue(FACING);
        Direction.Axis axis = direction.getAxis();
        // Random spread in [-0.3, 0.3), used on the horizontal axis that runs across the front
        // face.
        double offset = random.nextDouble() * 0.6D - 0.3D;
        // Along the facing axis the point is pushed 0.52 blocks out, just past the face; for
        // NORTH, axis is Z and stepZ is -1, so dz = -0.52 while dx takes the random spread.
        double dx = axis == Direction.Axis.X ? (double) direction.getStepX() * 0.52D : offset;
        // Height above the base ranges from 0 up to 6/16 (0.375) of a block.
        double dy = random.nextDouble() * 6.0D / 16.0D;
        double dz = axis == Direction.Axis.Z ? (double) direction.getStepZ() * 0.52D : offset;
        // Smoke and flame share one point and have zero velocity.
        level.addParticle(ParticleTypes.SMOKE, x + dx, y + dy, z + dz, 0.0D, 0.0D, 0.0D);
        level.addParticle(ParticleTypes.FLAME, x + dx, y + dy, z + dz, 0.0D, 0.0D, 0.0D);
    }
}
