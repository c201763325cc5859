// Stand-in for Minecraft: a kind of block: its states, how it is placed, broken and dropped.
package net.minecraft.world.level.block;

import java.util.HashMap;
import java.util.Map;
import java.util.Optional;
import java.util.function.Function;

import com.google.gson.JsonObject;
import com.mojang.serialization.MapCodec;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.util.RandomSource;
import net.minecraft.util.context.ContextKey;
import net.minecraft.util.valueproviders.IntProvider;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.ExperienceOrb;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.BlockItem;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.context.BlockPlaceContext;
import net.minecraft.world.item.enchantment.EnchantmentHelper;
import net.minecraft.world.level.ItemLike;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.LevelReader;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.level.storage.loot.LootContext;
import net.minecraft.world.level.storage.loot.LootTable;
import net.minecraft.world.level.storage.loot.parameters.LootContextParams;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;
import net.minecraft.world.phys.shapes.Shapes;
import net.minecraft.world.phys.shapes.VoxelShape;
import net.neoforged.neoforge.common.extensions.IBlockExtension;

import org.jetbrains.annotations.Nullable;

public class Block extends BlockBehaviour implements ItemLike, IBlockExtension {
    public static final int UPDATE_ALL = 3;

    protected final StateDefinition<Block, BlockState> stateDefinition;
    private BlockState defaultState;
    private @Nullable Item item;

    public Block(BlockBehaviour.Properties properties) {
        super(properties);
        StateDefinition.Builder<Block, BlockState> builder = new StateDefinition.Builder<>(this);
        this.createBlockStateDefinition(builder);
        this.stateDefinition = builder.create(BlockState::new);
        this.registerDefaultState(this.stateDefinition.any());
    }

    /** A codec that writes nothing and reads a block made from default properties. */
    public static <B extends Block> MapCodec<B> simpleCodec(Function<BlockBehaviour.Properties, B> factory) {
        return new MapCodec<>() {
            @Override
            public void encode(B value, JsonObject into) {
            }

            @Override
            public B decode(JsonObject from) {
                return factory.apply(BlockBehaviour.Properties.of());
            }
        };
    }

    protected MapCodec<? extends Block> codec() {
        return simpleCodec(Block::new);
    }

    @Override
    protected Block asBlock() {
        return this;
    }

    protected void createBlockStateDefinition(StateDefinition.Builder<Block, BlockState> builder) {
    }

    public StateDefinition<Block, BlockState> getStateDefinition() {
        return this.stateDefinition;
    }

    protected final void registerDefaultState(BlockState state) {
        this.defaultState = state;
    }

    public final BlockState defaultBlockState() {
        return this.defaultState;
    }

    public @Nullable BlockState getStateForPlacement(BlockPlaceContext context) {
        return this.defaultBlockState();
    }

    public void setPlacedBy(Level level, BlockPos pos, BlockState state, @Nullable LivingEntity placer, ItemStack stack) {
    }

    public BlockState playerWillDestroy(Level level, BlockPos pos, BlockState state, Player player) {
        return state;
    }

    /** After a player broke the block: its drops, as the block's loot and its break hook give them. */
    public void playerDestroy(Level level, Player player, BlockPos pos, BlockState state, @Nullable BlockEntity blockEntity, ItemStack tool) {
        dropResources(state, level, pos, blockEntity, player, tool);
    }

    public void animateTick(BlockState state, Level level, BlockPos pos, RandomSource random) {
    }

    /** An entity that fell lands on this block: by default it takes the fall's damage. */
    public void fallOn(Level level, BlockState state, BlockPos pos, Entity entity, double fallDistance) {
        entity.causeFallDamage(fallDistance, 1.0F, entity.damageSources().fall());
    }

    /** The item of this block: the registered block item that places it, or air. */
    @Override
    public Item asItem() {
        if (this.item == null) {
            for (Item candidate : BuiltInRegistries.ITEM) {
                if (candidate instanceof BlockItem blockItem && blockItem.getBlock() == this) {
                    this.item = candidate;
                    break;
                }
            }
        }
        return this.item == null ? Items.AIR : this.item;
    }

    /** The number of the state among all states of all registered blocks, in registration order. */
    public static int getId(@Nullable BlockState state) {
        if (state == null) {
            return 0;
        }
        int id = 0;
        for (Block block : BuiltInRegistries.BLOCK) {
            if (block == state.getBlock()) {
                return id + block.getStateDefinition().getPossibleStates().indexOf(state);
            }
            id += block.getStateDefinition().getPossibleStates().size();
        }
        return 0;
    }

    public static VoxelShape box(double minX, double minY, double minZ, double maxX, double maxY, double maxZ) {
        return Shapes.box(minX / 16.0, minY / 16.0, minZ / 16.0, maxX / 16.0, maxY / 16.0, maxZ / 16.0);
    }

