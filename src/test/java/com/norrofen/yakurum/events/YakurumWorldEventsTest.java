/*
 * Runs on a real dedicated server to test the mod's world hooks: sea treasurer trades and helmets,
 * a music disc that starts rain, projectiles filling cauldrons, dispenser behaviours, coloured
 * anvil names, loot added to kills and chests, and the ancestral fishing rod. Each scenario gets
 * fresh positions 100 blocks apart from nextPos. Tests act through the game's own paths, such as
 * useItemOn, AnvilMenu, item use and tickServer, then check the resulting world state.
 */
package com.norrofen.yakurum.events;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.norrofen.yakurum.entities.projectiles.IceBall;
import com.norrofen.yakurum.entities.projectiles.WaterBall;
import com.norrofen.yakurum.example.ExampleHost;
import com.norrofen.yakurum.init.YakurumBlocks;
import com.norrofen.yakurum.init.YakurumEntities;
import com.norrofen.yakurum.init.YakurumItems;
import com.norrofen.yakurum.init.YakurumVillagerProfessions;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Set;
import java.util.function.Consumer;
import java.util.stream.Collectors;
import java.util.stream.IntStream;
import java.util.stream.LongStream;

import net.minecraft.ChatFormatting;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.core.component.DataComponents;
import net.minecraft.core.registries.Registries;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceKey;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.EntitySpawnReason;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LightningBolt;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.npc.Villager;
import net.minecraft.world.entity.npc.VillagerData;
import net.minecraft.world.entity.npc.VillagerDataHolder;
import net.minecraft.world.entity.npc.VillagerTrades;
import net.minecraft.world.entity.projectile.Projectile;
import net.minecraft.world.inventory.AnvilMenu;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.enchantment.Enchantments;
import net.minecraft.world.item.enchantment.ItemEnchantments;
import net.minecraft.world.item.trading.MerchantOffer;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.DispenserBlock;
import net.minecraft.world.level.block.LayeredCauldronBlock;
import net.minecraft.world.level.block.entity.ChestBlockEntity;
import net.minecraft.world.level.block.entity.DispenserBlockEntity;
import net.minecraft.world.level.block.entity.JukeboxBlockEntity;
import net.minecraft.world.level.storage.loot.BuiltInLootTables;
import net.minecraft.world.level.storage.loot.LootTable;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.Vec3;
import net.neoforged.api.distmarker.Dist;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

class YakurumWorldEventsTest {
    private static ExampleHost host;
    private static ServerLevel level;
    private static int nextX;

    @BeforeAll
    static void start() throws Throwable {
        host = ExampleHost.start(Dist.DEDICATED_SERVER);
        level = host.server.overworld();
    }

    private static BlockPos nextPos() {
        // Places one stone block at y 63 and returns the spot above it, 100 blocks east of the
        // previous one.
        nextX += 100;
        level.setBlock(new BlockPos(nextX, 63, 0), Blocks.STONE.defaultBlockState(), 3);
        return new BlockPos(nextX, 64, 0);
    }

    private static void tick(int ticks) {
        for (int i = 0; i < ticks; i++) {
            host.server.tickServer(() -> true);
        }
    }

    private static <T extends Mob & VillagerDataHolder> T seaTreasurer(EntityType<T> type) {
        T villager = type.create(level, EntitySpawnReason.TRIGGERED);
        // Villager level 1 selects the novice trades, and the entity is added at the block's
        // bottom centre.
        villager.setVillagerData(new VillagerData(YakurumVillagerProfessions.SEA_TREASURER, 1));
        villager.snapTo(Vec3.atBottomCenterOf(nextPos()));
        level.addFreshEntity(villager);
        return villager;
    }

