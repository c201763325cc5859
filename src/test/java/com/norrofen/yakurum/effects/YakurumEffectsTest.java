/*
 * Drives the mod's mob effects on one shared dedicated server. Each test spawns zombies or
 * players, gives them an effect with a set duration and amplifier, runs whole server ticks, then
 * reads attributes, position, rotation, health, fire, frozen ticks, persistent data or inventory.
 * Every spawn moves 100 blocks further along x through the shared nextX counter, so entities from
 * different tests stay apart. tick advances the whole server, so entities left by earlier tests
 * keep ticking too.
 */
package com.norrofen.yakurum.effects;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.norrofen.yakurum.example.ExampleHost;
import com.norrofen.yakurum.init.YakurumEffects;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.EntitySpawnReason;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LightningBolt;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.monster.Zombie;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.block.Blocks;
import net.neoforged.api.distmarker.Dist;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

class YakurumEffectsTest {
    private static ExampleHost host;
    private static ServerLevel level;
    /**
     * Starts at 0 and grows by 100 before each spawn, so the first entity stands at x 100. It is
     * never reset between tests.
     */
    private static int nextX;

    @BeforeAll
    static void start() throws Throwable {
        host = ExampleHost.start(Dist.DEDICATED_SERVER);
        level = host.server.overworld();
    }

    private static Zombie zombie() {
        // No ground is placed here. Tests that need a floor lay their own blocks.
        Zombie zombie = EntityType.ZOMBIE.create(level, EntitySpawnReason.TRIGGERED);
        zombie.snapTo(nextX += 100, 64, 0);
        level.addFreshEntity(zombie);
        return zombie;
    }

    private static void tick(int ticks) {
        for (int i = 0; i < ticks; i++) {
            // Runs one full server tick. The supplier answers true every time it is asked.
            host.server.tickServer(() -> true);
        }
    }

    @Test
    void attributeEffectsAddTheirModifierPerLevelWhileTheyLast() {
        Zombie zombie = zombie();
        // Amplifier 1 means effect level 2, and the effect lasts 2 ticks.
        zombie.addEffect(new MobEffectInstance(YakurumEffects.IMMOVABLE_EFFECT, 2, 1));

        // Checked before any tick, so the modifier is already on once addEffect returns. A value
        // of 0.5 at level 2 means 0.25 per level.
        assertEquals(0.5, zombie.getAttributeValue(Attributes.KNOCKBACK_RESISTANCE), 1e-9);
        tick(2);
        assertFalse(zombie.hasEffect(YakurumEffects.IMMOVABLE_EFFECT));
        // After two ticks the effect has expired, and the attribute is back to the zombie's base
        // of 0.
        assertEquals(0.0, zombie.getAttributeValue(Attributes.KNOCKBACK_RESISTANCE), 1e-9);
    }

    @Test
    void freezeOutrunsTheThawWhileItLasts() {
        ServerPlayer player = new ServerPlayer(level);
        player.snapTo(nextX += 100, 64, 0);
        level.addFreshEntity(player);
        player.addEffect(new MobEffectInstance(YakurumEffects.FREEZE_EFFECT, 10, 1));

        tick(10);
        // A count of 20 after 10 ticks is a net gain of 2 per tick while the effect lasts.
        assertEquals(20, player.getTicksFrozen());
        tick(10);
        // Ten ticks after the effect ends the count is back to 0, so the thaw clears all 20 frozen
        // ticks within that time.
        assertEquals(0, player.getTicksFrozen());
    }

    @Test
    void launchLiftsTheEntity() {
        Zombie zombie = zombie();
        // Amplifier 2 and 2 ticks. After a single tick the vertical speed must be exactly 1.0.
        zombie.addEffect(new MobEffectInstance(YakurumEffects.LAUNCH_EFFECT, 2, 2));

        tick(1);
        assertEquals(1.0, zombie.getDeltaMovement().y, 1e-9);
    }

