/*
 * Tests the mod's enchantments against one shared dedicated server. One test rebuilds the
 * bootstrap definitions and compares them with what the server loaded, one uses a real anvil menu,
 * and the rest set up combat, armour, mending or archery on fresh stone floors and tick the
 * server. area moves 100 blocks further along x for each test and lays a floor there. place and
 * spawn set entities on block centres on that floor. enchanted and enchantment resolve keys
 * through the level's registry, so all holders come from the server.
 */
package com.norrofen.yakurum.enchantment;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.mojang.serialization.Codec;
import com.norrofen.yakurum.entities.FrozenZombie;
import com.norrofen.yakurum.entities.SunkenSkeleton;
import com.norrofen.yakurum.example.ExampleHost;
import com.norrofen.yakurum.init.YakurumEntities;
import com.norrofen.yakurum.init.YakurumItems;
import com.norrofen.yakurum.init.YakurumSounds;

import java.util.Map;
import java.util.function.Consumer;
import java.util.stream.Collectors;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Holder;
import net.minecraft.core.MappedRegistry;
import net.minecraft.core.Registry;
import net.minecraft.core.component.DataComponents;
import net.minecraft.core.registries.Registries;
import net.minecraft.data.worldgen.BootstrapContext;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.tags.BiomeTags;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntitySpawnReason;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.monster.Skeleton;
import net.minecraft.world.entity.monster.Zombie;
import net.minecraft.world.inventory.AnvilMenu;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.JukeboxSong;
import net.minecraft.world.item.enchantment.Enchantment;
import net.minecraft.world.item.enchantment.Enchantments;
import net.minecraft.world.item.enchantment.ItemEnchantments;
import net.minecraft.world.level.biome.Biome;
import net.minecraft.world.level.biome.Biomes;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.neoforged.api.distmarker.Dist;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

class YakurumEnchantmentsTest {
    private static ExampleHost host;
    private static ServerLevel level;
    private static int nextX;

    @BeforeAll
    static void start() throws Throwable {
        host = ExampleHost.start(Dist.DEDICATED_SERVER);
        level = host.server.overworld();
    }

    private static int area() {
        nextX += 100;
        // The floor runs from x-8 to x+8 and z -8 to 16 at y 63. It is longer along z because
        // tests place mobs at z 0 to 6.
        for (BlockPos pos : BlockPos.betweenClosed(nextX - 8, 63, -8, nextX + 8, 63, 16)) {
            level.setBlock(pos, Blocks.STONE.defaultBlockState(), 3);
        }
        return nextX;
    }

    private static <T extends Entity> T place(T entity, int x, int z) {
        // Adding 0.5 centres the entity on its block, and y 64 is the top face of the floor.
        entity.snapTo(x + 0.5, 64, z + 0.5);
        level.addFreshEntity(entity);
        return entity;
    }

    private static <T extends Mob> T spawn(EntityType<T> type, int x, int z) {
        return place(type.create(level, EntitySpawnReason.TRIGGERED), x, z);
    }

    private static ItemStack enchanted(Item item, ResourceKey<Enchantment> enchantment, int enchantmentLevel) {
        ItemStack stack = new ItemStack(item);
        // Resolves the key through the level's registry, so the stack gets the server's own
        // enchantment holder.
        stack.enchant(level.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(enchantment), enchantmentLevel);
        return stack;
    }

    private static Holder<Enchantment> enchantment(ResourceKey<Enchantment> key) {
        return level.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(key);
    }

    /** What an anvil makes of the stack with an enchanted book of the enchantments at their levels. */
    private static ItemStack onAnvilWithBook(ItemStack left, Map<ResourceKey<Enchantment>, Integer> enchantments) {
        // Starts from an empty enchantment set and adds each requested key at its level. The book
        // then stores these as STORED_ENCHANTMENTS.
        ItemEnchantments.Mutable stored = new ItemEnchantments.Mutable(ItemEnchantments.EMPTY);
        enchantments.forEach((key, enchantmentLevel) -> stored.set(enchantment(key), enchantmentLevel));
        ItemStack book = new ItemStack(Items.ENCHANTED_BOOK);
        book.set(DataComponents.STORED_ENCHANTMENTS, stored.toImmutable());
        // A fresh player supplies the inventory the menu needs. Slot 0 is the item, slot 1 the
        // book and slot 2 the output.
        AnvilMenu menu = new AnvilMenu(1, new ServerPlayer(level).getInventory());
        menu.getSlot(0).set(left);
        menu.getSlot(1).set(book);
        // The result is read straight from the output slot once both inputs are set. An empty
        // stack means the anvil refuses the combination.
        return menu.getSlot(2).getItem();
    }

