/*
 * Checks the mod's entities on one shared dedicated server: registration counts and attributes,
 * guardian variant stats and behaviours, golem cracking and thorns, fish bucketing, kraken
 * wandering and drops, and spawn placement rules. create moves 100 blocks further along x, lays a
 * stone strip one block below the given height and adds the mob there. hit removes the damage
 * cooldown so hits in a row all land. tick runs whole server ticks, so entities from earlier tests
 * keep ticking too.
 */
package com.norrofen.yakurum.entities;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.norrofen.yakurum.entities.fish.Paiche;
import com.norrofen.yakurum.entities.golems.AquamarineGolem;
import com.norrofen.yakurum.entities.golems.CoralGolem;
import com.norrofen.yakurum.entities.guardians.EnderGuardian;
import com.norrofen.yakurum.entities.guardians.FlyingGuardian;
import com.norrofen.yakurum.entities.guardians.InfernalGuardian;
import com.norrofen.yakurum.example.ExampleHost;
import com.norrofen.yakurum.init.YakurumEffects;
import com.norrofen.yakurum.init.YakurumEntities;
import com.norrofen.yakurum.init.YakurumItems;

import java.util.List;
import java.util.Map;

import net.minecraft.core.BlockPos;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.util.RandomSource;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.Crackiness;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntitySpawnReason;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.SpawnPlacements;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.monster.Zombie;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.neoforged.api.distmarker.Dist;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

class YakurumEntitiesTest {
    private static ExampleHost host;
    private static ServerLevel level;
    private static int nextX;

    @BeforeAll
    static void start() throws Throwable {
        host = ExampleHost.start(Dist.DEDICATED_SERVER);
        level = host.server.overworld();
    }

    /**
     * The stone strip covers only x-8 to x+8 at z 0, one block below y. The mob is centred at
     * (nextX + 0.5, y, 0.5).
     */
    private static <T extends Mob> T create(EntityType<T> type, int y) {
        nextX += 100;
        for (int x = -8; x <= 8; x++) {
            level.setBlock(new BlockPos(nextX + x, y - 1, 0), Blocks.STONE.defaultBlockState(), 3);
        }
        T mob = type.create(level, EntitySpawnReason.TRIGGERED);
        mob.snapTo(nextX + 0.5, y, 0.5);
        level.addFreshEntity(mob);
        return mob;
    }

    private static void tick(int ticks) {
        for (int i = 0; i < ticks; i++) {
            host.server.tickServer(() -> true);
        }
    }

    private static void hit(LivingEntity target, LivingEntity attacker, float damage) {
        // Clearing invulnerableTime first makes each hit count in full rather than being cut by
        // the cooldown left from the previous one.
        target.invulnerableTime = 0;
        target.hurtServer(level, attacker.damageSources().mobAttack(attacker), damage);
    }

    @Test
    void everyRegisteredTypeCreatesItsEntityAndEachMobGetsTheAttributesGivenForIt() {
        int types = 0;
        int living = 0;
        for (EntityType<?> type : BuiltInRegistries.ENTITY_TYPE) {
            // Only entity types in the yakurum namespace are counted. COMMAND is the spawn reason,
            // and a null result fails with the type's name.
            if (EntityType.getKey(type).getNamespace().equals("yakurum")) {
                Entity entity = type.create(level, EntitySpawnReason.COMMAND);
                assertNotNull(entity, type.toString());
                types++;
                living += entity instanceof LivingEntity ? 1 : 0;
            }
        }
        // There are exactly 58 mod types, 43 of which create living entities. Registering a type
        // changes these counts.
        assertEquals(58, types);
        assertEquals(43, living);
        KingTriton king = create(YakurumEntities.KING_TRITON.get(), 64);
        assertEquals(250.0, king.getMaxHealth());
        assertEquals(15.0, king.getAttributeValue(Attributes.ATTACK_DAMAGE));
    }

    @Test
    void guardianVariantsCarryTheirOwnStats() {
        // Each create spawns a new mob at a new x, so every line checks its own fresh entity.
        assertEquals(30.0, create(YakurumEntities.QUICK_GUARDIAN.get(), 64).getMaxHealth());
        assertEquals(4.0, create(YakurumEntities.QUICK_GUARDIAN.get(), 64).getAttributeValue(Attributes.MOVEMENT_SPEED));
        assertEquals(7.5, create(YakurumEntities.MINI_GUARDIAN.get(), 64).getMaxHealth());
        assertEquals(7.5, create(YakurumEntities.SHINY_GUARDIAN.get(), 64).getAttributeValue(Attributes.ATTACK_DAMAGE));
        assertEquals(25.0, create(YakurumEntities.SKELETON_GUARDIAN.get(), 64).getAttributeValue(Attributes.FOLLOW_RANGE));
    }

