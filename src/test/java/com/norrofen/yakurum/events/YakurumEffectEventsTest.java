/*
 * Drives a dedicated-server host tick by tick and checks the mod's status effects on live mobs and
 * players. Drown drains or refills air, freeze builds up until a mob is fully frozen and then
 * hurts it on a timer, weight cuts jumps and pulls down, flight grants and takes away flying, and
 * climb lifts a player walking into a wall. Each subject is spawned through place, which moves 100
 * blocks further along X and lays a stone floor, so no two subjects share blocks. The whole server
 * is then advanced with tick and the entity's state is read back. The host, level and X cursor are
 * static and shared by every test, so all tests need start to have run first.
 */
package com.norrofen.yakurum.events;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.norrofen.yakurum.example.ExampleHost;
import com.norrofen.yakurum.init.YakurumEffects;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.EntitySpawnReason;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.monster.Skeleton;
import net.minecraft.world.entity.monster.Zombie;
import net.minecraft.world.level.block.Blocks;
import net.neoforged.api.distmarker.Dist;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

class YakurumEffectEventsTest {
    private static ExampleHost host;
    private static ServerLevel level;
    /**
     * X of the last spawn column; it only grows, by 100 per entity, so each subject gets its own
     * spot.
     */
    private static int nextX;

    @BeforeAll
    static void start() throws Throwable {
        // One server backs every test in the class, so changes made to the overworld stay for
        // later tests.
        host = ExampleHost.start(Dist.DEDICATED_SERVER);
        level = host.server.overworld();
    }

    private static <T extends LivingEntity> T place(T entity) {
        nextX += 100;
        // Stone at y 63 gives the entity a floor at y 64; without it the subject would fall, which
        // would change the air, speed and height checks. Flag 3 updates neighbours and sends the
        // change to clients.
        level.setBlock(new BlockPos(nextX, 63, 0), Blocks.STONE.defaultBlockState(), 3);
        // The +0.5 puts the entity at the centre of its block column.
        entity.snapTo(nextX + 0.5, 64, 0.5);
        level.addFreshEntity(entity);
        return entity;
    }

    private static Zombie zombie() {
        return place(EntityType.ZOMBIE.create(level, EntitySpawnReason.TRIGGERED));
    }

    private static ServerPlayer player() {
        return place(new ServerPlayer(level));
    }

    private static void tick(int ticks) {
        for (int i = 0; i < ticks; i++) {
            // The supplier always answers true, so each call runs one full server tick without
            // being cut short.
            host.server.tickServer(() -> true);
        }
    }

    @Test
    void drownTakesAirOutOfWaterAndHurtsWhenItRunsOut() {
        Zombie zombie = zombie();
        // Starting from 12 air, amplifier 1 is expected to drain 6 per tick: 12 → 6 → 0 over two
        // ticks with no damage yet, then −6 and 1.5 damage on the third tick.
        zombie.setAirSupply(12);
        zombie.addEffect(new MobEffectInstance(YakurumEffects.DROWN_EFFECT, 100, 1));

        tick(2);
        assertEquals(0, zombie.getAirSupply());
        assertEquals(zombie.getMaxHealth(), zombie.getHealth());
        tick(1);
        assertEquals(-6, zombie.getAirSupply());
        assertEquals(zombie.getMaxHealth() - 1.5F, zombie.getHealth());

        Zombie swimmer = zombie();
        // Water at y 64 to 66 covers the swimmer's body and head; there the effect should add air
        // instead, from 0 to 10 over two ticks.
        for (int y = 64; y <= 66; y++) {
            level.setBlock(new BlockPos(nextX, y, 0), Blocks.WATER.defaultBlockState(), 3);
        }
        swimmer.setAirSupply(0);
        swimmer.addEffect(new MobEffectInstance(YakurumEffects.DROWN_EFFECT, 100, 1));
        tick(2);
        assertEquals(10, swimmer.getAirSupply());
    }

