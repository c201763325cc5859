/*
 * Starts a dedicated-server host once, then spawns the mod's mobs on fresh stone platforms 100
 * blocks apart along X and ticks the real server to observe their fighting. The tests cover goal
 * swaps after hits, projectile types and counts, reinforcement calls, a creeper explosion,
 * repeated beam hits and boss bar tracking. All helpers share the static level and the nextX
 * counter, which spaces each spawn away from earlier ones.
 */
package com.norrofen.yakurum.entities;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.norrofen.yakurum.entities.guardians.CreeperGuardian;
import com.norrofen.yakurum.entities.guardians.FakeAncientGuardian;
import com.norrofen.yakurum.entities.projectiles.AquaticArrow;
import com.norrofen.yakurum.entities.projectiles.WaterBall;
import com.norrofen.yakurum.example.ExampleHost;
import com.norrofen.yakurum.init.YakurumComponents;
import com.norrofen.yakurum.init.YakurumEntities;
import com.norrofen.yakurum.init.YakurumItems;

import java.lang.reflect.Field;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerBossEvent;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.EntitySpawnReason;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.ai.goal.Goal;
import net.minecraft.world.entity.ai.goal.WrappedGoal;
import net.minecraft.world.entity.monster.Zombie;
import net.minecraft.world.entity.projectile.Projectile;
import net.minecraft.world.entity.projectile.ThrownTrident;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.Blocks;
import net.neoforged.api.distmarker.Dist;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

class YakurumFightsTest {
    private static ExampleHost host;
    private static ServerLevel level;
    /**
     * Advanced by 100 per spawn, so each mob gets its own platform.
     */
    private static int nextX;

    @BeforeAll
    static void start() throws Throwable {
        host = ExampleHost.start(Dist.DEDICATED_SERVER);
        level = host.server.overworld();
    }

    private static <T extends Mob> T spawn(EntityType<T> type) {
        nextX += 100;
        // Lays a 17 by 17 stone floor at y 63 under the spawn point at y 64.
        for (int x = -8; x <= 8; x++) {
            for (int z = -8; z <= 8; z++) {
                level.setBlock(new BlockPos(nextX + x, 63, z), Blocks.STONE.defaultBlockState(), 3);
            }
        }
        return type.spawn(level, new BlockPos(nextX, 64, 0), EntitySpawnReason.SPAWN_ITEM_USE);
    }

    private static Zombie targetFor(Mob mob) {
        // The target zombie stands 6 blocks east with AI off, so it never moves. It is set
        // directly as the mob's target.
        Zombie zombie = EntityType.ZOMBIE.create(level, EntitySpawnReason.TRIGGERED);
        zombie.snapTo(mob.getX() + 6, 64, mob.getZ());
        zombie.setNoAi(true);
        level.addFreshEntity(zombie);
        mob.setTarget(zombie);
        return zombie;
    }

    private static List<Goal> goals(Mob mob) {
        // A current list of the goals in the mob's goal selector, used to see which attack goal is
        // installed.
        return mob.goalSelector.getAvailableGoals().stream().map(WrappedGoal::getGoal).toList();
    }

    private static void tick(int ticks) {
        for (int i = 0; i < ticks; i++) {
            // The supplier always reports spare time, so each call runs one full server tick.
            host.server.tickServer(() -> true);
        }
    }

    private static Set<Projectile> shotsWithin(int ticks, Mob shooter) {
        Set<Projectile> shots = new HashSet<>();
        for (int i = 0; i < ticks; i++) {
            tick(1);
            // Sampled every tick because shots can land and vanish between ticks. The set records
            // each projectile once, counting only those owned by the shooter within 20 blocks.
            shots.addAll(level.getEntitiesOfClass(Projectile.class, shooter.getBoundingBox().inflate(20), shot -> shot.getOwner() == shooter));
        }
        return shots;
    }

