/*
 * Checks how two of the mod's foods behave once a player starts eating them, on one
 * dedicated-server host shared by both tests and set up before either runs. startEating adds a
 * fresh player to the overworld, puts the food in its main hand and calls use. tick then advances
 * the whole server one tick per step, so the food's effects and the emptied hand show only once
 * enough ticks have run.
 */
package com.norrofen.yakurum.items.foods;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.norrofen.yakurum.example.ExampleHost;
import com.norrofen.yakurum.init.YakurumItems;

import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.neoforged.api.distmarker.Dist;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

class YakurumFoodsTest {
    private static ExampleHost host;
    private static ServerLevel level;

    @BeforeAll
    static void start() throws Throwable {
        host = ExampleHost.start(Dist.DEDICATED_SERVER);
        level = host.server.overworld();
    }

    /**
     * The player is added to the level before anything else so that later server ticks reach it.
     * The stack goes into the main hand before use is called because use is told to act on that
     * same hand.
     */
    private static ServerPlayer startEating(Item food) {
        ServerPlayer player = new ServerPlayer(level);
        level.addFreshEntity(player);
        player.setItemInHand(InteractionHand.MAIN_HAND, new ItemStack(food));
        food.use(level, player, InteractionHand.MAIN_HAND);
        return player;
    }

    private static void tick(int ticks) {
        for (int i = 0; i < ticks; i++) {
            // The lambda is tickServer's "time left" check, and returning true lets every tick run
            // in full.
            host.server.tickServer(() -> true);
        }
    }

    @Test
    void eatingAWaterAppleGivesItsEffects() {
        ServerPlayer player = startEating(YakurumItems.WATER_APPLE.get());

        // Eating is expected to finish on exactly the 32nd tick: no regeneration after 31 ticks,
        // then all four effects after one more, and the one-item stack used up.
        tick(31);
        assertFalse(player.hasEffect(MobEffects.REGENERATION));
        tick(1);
        assertEquals(2, player.getEffect(MobEffects.REGENERATION).getAmplifier());
        assertTrue(player.hasEffect(MobEffects.RESISTANCE));
        assertTrue(player.hasEffect(MobEffects.NIGHT_VISION));
        assertTrue(player.hasEffect(MobEffects.WATER_BREATHING));
        assertTrue(player.getMainHandItem().isEmpty());
    }

    @Test
    void instantMagicFoodIsEatenInOneTick() {
        ServerPlayer player = startEating(YakurumItems.SACRED_HEART.get());

        // Unlike the 32 ticks above, this food should be finished after a single tick, with the
        // player no longer using an item.
        tick(1);
        assertEquals(3, player.getEffect(MobEffects.REGENERATION).getAmplifier());
        assertFalse(player.isUsingItem());
    }
}