    @Test
    void seaTreasurersTradeSeaGoodsAndWearGuardianHelmets() {
        Villager treasurer = seaTreasurer(EntityType.VILLAGER);
        List<MerchantOffer> offers = treasurer.getOffers();
        // A novice treasurer must offer two trades, both paying emeralds.
        assertEquals(2, offers.size());
        assertTrue(offers.stream().allMatch(offer -> offer.result().is(Items.EMERALD)));

        Villager master = EntityType.VILLAGER.create(level, EntitySpawnReason.TRIGGERED);
        master.setVillagerData(new VillagerData(YakurumVillagerProfessions.SEA_TREASURER, 5));
        // A level 5 treasurer pays only diamonds or emerald blocks, and a villager with no
        // profession has no offers.
        assertTrue(master.getOffers().stream().allMatch(offer -> offer.result().is(Items.DIAMOND) || offer.result().is(Items.EMERALD_BLOCK)));
        assertTrue(EntityType.VILLAGER.create(level, EntitySpawnReason.TRIGGERED).getOffers().isEmpty());

        List<Mob> wearers = List.of(treasurer, seaTreasurer(EntityType.ZOMBIE_VILLAGER), seaTreasurer(YakurumEntities.DROWNED_VILLAGER.get()));
        Villager helmeted = seaTreasurer(EntityType.VILLAGER);
        helmeted.setItemSlot(EquipmentSlot.HEAD, new ItemStack(Items.LEATHER_HELMET));
        Villager jobless = EntityType.VILLAGER.create(level, EntitySpawnReason.TRIGGERED);
        jobless.snapTo(Vec3.atBottomCenterOf(nextPos()));
        level.addFreshEntity(jobless);

        // After one tick, all three kinds of treasurer wear a guardian helmet, a worn helmet is
        // kept, and a jobless villager stays bare-headed.
        tick(1);
        wearers.forEach(wearer -> assertTrue(wearer.getItemBySlot(EquipmentSlot.HEAD).is(YakurumItems.GUARDIAN_HELMET.get()), wearer.toString()));
        assertTrue(helmeted.getItemBySlot(EquipmentSlot.HEAD).is(Items.LEATHER_HELMET));
        assertTrue(jobless.getItemBySlot(EquipmentSlot.HEAD).isEmpty());
    }

    @Test
    void seaTreasurersTwoPriceTradesAskBothPrices() {
        Villager treasurer = seaTreasurer(EntityType.VILLAGER);
        // Builds every listing's offer, keeps those with a second price, and reduces each to
        // (first item, second item, second count). The set then compares independently of order
        // and repeated listings.
        Set<List<Object>> twoPrices = VillagerTrades.TRADES.get(YakurumVillagerProfessions.SEA_TREASURER.getKey()).values().stream()
                .flatMap(Arrays::stream).map(listing -> listing.getOffer(treasurer, treasurer.getRandom())).filter(offer -> !offer.costB().isEmpty())
                .map(offer -> List.<Object>of(offer.costA().getItem(), offer.costB().getItem(), offer.costB().getCount())).collect(Collectors.toSet());

        assertEquals(Set.of(List.of(Items.AXOLOTL_BUCKET, Items.GLOW_INK_SAC, 12), List.of(YakurumItems.GUARDIAN_EYE.get(), YakurumItems.GUARDIAN_THORN.get(), 7),
                List.of(YakurumBlocks.SEA_SHELL_FULL_BLOCK.get().asItem(), YakurumItems.GOLDEN_FISH.get(), 1)), twoPrices);
    }