    private static Zombie armed(int x, ResourceKey<Enchantment> enchantment, int enchantmentLevel) {
        Zombie attacker = spawn(EntityType.ZOMBIE, x, 0);
        attacker.setItemSlot(EquipmentSlot.MAINHAND, enchanted(Items.IRON_SWORD, enchantment, enchantmentLevel));
        return attacker;
    }

    private static ItemStack wearDamagedHelmet(LivingEntity wearer) {
        ItemStack helmet = enchanted(Items.DIAMOND_HELMET, YakurumEnchantments.MARITIME_RESTORATION, 1);
        // Every helmet starts at damage 10, so any mending shows as a lower number.
        helmet.setDamageValue(10);
        wearer.setItemSlot(EquipmentSlot.HEAD, helmet);
        return helmet;
    }

    private static void fill(Entity entity, Block block) {
        // Fills the block at the entity's feet and the one above, covering a two-block-tall mob.
        // Passing AIR drains it again.
        level.setBlock(entity.blockPosition(), block.defaultBlockState(), 3);
        level.setBlock(entity.blockPosition().above(), block.defaultBlockState(), 3);
    }

    private static void tick(int ticks) {
        for (int i = 0; i < ticks; i++) {
            host.server.tickServer(() -> true);
        }
    }

    private static <T> void assertLoadedAsDeclared(ResourceKey<? extends Registry<T>> key, Consumer<BootstrapContext<T>> bootstrap, Codec<T> codec) {
        // A fresh registry receives whatever the bootstrap registers. The bootstrap resolves
        // references through the server's registries.
        MappedRegistry<T> declared = new MappedRegistry<>(key);
        bootstrap.accept(BootstrapContext.of(declared, level.registryAccess()));
        Registry<T> loaded = level.registryAccess().lookupOrThrow(key);
        // Only ids under the yakurum namespace are compared, so both a missing and an extra mod
        // entry fail the test.
        assertEquals(declared.keySet(), loaded.keySet().stream().filter(id -> id.getNamespace().equals("yakurum")).collect(Collectors.toSet()));
        for (ResourceLocation id : declared.keySet()) {
            // Values count as equal when the codec encodes them to the same result. The id is the
            // failure message.
            assertEquals(codec.encode(declared.getValue(id)), codec.encode(loaded.getValue(id)), id.toString());
        }
    }

    @Test
    void theServerHoldsTheBootstrapsEnchantmentsAndSongAsTheirDataGivesThem() {
        assertLoadedAsDeclared(Registries.ENCHANTMENT, YakurumEnchantments::bootstrap, Enchantment.DIRECT_CODEC);
        assertLoadedAsDeclared(Registries.JUKEBOX_SONG, YakurumSounds::bootstrap, JukeboxSong.DIRECT_CODEC);

        ResourceKey<JukeboxSong> song = new ItemStack(YakurumItems.OCEAN_WHISPERS_MUSIC_DISC.get()).get(DataComponents.JUKEBOX_PLAYABLE);
        // The disc's song key must resolve in the server registry to a song whose sound event is
        // the very object the mod registered.
        assertSame(YakurumSounds.OCEAN_WHISPERS.get(), level.registryAccess().lookupOrThrow(Registries.JUKEBOX_SONG).getValue(song).soundEvent().value());
    }

    @Test
    void anAnvilPutsOnABooksEnchantmentsOnlyWhereTheItemTakesThem() {
        ItemStack sword = onAnvilWithBook(new ItemStack(YakurumItems.WATER_SWORD.get()), Map.of(YakurumEnchantments.AQUATIC_ASPECT, 2, Enchantments.FIRE_ASPECT, 1));
        // The book carries Aquatic Aspect 2 and Fire Aspect 1, but only Aquatic Aspect reaches the
        // water sword.
        assertEquals(Map.of(enchantment(YakurumEnchantments.AQUATIC_ASPECT), 2), sword.getEnchantments().enchantments());

        ItemStack bow = onAnvilWithBook(new ItemStack(YakurumItems.BUBBLE_BOW.get()), Map.of(Enchantments.MULTISHOT, 1));
        assertEquals(Map.of(enchantment(Enchantments.MULTISHOT), 1), bow.getEnchantments().enchantments());
        // A bow that already has Power gets no output for Multishot, so the anvil refuses this
        // pair.
        assertTrue(onAnvilWithBook(enchanted(YakurumItems.BUBBLE_BOW.get(), Enchantments.POWER, 1), Map.of(Enchantments.MULTISHOT, 1)).isEmpty());
    }

