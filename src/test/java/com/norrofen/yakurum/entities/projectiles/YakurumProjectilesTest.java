/*
 * Throws each custom projectile at a zombie or damp standing on stone and checks the damage,
 * effects, blocks and entities it leaves behind. Targets are created one at a time, 100 blocks
 * apart along x, each on a nine-block stone row, and given one tick to settle before anything is
 * thrown. Every throw starts three blocks short of the target on the -x side and flies straight at
 * it along +x. Three ticks are then run so the hit is resolved before assertions read health,
 * effects or the block at the target's feet.
 */
package com.norrofen.yakurum.entities.projectiles;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.norrofen.yakurum.entities.Damp;
import com.norrofen.yakurum.example.ExampleHost;
import com.norrofen.yakurum.init.YakurumEffects;
import com.norrofen.yakurum.init.YakurumEntities;
import com.norrofen.yakurum.init.YakurumItems;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.EntitySpawnReason;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LightningBolt;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.item.PrimedTnt;
import net.minecraft.world.entity.monster.Zombie;
import net.minecraft.world.entity.projectile.Projectile;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.Blocks;
import net.neoforged.api.distmarker.Dist;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

class YakurumProjectilesTest {
    private static ExampleHost host;
    private static ServerLevel level;
    private static int nextX;

    @BeforeAll
    static void start() throws Throwable {
        host = ExampleHost.start(Dist.DEDICATED_SERVER);
        level = host.server.overworld();
    }

    private static <T extends LivingEntity> T standing(EntityType<T> type) {
        nextX += 100;
        // Stone runs from four blocks below to four above the new x along z 0 only, which also
        // leaves ground two blocks over for a neighbour moved beside the target.
        for (int x = -4; x <= 4; x++) {
            level.setBlock(new BlockPos(nextX + x, 63, 0), Blocks.STONE.defaultBlockState(), 3);
        }
        T mob = type.create(level, EntitySpawnReason.TRIGGERED);
        // Centred on the middle block of the row so the mob stands on stone rather than on an
        // edge.
        mob.snapTo(nextX + 0.5, 64, 0.5);
        level.addFreshEntity(mob);
        // One tick lets the mob join the level and settle before a projectile is aimed at its
        // position.
        tick(1);
        return mob;
    }

    private static <T extends Projectile> T throwAt(T projectile, LivingEntity target) {
        // Three blocks to the -x side and one block above the feet, so the straight +x flight
        // meets the body.
        projectile.setPos(target.getX() - 3, target.getY() + 1, target.getZ());
        // Speed 1.5 with no spread along +x covers roughly 4.5 blocks in the three ticks below,
        // more than the three-block gap.
        projectile.shoot(1, 0, 0, 1.5F, 0);
        level.addFreshEntity(projectile);
        tick(3);
        return projectile;
    }

    private static void tick(int ticks) {
        for (int i = 0; i < ticks; i++) {
            host.server.tickServer(() -> true);
        }
    }

    @Test
    void iceBallHurtsFreezesAndSnowsOnTheTarget() {
        Zombie zombie = standing(EntityType.ZOMBIE);
        IceBall ball = throwAt(new IceBall(YakurumEntities.ICE_BALL_ENTITY.get(), level), zombie);

        assertTrue(ball.isRemoved());
        // The ball takes exactly 2 from full health, and the snow is expected in the block space
        // the zombie occupies, not in the block below it.
        assertEquals(zombie.getMaxHealth() - 2, zombie.getHealth());
        assertTrue(zombie.hasEffect(YakurumEffects.FREEZE_EFFECT));
        assertTrue(level.getBlockState(zombie.blockPosition()).is(Blocks.SNOW));
    }

    @Test
    void iceBallFreezesTheWaterAroundASwimmer() {
        Zombie zombie = standing(EntityType.ZOMBIE);
        // Water is put in the zombie's own block and given a tick to settle so the ice ball hits a
        // swimmer; that block must then have turned to ice.
        level.setBlock(zombie.blockPosition(), Blocks.WATER.defaultBlockState(), 3);
        tick(1);
        throwAt(new IceBall(YakurumEntities.ICE_BALL_ENTITY.get(), level), zombie);

        assertTrue(level.getBlockState(zombie.blockPosition()).is(Blocks.ICE));
    }

    @Test
    void inkBallBlinds() {
        Zombie zombie = standing(EntityType.ZOMBIE);
        throwAt(new InkBall(YakurumEntities.INK_BALL_ENTITY.get(), level), zombie);

        assertEquals(zombie.getMaxHealth() - 4, zombie.getHealth());
        assertTrue(zombie.hasEffect(MobEffects.BLINDNESS));
    }

    @Test
    void waterBallHurtsButNotADamp() {
        Zombie zombie = standing(EntityType.ZOMBIE);
        Damp damp = standing(YakurumEntities.DAMP.get());
        throwAt(new WaterBall(YakurumEntities.WATER_BALL_ENTITY.get(), level), zombie);
        throwAt(new WaterBall(YakurumEntities.WATER_BALL_ENTITY.get(), level), damp);

        assertEquals(zombie.getMaxHealth() - 2, zombie.getHealth());
        // The same kind of water ball that takes 2 from the zombie must leave the damp at full
        // health.
        assertEquals(damp.getMaxHealth(), damp.getHealth());
    }

    /**
     * Each call uses a brand new zombie, so one result never carries over an effect from an
     * earlier throw.
     */
    private static boolean drowns(Projectile projectile, EquipmentSlot slot, ItemStack worn) {
        Zombie zombie = standing(EntityType.ZOMBIE);
        zombie.setItemSlot(slot, worn);
        throwAt(projectile, zombie);
        return zombie.hasEffect(YakurumEffects.DROWN_EFFECT);
    }

