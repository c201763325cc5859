/*
 * A single-use relic. On the server, using it consumes one item unless the player has instant
 * build, applies 30 seconds of PARALYSIS to every other living entity in a box around the player,
 * and shows a message on the action bar. The user and spectator players are skipped, while all
 * other players are affected. The client side does no work and only returns SUCCESS.
 */
package com.norrofen.yakurum.items;

import com.norrofen.yakurum.init.YakurumEffects;

import java.util.List;
import java.util.function.Consumer;

import net.minecraft.ChatFormatting;
import net.minecraft.network.chat.Component;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.item.component.TooltipDisplay;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.AABB;

import org.jetbrains.annotations.NotNull;

public class SerkhetRelicItem extends Item {

    /**
     * At 20 ticks per second, this is 600 ticks.
     */
    private static final int DURATION_TICKS = 20 * 30; // 30 seconds
    private static final int RADIUS = 30;

    public SerkhetRelicItem(Properties properties) {
        super(properties);
    }

    @Override
    @NotNull
    public InteractionResult use(Level level, Player player, @NotNull InteractionHand hand) {
        ItemStack stack = player.getItemInHand(hand);

        if (!level.isClientSide) {

            // Consume item
            if (!player.getAbilities().instabuild) {
                // The item is shrunk before the scan, and the effect is still applied after the
                // stack may have become empty.
                stack.shrink(1);
            }

            // Get all entities within AABB radius
            AABB area = new AABB(player.blockPosition()).inflate(RADIUS);

            List<LivingEntity> entities = level.getEntitiesOfClass(LivingEntity.class, area);

            for (LivingEntity entity : entities) {
                if (entity == player) continue;
                if (entity instanceof Player p && p.isSpectator()) continue;

                // Amplifier 0 with ambient, particles and icon all false, so targets get the
                // effect without particles or a HUD icon.
                entity.addEffect(new MobEffectInstance(
                        YakurumEffects.PARALYSIS,
                        DURATION_TICKS,
                        0
                        ,false,
                        false,
                        false
                ));
            }

            // Passing true sends the message to the action bar instead of chat.
            player.displayClientMessage(
                    Component.translatable("yakurum.serkhet_relic.applied")
                            .withStyle(ChatFormatting.AQUA),
                    true
            );

            return InteractionResult.SUCCESS;
        }

        return InteractionResult.SUCCESS;
    }

    @Override
    public void appendHoverText(
            @NotNull ItemStack stack,
            Item.@NotNull TooltipContext context,
            @NotNull TooltipDisplay tooltip,
            @NotNull Consumer<Component> tooltipAdder,
            @NotNull TooltipFlag flag
    ) {
        super.appendHoverText(stack, context, tooltip, tooltipAdder, flag);

        tooltipAdder.accept(
                Component.translatable("yakurum.serkhet_relic.desc")
                        .withStyle(ChatFormatting.YELLOW)
        );
    }
}
