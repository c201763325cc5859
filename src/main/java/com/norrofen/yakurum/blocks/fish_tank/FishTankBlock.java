package com.norrofen.yakurum.blocks.fish_tank;

import com.norrofen.yakurum.entity.GuardianEye;
import com.norrofen.yakurum.init.YakurumItem;
import com.norrofen.yakurum.items.GuardianEyeSpawn;
import com.norrofen.yakurum.items.YakurumGolemEggItem;

import net.minecraft.ChatFormatting;
import net.minecraft.advancements.CriteriaTriggers;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.stats.Stats;
import net.minecraft.util.RandomSource;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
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
    public static final BooleanProperty OCCUPIED = BooleanProperty.m_61465_("occupied");
    public static final BooleanProperty WATERLOGGED = BlockStateProperties.f_61362_;
    private static final VoxelShape SHAPE;
    static {
        SHAPE = Shapes.m_83124_(
                Block.m_49796_(0, 0, 0, 16, 1, 16),
                Block.m_49796_(0, 15, 0, 16, 16, 16),
                Block.m_49796_(0, 1, 0, 16, 15, 1),
                Block.m_49796_(0, 1, 15, 16, 15, 16),
                Block.m_49796_(0, 1, 1, 1, 15, 15),
                Block.m_49796_(15, 1, 1, 16, 15, 15)
        );
    }

    public FishTankBlock() {
        super(BlockBehaviour.Properties.m_60926_(Blocks.f_50273_).m_60978_(3.5F).m_60955_().m_60999_());
        super.m_49959_(this.m_49966_().m_61124_(WATERLOGGED, Boolean.FALSE).m_61124_(OCCUPIED, Boolean.FALSE));
    }

    @Override
    public @NotNull VoxelShape m_5940_(BlockState state, @NotNull BlockGetter level, @NotNull BlockPos pos, @NotNull CollisionContext context) {
        Vec3 vec3 = state.m_60824_(level, pos);
        return SHAPE.m_83216_(vec3.f_82479_, vec3.f_82480_, vec3.f_82481_);
    }

    @Override
    public @NotNull RenderShape m_7514_(@NotNull BlockState pState) {
        return RenderShape.MODEL;
    }

    @Override
    protected void m_7926_(StateDefinition.Builder<Block, BlockState> pBuilder) {
        pBuilder.m_61104_(WATERLOGGED, OCCUPIED);
    }

    @Override
    public boolean m_7899_(@NotNull BlockState pState) {
        return false;
    }

    @Override
    public @NotNull FluidState m_5888_(BlockState pState) {
        return pState.m_61143_(WATERLOGGED) ? Fluids.f_76193_.m_76068_(false) : super.m_5888_(pState);
    }

    @Override
    public @NotNull BlockState m_7417_(BlockState pState, @NotNull Direction pFacing, @NotNull BlockState pFacingState, @NotNull LevelAccessor pLevel, @NotNull BlockPos pCurrentPos, @NotNull BlockPos pFacingPos) {
        if (!pState.m_60710_(pLevel, pCurrentPos)) {
            pLevel.m_186460_(pCurrentPos, this, 1);
        }

        return super.m_7417_(pState, pFacing, pFacingState, pLevel, pCurrentPos, pFacingPos);
    }

    @Override
    public @NotNull VoxelShape m_5909_(@NotNull BlockState pState, @NotNull BlockGetter pLevel, @NotNull BlockPos pPos, @NotNull CollisionContext pContext) {
        return Shapes.m_83040_();
    }

    @Override
    public void m_213897_(BlockState pState, @NotNull ServerLevel pLevel, @NotNull BlockPos pPos, @NotNull RandomSource pRandom) {
        if (!pState.m_60710_(pLevel, pPos)) {
            if (pState.m_61143_(WATERLOGGED)) {
                pLevel.m_7731_(pPos, pState.m_61124_(WATERLOGGED, false), 3);
            }
            pLevel.m_46961_(pPos, true);
            pLevel.m_7471_(pPos, false);
        }
    }

    @Override
    public float m_7749_(@NotNull BlockState pState, @NotNull BlockGetter pLevel, @NotNull BlockPos pPos) {
        return 1.0F;
    }

    @Override
    public boolean m_7420_(@NotNull BlockState pState, @NotNull BlockGetter pReader, @NotNull BlockPos pPos) {
        return true;
    }

    @Override
    public boolean m_6104_(@NotNull BlockState pState, BlockState pAdjacentBlockState, @NotNull Direction pSide) {
        return pAdjacentBlockState.m_60713_(this) || super.m_6104_(pState, pAdjacentBlockState, pSide);
    }

    @Override
    public void m_7892_(@NotNull BlockState pState, @NotNull Level pLevel, @NotNull BlockPos pPos, @NotNull Entity pEntity) {
        if (pEntity instanceof LivingEntity livingEntity && !(pEntity instanceof Player)) {
            BlockPos pos = pEntity.m_20183_();
            Level level = pEntity.m_9236_();
            BlockState state = level.m_8055_(pos);
            if (!state.m_61143_(OCCUPIED)) {
                BlockState newStateOccupied = state.m_61124_(OCCUPIED, Boolean.TRUE);
                level.m_7731_(pos, newStateOccupied, 3);
            }
            if (livingEntity.m_21224_()) {
                BlockState newStateEmpty = state.m_61124_(OCCUPIED, Boolean.FALSE);
                level.m_7731_(pos, newStateEmpty, 3);
            }
        }
        // A dry tank ejects its occupant into the first free neighbouring block
        if (!pState.m_61143_(WATERLOGGED)) {
            if (pState.m_61143_(OCCUPIED)) {
                double currentX = pPos.m_123341_();
                double currentY = pPos.m_123342_();
                double currentZ = pPos.m_123343_();
                BlockPos[] neighbors = new BlockPos[]{
                        pPos.m_122012_(),
                        pPos.m_122019_(),
                        pPos.m_122029_(),
                        pPos.m_122024_(),
                        pPos.m_7495_(),
                        pPos.m_7494_()
                };
                boolean moved = false;
                for (BlockPos neighbor : neighbors) {
                    if (pLevel.m_8055_(neighbor).m_60795_()) {
                        pEntity.m_6034_(neighbor.m_123341_() + 0.5, neighbor.m_123342_(), neighbor.m_123343_() + 0.5);
                        moved = true;
                        break;
                    }
                }
                if (moved) {
                    BlockState newStateEmpty = pState.m_61124_(OCCUPIED, Boolean.FALSE);
                    pLevel.m_7731_(pPos, newStateEmpty, 3);
                }
            }
        }
        super.m_7892_(pState, pLevel, pPos, pEntity);
    }

    @Override
    public @NotNull InteractionResult m_6227_(@NotNull BlockState pState, @NotNull Level pLevel, @NotNull BlockPos pPos, Player pPlayer, @NotNull InteractionHand pHand, @NotNull BlockHitResult pHit) {
        Item itemInHand = pPlayer.m_21120_(pHand).m_41720_();
        ItemStack itemStack;
        ItemStack mainHandItem = pPlayer.m_21205_();
        ItemStack offHandItem = pPlayer.m_21206_();
        if (mainHandItem.m_150930_(YakurumItem.ILLAPA_DISMANTLER.get()) || offHandItem.m_150930_(YakurumItem.ILLAPA_DISMANTLER.get())) {
            ItemStack dismantler = mainHandItem.m_150930_(YakurumItem.ILLAPA_DISMANTLER.get()) ? mainHandItem : offHandItem;
            CompoundTag tag = dismantler.m_41784_();
            boolean isActive = tag.m_128471_("active");
            if (isActive) {
                if (!pLevel.f_46443_) {
                    if (pLevel.m_6443_(GuardianEye.class, new AABB(pPos).m_82400_(1.0), entity -> true).stream().anyMatch(e -> e instanceof GuardianEye)) {
                        GuardianEye guardianEye = pLevel.m_6443_(GuardianEye.class, new AABB(pPos).m_82400_(1.0), entity -> true).stream().findFirst().orElse(null);
                        if (guardianEye != null) {
                            itemStack = guardianEye.m_142340_();
                            CompoundTag tagEgg = itemStack.m_41784_();
                            BlockState newStateOccupied = pState.m_61124_(OCCUPIED, Boolean.FALSE);
                            pLevel.m_7731_(pPos, newStateOccupied, 3);
                            pPlayer.m_36176_(itemStack, false);
                            YakurumGolemEggItem.saveEntityAttributes(guardianEye, tagEgg);
                            guardianEye.m_146870_();
                            tag.m_128379_("active", false);

                            return InteractionResult.SUCCESS;
                        }
                    }
                }
            }
        }
        if (itemInHand instanceof MobBucketItem bucket) {
            EntityType<?> entityType = bucket.entityTypeSupplier.get();
            if (entityType != null) {
                AABB boundingBox = entityType.m_20680_().m_20393_(BlockPos.f_121853_.m_252807_());
                if (boundingBox.m_82362_() > 0.75 || boundingBox.m_82385_() > 0.75) {
                    pPlayer.m_5661_(Component.m_237113_("This entity is too large to be placed here!")
                            .m_130940_(ChatFormatting.RED), true);
                    return InteractionResult.FAIL;
                }
            }
            if (pState.m_61143_(OCCUPIED)) {
                return InteractionResult.FAIL;
            }
            BlockPos adjustedBlockPos = new BlockPos(pPos.m_123341_(), pPos.m_123342_() - 1, pPos.m_123343_());
            if (!pState.m_61143_(WATERLOGGED)) {
                bucket.m_142131_(pPlayer, pLevel, pPlayer.m_21120_(pHand), adjustedBlockPos);
                BlockState newStateOccupied = pState.m_61124_(WATERLOGGED, Boolean.TRUE);
                pLevel.m_7731_(pPos, newStateOccupied, 3);
                if (pPlayer instanceof ServerPlayer serverPlayer) {
                    CriteriaTriggers.f_10591_.m_285767_(serverPlayer, pPos, pPlayer.m_21120_(pHand));
                }
                pPlayer.m_36246_(Stats.f_12982_.m_12902_(bucket));
                InteractionResultHolder<ItemStack> holder = InteractionResultHolder.m_19090_(getEmptySuccessItem(pPlayer.m_21120_(pHand), pPlayer));
                pPlayer.m_21008_(pHand, holder.m_19095_());
                return holder.m_19089_();
            } else {
                bucket.m_142131_(pPlayer, pLevel, pPlayer.m_21120_(pHand), adjustedBlockPos);
                if (pPlayer instanceof ServerPlayer serverPlayer) {
                    CriteriaTriggers.f_10591_.m_285767_(serverPlayer, pPos, pPlayer.m_21120_(pHand));
                }
                pPlayer.m_36246_(Stats.f_12982_.m_12902_(bucket));
                InteractionResultHolder<ItemStack> holder = InteractionResultHolder.m_19090_(getEmptySuccessItem(pPlayer.m_21120_(pHand), pPlayer));
                pPlayer.m_21008_(pHand, holder.m_19095_());
                return holder.m_19089_();
            }
        }
        if (itemInHand instanceof GuardianEyeSpawn item) {
            if (pState.m_61143_(OCCUPIED)) {
                return InteractionResult.FAIL;
            }
            BlockPos adjustedBlockPos = new BlockPos(pPos.m_123341_(), pPos.m_123342_() - 1, pPos.m_123343_());
            if (!pState.m_61143_(WATERLOGGED)) {
                return InteractionResult.FAIL;
            } else {
                item.checkExtraContent(pPlayer, pLevel, pPlayer.m_21120_(pHand), adjustedBlockPos);
                if (pPlayer instanceof ServerPlayer serverPlayer) {
                    CriteriaTriggers.f_10591_.m_285767_(serverPlayer, pPos, pPlayer.m_21120_(pHand));
                }
                itemStack = new ItemStack(YakurumItem.GUARDIAN_EYE_SPAWN.get());
                if (!pPlayer.m_150110_().f_35937_) {
                    if (mainHandItem.m_150930_(YakurumItem.GUARDIAN_EYE_SPAWN.get())) {
                        mainHandItem.m_41774_(1);
                    }
                    if (offHandItem.m_150930_(YakurumItem.GUARDIAN_EYE_SPAWN.get())) {
                        offHandItem.m_41774_(1);
                    }
                }
                pPlayer.m_36246_(Stats.f_12982_.m_12902_(item));

            }

            return InteractionResult.SUCCESS;
        }
        return InteractionResult.PASS;
    }

    @Override
    public boolean m_7898_(@NotNull BlockState pState, LevelReader pLevel, BlockPos pPos) {
        BlockState blockBelow = pLevel.m_8055_(pPos.m_7495_());
        return blockBelow.m_280296_() && blockBelow.m_60838_(pLevel, pPos.m_7495_());
    }

    public static ItemStack getEmptySuccessItem(ItemStack pBucketStack, Player pPlayer) {
        return !pPlayer.m_150110_().f_35937_ ? new ItemStack(Items.f_42446_) : pBucketStack;
    }
}