    private static void hit(Mob mob, Zombie attacker) {
        // Clearing the hurt cooldown lets back-to-back hits all register.
        mob.invulnerableTime = 0;
        mob.hurtServer(level, mob.damageSources().mobAttack(attacker), 1.0F);
        tick(1);
    }

    private static void hitUntil(AbstractDivine divine, Zombie attacker, Goal wanted) {
        // Stops at 100 hits, so a mob that never swaps ends the loop and fails the assertion that
        // follows.
        for (int hit = 0; hit < 100 && !goals(divine).contains(wanted); hit++) {
            hit(divine, attacker);
        }
    }

    @Test
    void kingTritonSwapsBetweenThrowingAndStabbingWhenHit() {
        KingTriton king = spawn(YakurumEntities.KING_TRITON.get());
        Zombie attacker = targetFor(king);
        assertTrue(goals(king).contains(king.meleeGoal));

        // Once the ranged goal is in, melee must be gone, and every shot in the next 30 ticks must
        // be a thrown trident.
        hitUntil(king, attacker, king.bowGoal);
        assertFalse(goals(king).contains(king.meleeGoal));
        Set<Projectile> shots = shotsWithin(30, king);
        assertFalse(shots.isEmpty());
        assertTrue(shots.stream().allMatch(shot -> shot instanceof ThrownTrident));

        hitUntil(king, attacker, king.meleeGoal);
        assertFalse(goals(king).contains(king.bowGoal));
    }

    @Test
    void poseidonSwapsItsGoalsThroughItsOwnQueue() {
        Poseidon poseidon = spawn(YakurumEntities.POSEIDON.get());
        Zombie attacker = targetFor(poseidon);

        hitUntil(poseidon, attacker, poseidon.bowGoal);
        assertFalse(goals(poseidon).contains(poseidon.meleeGoal));
        hitUntil(poseidon, attacker, poseidon.meleeGoal);
        assertFalse(goals(poseidon).contains(poseidon.bowGoal));
    }

    @Test
    void withoutItsTridentNoHitSwapsTheGoal() {
        KingTriton king = spawn(YakurumEntities.KING_TRITON.get());
        // With a sword instead of a trident, 100 hits must never install the ranged goal.
        king.setItemSlot(EquipmentSlot.MAINHAND, new ItemStack(YakurumItems.SEA_SHELL_SWORD.get()));

        hitUntil(king, targetFor(king), king.bowGoal);
        assertFalse(goals(king).contains(king.bowGoal));
    }

    @Test
    void waterMasterShootsWithTheWeaponItHolds() {
        Set<Projectile> gunShots = shotsBy(YakurumItems.WATER_GUN.get());
        assertEquals(1, gunShots.size());
        assertTrue(gunShots.iterator().next() instanceof WaterBall);
        // The triple longbow must release three aquatic arrows in 30 ticks, and the sword none at
        // all.
        assertEquals(3, shotsBy(YakurumItems.WATER_TRIPLE_LONGBOW.get()).stream().filter(shot -> shot instanceof AquaticArrow).count());
        assertTrue(shotsBy(YakurumItems.WATER_SWORD.get()).isEmpty());
    }

    private static Set<Projectile> shotsBy(Item weapon) {
        WaterMaster master = spawn(YakurumEntities.WATER_MASTER.get());
        master.setItemSlot(EquipmentSlot.MAINHAND, new ItemStack(weapon));
        // Re-evaluates the weapon goal, since the weapon is swapped in after spawning.
        master.reassessWeaponGoal();
        targetFor(master);
        return shotsWithin(30, master);
    }