    @Test
    void freezeFreezesAMobFullyThenHurtsItOnItsBeat() {
        Skeleton skeleton = place(EntityType.SKELETON.create(level, EntitySpawnReason.TRIGGERED));
        skeleton.addEffect(new MobEffectInstance(YakurumEffects.FREEZE_EFFECT, 100, 2));

        // With amplifier 2 the skeleton should be fully frozen after 56 ticks but not yet hurt;
        // the 57th tick deals 1.5 damage and resets the freeze damage timer kept in persistent
        // data to 0.
        tick(56);
        assertTrue(skeleton.isFullyFrozen());
        assertEquals(skeleton.getMaxHealth(), skeleton.getHealth());
        tick(1);
        assertEquals(skeleton.getMaxHealth() - 1.5F, skeleton.getHealth());
        assertEquals(0, skeleton.getPersistentData().getInt("YakurumFreezeDamageTimer").orElseThrow());

        // Once the effect is gone, a single tick should remove the timer key from persistent data
        // altogether.
        skeleton.removeEffect(YakurumEffects.FREEZE_EFFECT);
        tick(1);
        assertFalse(skeleton.getPersistentData().contains("YakurumFreezeDamageTimer"));
    }

    @Test
    void weightShortensJumpsAndPullsDown() {
        // light is the control: both players jump on the same tick, and amplifier 1 should leave
        // heavy's upward speed exactly 0.2 lower.
        ServerPlayer light = player();
        ServerPlayer heavy = player();
        heavy.addEffect(new MobEffectInstance(YakurumEffects.WEIGHT_EFFECT, 100, 1));
        // This tick comes before the jump, so the effect has been ticked once by the time both
        // players jump.
        tick(1);
        light.setJumping(true);
        heavy.setJumping(true);
        tick(1);
        assertEquals(light.getDeltaMovement().y - 0.2, heavy.getDeltaMovement().y, 1e-6);

        Zombie crushed = zombie();
        // Lifted to y 80 so the zombie is in the air; amplifier 200 must push its downward speed
        // to at least 2 blocks per tick within one tick.
        crushed.snapTo(crushed.getX(), 80, crushed.getZ());
        crushed.addEffect(new MobEffectInstance(YakurumEffects.WEIGHT_EFFECT, 100, 200));
        tick(1);
        assertTrue(crushed.getDeltaMovement().y <= -2.0);
    }

    @Test
    void flightLetsThePlayerFlyWhileItLasts() {
        ServerPlayer player = player();
        // Duration 3: mayfly is granted on the first tick, and after three more ticks the effect
        // has ended and both mayfly and the active flying flag are taken away.
        player.addEffect(new MobEffectInstance(YakurumEffects.FLIGHT_EFFECT, 3));
        tick(1);
        assertTrue(player.getAbilities().mayfly);
        player.getAbilities().flying = true;
        tick(3);
        assertFalse(player.getAbilities().mayfly);
        assertFalse(player.getAbilities().flying);

        // A player with instabuild who may already fly keeps mayfly after a short flight effect
        // runs out.
        ServerPlayer creative = player();
        creative.getAbilities().instabuild = true;
        creative.getAbilities().mayfly = true;
        creative.addEffect(new MobEffectInstance(YakurumEffects.FLIGHT_EFFECT, 1));
        tick(3);
        assertTrue(creative.getAbilities().mayfly);
    }

    @Test
    void climbLiftsAPlayerPushingAgainstAWall() {
        ServerPlayer climber = player();
        ServerPlayer walker = player();
        // Both players get a two-block stone wall on their east side, face east (yaw −90) and walk
        // forward, so only the climb effect differs between them.
        for (ServerPlayer player : new ServerPlayer[] {climber, walker}) {
            level.setBlock(player.blockPosition().east(), Blocks.STONE.defaultBlockState(), 3);
            level.setBlock(player.blockPosition().east().above(), Blocks.STONE.defaultBlockState(), 3);
            player.setYRot(-90.0F);
            player.setSpeed(0.1F);
            player.setZza(1.0F);
        }
        climber.addEffect(new MobEffectInstance(YakurumEffects.CLIMB_EFFECT, 100));

        // After 10 ticks only the climber has risen; the walker must stay exactly on the floor at
        // y 64.
        tick(10);
        assertTrue(climber.getY() > 64.05);
        assertEquals(64.0, walker.getY());
    }
}
