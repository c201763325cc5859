/*
 * Starts one dedicated-server host and checks what the mod put into the game: entry counts in
 * several registries, the sea treasurer profession's link to a point of interest and a block, and
 * the damage types two mob effects deal. The host and its overworld are static and set once in
 * start, so every test shares one level, and entities and event listeners added by one test stay
 * for the tests after it.
 */
package com.norrofen.yakurum.init;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.norrofen.yakurum.entities.DrownedVillager;
import com.norrofen.yakurum.example.ExampleHost;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.core.Holder;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.EntitySpawnReason;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.monster.Zombie;
import net.minecraft.world.entity.npc.VillagerData;
import net.minecraft.world.entity.npc.VillagerProfession;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.event.entity.living.LivingIncomingDamageEvent;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

class YakurumRegistriesTest {
    private static ExampleHost host;
    private static ServerLevel level;

    @BeforeAll
    static void start() throws Throwable {
        host = ExampleHost.start(Dist.DEDICATED_SERVER);
        level = host.server.overworld();
    }

    @Test
    void startRegistersSoundsProfessionAttachmentsAndEnchantmentEffects() {
        // Each count is read from host.registered() under the registry's name, so these pin how
        // many entries the mod added to each registry.
        assertEquals(23L, host.registered().get("minecraft:sound_event"));
        assertEquals(1L, host.registered().get("minecraft:point_of_interest_type"));
        assertEquals(1L, host.registered().get("minecraft:villager_profession"));
        assertEquals(2L, host.registered().get("neoforge:attachment_types"));
        assertEquals(5L, host.registered().get("minecraft:enchantment_entity_effect_type"));
    }

    @Test
    void aSeaTreasurerWorksAtTheSeaLanternChest() {
        DrownedVillager villager = YakurumEntities.DROWNED_VILLAGER.get().create(level, EntitySpawnReason.TRIGGERED);
        villager.setVillagerData(new VillagerData(YakurumVillagerProfessions.SEA_TREASURER, 1));
        Holder<VillagerProfession> profession = villager.getVillagerData().profession();

        assertEquals("yakurum:sea_treasurer", profession.getRegisteredName());
        // heldJobSite is a predicate over point-of-interest holders, so this checks that the
        // profession accepts the mod's POI as its job site.
        assertTrue(profession.value().heldJobSite().test(YakurumVillagerProfessions.SEA_TREASURER_POI));
        // The POI must match the chest's default block state; a chest in any other state could
        // fail this check even when the profession link holds.
        assertTrue(YakurumVillagerProfessions.SEA_TREASURER_POI.get().is(YakurumBlocks.SEA_LANTERN_CHEST.get().defaultBlockState()));
    }

    @Test
    void shocksAndFantasiaHurtWithTheModsDamageTypes() {
        Zombie shocked = EntityType.ZOMBIE.create(level, EntitySpawnReason.TRIGGERED);
        Zombie enchanted = EntityType.ZOMBIE.create(level, EntitySpawnReason.TRIGGERED);
        level.addFreshEntity(shocked);
        level.addFreshEntity(enchanted);
        List<DamageSource> shocks = new ArrayList<>();
        List<DamageSource> fantasia = new ArrayList<>();
        // The listener is added to the global bus and never removed; it sorts by identity, so the
        // shocked zombie's sources go into shocks and every other entity's into fantasia.
        NeoForge.EVENT_BUS.addListener((LivingIncomingDamageEvent event) ->
                (event.getEntity() == shocked ? shocks : fantasia).add(event.getSource()));

        shocked.addEffect(new MobEffectInstance(YakurumEffects.ELECTRICITY_EFFECT, 41));
        enchanted.addEffect(new MobEffectInstance(YakurumEffects.FANTASIA_DAMAGE_EFFECT, 25));
        // Three whole server ticks give both effects time to act; getFirst throws on an empty
        // list, so the test also fails if no damage arrived.
        for (int i = 0; i < 3; i++) {
            host.server.tickServer(() -> true);
        }
        assertTrue(shocks.getFirst().is(YakurumDamageTypes.ELECTRICITY));
        assertTrue(fantasia.getFirst().is(YakurumDamageTypes.FANTASIA_DAMAGE));
    }
}