    @Test
    void oceanWhispersInAJukeboxStartsTheRain() {
        BlockPos pos = nextPos();
        level.setBlock(pos, Blocks.JUKEBOX.defaultBlockState(), 3);
        ServerPlayer player = new ServerPlayer(level);
        player.snapTo(Vec3.atBottomCenterOf(pos.south()));
        level.addFreshEntity(player);
        BlockHitResult top = new BlockHitResult(Vec3.atCenterOf(pos), Direction.UP, pos, false);

        // A diamond used on the jukebox must not start rain.
        player.setItemInHand(InteractionHand.MAIN_HAND, new ItemStack(Items.DIAMOND));
        player.gameMode.useItemOn(player, level, player.getMainHandItem(), InteractionHand.MAIN_HAND, top);
        assertFalse(level.isRaining());

        player.setItemInHand(InteractionHand.MAIN_HAND, new ItemStack(YakurumItems.OCEAN_WHISPERS_MUSIC_DISC.get()));
        player.gameMode.useItemOn(player, level, player.getMainHandItem(), InteractionHand.MAIN_HAND, top);
        // The disc starts rain, goes into the jukebox and empties the hand.
        assertTrue(level.isRaining());
        assertTrue(((JukeboxBlockEntity) level.getBlockEntity(pos)).getItem(0).is(YakurumItems.OCEAN_WHISPERS_MUSIC_DISC.get()));
        assertTrue(player.getMainHandItem().isEmpty());

        player.setItemInHand(InteractionHand.MAIN_HAND, new ItemStack(YakurumItems.OCEAN_WHISPERS_MUSIC_DISC.get()));
        // A second disc used on the occupied jukebox stays in hand.
        player.gameMode.useItemOn(player, level, player.getMainHandItem(), InteractionHand.MAIN_HAND, top);
        assertFalse(player.getMainHandItem().isEmpty());
    }

    private static void dropOn(BlockPos cauldron, Projectile ball) {
        // Placed two blocks above the cauldron and falling 0.6 per tick, so 3 ticks bring it down.
        ball.setPos(Vec3.atCenterOf(cauldron.above(2)));
        ball.setDeltaMovement(0, -0.6, 0);
        level.addFreshEntity(ball);
        tick(3);
    }

    @Test
    void waterAndIceBallsFillCauldronsALevelAtATime() {
        BlockPos water = nextPos();
        level.setBlock(water, Blocks.CAULDRON.defaultBlockState(), 3);
        dropOn(water, new WaterBall(level, 0, 0, 0, new ItemStack(YakurumItems.WATER_BALL.get())));
        // Two water balls raise an empty cauldron to water level 2, and one ice ball makes a
        // powder snow cauldron at level 1.
        dropOn(water, new WaterBall(level, 0, 0, 0, new ItemStack(YakurumItems.WATER_BALL.get())));
        assertTrue(level.getBlockState(water).is(Blocks.WATER_CAULDRON));
        assertEquals(2, level.getBlockState(water).getValue(LayeredCauldronBlock.LEVEL));

        BlockPos snow = nextPos();
        level.setBlock(snow, Blocks.CAULDRON.defaultBlockState(), 3);
        dropOn(snow, new IceBall(level, 0, 0, 0, new ItemStack(YakurumItems.ICE_BALL.get())));
        assertTrue(level.getBlockState(snow).is(Blocks.POWDER_SNOW_CAULDRON));
        assertEquals(1, level.getBlockState(snow).getValue(LayeredCauldronBlock.LEVEL));
    }

    private static DispenserBlockEntity dispenser(BlockPos pos, ItemStack stack) {
        // Faces east, with slot 0 filled before the redstone block on its west side powers it.
        level.setBlock(pos, Blocks.DISPENSER.defaultBlockState().setValue(DispenserBlock.FACING, Direction.EAST), 3);
        DispenserBlockEntity dispenser = (DispenserBlockEntity) level.getBlockEntity(pos);
        dispenser.setItem(0, stack);
        level.setBlock(pos.west(), Blocks.REDSTONE_BLOCK.defaultBlockState(), 3);
        return dispenser;
    }