    @Test
    void kingTritonCallsArmedTritonsOnlyBelowHalfHealth() {
        KingTriton king = spawn(YakurumEntities.KING_TRITON.get());
        Zombie attacker = targetFor(king);
        // Starting at 128 health, two 1-point hits must not summon tritons. Further hits, up to
        // 50, must bring tritons holding sea shell swords and switch on the king's boots
        // component.
        king.setHealth(128);
        hit(king, attacker);
        hit(king, attacker);
        assertTrue(tritonsNear(king).isEmpty());

        for (int hit = 0; hit < 50 && tritonsNear(king).isEmpty(); hit++) {
            hit(king, attacker);
        }
        assertFalse(tritonsNear(king).isEmpty());
        assertTrue(tritonsNear(king).stream().allMatch(triton -> triton.getMainHandItem().is(YakurumItems.SEA_SHELL_SWORD.get())));
        assertEquals(Boolean.TRUE, king.getItemBySlot(EquipmentSlot.FEET).get(YakurumComponents.IS_TRITON_BOOTS_ACTIVE));
    }

    private static List<Triton> tritonsNear(Mob mob) {
        return level.getEntitiesOfClass(Triton.class, mob.getBoundingBox().inflate(30));
    }

    @Test
    void aCreeperGuardianSwellsAndExplodesAtAPlayerWhoComesClose() {
        CreeperGuardian guardian = spawn(YakurumEntities.CREEPER_GUARDIAN.get());
        ServerPlayer player = new ServerPlayer(level);
        player.snapTo(guardian.getX() + 6, 64, guardian.getZ());
        level.addFreshEntity(player);
        // Waits up to 100 ticks for the guardian to choose the player standing 6 blocks away.
        for (int i = 0; i < 100 && guardian.getTarget() != player; i++) {
            tick(1);
        }
        assertEquals(player, guardian.getTarget());

        // At 2 blocks the guardian must blow up within 100 ticks: it is removed, and the player
        // loses health.
        player.snapTo(guardian.getX() + 2, 64, guardian.getZ());
        for (int i = 0; i < 100 && !guardian.isRemoved(); i++) {
            tick(1);
        }
        assertTrue(guardian.isRemoved());
        assertTrue(player.getHealth() < player.getMaxHealth());
    }

    @Test
    void aFakeAncientGuardianKeepsHittingItsTargetThroughItsVolley() {
        FakeAncientGuardian fake = spawn(YakurumEntities.FAKE_ANCIENT_GUARDIAN.get());
        Zombie zombie = targetFor(fake);
        // 12 ticks must be enough for a first beam hit, and one further attack duration must land
        // another.
        tick(12);
        float afterFirstHit = zombie.getHealth();
        assertTrue(afterFirstHit < zombie.getMaxHealth());

        tick(fake.getAttackDuration());
        assertTrue(zombie.getHealth() < afterFirstHit);
    }

    @Test
    void aKrakenShowsItsBossBarToThePlayersWithinItsTrackingRange() throws ReflectiveOperationException {
        Kraken kraken = spawn(YakurumEntities.KRAKEN.get());
        // The boss event field is private, so it is read by reflection.
        Field bar = Kraken.class.getDeclaredField("bossEvent");
        bar.setAccessible(true);
        ServerBossEvent bossEvent = (ServerBossEvent) bar.get(kraken);
        ServerPlayer player = new ServerPlayer(level);
        player.snapTo(kraken.getX() + 4, 64, kraken.getZ());
        level.addFreshEntity(player);
        tick(1);
        assertTrue(bossEvent.getPlayers().contains(player));

        // 32 * 16 + 1 = 513 blocks places the player one block past 32 chunks, where the bar must
        // drop them.
        player.teleportTo(kraken.getX() + 32 * 16 + 1, 64, kraken.getZ());
        tick(1);
        assertFalse(bossEvent.getPlayers().contains(player));
    }

    @Test
    void aDampFiresTwelveWaterBallsThenRests() {
        Damp damp = spawn(YakurumEntities.DAMP.get());
        targetFor(damp);

        // A 55-tick window must hold exactly 12 water balls, so no extra shots may follow during
        // the rest.
        Set<Projectile> shots = shotsWithin(55, damp);
        assertEquals(12, shots.size());
        assertTrue(shots.stream().allMatch(shot -> shot instanceof WaterBall));
    }
}
