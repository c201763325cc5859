// Stand-in for Minecraft: one state of a block: its property values, and the block's behaviour asked for this state.
package net.minecraft.world.level.block.state;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.mojang.serialization.Codec;

import java.util.Map;
import java.util.Random;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.core.Holder;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.tags.TagKey;
import net.minecraft.util.RandomSource;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.MenuProvider;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.InsideBlockEffectApplier;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.context.BlockPlaceContext;
import net.minecraft.world.item.context.UseOnContext;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelReader;
import net.minecraft.world.level.ScheduledTickAccess;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.EntityBlock;
import net.minecraft.world.level.block.Rotation;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.entity.BlockEntityTicker;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraft.world.level.block.state.properties.Property;
import net.minecraft.world.level.material.FluidState;
import net.minecraft.world.level.material.PushReaction;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.Vec3;
import net.minecraft.world.phys.shapes.CollisionContext;
import net.minecraft.world.phys.shapes.VoxelShape;

import net.neoforged.neoforge.common.ItemAbility;
import net.neoforged.neoforge.common.extensions.IBlockExtension;

import org.jetbrains.annotations.Nullable;

public class BlockState extends StateHolder<Block, BlockState> {
    @SuppressWarnings({"unchecked", "rawtypes"})
    public static final Codec<BlockState> CODEC = Codec.of(state -> {
        JsonObject json = new JsonObject();
        json.add("Name", BuiltInRegistries.BLOCK.byNameCodec().encode(state.getBlock()));
        if (!state.getValues().isEmpty()) {
            JsonObject properties = new JsonObject();
            state.getValues().forEach((property, value) -> properties.addProperty(property.getName(), ((Property) property).getName((Comparable) value)));
            json.add("Properties", properties);
        }
        return json;
    }, json -> {
        BlockState state = BuiltInRegistries.BLOCK.byNameCodec().decode(json.getAsJsonObject().get("Name")).defaultBlockState();
        if (json.getAsJsonObject().has("Properties")) {
            for (Map.Entry<String, JsonElement> entry : json.getAsJsonObject().getAsJsonObject("Properties").entrySet()) {
                Property property = state.getValues().keySet().stream().filter(candidate -> candidate.getName().equals(entry.getKey())).findFirst().orElseThrow();
                state = state.setValue(property, (Comparable) property.getPossibleValues().stream()
                        .filter(value -> property.getName((Comparable) value).equals(entry.getValue().getAsString())).findFirst().orElseThrow());
            }
        }
        return state;
    });

    public BlockState(Block block, Map<Property<?>, Comparable<?>> values) {
        super(block, values);
    }

    public Block getBlock() {
        return this.owner;
    }

    public Holder<Block> getBlockHolder() {
        return BuiltInRegistries.BLOCK.wrapAsHolder(this.owner);
    }

    public boolean is(Block block) {
        return this.owner == block;
    }

    public boolean is(TagKey<Block> tag) {
        return this.getBlockHolder().is(tag);
    }

    /**
     * Only plain air counts here; in the game, cave air and void air are air too, through a flag
     * on their properties.
     */
    public boolean isAir() {
        return this.owner == Blocks.AIR;
    }

    public boolean liquid() {
        return this.owner.properties.liquid;
    }

    public boolean canBeReplaced() {
        return this.owner.properties.replaceable || this.isAir();
    }

    /** Replaceable, unless the item placed is this block's own item. */
    public boolean canBeReplaced(BlockPlaceContext context) {
        return this.canBeReplaced() && (context.getItemInHand().isEmpty() || !context.getItemInHand().is(this.owner.asItem()));
    }

    public PushReaction getPistonPushReaction() {
        return this.owner.properties.pushReaction;
    }

    public boolean blocksMotion() {
        return this.owner.hasCollision && !this.liquid();
    }

    public boolean canOcclude() {
        return this.owner.properties.canOcclude;
    }

    public boolean isRedstoneConductor(BlockGetter level, BlockPos pos) {
        return this.canOcclude() && this.isCollisionShapeFullBlock(level, pos);
    }

    /** Any block that can be broken at all can be broken by an entity. */
    public boolean canEntityDestroy(BlockGetter level, BlockPos pos, Entity entity) {
        // NeoForge's default tests the entity instead: the ender dragon and the wither may not
        // break blocks in their immune tags, and other entities may break any block.
        return this.getDestroySpeed(level, pos) >= 0.0F;
    }

    public @Nullable BlockState getToolModifiedState(UseOnContext context, ItemAbility itemAbility, boolean simulate) {
        return ((IBlockExtension) this.owner).getToolModifiedState(this, context, itemAbility, simulate);
    }

    public boolean isSolidRender() {
        return this.canOcclude() && this.isCollisionShapeFullBlock(null, BlockPos.ZERO);
    }

    public boolean hasBlockEntity() {
        return this.owner instanceof EntityBlock;
    }

