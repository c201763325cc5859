/*
 * Defines a decorative statue block that faces the player who places it and uses a multi-box
 * outline looked up per facing. It may stand only where no horizontal neighbour renders as a solid
 * block and no liquid is directly above. When broken on the server without Silk Touch, it either
 * spawns an AncientGuardian or drops a PANDILLA_TOTEM. The outline for every direction is computed
 * in the constructor into a static map, and getShape then reads that map.
 */
package com.norrofen.yakurum.blocks.statues;

import com.norrofen.yakurum.YakurumMod;
import com.norrofen.yakurum.entities.guardians.AncientGuardian;
import com.norrofen.yakurum.init.YakurumEntities;
import com.norrofen.yakurum.init.YakurumItems;

import java.util.EnumMap;
import java.util.Map;
import java.util.Optional;
import java.util.stream.Stream;

import javax.annotation.Nullable;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.core.Holder;
import net.minecraft.core.HolderLookup;
import net.minecraft.core.registries.Registries;
import net.minecraft.util.RandomSource;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.context.BlockPlaceContext;
import net.minecraft.world.item.enchantment.Enchantment;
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
import net.minecraft.world.level.block.state.properties.EnumProperty;
import net.minecraft.world.phys.Vec3;
import net.minecraft.world.phys.shapes.BooleanOp;
import net.minecraft.world.phys.shapes.CollisionContext;
import net.minecraft.world.phys.shapes.Shapes;
import net.minecraft.world.phys.shapes.VoxelShape;

import org.jetbrains.annotations.NotNull;

public class GuardianStatueBlock extends Block {
    public static final EnumProperty<Direction> FACING = BlockStateProperties.HORIZONTAL_FACING;
    /**
     * Shared by every instance and filled by runCalculation from the constructor, so getShape
     * finds an entry for any facing.
     */
    private static final Map<Direction, VoxelShape> SHAPES = new EnumMap<>(Direction.class);
    /**
     * Outline of the statue in pixel units (0 to 16 per block), built as the OR-union of its
     * boxes. The orElse full-block fallback applies only to an empty stream, which this list never
     * is. This is the single input that YakurumMod.calculateShapes turns into one shape per
     * direction.
     */
    private static final VoxelShape SHAPE = Stream.of(
                    Block.box(5, 9, 4, 11, 15, 5),
                    Block.box(5, 15, 5, 11, 16, 11),
                    Block.box(11, 9, 5, 12, 15, 11),
                    Block.box(5, 8, 5, 11, 9, 11),
                    Block.box(5, 9, 11, 11, 15, 12),
                    Block.box(7, 10.5, 12, 9, 13.5, 16),
                    Block.box(4, 9, 5, 5, 15, 11),
                    Block.box(8, 11.25, 20, 8, 12.75, 20.5),
                    Block.box(8, 10.75, 20.5, 8, 13.25, 21),
                    Block.box(8, 10.25, 21, 8, 13.75, 22),
                    Block.box(8, 9.75, 22, 8, 14.25, 24),
                    Block.box(8, 13.75, 24, 8, 14.25, 24.5),
                    Block.box(8, 12.75, 24, 8, 13.25, 24.5),
                    Block.box(8, 10.75, 24, 8, 11.25, 24.5),
                    Block.box(8, 11.75, 24, 8, 12.25, 24.5),
                    Block.box(8, 9.75, 24, 8, 10.25, 24.5),
                    Block.box(7.5, 11.5, 3.9, 8.5, 12.5, 4),
                    Block.box(5, 0, 5, 11, 1, 11),
                    Block.box(6, 7, 6, 10, 8, 10),
                    Block.box(6, 1, 6, 10, 2, 10),
                    Block.box(6.5, 2, 6.5, 9.5, 7, 9.5)
            ).reduce((v1, v2) -> Shapes.join(v1, v2, BooleanOp.OR))
            .orElse(Shapes.block());

