/*
 * Defines a nether statue block built on LanternBlock that faces the player who places it. Its
 * six-box outline is looked up per facing from a static map filled in the constructor. It survives
 * on top of a supporting block, or otherwise under the checks in canSurvive. When broken on the
 * server without Silk Touch, it either spawns a WitherGuardian or drops five MAGIC_CORAL.
 */
package com.norrofen.yakurum.blocks.statues;

import com.norrofen.yakurum.YakurumMod;
import com.norrofen.yakurum.entities.guardians.WitherGuardian;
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
import net.minecraft.world.level.block.LanternBlock;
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

/**
 * LanternBlock's own state properties stay on this block; the super call in
 * createBlockStateDefinition adds them before FACING.
 */
public class NetherGuardianStatueBlock extends LanternBlock {
    public static final EnumProperty<Direction> FACING = BlockStateProperties.HORIZONTAL_FACING;
    private static final Map<Direction, VoxelShape> SHAPES = new EnumMap<>(Direction.class);
    /**
     * Six boxes form a hollow shell from pixel 4 to 12 across and 1 to 9 high, open at no side.
     * The full-block fallback is reached only for an empty stream.
     */
    private static final VoxelShape SHAPE = Stream.of(
            Block.box(5, 2, 4, 11, 8, 5),
            Block.box(5, 8, 5, 11, 9, 11),
            Block.box(11, 2, 5, 12, 8, 11),
            Block.box(5, 1, 5, 11, 2, 11),
            Block.box(5, 2, 11, 11, 8, 12),
            Block.box(4, 2, 5, 5, 8, 11)
    ).reduce((v1, v2) -> Shapes.join(v1, v2, BooleanOp.OR)).orElse(Shapes.block());

    public NetherGuardianStatueBlock(BlockBehaviour.Properties properties) {
        super(properties);
        // this.defaultBlockState() already holds the defaults LanternBlock registered, so only
        // FACING is changed here.
        this.registerDefaultState(this.defaultBlockState().setValue(FACING, Direction.NORTH));
        this.runCalculation();
    }

    @Override
    public @NotNull VoxelShape getShape(BlockState state, @NotNull BlockGetter level, @NotNull BlockPos pos, @NotNull CollisionContext context) {
        // The offset is zero unless the block's properties give it an offset type; the lookup
        // assumes runCalculation has filled SHAPES.
        Vec3 vec3 = state.getOffset(pos);
        return SHAPES.get(state.getValue(FACING)).move(vec3.x, vec3.y, vec3.z);
    }

    protected void runCalculation() {
        for (Direction direction : Direction.values()) {
            SHAPES.put(direction, YakurumMod.calculateShapes(direction, SHAPE));
        }
    }

    public BlockState getStateForPlacement(BlockPlaceContext context) {
        // Replaces LanternBlock's placement logic, so only FACING comes from the player and the
        // other properties keep their defaults. Looking north places the statue facing south.
        return this.defaultBlockState().setValue(FACING, context.getHorizontalDirection().getOpposite());
    }

    @Override
    protected void createBlockStateDefinition(StateDefinition.@NotNull Builder<Block, BlockState> builder) {
        super.createBlockStateDefinition(builder);
        builder.add(FACING);
    }

    /* Survives on a supporting block below; otherwise not when solid or under a liquid */
    @Deprecated
    public boolean canSurvive(@NotNull BlockState state, @NotNull LevelReader level, BlockPos pos) {
        // A block below that can hold something at the centre of its top face is enough on its
        // own, e.g. a full stone block.
        if (canSupportCenter(level, pos.below(), Direction.UP))
            return true;
        // Without that support, the statue's own state is tested rather than a neighbour's, and
        // then only a liquid directly above rejects the spot.
        if (state.isSolidRender())
            return false;
        else
            return !level.getBlockState(pos.above()).liquid();
    }

    @Override
    public void playerDestroy(@NotNull Level world, @NotNull Player player, @NotNull BlockPos pos,
                              @NotNull BlockState state, @Nullable BlockEntity te, @NotNull ItemStack stack) {
        // super.playerDestroy runs first, so the normal break handling and loot come before the
        // extra outcome.
        super.playerDestroy(world, player, pos, state, te, stack);
        RandomSource rand = world.getRandom();
        HolderLookup.RegistryLookup<Enchantment> lookup = world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT);
        Optional<Holder.Reference<Enchantment>> silkTouchHolder = lookup.get(Enchantments.SILK_TOUCH);
        // Server side only, and only when the registry holds Silk Touch; lookupOrThrow above
        // throws if the enchantment registry itself is missing.
        if (!world.isClientSide() && silkTouchHolder.isPresent()) {
            Holder<Enchantment> enchantment = silkTouchHolder.get();
            int levelEnchantment = stack.getTagEnchantments().getLevel(enchantment);
            if (levelEnchantment <= 0) {
                //Spawn nasty mob if not mined with silk touch
                if (rand.nextDouble() <= .65d) {
                    WitherGuardian entityType = new WitherGuardian(YakurumEntities.WITHER_GUARDIAN.get(), world);
                    entityType.setPos(pos.getX(), pos.getY() + 1, pos.getZ());
                    world.addFreshEntity(entityType);
                } else {
                    Item droppedItem = YakurumItems.MAGIC_CORAL.get();
                    ItemStack itemStack = new ItemStack(droppedItem, 5);
                    popResource(world, pos, itemStack);
                }
            }
        }
    }
}