    @Test
    void corrosionWearsArmourOnItsBeatAndRepairMendsIt() {
        Zombie zombie = zombie();
        ItemStack chestplate = new ItemStack(Items.IRON_CHESTPLATE);
        zombie.setItemSlot(EquipmentSlot.CHEST, chestplate);
        // Corrosion lasts 76 ticks at amplifier 2, and the chestplate starts undamaged.
        zombie.addEffect(new MobEffectInstance(YakurumEffects.CORROSION_EFFECT, 76, 2));

        tick(1);
        // No wear shows after the first tick, so the wear does not land on the tick the effect
        // starts.
        assertEquals(0, chestplate.getDamageValue());
        tick(18);
        // After 19 ticks in all the chestplate is at damage 3.
        assertEquals(3, chestplate.getDamageValue());

        zombie.addEffect(new MobEffectInstance(YakurumEffects.REPAIR_EFFECT, 74, 1));
        tick(1);
        // One tick of Repair at amplifier 1 takes the damage from 3 to 1, mending 2.
        assertEquals(1, chestplate.getDamageValue());
    }

    @Test
    void teleportMovesTheEntityOntoGround() {
        Zombie zombie = zombie();
        // Lays a 19 by 19 stone floor at y 63 under the zombie's column. z is absolute here
        // because the zombie stands at z 0.
        for (int x = -9; x <= 9; x++) {
            for (int z = -9; z <= 9; z++) {
                level.setBlock(new BlockPos((int) zombie.getX() + x, 63, z), Blocks.STONE.defaultBlockState(), 3);
            }
        }
        double startX = zombie.getX();
        zombie.addEffect(new MobEffectInstance(YakurumEffects.TELEPORT_EFFECT, 1));

        tick(1);
        assertNotEquals(startX, zombie.getX());
        // The zombie must land at exactly y 64, on top of the stone layer at 63, after moving off
        // its starting x.
        assertEquals(64.0, zombie.getY());
    }

    @Test
    void lightningPutsABoltAtTheEntity() {
        Zombie zombie = zombie();
        zombie.addEffect(new MobEffectInstance(YakurumEffects.LIGHTNING_EFFECT, 1));

        tick(1);
        // The bolt must sit at exactly the zombie's x, which is the zombie's x after the tick.
        assertTrue(level.getAllEntities().stream().anyMatch(entity -> entity instanceof LightningBolt && entity.getX() == zombie.getX()));
    }

    @Test
    void cureTakesAwayHarmfulEffectsAndDispelTakesAll() {
        Zombie zombie = zombie();
        zombie.addEffect(new MobEffectInstance(MobEffects.POISON, 100));
        zombie.addEffect(new MobEffectInstance(MobEffects.SPEED, 100));
        zombie.addEffect(new MobEffectInstance(YakurumEffects.CURE_EFFECT, 100));

        tick(1);
        // Poison counts as harmful and is removed, while Speed stays.
        assertFalse(zombie.hasEffect(MobEffects.POISON));
        assertTrue(zombie.hasEffect(MobEffects.SPEED));

        zombie.addEffect(new MobEffectInstance(YakurumEffects.DISPEL_EFFECT, 1));
        tick(1);
        // No effect is left afterwards, including Cure, and Dispel no longer shows either.
        assertTrue(zombie.getActiveEffects().isEmpty());
    }

    @Test
    void inversionSwapsEachEffectForItsOpposite() {
        Zombie zombie = zombie();
        zombie.addEffect(new MobEffectInstance(MobEffects.SPEED, 100, 1));
        zombie.addEffect(new MobEffectInstance(YakurumEffects.INVERSION_EFFECT, 1));

        tick(1);
        assertFalse(zombie.hasEffect(MobEffects.SPEED));
        // Speed at amplifier 1 becomes Slowness at the same amplifier.
        assertEquals(1, zombie.getEffect(MobEffects.SLOWNESS).getAmplifier());

        Zombie both = zombie();
        both.addEffect(new MobEffectInstance(MobEffects.SPEED, 100, 1));
        both.addEffect(new MobEffectInstance(MobEffects.SLOWNESS, 200, 0));
        both.addEffect(new MobEffectInstance(YakurumEffects.INVERSION_EFFECT, 1));
        tick(1);
        // With both opposites present they trade places. Speed 1 and Slowness 0 become Slowness 1
        // and Speed 0.
        assertEquals(1, both.getEffect(MobEffects.SLOWNESS).getAmplifier());
        assertEquals(0, both.getEffect(MobEffects.SPEED).getAmplifier());
        // A duration above 100 shows the new Speed took the old Slowness duration of about 200,
        // not Speed's own 100.
        assertTrue(both.getEffect(MobEffects.SPEED).getDuration() > 100);
    }

