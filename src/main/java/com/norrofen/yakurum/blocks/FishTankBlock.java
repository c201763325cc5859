/*
 * Runs a hollow tank block that can hold water and a small mob, and tracks whether a mob is inside
 * through the OCCUPIED state. Neighbour updates check that a full solid block is below, and a
 * scheduled tick breaks the tank when that support is gone. entityInside marks the tank occupied
 * when a non-player living entity is inside, and pushes the occupant out when the tank is dry.
 * useItemOn handles three held items: an active dismantler takes back a nearby GuardianEye as an
 * item, a mob bucket releases its mob and fills a dry tank with water, and a guardian eye spawn
 * egg works only in a filled tank.
 */
package com.norrofen.yakurum.blocks;

import com.norrofen.yakurum.entities.golems.GuardianEye;
import com.norrofen.yakurum.init.YakurumComponents;
import com.norrofen.yakurum.init.YakurumItems;
import com.norrofen.yakurum.items.YakurumSpawnEggItem;

import net.minecraft.ChatFormatting;
import net.minecraft.advancements.CriteriaTriggers;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.stats.Stats;
import net.minecraft.util.RandomSource;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.InsideBlockEffectApplier;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.MobBucketItem;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.LevelReader;
import net.minecraft.world.level.ScheduledTickAccess;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.RenderShape;
import net.minecraft.world.level.block.SimpleWaterloggedBlock;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.level.block.state.properties.BlockStateProperties;
import net.minecraft.world.level.block.state.properties.BooleanProperty;
import net.minecraft.world.level.material.FluidState;
import net.minecraft.world.level.material.Fluids;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.Vec3;
import net.minecraft.world.phys.shapes.CollisionContext;
import net.minecraft.world.phys.shapes.Shapes;
import net.minecraft.world.phys.shapes.VoxelShape;

import org.jetbrains.annotations.NotNull;

public class FishTankBlock extends Block implements SimpleWaterloggedBlock {
    public static final BooleanProperty OCCUPIED = BooleanProperty.create("occupied");
    public static final BooleanProperty WATERLOGGED = BlockStateProperties.WATERLOGGED;
    /**
     * A shell one pixel thick with a floor, a ceiling and four walls, which leaves an open
     * 14×14×14 pixel space inside where a small entity can sit.
     */
    private static final VoxelShape SHAPE;
    static {
        SHAPE = Shapes.or(
                Block.box(0, 0, 0, 16, 1, 16),
                Block.box(0, 15, 0, 16, 16, 16),
                Block.box(0, 1, 0, 16, 15, 1),
                Block.box(0, 1, 15, 16, 15, 16),
                Block.box(0, 1, 1, 1, 15, 15),
                Block.box(15, 1, 1, 16, 15, 15)
        );
    }

    public FishTankBlock(BlockBehaviour.Properties pProperties) {
        super(pProperties);
        // A new tank starts dry and empty, and both flags go back to these values whenever the
        // code clears them.
        super.registerDefaultState(this.defaultBlockState().setValue(WATERLOGGED, Boolean.FALSE).setValue(OCCUPIED, Boolean.FALSE));
    }

    @Override
    public @NotNull VoxelShape getShape(BlockState state, @NotNull BlockGetter level, @NotNull BlockPos pos, @NotNull CollisionContext context) {
        // The offset comes from the block's properties, so with no offset type set it is zero and
        // the shell stays aligned to the block grid.
        Vec3 vec3 = state.getOffset(pos);
        return SHAPE.move(vec3.x, vec3.y, vec3.z);
    }

    @Override
    public @NotNull RenderShape getRenderShape(@NotNull BlockState pState) {
        return RenderShape.MODEL;
    }

    @Override
    protected void createBlockStateDefinition(StateDefinition.Builder<Block, BlockState> pBuilder) {
        pBuilder.add(WATERLOGGED, OCCUPIED);
    }

    @Override
    public boolean isSignalSource(@NotNull BlockState pState) {
        return false;
    }

    @Override
    public @NotNull FluidState getFluidState(BlockState pState) {
        // A waterlogged tank reports a still water source, so the world treats its inside as
        // water.
        return pState.getValue(WATERLOGGED) ? Fluids.WATER.getSource(false) : super.getFluidState(pState);
    }

