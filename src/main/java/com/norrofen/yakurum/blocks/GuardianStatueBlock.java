/*
 * Describes a rotatable statue block whose outline is built once from many small boxes, then
 * rotated for each direction into a shared static map that the shape method reads back by the
 * state's FACING value. Placement sets FACING from the placement context and is refused when
 * certain neighbouring blocks match. Breaking it, when two world flags are false and the tool
 * lacks one specific enchantment, either summons an AncientGuardian or drops one Pandilla totem.
 */
package com.norrofen.yakurum.blocks;

import com.norrofen.yakurum.YakurumMod;
import com.norrofen.yakurum.entity.guardians.AncientGuardian;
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

public class GuardianStatueBlock extends Block {
    public static final DirectionProperty FACING = BlockStateProperties.f_61374_;
    /**
     * Shared by every instance and filled by runCalculation during construction, with one entry
     * per Direction value.
     */
    private static final Map<Direction, VoxelShape> SHAPES = new EnumMap<>(Direction.class);

    private static final Optional<VoxelShape> SHAPE;
    static {
        // The boxes are folded pairwise with Shapes.m_83113_ and BooleanOp.f_82695_. reduce
        // returns an empty Optional only for an empty stream, which this fixed list never is.
        SHAPE = Stream.of(
                // Upper body
                m_49796_(5, 9, 4, 11, 15, 5),
                m_49796_(5, 15, 5, 11, 16, 11),
                m_49796_(11, 9, 5, 12, 15, 11),
                m_49796_(5, 8, 5, 11, 9, 11),
                m_49796_(5, 9, 11, 11, 15, 12),

                // Right hand
                m_49796_(7, 10.5, 12, 9, 13.5, 16),

                // Left hand
                m_49796_(4, 9, 5, 5, 15, 11),

                // Sword
                m_49796_(8, 11.25, 20, 8, 12.75, 20.5),
                m_49796_(8, 10.75, 20.5, 8, 13.25, 21),
                m_49796_(8, 10.25, 21, 8, 13.75, 22),
                m_49796_(8, 9.75, 22, 8, 14.25, 24),

                // Shield
                m_49796_(8, 13.75, 24, 8, 14.25, 24.5),
                m_49796_(8, 12.75, 24, 8, 13.25, 24.5),
                m_49796_(8, 10.75, 24, 8, 11.25, 24.5),
                m_49796_(8, 11.75, 24, 8, 12.25, 24.5),
                m_49796_(8, 9.75, 24, 8, 10.25, 24.5),

                // Helmet's spike
                m_49796_(7.5, 11.5, 3.9, 8.5, 12.5, 4),

                // Guardian Statue base part
                m_49796_(5, 0, 5, 11, 1, 11), // Lower base
                m_49796_(6, 7, 6, 10, 8, 10), // Upper base
                m_49796_(6, 1, 6, 10, 2, 10),
                m_49796_(6.5, 2, 6.5, 9.5, 7, 9.5))
                .reduce((v1, v2) -> Shapes.m_83113_(v1, v2, BooleanOp.f_82695_));
    }

    public GuardianStatueBlock(BlockBehaviour.Properties prop) {
        super(prop);
        // The default state carries FACING set to NORTH.
        this.m_49959_((this.m_49966_()).m_61124_(FACING, Direction.NORTH));
        // Each constructed instance recomputes all six map entries from the same source shape, so
        // later instances overwrite earlier ones with equal values. The full-block fallback would
        // only apply if SHAPE were empty.
        runCalculation(SHAPE.orElse(Shapes.m_83144_()));
    }

    @Override @NotNull
    public VoxelShape m_5940_(BlockState state, @NotNull BlockGetter level, @NotNull BlockPos pos, @NotNull CollisionContext context) {
        Vec3 vec3 = state.m_60824_(level, pos);
        // Relies on runCalculation having stored every direction, since a missing key would make
        // get return null and fail here. The shape it finds is then offset by the three components
        // of vec3.
        return SHAPES.get(state.m_61143_(FACING)).m_83216_(vec3.f_82479_, vec3.f_82480_, vec3.f_82481_);
    }

    protected void runCalculation(VoxelShape shape) {
        // Loops over all six Direction values, so the map has a key for any FACING value; the
        // actual rotation happens in YakurumMod.calculateShapes.
        for (Direction direction : Direction.values()) {
            SHAPES.put(direction, YakurumMod.calculateShapes(direction, shape));
        }
    }

    public BlockState m_5573_(BlockPlaceContext ctx) {
        return (this.m_49966_()).m_61124_(FACING, ctx.m_8125_().m_122424_());
    }

    @Override
    protected void m_7926_(StateDefinition.@NotNull Builder<Block, BlockState> builder) {
        // FACING must be registered here, after the parent's properties, or the state calls in
        // this class that set or read it would have no such property to work with.
        super.m_7926_(builder);
        builder.m_61104_(FACING);
    }

    public boolean m_7898_(@NotNull BlockState state, @NotNull LevelReader level, @NotNull BlockPos pos) {
        // Scans the four horizontal neighbours and returns false as soon as any one of them passes
        // m_280296_, so the block above is only consulted when none does.
        for(Direction direction : Direction.Plane.HORIZONTAL) {
            BlockState blockstate = level.m_8055_(pos.m_121945_(direction));
            if (blockstate.m_280296_()) {
                return false;
            }
        }

        // Placement is allowed exactly when the block at pos.m_7494_() fails m_278721_.
        return !level.m_8055_(pos.m_7494_()).m_278721_();
    }

    @Override
    public void m_6240_(@NotNull Level world, @NotNull Player player, @NotNull BlockPos pos, @NotNull BlockState state, @Nullable BlockEntity te, @NotNull ItemStack stack) {
        super.m_6240_(world, player, pos, state, te, stack);
        RandomSource rand = world.m_213780_();
        // Both flags on world must be false before anything is summoned or dropped.
        if (!world.m_5776_() && !world.f_46443_) {
            // A tool with any level of Enchantments.f_44985_ skips both outcomes, although the
            // parent's handling above has already run.
            if (EnchantmentHelper.m_44843_(Enchantments.f_44985_, stack) == 0) {
                // A draw at or below 0.25 summons the guardian, and every other draw falls through
                // to the totem drop.
                if (rand.m_188500_() <= 0.25) {
                    // Summon an Ancient Guardian
                    AncientGuardian guardian = new AncientGuardian(YakurumEntityInit.ANCIENT_GUARDIAN.get(), world);
                    // Uses the integer coordinates one block above the broken statue; for example,
                    // pos (10, 64, -3) gives (10, 65, -3).
                    guardian.m_6034_(pos.m_123341_(), pos.m_123342_() + 1, pos.m_123343_());
                    world.m_7967_(guardian);
                } else {
                    // Drop a Pandilla totem
                    Item droppedItem = YakurumItem.PANDILLA_TOTEM.get();
                    ItemStack itemStack = new ItemStack(droppedItem, 1);
                    // Exactly one totem is dropped at pos through Block.m_49840_.
                    Block.m_49840_(world, pos, itemStack);
                }
            }
        }
    }


}