    @Test
    void deathKillsAndExplosionBlastsWhenTheyRunOut() {
        Zombie doomed = zombie();
        Zombie neighbour = zombie();
        // Moves the neighbour to one block from the doomed zombie, so the two stand side by side.
        neighbour.snapTo(doomed.getX() + 1, 64, 0);
        doomed.addEffect(new MobEffectInstance(YakurumEffects.DEATH_EFFECT, 2));
        neighbour.addEffect(new MobEffectInstance(YakurumEffects.EXPLOSION_EFFECT, 2));

        tick(1);
        // After one of the two ticks neither effect has fired. The doomed zombie lives and the
        // neighbour is at full health.
        assertFalse(doomed.isDeadOrDying());
        assertEquals(neighbour.getMaxHealth(), neighbour.getHealth());
        tick(1);
        assertTrue(doomed.isDeadOrDying());
        // On the tick the effects run out, Death kills its target, and the Explosion effect hurts
        // the entity that carried it.
        assertTrue(neighbour.getHealth() < neighbour.getMaxHealth());
    }

    @Test
    void effectsTakenAwayWhileEffectsTickLeaveTheServerTicking() {
        Zombie saved = zombie();
        // Death expires on this very tick while Resurrection is still active.
        saved.addEffect(new MobEffectInstance(YakurumEffects.DEATH_EFFECT, 1));
        saved.addEffect(new MobEffectInstance(YakurumEffects.RESURRECTION_EFFECT, 100));
        Zombie cured = zombie();
        cured.addEffect(new MobEffectInstance(MobEffects.POISON, 100));
        cured.addEffect(new MobEffectInstance(YakurumEffects.ANTIDOTE_EFFECT, 100));

        // The test passes only if this tick completes while Resurrection and Antidote remove
        // effects during effect ticking.
        tick(1);
        // The zombie was saved at full health, and Resurrection was used up in doing so.
        assertEquals(saved.getMaxHealth(), saved.getHealth());
        assertFalse(saved.hasEffect(YakurumEffects.RESURRECTION_EFFECT));
        assertFalse(cured.hasEffect(MobEffects.POISON));
    }

    @Test
    void spinTurnsAMobAndCombustionSetsItAlight() {
        Zombie zombie = zombie();
        zombie.addEffect(new MobEffectInstance(YakurumEffects.SPIN_EFFECT, 10, 1));
        zombie.addEffect(new MobEffectInstance(YakurumEffects.COMBUSTION_EFFECT, 10));

        tick(2);
        // Two ticks at amplifier 1 turn the zombie 10 degrees, and the body turns with the head.
        assertEquals(10.0F, zombie.getYRot());
        assertEquals(10.0F, zombie.yBodyRot);
        assertTrue(zombie.isOnFire());
    }

    @Test
    void electricityHandsItsShockToTheShockHandler() {
        Zombie zombie = zombie();
        zombie.addEffect(new MobEffectInstance(YakurumEffects.ELECTRICITY_EFFECT, 41));

        tick(1);
        // After the first tick the effect has not yet written its persistent counter.
        assertFalse(zombie.getPersistentData().contains("ElectricDuration"));
        tick(1);
        // After the second tick the counter exists with value 1. getInt returns an Optional, so a
        // missing key would throw here.
        assertEquals(1, zombie.getPersistentData().getInt("ElectricDuration").orElseThrow());
    }

    @Test
    void disorganizationShufflesThePlayersHotbar() {
        ServerPlayer player = new ServerPlayer(level);
        level.addFreshEntity(player);
        List<Integer> counts = new ArrayList<>();
        for (int slot = 0; slot < 9; slot++) {
            // Each of the nine hotbar slots gets a count equal to its slot number plus one, so
            // every slot can be told apart by its count.
            player.getInventory().setItem(slot, new ItemStack(Items.POTION, slot + 1));
            counts.add(slot + 1);
        }
        player.addEffect(new MobEffectInstance(YakurumEffects.DISORGANIZATION_EFFECT, 1));

        tick(1);
        List<Integer> shuffled = new ArrayList<>();
        for (int slot = 0; slot < 9; slot++) {
            shuffled.add(player.getInventory().getItem(slot).getCount());
        }
        // The order must change.
        assertNotEquals(counts, shuffled);
        // Sorted, the counts still give 1 to 9, so items were moved around but none were lost or
        // duplicated.
        assertEquals(counts, shuffled.stream().sorted().toList());
    }
}