    @Test
    void aFlyingGuardianRisesTowardATargetAboveIt() {
        FlyingGuardian guardian = create(YakurumEntities.FLYING_GUARDIAN.get(), 64);
        Zombie zombie = create(EntityType.ZOMBIE, 80);
        zombie.setNoAi(true);
        // The zombie is moved straight above the guardian at y 80 with its AI off, so it stays
        // there as a fixed target.
        zombie.snapTo(guardian.getX(), 80, 0);
        guardian.setTarget(zombie);

        tick(1);
        // One tick is enough for the guardian's vertical speed to turn upward.
        assertTrue(guardian.getDeltaMovement().y > 0);
    }

    @Test
    void guardianBeamsLeaveTheirVariantsEffect() {
        Zombie frozen = beamedBy(YakurumEntities.FROZEN_GUARDIAN.get(), Blocks.WATER);
        Zombie burnt = beamedBy(YakurumEntities.INFERNAL_GUARDIAN.get(), Blocks.LAVA);
        Zombie withered = beamedBy(YakurumEntities.WITHER_SKELETON_GUARDIAN.get(), Blocks.LAVA);

        // A hundred ticks give the three guardians time to beam their targets.
        tick(100);
        assertTrue(frozen.hasEffect(YakurumEffects.FREEZE_EFFECT));
        assertTrue(burnt.hasEffect(YakurumEffects.COMBUSTION_EFFECT));
        assertTrue(withered.hasEffect(MobEffects.WITHER));
    }

    /**
     * Puts the guardian in one block of water or lava and sets a still zombie six blocks east as
     * its target. create still moves nextX and lays a strip elsewhere, but snapTo brings the
     * zombie back beside the guardian.
     */
    private static Zombie beamedBy(EntityType<? extends Mob> type, Block fluid) {
        Mob guardian = create(type, 64);
        level.setBlock(guardian.blockPosition(), fluid.defaultBlockState(), 3);
        Zombie zombie = create(EntityType.ZOMBIE, 64);
        zombie.snapTo(guardian.getX() + 6, 64, 0.5);
        zombie.setNoAi(true);
        guardian.setTarget(zombie);
        return zombie;
    }

    @Test
    void anEnderGuardianBlinksAwayAndShrugsOffProjectiles() {
        EnderGuardian guardian = create(YakurumEntities.ENDER_GUARDIAN.get(), 51);
        // Lays a 65 by 65 stone floor at y 50 with water at y 51 around the guardian.
        for (int x = -32; x <= 32; x++) {
            for (int z = -32; z <= 32; z++) {
                level.setBlock(BlockPos.containing(guardian.getX() + x, 50, z), Blocks.STONE.defaultBlockState(), 3);
                level.setBlock(BlockPos.containing(guardian.getX() + x, 51, z), Blocks.WATER.defaultBlockState(), 3);
            }
        }
        Zombie zombie = create(EntityType.ZOMBIE, 64);
        double startX = guardian.getX();

        hit(guardian, zombie, 1);
        // A melee hit of 1 moves the guardian off its starting x and costs it exactly that 1
        // health.
        assertNotEquals(startX, guardian.getX());
        assertEquals(guardian.getMaxHealth() - 1, guardian.getHealth());
        guardian.invulnerableTime = 0;
        // A thrown-damage hit of 5 is refused, with hurtServer returning false, and the health
        // stays the same.
        assertFalse(guardian.hurtServer(level, level.damageSources().thrown(zombie, zombie), 5));
        assertEquals(guardian.getMaxHealth() - 1, guardian.getHealth());
    }

