/*
 * Toggles a boolean on the held stack each time it is used and reports the new state to the
 * player. The flag lives in the DISMANTLER_ACTIVE_COMPONENT data component, so it travels with
 * that particular stack.
 */
package com.norrofen.yakurum.items.tools;

import com.norrofen.yakurum.init.YakurumComponents;

import net.minecraft.ChatFormatting;
import net.minecraft.network.chat.Component;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

import org.jetbrains.annotations.NotNull;

public class IllapaDismantler extends Item {

    public IllapaDismantler(Properties properties) {
        super(properties);
    }

    @NotNull
    @Override
    public InteractionResult use(Level level, Player player, @NotNull InteractionHand hand) {
        ItemStack stack = player.getItemInHand(hand);

        // The toggle runs only on the server, so the component flips exactly once per use rather
        // than once per side.
        if (!level.isClientSide) {
            // Get the current active state
            boolean active = stack.getOrDefault(YakurumComponents.DISMANTLER_ACTIVE_COMPONENT, false);
            // Toggle the state
            boolean newState = !active;
            stack.set(YakurumComponents.DISMANTLER_ACTIVE_COMPONENT, newState);

            // Display a message to the player
            Component message = Component.literal("Dismantler " + (newState ? "activated!" : "deactivated!"))
                    .withStyle(newState ? ChatFormatting.GREEN : ChatFormatting.RED);
            // Passing true sends the text to the action bar instead of the chat.
            player.displayClientMessage(message, true);
        }

        // SUCCESS is returned on both sides, including the client where nothing was changed.
        return InteractionResult.SUCCESS;
    }
}