    public float getDestroySpeed(BlockGetter level, BlockPos pos) {
        return this.owner.properties.destroyTime;
    }

    public boolean requiresCorrectToolForDrops() {
        return this.owner.properties.requiresCorrectToolForDrops;
    }

    public int getLightEmission() {
        return this.owner.properties.lightEmission.applyAsInt(this);
    }

    public FluidState getFluidState() {
        return this.owner.getFluidState(this);
    }

    public boolean isSignalSource() {
        return this.owner.isSignalSource(this);
    }

    public VoxelShape getShape(BlockGetter level, BlockPos pos, CollisionContext context) {
        return this.owner.getShape(this, level, pos, context);
    }

    public VoxelShape getCollisionShape(BlockGetter level, BlockPos pos) {
        return this.getCollisionShape(level, pos, CollisionContext.empty());
    }

    public VoxelShape getCollisionShape(BlockGetter level, BlockPos pos, CollisionContext context) {
        return this.owner.getCollisionShape(this, level, pos, context);
    }

    /** Whether the collision shape fills the whole block. */
    public boolean isCollisionShapeFullBlock(BlockGetter level, BlockPos pos) {
        return Block.isShapeFullBlock(this.getCollisionShape(level, pos));
    }

    /** Whether the face on that side is fully covered by the collision shape. */
    public boolean isFaceSturdy(BlockGetter level, BlockPos pos, Direction direction) {
        return Block.isFaceFull(this.getCollisionShape(level, pos), direction);
    }

    public boolean entityCanStandOn(BlockGetter level, BlockPos pos, Entity entity) {
        return Block.isFaceFull(this.getCollisionShape(level, pos, CollisionContext.of(entity)), Direction.UP);
    }

    /** The random shift of an offset block, the same each time for the same position. */
    public Vec3 getOffset(BlockPos pos) {
        // The game takes the shift from a hash of the position in sixteen steps and clamps it to
        // each block's own maximum, so shifts here differ from the game's; here x and z fall in
        // [-0.25, 0.25) and y in [-0.2, 0).
        BlockBehaviour.OffsetType type = this.owner.properties.offsetType;
        if (type == BlockBehaviour.OffsetType.NONE) {
            return Vec3.ZERO;
        }
        Random random = new Random(pos.getX() * 3129871L ^ pos.getZ() * 116129781L);
        double x = (random.nextDouble() - 0.5) * 0.5;
        double y = type == BlockBehaviour.OffsetType.XYZ ? (random.nextDouble() - 1.0) * 0.2 : 0.0;
        double z = (random.nextDouble() - 0.5) * 0.5;
        return new Vec3(x, y, z);
    }

    public boolean canSurvive(LevelReader level, BlockPos pos) {
        return this.owner.canSurvive(this, level, pos);
    }

    public BlockState updateShape(LevelReader level, ScheduledTickAccess scheduledTickAccess, BlockPos pos, Direction direction, BlockPos neighborPos,
                                  BlockState neighborState, RandomSource random) {
        return this.owner.updateShape(this, level, scheduledTickAccess, pos, direction, neighborPos, neighborState, random);
    }

    public BlockState rotate(Rotation rotation) {
        return this.owner.rotate(this, rotation);
    }

    public void onPlace(Level level, BlockPos pos, BlockState oldState, boolean movedByPiston) {
        this.owner.onPlace(this, level, pos, oldState, movedByPiston);
    }

    public void handleNeighborChanged(Level level, BlockPos pos, Block neighborBlock, boolean movedByPiston) {
        this.owner.neighborChanged(this, level, pos, neighborBlock, movedByPiston);
    }

    public void tick(ServerLevel level, BlockPos pos, RandomSource random) {
        this.owner.tick(this, level, pos, random);
    }

    public void entityInside(Level level, BlockPos pos, Entity entity, InsideBlockEffectApplier effectApplier) {
        this.owner.entityInside(this, level, pos, entity, effectApplier);
    }

    public InteractionResult useItemOn(ItemStack stack, Level level, Player player, InteractionHand hand, BlockHitResult hitResult) {
        return this.owner.useItemOn(stack, this, level, hitResult.getBlockPos(), player, hand, hitResult);
    }

    public InteractionResult useWithoutItem(Level level, Player player, BlockHitResult hitResult) {
        return this.owner.useWithoutItem(this, level, hitResult.getBlockPos(), player, hitResult);
    }

    public @Nullable MenuProvider getMenuProvider(Level level, BlockPos pos) {
        return this.owner.getMenuProvider(this, level, pos);
    }

    public void spawnAfterBreak(ServerLevel level, BlockPos pos, ItemStack tool, boolean dropExperience) {
        this.owner.spawnAfterBreak(this, level, pos, tool, dropExperience);
    }

    public @Nullable <T extends BlockEntity> BlockEntityTicker<T> getTicker(Level level, BlockEntityType<T> type) {
        return this.owner instanceof EntityBlock entityBlock ? entityBlock.getTicker(level, this, type) : null;
    }
}
