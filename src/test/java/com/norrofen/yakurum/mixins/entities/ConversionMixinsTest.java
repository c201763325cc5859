/*
 * Checks the mod's timed mob conversions: zombies and creepers kept in powder snow freeze into icy
 * kinds, a skeleton kept under water becomes a sunken skeleton, a zombie villager under water
 * becomes a drowned villager, and a conversion in progress survives saving and loading. spawnIn
 * builds a walled shaft two blocks high, filled with the given block, and puts the mob inside it.
 * tick advances the server, and convertedFrom finds the replacement by its x position. The
 * accessor interfaces show whether a conversion has started, which the tests check at exact tick
 * counts.
 */
package com.norrofen.yakurum.mixins.entities;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotSame;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.norrofen.yakurum.entities.DrownedVillager;
import com.norrofen.yakurum.entities.FrozenZombie;
import com.norrofen.yakurum.entities.IcyCreeper;
import com.norrofen.yakurum.entities.SunkenSkeleton;
import com.norrofen.yakurum.example.ExampleHost;
import com.norrofen.yakurum.init.YakurumItems;
import com.norrofen.yakurum.init.YakurumVillagerProfessions;
import com.norrofen.yakurum.utils.accessors.YakurumFreezeConversionAccessor;
import com.norrofen.yakurum.utils.accessors.YakurumWaterConversionAccessor;

import java.util.UUID;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.core.component.DataComponents;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.util.ProblemReporter;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntitySpawnReason;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.gossip.GossipType;
import net.minecraft.world.entity.monster.Creeper;
import net.minecraft.world.entity.monster.Skeleton;
import net.minecraft.world.entity.monster.Zombie;
import net.minecraft.world.entity.monster.ZombieVillager;
import net.minecraft.world.entity.npc.VillagerData;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.trading.MerchantOffer;
import net.minecraft.world.item.trading.MerchantOffers;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.storage.TagValueInput;
import net.minecraft.world.level.storage.TagValueOutput;
import net.neoforged.api.distmarker.Dist;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

class ConversionMixinsTest {
    private static ExampleHost host;
    private static ServerLevel level;
    private static int nextX;

    @BeforeAll
    static void start() throws Throwable {
        host = ExampleHost.start(Dist.DEDICATED_SERVER);
        level = host.server.overworld();
    }

    private static <T extends Mob> T spawnIn(EntityType<T> type, Block block) {
        T mob = type.create(level, EntitySpawnReason.TRIGGERED);
        // nextX is incremented once here and then reused for the floor, so the mob, floor and
        // shaft share one x. The mob stands at the block centre on stone at y 63.
        mob.snapTo((nextX += 100) + 0.5, 64, 0.5);
        BlockPos floor = new BlockPos(nextX, 63, 0);
        level.setBlock(floor, Blocks.STONE.defaultBlockState(), 3);
        // Both blocks the mob occupies, at y 64 and 65, are filled with the test block and walled
        // with stone on all four horizontal sides, so it cannot walk out before its timer runs
        // down.
        for (BlockPos pos : new BlockPos[]{floor.above(), floor.above(2)}) {
            level.setBlock(pos, block.defaultBlockState(), 3);
            for (Direction side : Direction.Plane.HORIZONTAL) {
                level.setBlock(pos.relative(side), Blocks.STONE.defaultBlockState(), 3);
            }
        }
        level.addFreshEntity(mob);
        return mob;
    }

    private static void tick(int ticks) {
        for (int i = 0; i < ticks; i++) {
            host.server.tickServer(() -> true);
        }
    }

    private static <T extends Entity> T convertedFrom(Mob mob, Class<T> type) {
        // The old mob must already be gone. The method then returns the first entity of the wanted
        // class whose x equals the old mob's exactly. Since every spawn has its own x, that can
        // only be the replacement, and orElseThrow fails the test if there is none.
        assertTrue(mob.isRemoved());
        return level.getAllEntities().stream().filter(type::isInstance).map(type::cast)
                .filter(entity -> entity.getX() == mob.getX()).findFirst().orElseThrow();
    }

    @Test
    void zombiesAndCreepersKeptInPowderSnowFreezeIntoTheirIcyKindButZombieVillagersDoNot() {
        Zombie zombie = spawnIn(EntityType.ZOMBIE, Blocks.POWDER_SNOW);
        Creeper creeper = spawnIn(EntityType.CREEPER, Blocks.POWDER_SNOW);
        ZombieVillager zombieVillager = spawnIn(EntityType.ZOMBIE_VILLAGER, Blocks.POWDER_SNOW);

        // Freezing should start on the 142nd tick: not yet after 141 ticks, but under way after
        // one more. 301 ticks after that, both the zombie and the creeper should be replaced,
        // while the zombie villager in the same snow stays.
        tick(141);
        assertFalse(((YakurumFreezeConversionAccessor) zombie).yakurum$isFreezing());
        tick(1);
        assertTrue(((YakurumFreezeConversionAccessor) zombie).yakurum$isFreezing());
        assertTrue(((YakurumFreezeConversionAccessor) creeper).yakurum$isFreezing());
        tick(301);
        convertedFrom(zombie, FrozenZombie.class);
        // The icy creeper comes out with a movement speed of 0.25.
        assertEquals(0.25, convertedFrom(creeper, IcyCreeper.class).getAttributeValue(Attributes.MOVEMENT_SPEED), 1e-6);
        assertFalse(zombieVillager.isRemoved());
    }

