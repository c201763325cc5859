/*
 * Checks the mod's changes to survival and movement of living entities. These are the pandilla
 * totem and the resurrection effect saving a mob from lethal damage, angel wings wearing while the
 * player glides, and sneaking through tropical slime. Every entity gets its own x from nextX.
 * lethal deals 1000 generic damage, far more than a zombie's health, so any survival must come
 * from the item or effect under test.
 */
package com.norrofen.yakurum.mixins.entities;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.norrofen.yakurum.example.ExampleHost;
import com.norrofen.yakurum.init.YakurumBlocks;
import com.norrofen.yakurum.init.YakurumComponents;
import com.norrofen.yakurum.init.YakurumEffects;
import com.norrofen.yakurum.init.YakurumItems;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.damagesource.DamageTypes;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.EntitySpawnReason;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.monster.Zombie;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.Blocks;
import net.neoforged.api.distmarker.Dist;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

class MixinLivingEntityTest {
    private static ExampleHost host;
    private static ServerLevel level;
    private static int nextX;

    @BeforeAll
    static void start() throws Throwable {
        host = ExampleHost.start(Dist.DEDICATED_SERVER);
        level = host.server.overworld();
    }

    private static Zombie zombie(double y) {
        Zombie zombie = EntityType.ZOMBIE.create(level, EntitySpawnReason.TRIGGERED);
        // The zombie is centred in its block at x nextX + 0.5 and z 0.5, at the given height.
        zombie.snapTo((nextX += 100) + 0.5, y, 0.5);
        level.addFreshEntity(zombie);
        return zombie;
    }

    private static void tick(int ticks) {
        for (int i = 0; i < ticks; i++) {
            host.server.tickServer(() -> true);
        }
    }

    private static void lethal(Zombie zombie) {
        zombie.hurtServer(level, level.damageSources().generic(), 1000);
    }

    @Test
    void aPandillaTotemInHandSavesItsHolderAndCountsDown() {
        Zombie zombie = zombie(64);
        ItemStack totem = new ItemStack(YakurumItems.PANDILLA_TOTEM.get());
        // The totem works from the off hand too. Poison is added so the test can check that a save
        // clears it.
        zombie.setItemInHand(InteractionHand.OFF_HAND, totem);
        zombie.addEffect(new MobEffectInstance(MobEffects.POISON, 100));

        lethal(zombie);
        // One save restores full health, leaves 4 uses recorded on the stack, grants regeneration
        // and removes poison.
        assertEquals(zombie.getMaxHealth(), zombie.getHealth());
        assertEquals(4, totem.get(YakurumComponents.USES_REMAINING.get()));
        assertTrue(zombie.hasEffect(MobEffects.REGENERATION));
        assertFalse(zombie.hasEffect(MobEffects.POISON));
    }

    @Test
    void theLastUseTakesTheTotemAndTheVoidTakesTheHolder() {
        Zombie saved = zombie(64);
        ItemStack last = new ItemStack(YakurumItems.PANDILLA_TOTEM.get());
        // With one use left, the save spends it and the stack becomes empty.
        last.set(YakurumComponents.USES_REMAINING.get(), 1);
        saved.setItemInHand(InteractionHand.MAIN_HAND, last);
        Zombie lost = zombie(64);
        ItemStack totem = new ItemStack(YakurumItems.PANDILLA_TOTEM.get());
        lost.setItemInHand(InteractionHand.MAIN_HAND, totem);

        lethal(saved);
        // Damage from falling out of the world is expected to go past the totem. The holder dies,
        // and the totem never gets a uses component set.
        lost.hurtServer(level, level.damageSources().source(DamageTypes.FELL_OUT_OF_WORLD), 1000);
        assertFalse(saved.isDeadOrDying());
        assertTrue(last.isEmpty());
        assertTrue(lost.isDeadOrDying());
        assertNull(totem.get(YakurumComponents.USES_REMAINING.get()));
    }

    @Test
    void resurrectionSavesOnce() {
        Zombie zombie = zombie(64);
        zombie.addEffect(new MobEffectInstance(YakurumEffects.RESURRECTION_EFFECT, 1000));

        lethal(zombie);
        assertEquals(zombie.getMaxHealth(), zombie.getHealth());
        assertFalse(zombie.hasEffect(YakurumEffects.RESURRECTION_EFFECT));
        // Invulnerability frames are reset so the second hit is not ignored. Since the first save
        // removed the effect, that hit should kill.
        zombie.invulnerableTime = 0;
        lethal(zombie);
        assertTrue(zombie.isDeadOrDying());
    }

    @Test
    void angelWingsWearEveryTwoHundredFortyTicksOfGliding() {
        ServerPlayer player = new ServerPlayer(level);
        // Height 200 and no gravity keep the player in the air, so landing cannot end the glide
        // during the 240 ticks.
        player.snapTo(nextX += 100, 200, 0);
        player.setNoGravity(true);
        level.addFreshEntity(player);
        ItemStack wings = new ItemStack(YakurumItems.ANGEL_WINGS.get());
        player.setItemSlot(EquipmentSlot.CHEST, wings);

        assertTrue(player.tryToStartFallFlying());
        // Wear lands exactly on the 240th tick of gliding: damage 0 after 239 ticks and 1 after
        // 240, with the player still flying.
        tick(239);
        assertEquals(0, wings.getDamageValue());
        tick(1);
        assertEquals(1, wings.getDamageValue());
        assertTrue(player.isFallFlying());
    }

    @Test
    void sneakingThroughTropicalSlimeSlidesDownWithoutFallDamage() {
        Zombie sneaking = zombie(80);
        Zombie falling = zombie(80);
        for (Zombie zombie : new Zombie[]{sneaking, falling}) {
            // Each zombie stands at the top of a column of tropical slime from y 64 to 80, set on
            // stone at y 63. Only one of them sneaks.
            level.setBlock(new BlockPos(zombie.getBlockX(), 63, 0), Blocks.STONE.defaultBlockState(), 3);
            for (int y = 64; y <= 80; y++) {
                level.setBlock(new BlockPos(zombie.getBlockX(), y, 0), YakurumBlocks.TROPICAL_SLIME_BLOCK.get().defaultBlockState(), 3);
            }
        }
        sneaking.setShiftKeyDown(true);

        tick(2);
        // After 2 ticks, the sneaking zombie is sliding down at exactly -0.15 per tick.
        assertEquals(-0.15, sneaking.getDeltaMovement().y, 1e-9);
        tick(150);
        // After 150 more ticks both zombies have landed. Only the one that did not sneak has taken
        // damage.
        assertTrue(sneaking.onGround() && falling.onGround());
        assertEquals(sneaking.getMaxHealth(), sneaking.getHealth());
        assertTrue(falling.getHealth() < falling.getMaxHealth());
    }
}