    @Test
    void arcticAspectFreezesTheMobItHits() {
        int x = area();
        Skeleton victim = spawn(EntityType.SKELETON, x, 2);
        // doHurtTarget lands the armed zombie's hit right away, without any AI or pathing.
        armed(x, YakurumEnchantments.ARCTIC_ASPECT, 2).doHurtTarget(level, victim);
        float afterHit = victim.getHealth();

        tick(20);
        // After 20 ticks of Arctic Aspect 2 the skeleton has 60 frozen ticks and has lost health
        // since the hit.
        assertEquals(60, victim.getTicksFrozen());
        assertTrue(victim.getHealth() < afterHit);
    }

    @Test
    void arcticAspectFreezesByItsLevelUntilItWearsOff() {
        int x = area();
        Skeleton victim = spawn(EntityType.SKELETON, x, 2);
        armed(x, YakurumEnchantments.ARCTIC_ASPECT, 1).doHurtTarget(level, victim);

        tick(50);
        // Level 1 has built up 100 frozen ticks after 50 ticks.
        assertEquals(100, victim.getTicksFrozen());
        tick(60);
        // Sixty ticks later the count is only 18 higher, at 118, so by then the freeze has slowed
        // or stopped.
        assertEquals(118, victim.getTicksFrozen());
    }

    @Test
    void aquaticAspectDrownsALandMobAndSparesAWaterBreather() {
        int x = area();
        Zombie attacker = armed(x, YakurumEnchantments.AQUATIC_ASPECT, 2);
        Skeleton landMob = spawn(EntityType.SKELETON, x, 2);
        SunkenSkeleton waterMob = spawn(YakurumEntities.SUNKEN_SKELETON.get(), x, 4);
        // Water surrounds the sunken skeleton only while it is hit. It is drained before ticking,
        // so both victims tick on dry land.
        fill(waterMob, Blocks.WATER);
        attacker.doHurtTarget(level, landMob);
        attacker.doHurtTarget(level, waterMob);
        fill(waterMob, Blocks.AIR);
        float landHealth = landMob.getHealth();
        float waterHealth = waterMob.getHealth();

        tick(20);
        assertTrue(landMob.getHealth() < landHealth);
        // The water breather keeps the health it had just after the hit, while the land mob keeps
        // losing health.
        assertEquals(waterHealth, waterMob.getHealth());
    }

    @Test
    void arcticAspectSparesFreezeImmuneMobs() {
        int x = area();
        FrozenZombie victim = spawn(YakurumEntities.FROZEN_ZOMBIE.get(), x, 2);
        armed(x, YakurumEnchantments.ARCTIC_ASPECT, 2).doHurtTarget(level, victim);
        float afterHit = victim.getHealth();

        tick(20);
        // A freeze-immune mob gets no ArcticAspectDuration entry and loses nothing after the hit.
        assertFalse(victim.getPersistentData().contains("ArcticAspectDuration"));
        assertEquals(afterHit, victim.getHealth());
    }

    @Test
    void theAspectsSpareWearersOfTheirElementsArmour() {
        int x = area();
        Skeleton frostarce = spawn(EntityType.SKELETON, x, 2);
        // Each skeleton wears the boots of the element it is then hit with: frostarce boots
        // against Arctic Aspect, water boots against Aquatic Aspect.
        frostarce.setItemSlot(EquipmentSlot.FEET, new ItemStack(YakurumItems.FROSTARCE_BOOTS.get()));
        Skeleton water = spawn(EntityType.SKELETON, x, 4);
        water.setItemSlot(EquipmentSlot.FEET, new ItemStack(YakurumItems.WATER_BOOTS.get()));
        armed(x, YakurumEnchantments.ARCTIC_ASPECT, 2).doHurtTarget(level, frostarce);
        armed(x, YakurumEnchantments.AQUATIC_ASPECT, 2).doHurtTarget(level, water);
        float frostarceHealth = frostarce.getHealth();
        float waterHealth = water.getHealth();

        tick(20);
        assertEquals(0, frostarce.getTicksFrozen());
        assertEquals(frostarceHealth, frostarce.getHealth());
        assertEquals(waterHealth, water.getHealth());
    }