    @Test
    void dispensersThrowTheModsProjectilesAndBuildGolems() {
        BlockPos thrower = nextPos();
        DispenserBlockEntity balls = dispenser(thrower, new ItemStack(YakurumItems.WATER_BALL.get(), 4));
        BlockPos builder = nextPos();
        // A sea shell block sits below the dispenser's east output, so a dispensed guardian block
        // there yields a golem. The idle dispenser has no such block and keeps both items.
        level.setBlock(builder.east().below(), YakurumBlocks.SEA_SHELL_FULL_BLOCK.get().defaultBlockState(), 3);
        DispenserBlockEntity guardian = dispenser(builder, new ItemStack(YakurumItems.GUARDIAN_BLOCK.get(), 2));
        BlockPos idle = nextPos();
        DispenserBlockEntity kept = dispenser(idle, new ItemStack(YakurumItems.GUARDIAN_BLOCK.get(), 2));

        tick(4);
        // Exactly one of four balls is thrown within 4 ticks, and it moves east past the
        // dispenser.
        assertEquals(3, balls.getItem(0).getCount());
        assertTrue(level.getAllEntities().stream().anyMatch(entity -> entity instanceof WaterBall ball
                && ball.getX() > thrower.getX() + 1 && ball.getDeltaMovement().x > 0));
        assertEquals(1, guardian.getItem(0).getCount());
        assertTrue(level.getAllEntities().stream().anyMatch(entity -> entity.getType() == YakurumEntities.SEA_SHELL_GOLEM.get()
                && entity.blockPosition().distManhattan(builder) < 4));
        assertEquals(2, kept.getItem(0).getCount());
        assertTrue(level.getBlockState(idle.east()).isAir());
    }

    private static Component rename(Item item, String name) {
        // Slot 0 holds the input, and slot 2's result supplies the custom name.
        AnvilMenu menu = new AnvilMenu(1, new ServerPlayer(level).getInventory());
        menu.getSlot(0).set(new ItemStack(item));
        menu.setItemName(name);
        return menu.getSlot(2).getItem().get(DataComponents.CUSTOM_NAME);
    }

    @Test
    void anvilNamesOfYakurumRaritiesTakeAlternatingColours() {
        Component aqua = rename(YakurumItems.AQUAMARINE.get(), "Sea Gem");
        assertEquals("Sea Gem", aqua.getString());
        // The non-blank parts of the name must alternate blue and dark purple, six in all.
        assertEquals(List.of(ChatFormatting.BLUE, ChatFormatting.DARK_PURPLE, ChatFormatting.BLUE, ChatFormatting.DARK_PURPLE,
                        ChatFormatting.BLUE, ChatFormatting.DARK_PURPLE),
                aqua.getSiblings().stream().filter(part -> !part.getString().isBlank()).map(part -> part.getStyle().color()).toList());
        assertTrue(aqua.getSiblings().getFirst().getStyle().isBold());

        // Frostarce pearl names use white in their second part, and a vanilla diamond gets a plain
        // name with no parts.
        assertEquals(ChatFormatting.WHITE, rename(YakurumItems.FROSTARCE_PEARL.get(), "Ice").getSiblings().get(1).getStyle().color());
        assertTrue(rename(Items.DIAMOND, "Gem").getSiblings().isEmpty());

        AnvilMenu menu = new AnvilMenu(1, new ServerPlayer(level).getInventory());
        menu.getSlot(0).set(new ItemStack(YakurumItems.AQUAMARINE.get()));
        menu.setItemName("Sea Gem");
        // A rename alone costs 1 level. Adding an enchanted book must leave the result slot empty.
        assertEquals(1, menu.getCost());
        ItemEnchantments.Mutable stored = new ItemEnchantments.Mutable(ItemEnchantments.EMPTY);
        stored.set(level.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(Enchantments.FIRE_ASPECT), 1);
        ItemStack book = new ItemStack(Items.ENCHANTED_BOOK);
        book.set(DataComponents.STORED_ENCHANTMENTS, stored.toImmutable());
        menu.getSlot(1).set(book);
        assertTrue(menu.getSlot(2).getItem().isEmpty());
    }

    /** Kills the mobs one after another on one spot, by the player if there is one, and gives what they dropped. */
    private static List<ItemStack> drops(EntityType<? extends Mob> type, ServerPlayer killer, Consumer<Mob> prepare) {
        BlockPos pos = nextPos();
        // 30 kills even out random drop chances.
        for (int i = 0; i < 30; i++) {
            Mob mob = type.create(level, EntitySpawnReason.TRIGGERED);
            mob.snapTo(Vec3.atBottomCenterOf(pos));
            level.addFreshEntity(mob);
            prepare.accept(mob);
            // 1000 damage kills outright. A null killer means generic damage, so no player is
            // credited.
            mob.hurtServer(level, killer == null ? level.damageSources().generic() : level.damageSources().mobAttack(killer), 1000.0F);
        }
        return level.getEntitiesOfClass(ItemEntity.class, new AABB(pos).inflate(2)).stream().map(ItemEntity::getItem).toList();
    }