    /** Whether the boxes cover the whole unit cube, tested on a grid of sixteenths. */
    public static boolean isShapeFullBlock(VoxelShape shape) {
        for (int i = 0; i < 16; i++) {
            for (int j = 0; j < 16; j++) {
                for (int k = 0; k < 16; k++) {
                    if (!covers(shape, (i + 0.5) / 16.0, (j + 0.5) / 16.0, (k + 0.5) / 16.0)) {
                        return false;
                    }
                }
            }
        }
        return true;
    }

    /** Whether the shape's boxes reach the side of the block and cover all of that face, tested on a grid of sixteenths. */
    public static boolean isFaceFull(VoxelShape shape, Direction direction) {
        for (int i = 0; i < 16; i++) {
            for (int j = 0; j < 16; j++) {
                double u = (i + 0.5) / 16.0;
                double v = (j + 0.5) / 16.0;
                if (!coversFacePoint(shape, direction, u, v)) {
                    return false;
                }
            }
        }
        return true;
    }

    /** Whether the shape covers the point (u, v) of the given face, tested just inside the block. */
    private static boolean coversFacePoint(VoxelShape shape, Direction direction, double u, double v) {
        double edge = 1.0 / 64.0;
        return switch (direction) {
            case DOWN -> covers(shape, u, edge, v);
            case UP -> covers(shape, u, 1.0 - edge, v);
            case NORTH -> covers(shape, u, v, edge);
            case SOUTH -> covers(shape, u, v, 1.0 - edge);
            case WEST -> covers(shape, edge, u, v);
            case EAST -> covers(shape, 1.0 - edge, u, v);
        };
    }

    private static boolean covers(VoxelShape shape, double x, double y, double z) {
        for (AABB box : shape.toAabbs()) {
            if (box.contains(x, y, z)) {
                return true;
            }
        }
        return false;
    }

    /** Whether the face holds a centred attachment: its middle is covered. */
    public static boolean canSupportCenter(LevelReader level, BlockPos pos, Direction direction) {
        VoxelShape shape = level.getBlockState(pos).getCollisionShape(level, pos);
        for (double u = 7.0 / 16.0; u <= 9.0 / 16.0; u += 1.0 / 16.0) {
            for (double v = 7.0 / 16.0; v <= 9.0 / 16.0; v += 1.0 / 16.0) {
                if (!coversFacePoint(shape, direction, u, v)) {
                    return false;
                }
            }
        }
        return true;
    }

    public static void popResource(Level level, BlockPos pos, ItemStack stack) {
        if (!level.isClientSide() && !stack.isEmpty()) {
            ItemEntity entity = new ItemEntity(level, pos.getX() + 0.5, pos.getY() + 0.5, pos.getZ() + 0.5, stack);
            entity.setDefaultPickUpDelay();
            level.addFreshEntity(entity);
        }
    }

    public static void dropResources(BlockState state, LevelAccessor level, BlockPos pos, @Nullable BlockEntity blockEntity) {
        dropResources(state, level, pos, blockEntity, null, ItemStack.EMPTY);
    }

    /** On the server: drops what the block's loot table, as the server loaded it, gives for the state, the tool and the breaker, then runs the block's break hook. */
    public static void dropResources(BlockState state, LevelAccessor level, BlockPos pos, @Nullable BlockEntity blockEntity, @Nullable Entity breaker, ItemStack tool) {
        if (!(level instanceof ServerLevel serverLevel)) {
            return;
        }
        Optional<ResourceKey<LootTable>> lootTable = state.getBlock().getLootTable();
        if (lootTable.isPresent()) {
            Map<ContextKey<?>, Object> parameters = new HashMap<>();
            parameters.put(LootContextParams.ORIGIN, Vec3.atCenterOf(pos));
            parameters.put(LootContextParams.BLOCK_STATE, state);
            parameters.put(LootContextParams.TOOL, tool);
            if (breaker != null) {
                parameters.put(LootContextParams.THIS_ENTITY, breaker);
            }
            serverLevel.getServer().reloadableRegistries().getLootTable(lootTable.get())
                    .getRandomItems(new LootContext(serverLevel, serverLevel.getRandom(), parameters)).forEach(stack -> popResource(serverLevel, pos, stack));
        }
        state.spawnAfterBreak(serverLevel, pos, tool, true);
    }

    /** Drops experience orbs worth a random amount of the range, as the tool's enchantments leave it. */
    protected void tryDropExperience(ServerLevel level, BlockPos pos, ItemStack tool, IntProvider range) {
        int amount = EnchantmentHelper.processBlockExperience(level, tool, range.sample(level.getRandom()));
        if (amount > 0) {
            ExperienceOrb.award(level, Vec3.atCenterOf(pos), amount);
        }
    }

    @Override
    public String toString() {
        return "Block{" + BuiltInRegistries.BLOCK.getKey(this) + "}";
    }
}