    @Override
    public @NotNull BlockState updateShape(BlockState pState, @NotNull LevelReader pLevel, @NotNull ScheduledTickAccess pScheduledTickAccess, @NotNull BlockPos pCurrentPos, @NotNull Direction pFacing, @NotNull BlockPos pFacingPos, @NotNull BlockState pFacingState, @NotNull RandomSource pRandom) {
        // The support is checked on every neighbour change, but removal waits one tick and happens
        // in tick().
        if (!pState.canSurvive(pLevel, pCurrentPos)) {
            pScheduledTickAccess.scheduleTick(pCurrentPos, this, 1);
        }

        return super.updateShape(pState, pLevel, pScheduledTickAccess, pCurrentPos, pFacing, pFacingPos, pFacingState, pRandom);
    }

    @Override
    public @NotNull VoxelShape getVisualShape(@NotNull BlockState pState, @NotNull BlockGetter pLevel, @NotNull BlockPos pPos, @NotNull CollisionContext pContext) {
        // An empty visual shape keeps the tank from blocking the view or light, the way glass
        // does.
        return Shapes.empty();
    }

    @Override
    public void tick(BlockState pState, @NotNull ServerLevel pLevel, @NotNull BlockPos pPos, @NotNull RandomSource pRandom) {
        // Checks again because the support may have come back between scheduling and this tick.
        if (!pState.canSurvive(pLevel, pPos)) {
            if (pState.getValue(WATERLOGGED)) {
                // Clears WATERLOGGED first because destroyBlock puts the block's fluid in its
                // place, so a filled tank would otherwise leave a water source behind.
                pLevel.setBlock(pPos, pState.setValue(WATERLOGGED, false), 3);
            }
            pLevel.destroyBlock(pPos, true);
            pLevel.removeBlock(pPos, false);
        }
    }

    @Override
    public float getShadeBrightness(@NotNull BlockState pState, @NotNull BlockGetter pLevel, @NotNull BlockPos pPos) {
        // Full brightness means the tank is never darkened by ambient occlusion.
        return 1.0F;
    }

    @Override
    public boolean propagatesSkylightDown(@NotNull BlockState pState) {
        return true;
    }

    @Override
    public boolean skipRendering(@NotNull BlockState pState, BlockState pAdjacentBlockState, @NotNull Direction pSide) {
        // The face between two touching tanks is not drawn, so a row of tanks looks like one long
        // tank.
        return pAdjacentBlockState.is(this) || super.skipRendering(pState, pAdjacentBlockState, pSide);
    }

    @Override
    public void entityInside(@NotNull BlockState pState, @NotNull Level pLevel, @NotNull BlockPos pPos, @NotNull Entity pEntity, @NotNull InsideBlockEffectApplier pEffectApplier) {
        // Only non-player living entities mark the tank as occupied; players can pass through
        // without setting the flag.
        if (pEntity instanceof LivingEntity livingEntity && !(pEntity instanceof Player)) {
            BlockPos pos = pPos;
            // Reads the state again from the entity's level instead of using pState, so it works
            // on the block's current value.
            Level level = pEntity.level();
            BlockState state = level.getBlockState(pos);
            if (!state.getValue(OCCUPIED)) {
                BlockState newStateOccupied = state.setValue(OCCUPIED, Boolean.TRUE);
                level.setBlock(pos, newStateOccupied, 3);
            }
            if (livingEntity.isDeadOrDying()) {
                // Built from the state read before the occupied write, so if a dying entity sets
                // both in the same call, the second write wins and the tank ends up empty.
                BlockState newStateEmpty = state.setValue(OCCUPIED, Boolean.FALSE);
                level.setBlock(pos, newStateEmpty, 3);
            }
        }
        // A dry tank ejects its occupant into the first free neighbouring block
        if (!pState.getValue(WATERLOGGED)) {
            // Uses pState, the state as it was when the call came in, so an occupied flag set
            // above in this same call is only acted on during a later call.
            if (pState.getValue(OCCUPIED)) {
                double currentX = pPos.getX();
                double currentY = pPos.getY();
                double currentZ = pPos.getZ();
                // Checked in this order, and the first air block wins. For example, if only the
                // block above is air, the entity is placed at that block's x+0.5, y, z+0.5, which
                // is the centre of its floor.
                BlockPos[] neighbors = new BlockPos[]{
                        pPos.north(),
                        pPos.south(),
                        pPos.east(),
                        pPos.west(),
                        pPos.below(),
                        pPos.above()
                };
                boolean moved = false;
                for (BlockPos neighbor : neighbors) {
                    if (pLevel.getBlockState(neighbor).isAir()) {
                        pEntity.setPos(neighbor.getX() + 0.5, neighbor.getY(), neighbor.getZ() + 0.5);
                        moved = true;
                        break;
                    }
                }
                // When no neighbour is air, the entity stays where it is and the tank stays
                // occupied, so ejection is tried again on the next contact.
                if (moved) {
                    BlockState newStateEmpty = pState.setValue(OCCUPIED, Boolean.FALSE);
                    pLevel.setBlock(pPos, newStateEmpty, 3);
                }
            }
        }
        super.entityInside(pState, pLevel, pPos, pEntity, pEffectApplier);
    }