    @Test
    void aSkeletonKeptUnderWaterSinksIntoASunkenSkeletonWithItsGearAndAnAquaticBow() {
        Skeleton skeleton = spawnIn(EntityType.SKELETON, Blocks.WATER);
        ItemStack helmet = new ItemStack(Items.DIAMOND_HELMET);
        skeleton.setItemSlot(EquipmentSlot.HEAD, helmet);
        ItemStack bow = new ItemStack(Items.BOW);
        bow.set(DataComponents.CUSTOM_NAME, Component.literal("Longshot"));
        skeleton.setItemSlot(EquipmentSlot.MAINHAND, bow);

        // Drowning should start on the 601st tick, with the conversion finished 301 ticks later.
        tick(600);
        assertFalse(((YakurumWaterConversionAccessor) skeleton).yakurum$isDrowning());
        tick(1);
        assertTrue(((YakurumWaterConversionAccessor) skeleton).yakurum$isDrowning());
        tick(301);
        SunkenSkeleton sunken = convertedFrom(skeleton, SunkenSkeleton.class);
        assertTrue(sunken.getItemBySlot(EquipmentSlot.HEAD).is(Items.DIAMOND_HELMET));
        // The sunken skeleton keeps the diamond helmet, but as a different stack object. Its bow
        // becomes an aquatic bow that keeps the custom name and has a maximum damage of 526.
        assertNotSame(helmet, sunken.getItemBySlot(EquipmentSlot.HEAD));
        assertTrue(sunken.getMainHandItem().is(YakurumItems.AQUATIC_BOW.get()));
        assertEquals("Longshot", sunken.getMainHandItem().getHoverName().getString());
        assertEquals(526, sunken.getMainHandItem().getMaxDamage());
    }

    @Test
    void aZombieVillagerKeptUnderWaterBecomesADrownedVillagerKeepingItsTrade() {
        ZombieVillager zombieVillager = spawnIn(EntityType.ZOMBIE_VILLAGER, Blocks.WATER);
        // Profession level, xp, a gossip entry and a trade are all set before the conversion so
        // that each one can be compared afterwards.
        VillagerData data = new VillagerData(YakurumVillagerProfessions.SEA_TREASURER, 3);
        zombieVillager.setVillagerData(data);
        zombieVillager.setVillagerXp(42);
        UUID friend = UUID.randomUUID();
        zombieVillager.gossips.add(friend, GossipType.MINOR_POSITIVE, 20);
        MerchantOffers offers = new MerchantOffers();
        offers.add(new MerchantOffer(new ItemStack(Items.EMERALD), new ItemStack(Items.BOW), 12, 5, 0.05F));
        zombieVillager.setTradeOffers(offers);

        // 902 is 601 + 301, the same timing as the skeleton.
        tick(902);
        DrownedVillager drowned = convertedFrom(zombieVillager, DrownedVillager.class);
        // The villager data should carry over as the very same object. The trade offers should be
        // equal but a separate copy, as checked with assertNotSame.
        assertSame(data, drowned.getVillagerData());
        assertEquals(42, drowned.getVillagerXp());
        // A predicate that accepts every gossip type sums all of the friend's gossip, which should
        // be the 20 that was added.
        assertEquals(20, drowned.gossips.getReputation(friend, type -> true));
        assertEquals(offers, drowned.tradeOffers);
        assertNotSame(offers, drowned.tradeOffers);
    }

    @Test
    void aConversionUnderWaySurvivesSavingAndLoading() {
        Zombie zombie = spawnIn(EntityType.ZOMBIE, Blocks.POWDER_SNOW);
        // After 200 ticks in snow, freezing started 58 ticks earlier, at tick 142.
        tick(200);
        TagValueOutput output = TagValueOutput.createWithContext(ProblemReporter.DISCARDING, level.registryAccess());
        zombie.saveWithoutId(output);
        CompoundTag saved = output.buildResult();
        // The original is discarded so that only the loaded copy exists at this x and can convert
        // there.
        zombie.discard();

        Zombie loaded = EntityType.ZOMBIE.create(level, EntitySpawnReason.LOAD);
        loaded.load(TagValueInput.create(ProblemReporter.DISCARDING, level.registryAccess(), saved));
        level.addFreshEntity(loaded);
        // The saved counter is 242, and the loaded zombie is still freezing. It then converts
        // after 243 more ticks, since 200 + 243 = 443 = 142 + 301, so the timer carries over
        // instead of restarting.
        assertEquals(242, saved.getInt("YakurumFreezeConversionTime").orElseThrow());
        assertTrue(((YakurumFreezeConversionAccessor) loaded).yakurum$isFreezing());
        tick(243);
        convertedFrom(loaded, FrozenZombie.class);
    }
}