    @Test
    void frostbiteArmourFreezesTheAttacker() {
        int x = area();
        ServerPlayer player = place(new ServerPlayer(level), x, 0);
        // Frostbite III sits on a chestplate worn by a player standing on the floor.
        player.setItemSlot(EquipmentSlot.CHEST, enchanted(Items.IRON_CHESTPLATE, YakurumEnchantments.FROSTBITE, 3));
        Skeleton attacker = spawn(EntityType.SKELETON, x, 1);

        attacker.doHurtTarget(level, player);
        float lost = attacker.getMaxHealth() - attacker.getHealth();
        // The skeleton's own hit costs it between 4 and 7 health. The message reports the exact
        // loss if it falls outside that range.
        assertTrue(lost >= 4.0F && lost <= 7.0F, "lost " + lost);
        // The attacker is frozen to exactly the number of ticks its type needs to freeze.
        assertEquals(attacker.getTicksRequiredToFreeze(), attacker.getTicksFrozen());
    }

    @Test
    void maritimeRestorationMendsWornGearInWater() {
        Zombie diver = spawn(EntityType.ZOMBIE, area(), 0);
        fill(diver, Blocks.WATER);
        ItemStack helmet = wearDamagedHelmet(diver);

        tick(40);
        // After 40 ticks in water the helmet is mended by 2, from damage 10 to 8.
        assertEquals(8, helmet.getDamageValue());
    }

    @Test
    void maritimeRestorationMendsOnDryLandOnlyInRainOutsideHotBiomes() {
        int x = area();
        ItemStack dry = wearDamagedHelmet(spawn(EntityType.ZOMBIE, x, 0));
        tick(20);
        // Without rain or water there is no mending, and the helmet stays at 10.
        assertEquals(10, dry.getDamageValue());

        Zombie inSavanna = spawn(EntityType.ZOMBIE, x, 4);
        MappedRegistry<Biome> biomes = (MappedRegistry<Biome>) level.registryAccess().lookupOrThrow(Registries.BIOME);
        Biome savanna = new Biome();
        // A new Biome is registered under the savanna key and set at the second zombie's position.
        // Binding the snow-golem-melts tag then marks it as hot.
        level.setBiome(inSavanna.blockPosition(), biomes.register(Biomes.SAVANNA, savanna));
        biomes.bindTag(BiomeTags.SNOW_GOLEM_MELTS, savanna);
        ItemStack hot = wearDamagedHelmet(inSavanna);
        // Sets 0 clear ticks, 6000 rain ticks, raining and not thundering. The second call
        // restores clear weather so later tests run dry.
        level.setWeatherParameters(0, 6000, true, false);
        tick(20);
        level.setWeatherParameters(6000, 0, false, false);
        // The same 20 ticks of rain mend the helmet on the ordinary floor by 1, but leave the
        // hot-biome helmet at 10.
        assertEquals(9, dry.getDamageValue());
        assertEquals(10, hot.getDamageValue());
    }

    @Test
    void blastArrowMakesItsArrowExplode() {
        int x = area();
        ServerPlayer archer = place(new ServerPlayer(level), x, 0);
        // instabuild lets the bow draw without arrows in the inventory.
        archer.getAbilities().instabuild = true;
        archer.setItemSlot(EquipmentSlot.MAINHAND, enchanted(Items.BOW, YakurumEnchantments.BLAST_ARROW, 3));
        archer.getMainHandItem().getItem().use(level, archer, InteractionHand.MAIN_HAND);
        // Holds the draw for 20 ticks before release.
        tick(20);
        // The archer keeps its default facing toward positive z, so the first zombie stands in the
        // arrow's path. The bystander is two blocks to the side.
        spawn(EntityType.ZOMBIE, x, 6);
        Zombie bystander = spawn(EntityType.ZOMBIE, x + 2, 6);

        archer.releaseUsingItem();
        tick(3);
        // Three ticks after release the bystander is hurt even though the arrow was not aimed at
        // it.
        assertTrue(bystander.getHealth() < bystander.getMaxHealth());
    }
}
