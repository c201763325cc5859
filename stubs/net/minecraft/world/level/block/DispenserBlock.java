// Stand-in for Minecraft: a dispenser, and the table of what it does with each item.
package net.minecraft.world.level.block;

import java.util.HashMap;
import java.util.Map;

import com.mojang.serialization.MapCodec;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.core.dispenser.BlockSource;
import net.minecraft.core.dispenser.DefaultDispenseItemBehavior;
import net.minecraft.core.dispenser.DispenseItemBehavior;
import net.minecraft.core.dispenser.ProjectileDispenseBehavior;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.util.RandomSource;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.ItemLike;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.entity.DispenserBlockEntity;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.level.block.state.properties.BlockStateProperties;
import net.minecraft.world.level.block.state.properties.EnumProperty;

/**
 * Using the block opens no menu here, unlike Minecraft's dispenser.
 */
public class DispenserBlock extends BaseEntityBlock {
    public static final EnumProperty<Direction> FACING = BlockStateProperties.FACING;
    private static final Map<Item, DispenseItemBehavior> DISPENSER_REGISTRY = new HashMap<>();
    private static final DispenseItemBehavior DEFAULT_BEHAVIOR = new DefaultDispenseItemBehavior();

    public DispenserBlock(BlockBehaviour.Properties properties) {
        super(properties);
        // No placement override here, so a placed dispenser always faces north, unlike Minecraft,
        // which turns it toward the player.
        this.registerDefaultState(this.stateDefinition.any().setValue(FACING, Direction.NORTH).setValue(BlockStateProperties.TRIGGERED, false));
    }

    @Override
    protected MapCodec<? extends DispenserBlock> codec() {
        return simpleCodec(DispenserBlock::new);
    }

    public static void registerBehavior(ItemLike item, DispenseItemBehavior behavior) {
        DISPENSER_REGISTRY.put(item.asItem(), behavior);
    }

    public static void registerProjectileBehavior(ItemLike item) {
        DISPENSER_REGISTRY.put(item.asItem(), new ProjectileDispenseBehavior(item.asItem()));
    }

    @Override
    public BlockEntity newBlockEntity(BlockPos pos, BlockState state) {
        return new DispenserBlockEntity(pos, state);
    }

    /** A signal reaching it, or the block above it, schedules a shot; it fires again only after the signal went off. */
    @Override
    protected void neighborChanged(BlockState state, Level level, BlockPos pos, Block neighborBlock, boolean movedByPiston) {
        boolean powered = level.hasNeighborSignal(pos) || level.hasNeighborSignal(pos.above());
        boolean triggered = state.getValue(BlockStateProperties.TRIGGERED);
        if (powered && !triggered) {
            level.scheduleTick(pos, this, 4);
            level.setBlock(pos, state.setValue(BlockStateProperties.TRIGGERED, true), 2);
        } else if (!powered && triggered) {
            level.setBlock(pos, state.setValue(BlockStateProperties.TRIGGERED, false), 2);
        }
    }

    /** The tick that a redstone signal schedules: the dispenser fires. */
    @Override
    protected void tick(BlockState state, ServerLevel level, BlockPos pos, RandomSource random) {
        this.dispenseFrom(level, state, pos);
    }

    /** Hands a stack from a random filled slot to the behaviour registered for its item, and keeps what it gives back. */
    protected void dispenseFrom(ServerLevel level, BlockState state, BlockPos pos) {
        if (level.getBlockEntity(pos) instanceof DispenserBlockEntity dispenser) {
            int slot = dispenser.getRandomSlot(level.random);
            // With every slot empty this stub does nothing, while Minecraft plays a
            // failed-dispense sound and event.
            if (slot >= 0) {
                ItemStack stack = dispenser.getItem(slot);
                DispenseItemBehavior behavior = DISPENSER_REGISTRY.getOrDefault(stack.getItem(), DEFAULT_BEHAVIOR);
                dispenser.setItem(slot, behavior.dispense(new BlockSource(level, pos, state), stack));
            }
        }
    }

    @Override
    protected void createBlockStateDefinition(StateDefinition.Builder<Block, BlockState> builder) {
        builder.add(FACING, BlockStateProperties.TRIGGERED);
    }
}