    @Test
    void aGolemCracksAsItLosesHealth() {
        AquamarineGolem golem = create(YakurumEntities.AQUAMARINE_GOLEM.get(), 64);
        Zombie zombie = create(EntityType.ZOMBIE, 64);

        assertEquals(Crackiness.Level.NONE, golem.getCrackiness());
        // Damage adds up over the hits: 21 gives LOW, 41 gives MEDIUM and 61 gives HIGH.
        hit(golem, zombie, 21);
        assertEquals(Crackiness.Level.LOW, golem.getCrackiness());
        hit(golem, zombie, 20);
        assertEquals(Crackiness.Level.MEDIUM, golem.getCrackiness());
        hit(golem, zombie, 20);
        assertEquals(Crackiness.Level.HIGH, golem.getCrackiness());
    }

    @Test
    void aCoralGolemPricksItsAttackerUnlessTheHitCracksIt() {
        CoralGolem golem = create(YakurumEntities.CORAL_GOLEM.get(), 64);
        Zombie zombie = create(EntityType.ZOMBIE, 64);

        hit(golem, zombie, 5);
        // A 5-damage hit pricks the zombie for exactly 2.
        assertEquals(zombie.getMaxHealth() - 2, zombie.getHealth());
        hit(golem, zombie, 30);
        assertEquals(Crackiness.Level.LOW, golem.getCrackiness());
        // The 30-damage hit that cracks the golem to LOW leaves the zombie's health unchanged, so
        // no prick is given that time.
        assertEquals(zombie.getMaxHealth() - 2, zombie.getHealth());
    }

    @Test
    void aWaterBucketScoopsUpTheModsFishIntoTheirBuckets() {
        Map<EntityType<? extends Mob>, Item> buckets = Map.of(
                YakurumEntities.ANCHOVY.get(), YakurumItems.ANCHOVY_BUCKET.get(),
                YakurumEntities.PAICHE.get(), YakurumItems.PAICHE_BUCKET.get());
        buckets.forEach((type, bucket) -> {
            Mob fish = create(type, 64);
            // The player is never added to the level, and it is used only to hold the bucket and
            // interact.
            ServerPlayer player = new ServerPlayer(level);
            player.setItemInHand(InteractionHand.MAIN_HAND, new ItemStack(Items.WATER_BUCKET));

            player.interactOn(fish, InteractionHand.MAIN_HAND);
            assertTrue(player.getMainHandItem().is(bucket), type.toString());
            // The fish is removed once it is scooped.
            assertTrue(fish.isRemoved());
        });
    }

    @Test
    void anInfernalGuardianIsHurtInWater() {
        InfernalGuardian guardian = create(YakurumEntities.INFERNAL_GUARDIAN.get(), 64);
        level.setBlock(guardian.blockPosition(), Blocks.WATER.defaultBlockState(), 3);

        tick(1);
        // After one tick in water the guardian has lost exactly 1 health.
        assertEquals(guardian.getMaxHealth() - 1, guardian.getHealth());
    }

    @Test
    void aKrakenKeepsWanderingOnlyWhileAPlayerIsNear() {
        Kraken watched = create(YakurumEntities.KRAKEN.get(), 64);
        ServerPlayer player = new ServerPlayer(level);
        // The player stands five blocks from the watched kraken. The other kraken is 100 blocks
        // further along x.
        player.snapTo(watched.getX() + 5, 64, 0.5);
        level.addFreshEntity(player);
        Kraken alone = create(YakurumEntities.KRAKEN.get(), 64);

        tick(150);
        assertTrue(watched.hasMovementVector());
        assertFalse(alone.hasMovementVector());
    }

    @Test
    void aDeadKrakenLeavesOneHeartAndOneOrb() {
        Kraken kraken = create(YakurumEntities.KRAKEN.get(), 64);
        hit(kraken, create(EntityType.ZOMBIE, 64), 1000);

        // Drops are read straight after the killing blow, without ticking, from item entities
        // within four blocks of the kraken.
        List<ItemStack> drops = level.getEntitiesOfClass(ItemEntity.class, kraken.getBoundingBox().inflate(4)).stream().map(ItemEntity::getItem).toList();
        // Counts are summed over all stacks, so two separate single drops would also fail.
        assertEquals(1, drops.stream().filter(drop -> drop.is(YakurumItems.KRAKEN_HEART.get())).mapToInt(ItemStack::getCount).sum());
        assertEquals(1, drops.stream().filter(drop -> drop.is(YakurumItems.PINK_ORB.get())).mapToInt(ItemStack::getCount).sum());
    }

