/*
 * Checks changes made at the Mob level: paralysis clearing a mob's target, guardian eyes dropped
 * by some guardians with a longer lifetime, and frostarce fragments dropped with looting. Mobs
 * spawn 100 blocks apart along x. Drop counts are taken by scanning every entity in the level.
 */
package com.norrofen.yakurum.mixins.entities;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.norrofen.yakurum.example.ExampleHost;
import com.norrofen.yakurum.init.YakurumEffects;
import com.norrofen.yakurum.init.YakurumEntities;
import com.norrofen.yakurum.init.YakurumItems;

import java.util.List;

import net.minecraft.core.registries.Registries;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.EntitySpawnReason;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.monster.Zombie;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.enchantment.Enchantments;
import net.neoforged.api.distmarker.Dist;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

class MixinMobTest {
    private static ExampleHost host;
    private static ServerLevel level;
    private static int nextX;

    @BeforeAll
    static void start() throws Throwable {
        host = ExampleHost.start(Dist.DEDICATED_SERVER);
        level = host.server.overworld();
    }

    private static <T extends Mob> T spawn(EntityType<T> type) {
        T mob = type.create(level, EntitySpawnReason.TRIGGERED);
        // The mob is placed at the block corner (nextX, 64, 0), not at the block centre.
        mob.snapTo(nextX += 100, 64, 0);
        level.addFreshEntity(mob);
        return mob;
    }

    private static List<ItemStack> drops(Item item) {
        // Returns the stacks of every item entity in the level that holds the given item.
        return level.getAllEntities().stream().filter(entity -> entity instanceof ItemEntity drop && drop.getItem().is(item))
                .map(entity -> ((ItemEntity) entity).getItem()).toList();
    }

    @Test
    void aParalysedMobLosesItsTarget() {
        Zombie zombie = spawn(EntityType.ZOMBIE);
        ServerPlayer player = new ServerPlayer(level);
        zombie.setTarget(player);
        // The target should be cleared as soon as the one-tick effect is added, and still be null
        // after a server tick.
        zombie.addEffect(new MobEffectInstance(YakurumEffects.PARALYSIS, 1));

        assertNull(zombie.getTarget());
        host.server.tickServer(() -> true);
        assertNull(zombie.getTarget());
    }

    @Test
    void guardiansAndLavaGuardiansDropAnEyeThatLastsLongerButFakeAncientOnesDoNot() {
        spawn(EntityType.GUARDIAN).hurtServer(level, level.damageSources().generic(), 1000);
        spawn(YakurumEntities.INFERNAL_GUARDIAN.get()).hurtServer(level, level.damageSources().generic(), 1000);
        spawn(YakurumEntities.FAKE_ANCIENT_GUARDIAN.get()).hurtServer(level, level.damageSources().generic(), 1000);

        List<ItemEntity> eyes = level.getAllEntities().stream().filter(entity -> entity instanceof ItemEntity drop && drop.getItem().is(YakurumItems.GUARDIAN_EYE.get()))
                .map(ItemEntity.class::cast).toList();
        // Exactly two eyes should drop, from the guardian and the infernal guardian, and none from
        // the fake ancient guardian.
        assertEquals(2, eyes.size());
        // Vanilla item entities despawn when their age reaches 6000. Starting at -6000 therefore
        // doubles their lifetime to 12000 ticks.
        assertTrue(eyes.stream().allMatch(eye -> eye.getAge() == -6000));
    }

    @Test
    void frostarceMobsSometimesDropAFragmentAndLootingDropsMore() {
        // The player is never added to the level. It only serves as the attacker in the damage
        // source, holding a Looting III sword.
        ServerPlayer player = new ServerPlayer(level);
        ItemStack sword = new ItemStack(Items.DIAMOND_SWORD);
        sword.enchant(level.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(Enchantments.LOOTING), 3);
        player.setItemSlot(EquipmentSlot.MAINHAND, sword);
        // 300 kills make a chance drop measurable. The loose bounds of more than 5 and fewer than
        // 90 fragments allow for randomness. At least one stack larger than 1 shows that looting
        // adds to the count.
        for (int i = 0; i < 300; i++) {
            LivingEntity mob = spawn(YakurumEntities.FROZEN_ZOMBIE.get());
            mob.hurtServer(level, level.damageSources().mobAttack(player), 1000);
        }

        List<ItemStack> fragments = drops(YakurumItems.FROSTARCE_FRAGMENT.get());
        assertTrue(fragments.size() > 5 && fragments.size() < 90, "drops: " + fragments.size());
        assertTrue(fragments.stream().anyMatch(stack -> stack.getCount() > 1));
    }
}