    @Override
    public @NotNull InteractionResult useItemOn(@NotNull ItemStack pStack, @NotNull BlockState pState, @NotNull Level pLevel, @NotNull BlockPos pPos, Player pPlayer, @NotNull InteractionHand pHand, @NotNull BlockHitResult pHit) {
        Item itemInHand = pPlayer.getItemInHand(pHand).getItem();
        ItemStack itemStack;
        ItemStack mainHandItem = pPlayer.getMainHandItem();
        ItemStack offHandItem = pPlayer.getOffhandItem();
        // The dismantler is looked for in both hands, whichever hand triggered the use.
        if (mainHandItem.is(YakurumItems.ILLAPA_DISMANTLER.get()) || offHandItem.is(YakurumItems.ILLAPA_DISMANTLER.get())) {
            ItemStack dismantler = mainHandItem.is(YakurumItems.ILLAPA_DISMANTLER.get()) ? mainHandItem : offHandItem;
            // A dismantler without the component counts as inactive.
            boolean isActive = dismantler.getOrDefault(YakurumComponents.DISMANTLER_ACTIVE_COMPONENT, false);
            if (isActive) {
                // Only the server takes back eyes. On the client, and when no eye is found,
                // control goes on to the bucket and egg checks.
                if (!pLevel.isClientSide) {
                    // The search box is the tank's block grown by one block on every side, which
                    // is a 3×3×3 area around the tank.
                    if (pLevel.getEntitiesOfClass(GuardianEye.class, new AABB(pPos).inflate(1.0), entity -> true).stream().anyMatch(e -> e instanceof GuardianEye)) {
                        GuardianEye guardianEye = pLevel.getEntitiesOfClass(GuardianEye.class, new AABB(pPos).inflate(1.0), entity -> true).stream().findFirst().orElse(null);
                        if (guardianEye != null) {
                            itemStack = guardianEye.getPickResult();
                            BlockState newStateOccupied = pState.setValue(OCCUPIED, Boolean.FALSE);
                            pLevel.setBlock(pPos, newStateOccupied, 3);
                            pPlayer.drop(itemStack, false);
                            // Writes the eye's attributes onto the dropped stack. After that the
                            // entity is removed and the dismantler switched off, so each
                            // activation takes back one eye.
                            YakurumSpawnEggItem.saveAttributesToItemStack(guardianEye, itemStack);
                            guardianEye.discard();
                            dismantler.set(YakurumComponents.DISMANTLER_ACTIVE_COMPONENT, false);

                            return InteractionResult.SUCCESS;
                        }
                    }
                }
            }
        }
        if (itemInHand instanceof MobBucketItem bucket) {
            // The entity type comes from the bucket's registry id with "_bucket" removed from its
            // path, so "minecraft:salmon_bucket" gives "minecraft:salmon". An id that doesn't
            // match any type gives null, and the size check is skipped.
            EntityType<?> entityType = BuiltInRegistries.ENTITY_TYPE.getOptional(BuiltInRegistries.ITEM.getKey(bucket).withPath(path -> path.replace("_bucket", ""))).orElse(null);
            if (entityType != null) {
                AABB boundingBox = entityType.getDimensions().makeBoundingBox(BlockPos.ZERO.getCenter());
                // The width is used for both X and Z, so a mob 0.7 wide fits, while one 0.9 wide
                // is refused with a red action-bar message.
                if (boundingBox.getXsize() > 0.75 || boundingBox.getZsize() > 0.75) {
                    pPlayer.displayClientMessage(Component.literal("This entity is too large to be placed here!")
                            .withStyle(ChatFormatting.RED), true);
                    return InteractionResult.FAIL;
                }
            }
            if (pState.getValue(OCCUPIED)) {
                return InteractionResult.FAIL;
            }
            // The spawn position passed to checkExtraContent is one block below the tank's own
            // position.
            BlockPos adjustedBlockPos = new BlockPos(pPos.getX(), pPos.getY() - 1, pPos.getZ());
            // A dry tank is filled with water as the bucket empties. A filled tank runs the same
            // release steps but keeps its state.
            if (!pState.getValue(WATERLOGGED)) {
                bucket.checkExtraContent(pPlayer, pLevel, pPlayer.getItemInHand(pHand), adjustedBlockPos);
                BlockState newStateOccupied = pState.setValue(WATERLOGGED, Boolean.TRUE);
                pLevel.setBlock(pPos, newStateOccupied, 3);
                if (pPlayer instanceof ServerPlayer serverPlayer) {
                    CriteriaTriggers.PLACED_BLOCK.trigger(serverPlayer, pPos, pPlayer.getItemInHand(pHand));
                }
                pPlayer.awardStat(Stats.ITEM_USED.get(bucket));
                // In survival the held stack becomes an empty bucket; in creative the mob bucket
                // is kept.
                ItemStack holder = getEmptySuccessItem(pPlayer.getItemInHand(pHand), pPlayer);
                pPlayer.setItemInHand(pHand, holder);
                return InteractionResult.SUCCESS;
            } else {
                bucket.checkExtraContent(pPlayer, pLevel, pPlayer.getItemInHand(pHand), adjustedBlockPos);
                if (pPlayer instanceof ServerPlayer serverPlayer) {
                    CriteriaTriggers.PLACED_BLOCK.trigger(serverPlayer, pPos, pPlayer.getItemInHand(pHand));
                }
                pPlayer.awardStat(Stats.ITEM_USED.get(bucket));
                ItemStack holder = getEmptySuccessItem(pPlayer.getItemInHand(pHand), pPlayer);
                pPlayer.setItemInHand(pHand, holder);
                return InteractionResult.SUCCESS;
            }
        }
        // The guardian eye egg is refused by an occupied tank and also by a dry tank.
        if (itemInHand instanceof YakurumSpawnEggItem item && item == YakurumItems.MECHANIC_GUARDIAN_EYE_SPAWN.get()) {
            if (pState.getValue(OCCUPIED)) {
                return InteractionResult.FAIL;
            }
            BlockPos adjustedBlockPos = new BlockPos(pPos.getX(), pPos.getY() - 1, pPos.getZ());
            if (!pState.getValue(WATERLOGGED)) {
                return InteractionResult.FAIL;
            } else {
                item.checkExtraContent(pPlayer, pLevel, pPlayer.getItemInHand(pHand), adjustedBlockPos);
                if (pPlayer instanceof ServerPlayer serverPlayer) {
                    CriteriaTriggers.PLACED_BLOCK.trigger(serverPlayer, pPos, pPlayer.getItemInHand(pHand));
                }
                itemStack = new ItemStack(YakurumItems.MECHANIC_GUARDIAN_EYE_SPAWN.get());
                // Outside creative, one egg is taken from each hand that is holding the egg.
                if (!pPlayer.getAbilities().instabuild) {
                    if (mainHandItem.is(YakurumItems.MECHANIC_GUARDIAN_EYE_SPAWN.get())) {
                        mainHandItem.shrink(1);
                    }
                    if (offHandItem.is(YakurumItems.MECHANIC_GUARDIAN_EYE_SPAWN.get())) {
                        offHandItem.shrink(1);
                    }
                }
                pPlayer.awardStat(Stats.ITEM_USED.get(item));

            }

            return InteractionResult.SUCCESS;
        }
        // PASS lets the game go on to its normal handling of the item, for example placing a block
        // against the tank.
        return InteractionResult.PASS;
    }

    @Override
    public boolean canSurvive(@NotNull BlockState pState, LevelReader pLevel, BlockPos pPos) {
        // The block below must both render as solid and have full-cube collision, so a slab or any
        // partial block below gives no support.
        BlockState blockBelow = pLevel.getBlockState(pPos.below());
        return blockBelow.isSolidRender() && blockBelow.isCollisionShapeFullBlock(pLevel, pPos.below());
    }

    public static ItemStack getEmptySuccessItem(ItemStack pBucketStack, Player pPlayer) {
        // Creative players keep the stack they used, and everyone else gets one empty bucket.
        return !pPlayer.getAbilities().instabuild ? new ItemStack(Items.BUCKET) : pBucketStack;
    }
}