    @Test
    void waterMobsSpawnOnlyInTheWaterTheirRulesName() {
        // Advances nextX without create, then fills a water column from y 55 to 63 at z 0. pos at
        // y 60 is inside it.
        BlockPos pos = new BlockPos(nextX += 100, 60, 0);
        for (int y = 55; y <= 63; y++) {
            level.setBlock(new BlockPos(pos.getX(), y, 0), Blocks.WATER.defaultBlockState(), 3);
        }
        BlockPos dry = pos.east(10);
        // dry is ten blocks east at the same height, in open air above one stone block.
        level.setBlock(dry.below(), Blocks.STONE.defaultBlockState(), 3);
        RandomSource random = RandomSource.create();
        // Sets rain and thunder, with 0 clear ticks and 6000 rain ticks.
        level.setWeatherParameters(0, 6000, true, true);

        assertTrue(SpawnPlacements.checkSpawnRules(YakurumEntities.DROWNED_VILLAGER.get(), level, EntitySpawnReason.NATURAL, pos, random));
        assertFalse(SpawnPlacements.checkSpawnRules(YakurumEntities.DROWNED_VILLAGER.get(), level, EntitySpawnReason.NATURAL, dry, random));
        // The sunken skeleton, checked with the SPAWNER reason, is allowed on dry ground.
        assertTrue(SpawnPlacements.checkSpawnRules(YakurumEntities.SUNKEN_SKELETON.get(), level, EntitySpawnReason.SPAWNER, dry, random));
        assertTrue(SpawnPlacements.checkSpawnRules(YakurumEntities.ZOMBIE_GUARDIAN.get(), level, EntitySpawnReason.NATURAL, pos, random));
        assertFalse(SpawnPlacements.checkSpawnRules(YakurumEntities.ZOMBIE_GUARDIAN.get(), level, EntitySpawnReason.NATURAL, dry, random));
        assertTrue(SpawnPlacements.checkSpawnRules(YakurumEntities.FROZEN_ZOMBIE.get(), level, EntitySpawnReason.NATURAL, dry, random));
        level.setWeatherParameters(6000, 0, false, false);
        // With clear weather the drowned villager is refused even in the water it was allowed in,
        // so its rule depends on the weather.
        assertFalse(SpawnPlacements.checkSpawnRules(YakurumEntities.DROWNED_VILLAGER.get(), level, EntitySpawnReason.NATURAL, pos, random));
        assertFalse(SpawnPlacements.checkSpawnRules(YakurumEntities.ICY_CREEPER.get(), level, EntitySpawnReason.NATURAL, dry, random));
    }

    @Test
    void aPaicheSpawnsInDeepEnoughWaterAwayFromOthers() {
        BlockPos pos = new BlockPos(nextX += 100, 58, 0);
        // The water column runs from y 40 to 63, and pos at y 58 is inside it.
        for (int y = 40; y <= 63; y++) {
            level.setBlock(new BlockPos(pos.getX(), y, 0), Blocks.WATER.defaultBlockState(), 3);
        }
        long seed = 0;
        // Picks the lowest seed whose first float is below 0.1. Each check gets a new source from
        // that seed, so every call starts from the same low first roll.
        while (RandomSource.create(seed).nextFloat() >= 0.1F) {
            seed++;
        }

        assertTrue(SpawnPlacements.checkSpawnRules(YakurumEntities.PAICHE.get(), level, EntitySpawnReason.NATURAL, pos, RandomSource.create(seed)));
        // The same roll fails at y 42, two blocks above the column floor, and at y 62, one block
        // below its top.
        assertFalse(SpawnPlacements.checkSpawnRules(YakurumEntities.PAICHE.get(), level, EntitySpawnReason.NATURAL, new BlockPos(pos.getX(), 42, 0), RandomSource.create(seed)));
        assertFalse(SpawnPlacements.checkSpawnRules(YakurumEntities.PAICHE.get(), level, EntitySpawnReason.NATURAL, new BlockPos(pos.getX(), 62, 0), RandomSource.create(seed)));
        Paiche other = create(YakurumEntities.PAICHE.get(), 50);
        // Moves the second paiche into the column at y 50, eight blocks below pos. After that the
        // original spot is refused.
        other.snapTo(pos.getX(), 50, 0);
        assertFalse(SpawnPlacements.checkSpawnRules(YakurumEntities.PAICHE.get(), level, EntitySpawnReason.NATURAL, pos, RandomSource.create(seed)));
    }
}