    public GuardianStatueBlock(BlockBehaviour.Properties properties) {
        super(properties);
        // Setting FACING here relies on FACING having been added in createBlockStateDefinition,
        // which runs during super(properties).
        this.registerDefaultState(this.defaultBlockState().setValue(FACING, Direction.NORTH));
        // All entries of the shared SHAPES map are recomputed each time a statue block is
        // constructed; later runs overwrite them from the same input.
        this.runCalculation();
    }

    @Override
    public @NotNull VoxelShape getShape(BlockState state, @NotNull BlockGetter level, @NotNull BlockPos pos, @NotNull CollisionContext context) {
        // Moves the facing-specific shape by the state's model offset, which is zero unless the
        // block's properties give it an offset type.
        Vec3 vec3 = state.getOffset(pos);
        return SHAPES.get(state.getValue(FACING)).move(vec3.x, vec3.y, vec3.z);
    }

    protected void runCalculation() {
        // Direction.values() covers all six directions, including UP and DOWN, though FACING only
        // ever holds a horizontal one.
        for (Direction direction : Direction.values()) {
            SHAPES.put(direction, YakurumMod.calculateShapes(direction, SHAPE));
        }
    }

    public BlockState getStateForPlacement(BlockPlaceContext context) {
        // Turns the statue back toward the player: placing while looking east gives FACING west.
        return this.defaultBlockState().setValue(FACING, context.getHorizontalDirection().getOpposite());
    }

    @Override
    protected void createBlockStateDefinition(StateDefinition.@NotNull Builder<Block, BlockState> builder) {
        super.createBlockStateDefinition(builder);
        // Registering FACING is what makes setValue(FACING, ...) valid on this block's states;
        // without it those calls throw.
        builder.add(FACING);
    }

    /* Cannot stand next to a solid block or under a liquid */
    @Deprecated
    public boolean canSurvive(@NotNull BlockState blockState, @NotNull LevelReader level, @NotNull BlockPos pos) {
        // The four sides are checked first, returning at the first solid-rendering one. Nothing
        // below is checked, so the statue can stand over any block or over air.
        for (Direction direction : Direction.Plane.HORIZONTAL) {
            BlockState blockstate = level.getBlockState(pos.relative(direction));
            if (blockstate.isSolidRender()) {
                return false;
            }
        }
        return !level.getBlockState(pos.above()).liquid();
    }

    @Override
    public void playerDestroy(@NotNull Level world, @NotNull Player player, @NotNull BlockPos pos,
                              @NotNull BlockState state, @Nullable BlockEntity blockEntity, @NotNull ItemStack stack) {
        // super.playerDestroy runs first, so the normal loot and break handling happen before the
        // extra outcome below.
        super.playerDestroy(world, player, pos, state, blockEntity, stack);
        RandomSource rand = world.getRandom();
        // lookupOrThrow throws if the level has no enchantment registry; a missing Silk Touch
        // entry only skips the extra outcome.
        HolderLookup.RegistryLookup<Enchantment> lookup = world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT);
        Optional<Holder.Reference<Enchantment>> silkTouchHolder = lookup.get(Enchantments.SILK_TOUCH);
        // Only the server spawns or drops, so the client never creates its own copy of the mob or
        // item.
        if (!world.isClientSide() && silkTouchHolder.isPresent()) {
            Holder<Enchantment> enchantment = silkTouchHolder.get();
            int levelEnchantment = stack.getTagEnchantments().getLevel(enchantment);
            // A tool without Silk Touch reports level 0 and triggers the roll. Any Silk Touch
            // level gives just the normal drops.
            if (levelEnchantment <= 0) {
                //Spawn nasty mob if not mined with silk touch
                if (rand.nextDouble() <= .25d) {
                    AncientGuardian entityType = new AncientGuardian(YakurumEntities.ANCIENT_GUARDIAN.get(), world);
                    // The mob is placed at the block's integer corner coordinates, one block up,
                    // not centred on the cell.
                    entityType.setPos(pos.getX(), pos.getY() + 1, pos.getZ());
                    world.addFreshEntity(entityType);
                } else {
                    Item droppedItem = YakurumItems.PANDILLA_TOTEM.get();
                    ItemStack itemStack = new ItemStack(droppedItem, 1);
                    popResource(world, pos, itemStack);
                }
            }
        }
    }
}