    private static List<ItemStack> open(ResourceKey<LootTable> lootTable, long seed) {
        BlockPos pos = nextPos();
        level.setBlock(pos, Blocks.CHEST.defaultBlockState(), 3);
        ChestBlockEntity chest = (ChestBlockEntity) level.getBlockEntity(pos);
        // A fixed seed makes the chest's roll repeatable. Opening it through useItemOn triggers
        // the loot fill.
        chest.setLootTable(lootTable, seed);
        ServerPlayer player = new ServerPlayer(level);
        player.gameMode.useItemOn(player, level, ItemStack.EMPTY, InteractionHand.MAIN_HAND, new BlockHitResult(Vec3.atCenterOf(pos), Direction.UP, pos, false));
        return IntStream.range(0, chest.getContainerSize()).mapToObj(chest::getItem).filter(stack -> !stack.isEmpty()).toList();
    }

    private static long count(List<ItemStack> stacks, Item item) {
        return stacks.stream().filter(stack -> stack.is(item)).count();
    }

    @Test
    void lootModifiersAddTheModsItemsToKillsAndChests() {
        List<ItemStack> guardianDrops = drops(EntityType.GUARDIAN, new ServerPlayer(level), mob -> { });
        assertTrue(count(guardianDrops, YakurumItems.GUARDIAN_THORN.get()) > 0);
        // Player-killed guardians must add thorns but never spider leather.
        assertEquals(0, count(guardianDrops, YakurumItems.SPIDER_LEATHER.get()));

        List<ItemStack> treasure = new ArrayList<>();
        // Ten seeds, so any one roll containing the items is enough.
        for (long seed = 0; seed < 10; seed++) {
            treasure.addAll(open(BuiltInLootTables.SHIPWRECK_TREASURE, seed));
        }
        assertTrue(count(treasure, YakurumItems.SERKHET_RELIC.get()) > 0);
        assertTrue(count(treasure, YakurumItems.GOLDEN_FISH.get()) > 0);
    }

    @Test
    void elderGuardiansDropASeaKingFragment() {
        // Each of the 30 kills must yield one fragment stack, even without a player killer.
        assertEquals(30, count(drops(EntityType.ELDER_GUARDIAN, null, mob -> { }), YakurumItems.SEA_KING_FRAGMENT.get()));
    }

    @Test
    void addedDropsNeedAPlayerKillAndTheirConditions() {
        ServerPlayer player = new ServerPlayer(level);
        // No player killer means no thorns. Creepers need a player kill plus a lightning strike
        // before scales drop.
        assertEquals(0, count(drops(EntityType.GUARDIAN, null, mob -> { }), YakurumItems.GUARDIAN_THORN.get()));
        assertEquals(0, count(drops(EntityType.CREEPER, player, mob -> { }), YakurumItems.CHARGED_CREEPER_SCALE.get()));
        LightningBolt bolt = EntityType.LIGHTNING_BOLT.create(level, EntitySpawnReason.EVENT);
        assertTrue(count(drops(EntityType.CREEPER, player, mob -> mob.thunderHit(level, bolt)), YakurumItems.CHARGED_CREEPER_SCALE.get()) > 0);
    }

