/*
 * Defines a statue block on a lantern base that keeps a horizontal facing chosen at placement and
 * outlines itself with a rotated, offset hollow box. The constructor merges the six boxes of SHAPE
 * into one and fills the static SHAPES map with a rotated copy per direction through
 * YakurumMod.calculateShapes. The shape lookup then reads that map by FACING and shifts it by the
 * position's offset. When a player breaks it with a tool that lacks the checked enchantment, the
 * server either spawns a WitherGuardian or drops magic coral.
 */
package com.norrofen.yakurum.blocks;

import com.norrofen.yakurum.YakurumMod;
import com.norrofen.yakurum.entity.guardians.WitherGuardian;
import com.norrofen.yakurum.init.YakurumEntityInit;
import com.norrofen.yakurum.init.YakurumItem;

import java.util.EnumMap;
import java.util.Map;
import java.util.Optional;
import java.util.stream.Stream;

import javax.annotation.Nullable;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.util.RandomSource;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.context.BlockPlaceContext;
import net.minecraft.world.item.enchantment.EnchantmentHelper;
import net.minecraft.world.item.enchantment.Enchantments;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelReader;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.LanternBlock;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.level.block.state.properties.BlockStateProperties;
import net.minecraft.world.level.block.state.properties.DirectionProperty;
import net.minecraft.world.phys.Vec3;
import net.minecraft.world.phys.shapes.BooleanOp;
import net.minecraft.world.phys.shapes.CollisionContext;
import net.minecraft.world.phys.shapes.Shapes;
import net.minecraft.world.phys.shapes.VoxelShape;

import org.jetbrains.annotations.NotNull;

public class NetherGuardianStatueBlock extends LanternBlock {

    public static final DirectionProperty FACING = BlockStateProperties.f_61374_;
    /**
     * Static and shared by all instances, and written only by runCalculation from the constructor,
     * so lookups read whatever the latest construction stored.
     */
    private static final Map<Direction, VoxelShape> SHAPES = new EnumMap<>(Direction.class);
    /**
     * Coordinates are sixteenths of a block, and reduce merges the boxes pairwise; together they
     * form a hollow shell spanning x 4–12, y 1–9, z 4–12. The Optional would be empty only for an
     * empty stream, which the constructor covers with a full-block fallback.
     */
    private static final Optional<VoxelShape> SHAPE = Stream.of(
                    Block.m_49796_(5, 2, 4, 11, 8, 5),
                            Block.m_49796_(5, 8, 5, 11, 9, 11),
                            Block.m_49796_(11, 2, 5, 12, 8, 11),
                            Block.m_49796_(5, 1, 5, 11, 2, 11),
                            Block.m_49796_(5, 2, 11, 11, 8, 12),
                            Block.m_49796_(4, 2, 5, 5, 8, 11))
            .reduce((v1, v2) -> Shapes.m_83113_(v1, v2, BooleanOp.f_82695_));

    public NetherGuardianStatueBlock(BlockBehaviour.Properties prop) {
        super(prop);
        // The default state faces north until placement sets a facing.
        this.m_49959_(this.m_49966_().m_61124_(FACING, Direction.NORTH));
        runCalculation(SHAPE.orElse(Shapes.m_83144_()));
    }

    /**
     * The offset comes from the state and position, so the outline follows the same horizontal
     * shift that getOffsetType requests; the rotated shape for the current facing is moved by its
     * x, y and z parts.
     */
    public @NotNull VoxelShape m_5940_(BlockState state, @NotNull BlockGetter level, @NotNull BlockPos pos, @NotNull CollisionContext context) {
        Vec3 vec3 = state.m_60824_(level, pos);
        return SHAPES.get(state.m_61143_(FACING)).m_83216_(vec3.f_82479_, vec3.f_82480_, vec3.f_82481_);
    }

    /**
     * Builds a shape for every one of the six Direction values, so SHAPES has an entry for any
     * FACING the state can hold.
     */
    protected void runCalculation(VoxelShape base) {
        for (Direction direction : Direction.values()) {
            SHAPES.put(direction, YakurumMod.calculateShapes(direction, base));
        }
    }

    /**
     * Turns the statue toward the placing player: a player looking north gets a statue facing
     * south.
     */
    public BlockState m_5573_(BlockPlaceContext context) {
        return this.m_49966_().m_61124_(FACING, context.m_8125_().m_122424_());
    }

    /**
     * Adds FACING on top of the properties the lantern parent registers, so every state carries
     * both sets.
     */
    @Override
    protected void m_7926_(StateDefinition.@NotNull Builder<Block, BlockState> builder) {
        super.m_7926_(builder);
        builder.m_61104_(FACING);
    }

    /**
     * XZ shifts each placed statue horizontally by an amount derived from its position; m_5940_
     * applies the same shift to the shape.
     */
    public BlockBehaviour.OffsetType getOffsetType() {
        return BlockBehaviour.OffsetType.XZ;
    }

    /**
     * A block below whose top face supports the centre always lets the statue stay; otherwise the
     * state's own flag rejects it outright, and failing that the answer depends on the block
     * above.
     */
    public boolean m_7898_(@NotNull BlockState pState, @NotNull LevelReader pLevel, BlockPos pPos) {
        BlockPos blockpos = pPos.m_7495_();
        if (m_49863_(pLevel, blockpos, Direction.UP)) {
            return true;
        } else if (pState.m_280296_()) {
            return false;
        } else {
            BlockState blockstate = pLevel.m_8055_(pPos.m_7494_());
            return !blockstate.m_278721_();
        }
    }

    /**
     * Runs after the parent's break handling; the spawn or drop happens only on the server and
     * only when the tool's level of the checked enchantment is zero.
     */
    @Override
    public void m_6240_(@NotNull Level world, @NotNull Player player, @NotNull BlockPos pos, @NotNull BlockState state, @Nullable BlockEntity te,
                      @NotNull ItemStack stack) {
        super.m_6240_(world, player, pos, state, te, stack);
        RandomSource rand = world.m_213780_();
        if (!world.m_5776_()) {
            if (!world.f_46443_) {
                if (EnchantmentHelper.m_44843_(Enchantments.f_44985_, stack) == 0) {
                    // About 65 percent of such breaks spawn a guardian; the rest drop five magic
                    // coral.
                    if (rand.m_188500_() <= 0.65) {
                        WitherGuardian guardian = new WitherGuardian(YakurumEntityInit.WITHER_GUARDIAN.get(), world);
                        // The guardian goes to the block's corner coordinates one block higher,
                        // not to the block's centre.
                        guardian.m_6034_(pos.m_123341_(), pos.m_123342_() + 1, pos.m_123343_());
                        world.m_7967_(guardian);
                    } else {
                        Item droppedItem = YakurumItem.MAGIC_CORAL.get();
                        ItemStack itemStack = new ItemStack(droppedItem, 5);
                        Block.m_49840_(world, pos, itemStack);
                    }
                }
            }
        }
    }
}
