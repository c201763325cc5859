// Stand-in for Minecraft: what a player's clicks do on the server.
package net.minecraft.server.level;

import net.minecraft.core.BlockPos;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.context.UseOnContext;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.BlockHitResult;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.event.entity.player.PlayerInteractEvent;

public class ServerPlayerGameMode {
    protected final ServerPlayer player;

    public ServerPlayerGameMode(ServerPlayer player) {
        this.player = player;
    }

    /**
     * The player has broken the block: the block has its last word, is removed, and unless the player is in creative,
     * drops what it drops for the tool in the main hand if that tool can harvest it.
     */
    public boolean destroyBlock(BlockPos pos) {
        Level level = this.player.level();
        BlockState state = level.getBlockState(pos);
        BlockEntity blockEntity = level.getBlockEntity(pos);
        BlockState destroyed = state.getBlock().playerWillDestroy(level, pos, state, this.player);
        if (this.player.isCreative()) {
            return level.removeBlock(pos, false);
        }
        ItemStack tool = this.player.getMainHandItem();
        boolean canHarvest = !destroyed.requiresCorrectToolForDrops() || tool.getItem().isCorrectToolForDrops(tool, destroyed);
        boolean removed = level.removeBlock(pos, false);
        if (removed && canHarvest) {
            destroyed.getBlock().playerDestroy(level, this.player, pos, destroyed, blockEntity, tool.copy());
        }
        return removed;
    }

    /** A right-click on a block: the event may take it; else the block with the item, the block by hand, then the item answers. */
    public InteractionResult useItemOn(ServerPlayer player, Level level, ItemStack stack, InteractionHand hand, BlockHitResult hitResult) {
        if (NeoForge.EVENT_BUS.post(new PlayerInteractEvent.RightClickBlock(player, hitResult.getBlockPos())).isCanceled()) {
            return InteractionResult.PASS;
        }
        BlockState state = level.getBlockState(hitResult.getBlockPos());
        InteractionResult result = state.useItemOn(stack, level, player, hand, hitResult);
        if (result == InteractionResult.TRY_WITH_EMPTY_HAND && hand == InteractionHand.MAIN_HAND) {
            result = state.useWithoutItem(level, player, hitResult);
        }
        if (result == InteractionResult.SUCCESS || result == InteractionResult.CONSUME || stack.isEmpty()) {
            return result;
        }
        return stack.getItem().useOn(new UseOnContext(player, hand, hitResult));
    }
}