    @Test
    void lootingRaisesTheChanceAndCountOfAddedDrops() {
        List<ItemStack> plain = drops(EntityType.GUARDIAN, new ServerPlayer(level), mob -> { }).stream()
                .filter(stack -> stack.is(YakurumItems.GUARDIAN_THORN.get())).toList();
        ServerPlayer looter = new ServerPlayer(level);
        looter.setItemInHand(InteractionHand.MAIN_HAND, new ItemStack(Items.DIAMOND_SWORD));
        looter.getMainHandItem().enchant(level.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(Enchantments.LOOTING), 3);
        List<ItemStack> looted = drops(EntityType.GUARDIAN, looter, mob -> { }).stream()
                .filter(stack -> stack.is(YakurumItems.GUARDIAN_THORN.get())).toList();

        // Plain kills give single thorns, while Looting III must give some bigger stacks and more
        // thorn stacks overall.
        assertTrue(plain.stream().allMatch(stack -> stack.getCount() == 1));
        assertTrue(looted.stream().anyMatch(stack -> stack.getCount() > 1));
        assertTrue(looted.size() > plain.size(), plain.size() + " < " + looted.size());
    }

    @Test
    void aLimitedGroupAddsAtMostItsMaxItemsToAChest() {
        List<Item> pirateWeapons = List.of(YakurumItems.HARPOON.get(), YakurumItems.HARPOON_CROSSBOW.get(), YakurumItems.ANCHOR.get(),
                YakurumItems.GOLDEN_FISH_BUCKET.get(), YakurumItems.ANCESTRAL_FISHING_ROD.get(), YakurumItems.SILVER_CLAW.get(), YakurumItems.FIRE_CORAL_BLADE.get());
        // Across 30 seeds, the most pirate weapons found in any one chest must be exactly 2.
        assertEquals(2L, LongStream.range(0, 30).map(seed -> open(BuiltInLootTables.SHIPWRECK_TREASURE, seed).stream()
                .filter(stack -> pirateWeapons.contains(stack.getItem())).count()).max().orElseThrow());
    }

    /** A player on the shore of a strip of water, who casts the rod. */
    private static ServerPlayer castInto(ItemStack rod) {
        BlockPos pos = nextPos();
        // Eight water blocks run south from the shore block at y 63, level with the stone the
        // angler stands on.
        for (int z = 1; z <= 8; z++) {
            level.setBlock(pos.offset(0, -1, z), Blocks.WATER.defaultBlockState(), 3);
        }
        ServerPlayer angler = new ServerPlayer(level);
        angler.snapTo(Vec3.atBottomCenterOf(pos));
        level.addFreshEntity(angler);
        angler.setItemInHand(InteractionHand.MAIN_HAND, rod);
        // The first use casts the hook; a later use of the same rod reels it in.
        rod.getItem().use(level, angler, InteractionHand.MAIN_HAND);
        return angler;
    }

    private static List<ItemStack> reelIn(List<ServerPlayer> anglers) {
        anglers.forEach(angler -> angler.getMainHandItem().getItem().use(level, angler, InteractionHand.MAIN_HAND));
        // Caught items are searched for within 10 blocks of each angler.
        return anglers.stream().flatMap(angler -> level.getEntitiesOfClass(ItemEntity.class, angler.getBoundingBox().inflate(10)).stream())
                .map(ItemEntity::getItem).toList();
    }

    @Test
    void fishingWithTheAncestralRodCatchesTheModsFish() {
        List<ServerPlayer> anglers = new ArrayList<>();
        for (int i = 0; i < 10; i++) {
            anglers.add(castInto(new ItemStack(YakurumItems.ANCESTRAL_FISHING_ROD.get())));
        }
        // 120 ticks give the ten hooks time for bites.
        tick(120);

        List<ItemStack> caught = reelIn(anglers);
        assertTrue(count(caught, YakurumItems.YELLOW_COD.get()) > 0);
        // After reeling, no angler may still have a hook out, and each rod has taken exactly 1
        // damage.
        assertTrue(anglers.stream().allMatch(angler -> angler.fishing == null && angler.getMainHandItem().getDamageValue() == 1));

        ItemStack luredRod = new ItemStack(YakurumItems.ANCESTRAL_FISHING_ROD.get());
        luredRod.enchant(level.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(Enchantments.LURE), 1);
        ServerPlayer lured = castInto(luredRod);
        // With Lure I, 30 ticks must already yield a catch.
        tick(30);
        assertFalse(reelIn(List.of(lured)).isEmpty());
    }
}