    @Test
    void aDampHelmetAndWaterItemsKeepTheDrownOff() {
        int ballDrowned = 0;
        int shurikenDrowned = 0;
        // Unprotected drowning is counted over 10 rounds and only needs to happen at least once
        // for each projectile. The three protected cases must fail every round: a damp helmet on
        // the head, a water sword in the off hand and water boots on the feet.
        for (int i = 0; i < 10; i++) {
            ballDrowned += drowns(new WaterBall(YakurumEntities.WATER_BALL_ENTITY.get(), level), EquipmentSlot.HEAD, ItemStack.EMPTY) ? 1 : 0;
            shurikenDrowned += drowns(new WaterShuriken(YakurumEntities.WATER_SHURIKEN_ENTITY.get(), level), EquipmentSlot.HEAD, ItemStack.EMPTY) ? 1 : 0;
            assertFalse(drowns(new WaterBall(YakurumEntities.WATER_BALL_ENTITY.get(), level), EquipmentSlot.HEAD, new ItemStack(YakurumItems.DAMP_HELMET.get())));
            assertFalse(drowns(new WaterBall(YakurumEntities.WATER_BALL_ENTITY.get(), level), EquipmentSlot.OFFHAND, new ItemStack(YakurumItems.WATER_SWORD.get())));
            assertFalse(drowns(new WaterShuriken(YakurumEntities.WATER_SHURIKEN_ENTITY.get(), level), EquipmentSlot.FEET, new ItemStack(YakurumItems.WATER_BOOTS.get())));
        }
        assertTrue(ballDrowned > 0 && shurikenDrowned > 0);
    }

    @Test
    void cobwebCatchesTheTarget() {
        Zombie zombie = standing(EntityType.ZOMBIE);
        throwAt(new ThrowableCobweb(YakurumEntities.THROWABLE_COBWEB_ENTITY.get(), level), zombie);

        assertTrue(level.getBlockState(zombie.blockPosition()).is(Blocks.COBWEB));
    }

    @Test
    void tntGrenadeLightsTntThatExplodes() {
        Zombie zombie = standing(EntityType.ZOMBIE);
        throwAt(new TntGrenade(YakurumEntities.TNT_GRENADE_ENTITY.get(), level), zombie);

        // getFirst throws if no primed TNT sits within two blocks, so the grenade must have lit
        // one; the zombie is still at full health because that TNT has not gone off yet.
        PrimedTnt tnt = level.getEntitiesOfClass(PrimedTnt.class, zombie.getBoundingBox().inflate(2)).getFirst();
        assertEquals(zombie.getMaxHealth(), zombie.getHealth());
        // After twenty further ticks the TNT is expected to be gone and the zombie hurt by its
        // blast.
        tick(20);
        assertTrue(tnt.isRemoved());
        assertTrue(zombie.getHealth() < zombie.getMaxHealth());
    }

    @Test
    void waterShurikenExplodes() {
        Zombie zombie = standing(EntityType.ZOMBIE);
        Zombie neighbour = standing(EntityType.ZOMBIE);
        // Moved two blocks along +x from the struck zombie, still over that zombie's stone row, so
        // it is hurt only if the shuriken's hit reaches beyond its target.
        neighbour.snapTo(zombie.getX() + 2, 64, zombie.getZ());
        throwAt(new WaterShuriken(YakurumEntities.WATER_SHURIKEN_ENTITY.get(), level), zombie);

        assertTrue(neighbour.getHealth() < neighbour.getMaxHealth());
    }

    @Test
    void zeusThunderCallsLightning() {
        Zombie zombie = standing(EntityType.ZOMBIE);
        throwAt(new ZeusThunder(YakurumEntities.ZEUS_THUNDER_ENTITY.get(), level), zombie);

        assertFalse(level.getEntitiesOfClass(LightningBolt.class, zombie.getBoundingBox().inflate(2)).isEmpty());
    }

    @Test
    void seaStarPoisonsAndFallsAsItsItem() {
        Zombie zombie = standing(EntityType.ZOMBIE);
        throwAt(new SeaStar(YakurumEntities.SEA_STAR_ENTITY.get(), level), zombie);

        assertTrue(zombie.hasEffect(MobEffects.POISON));
        // The first item entity within two blocks must be a sea star, which is the projectile
        // dropping as its item after the hit.
        assertTrue(level.getEntitiesOfClass(ItemEntity.class, zombie.getBoundingBox().inflate(2)).getFirst().getItem().is(YakurumItems.SEA_STAR.get()));
    }

    @Test
    void bubbleBallQuenchesAstralStarLightsUpAndHarpoonPierces() {
        Zombie burning = standing(EntityType.ZOMBIE);
        // Set on fire for 100 ticks before the bubble ball arrives, so the test can see the fire
        // put out.
        burning.setRemainingFireTicks(100);
        Zombie starred = standing(EntityType.ZOMBIE);
        Zombie speared = standing(EntityType.ZOMBIE);
        throwAt(new BubbleBall(YakurumEntities.BUBBLE_BALL_ENTITY.get(), level), burning);
        throwAt(new AstralStar(YakurumEntities.ASTRAL_STAR_ENTITY.get(), level), starred);
        throwAt(new ThrownHarpoon(YakurumEntities.HARPOON_ENTITY.get(), level), speared);

        assertFalse(burning.isOnFire());
        assertTrue(starred.hasEffect(MobEffects.GLOWING));
        // Three separate targets, one per projectile; the harpoon must take exactly 8 health.
        assertEquals(speared.getMaxHealth() - 8, speared.getHealth());
    }
}
