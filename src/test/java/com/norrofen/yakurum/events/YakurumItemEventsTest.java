/*
 * Checks what the mod does to entities because of the items they hold, wear or carry. The tests
 * cover passive effects from weapons, cures for drown and freeze, innate enchantments swapped onto
 * gear, time-of-day bonuses, buffs from relics anywhere in the inventory, glass placed by rainbow
 * boots, sacred hearts that raise max health, and right-click uses on the robot guardian, creepers
 * and golems. Each subject is placed at its own X, 100 blocks from the last, and the shared server
 * is then ticked or the interaction is called directly. After that, effects, attributes,
 * enchantments or blocks are read back. Most checks follow a tick, because the tested changes are
 * expected during a server tick rather than when the item is set.
 */
package com.norrofen.yakurum.events;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.norrofen.yakurum.enchantment.YakurumEnchantments;
import com.norrofen.yakurum.entities.golems.RobotGuardian;
import com.norrofen.yakurum.example.ExampleHost;
import com.norrofen.yakurum.init.YakurumBlocks;
import com.norrofen.yakurum.init.YakurumEffects;
import com.norrofen.yakurum.init.YakurumEntities;
import com.norrofen.yakurum.init.YakurumItems;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Holder;
import net.minecraft.core.Registry;
import net.minecraft.core.registries.Registries;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntitySpawnReason;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.monster.Creeper;
import net.minecraft.world.entity.monster.Zombie;
import net.minecraft.world.inventory.GrindstoneMenu;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.enchantment.Enchantment;
import net.minecraft.world.item.enchantment.Enchantments;
import net.minecraft.world.level.GameRules;
import net.neoforged.api.distmarker.Dist;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

class YakurumItemEventsTest {
    private static ExampleHost host;
    private static ServerLevel level;
    /**
     * X of the last spawn; place raises it by 100 before use, so each entity stands alone.
     */
    private static int nextX;

    @BeforeAll
    static void start() throws Throwable {
        host = ExampleHost.start(Dist.DEDICATED_SERVER);
        level = host.server.overworld();
    }

    private static <T extends Entity> T place(T entity) {
        // Unlike the effect tests, no floor block is placed here; the rainbow boots test reads the
        // block at y 63 under such an entity.
        entity.snapTo(nextX += 100, 64, 0);
        level.addFreshEntity(entity);
        return entity;
    }

    private static Zombie holding(Item item) {
        Zombie zombie = place(EntityType.ZOMBIE.create(level, EntitySpawnReason.TRIGGERED));
        zombie.setItemSlot(EquipmentSlot.MAINHAND, new ItemStack(item));
        return zombie;
    }

    private static ServerPlayer player(Item held) {
        ServerPlayer player = place(new ServerPlayer(level));
        player.setItemInHand(InteractionHand.MAIN_HAND, new ItemStack(held));
        return player;
    }

    private static void tick(int ticks) {
        for (int i = 0; i < ticks; i++) {
            host.server.tickServer(() -> true);
        }
    }

    private static int amplifier(LivingEntity entity, Holder<MobEffect> effect) {
        MobEffectInstance instance = entity.getEffect(effect);
        // Returns −1 when the effect is absent, so an expected amplifier of 0 cannot be mistaken
        // for no effect at all.
        return instance == null ? -1 : instance.getAmplifier();
    }

    @Test
    void heldWeaponsWeighOnTheirHolder() {
        // Expected amplifier for each effect of each held item; for example the anchor should give
        // Mining Fatigue II (amplifier 1) and Slowness V (amplifier 4), and the water scythe
        // Mining Fatigue I (amplifier 0).
        Map<Item, Map<Holder<MobEffect>, Integer>> passives = Map.of(
                YakurumItems.ANCHOR.get(), Map.of(MobEffects.MINING_FATIGUE, 1, MobEffects.SLOWNESS, 4),
                YakurumItems.WATER_DAGGER.get(), Map.of(MobEffects.HASTE, 1),
                YakurumItems.WATER_SCYTHE.get(), Map.of(MobEffects.MINING_FATIGUE, 0),
                YakurumItems.WATER_BATTLEAXE.get(), Map.of(MobEffects.MINING_FATIGUE, 1),
                YakurumItems.BIG_WATER_BLADE.get(), Map.of(MobEffects.MINING_FATIGUE, 2));
        Map<Item, Zombie> holders = new HashMap<>();
        // One zombie per item, keyed by item so each result can be looked up after the tick.
        passives.keySet().forEach(item -> holders.put(item, holding(item)));
        // This anchor holder also has the cure effect and must end the tick with neither of the
        // anchor's effects.
        Zombie cured = holding(YakurumItems.ANCHOR.get());
        cured.addEffect(new MobEffectInstance(YakurumEffects.CURE_EFFECT, 100));

        tick(1);
        // Inside this lambda, level is the expected amplifier from the map, not the server level
        // field it shadows; the item and effect go into the failure message.
        passives.forEach((item, effects) -> effects.forEach((effect, level) ->
                assertEquals(level, amplifier(holders.get(item), effect), item + " " + effect)));
        assertFalse(cured.hasEffect(MobEffects.SLOWNESS));
        assertFalse(cured.hasEffect(MobEffects.MINING_FATIGUE));
    }

    @Test
    void waterItemsLiftDrownAndFrostarceItemsLiftFreeze() {
        Zombie water = holding(YakurumItems.WATER_PICKAXE.get());
        Zombie frost = holding(YakurumItems.FROSTARCE_SWORD.get());
        Zombie plain = holding(Items.DIAMOND_SWORD);
        // Every zombie gets both drown and freeze; a water item should clear only drown, a
        // frostarce item only freeze, and a plain diamond sword neither.
        for (Zombie zombie : List.of(water, frost, plain)) {
            zombie.addEffect(new MobEffectInstance(YakurumEffects.DROWN_EFFECT, 100));
            zombie.addEffect(new MobEffectInstance(YakurumEffects.FREEZE_EFFECT, 100));
        }

        tick(1);
        assertFalse(water.hasEffect(YakurumEffects.DROWN_EFFECT));
        assertTrue(water.hasEffect(YakurumEffects.FREEZE_EFFECT));
        assertTrue(frost.hasEffect(YakurumEffects.DROWN_EFFECT));
        assertFalse(frost.hasEffect(YakurumEffects.FREEZE_EFFECT));
        assertTrue(plain.hasEffect(YakurumEffects.DROWN_EFFECT) && plain.hasEffect(YakurumEffects.FREEZE_EFFECT));
    }

    @Test
    void innateEnchantmentsDriveOutTheOnesTheGearRefuses() {
        Registry<Enchantment> enchantments = level.registryAccess().lookupOrThrow(Registries.ENCHANTMENT);
        Holder<Enchantment> fireAspect = enchantments.getOrThrow(Enchantments.FIRE_ASPECT);
        Holder<Enchantment> mending = enchantments.getOrThrow(Enchantments.MENDING);
        Zombie water = holding(YakurumItems.WATER_SCYTHE.get());
        water.setItemSlot(EquipmentSlot.OFFHAND, new ItemStack(YakurumItems.WATER_PICKAXE.get()));
        water.setItemSlot(EquipmentSlot.HEAD, new ItemStack(YakurumItems.WATER_HELMET.get()));
        Zombie frost = holding(YakurumItems.FROSTARCE_SWORD.get());
        // Fire Aspect II goes on all three weapons, but Mending only on the scythe and the helmet;
        // the offhand pickaxe still ends with Maritime Restoration, so that enchantment does not
        // hinge on Mending having been there.
        for (ItemStack stack : List.of(water.getMainHandItem(), water.getOffhandItem(), frost.getMainHandItem())) {
            stack.enchant(fireAspect, 2);
        }
        water.getMainHandItem().enchant(mending, 1);
        water.getItemBySlot(EquipmentSlot.HEAD).enchant(mending, 1);

        // Expected after one tick: Fire Aspect's level 2 comes back as Aquatic Aspect 2 on water
        // weapons and as Arctic Aspect 2 on the frostarce sword. Fire Aspect and Mending are gone,
        // Hydroefficiency is 7 on the scythe and 5 on the pickaxe, and the helmet keeps only
        // Maritime Restoration.
        tick(1);
        Holder<Enchantment> aquatic = enchantments.getOrThrow(YakurumEnchantments.AQUATIC_ASPECT);
        Holder<Enchantment> maritime = enchantments.getOrThrow(YakurumEnchantments.MARITIME_RESTORATION);
        Holder<Enchantment> hydro = enchantments.getOrThrow(YakurumEnchantments.HYDROEFFICIENCY);
        assertEquals(Map.of(aquatic, 2, maritime, 1, hydro, 7), water.getMainHandItem().getEnchantments().enchantments());
        assertEquals(Map.of(aquatic, 2, maritime, 1, hydro, 5), water.getOffhandItem().getEnchantments().enchantments());
        assertEquals(Map.of(maritime, 1), water.getItemBySlot(EquipmentSlot.HEAD).getEnchantments().enchantments());
        assertEquals(Map.of(enchantments.getOrThrow(YakurumEnchantments.ARCTIC_ASPECT), 2), frost.getMainHandItem().getEnchantments().enchantments());
    }

    @Test
    void theGrindstoneOfAServerPlayerKeepsTheInnateEnchantmentsOfWaterGear() {
        ServerPlayer player = player(YakurumItems.WATER_SWORD.get());
        // The tick lets the held water sword pick up its innate enchantments first, which the
        // first assertion below confirms.
        tick(1);
        // Slot 0 is the grindstone's first input and slot 2 its result; an empty result means no
        // disenchanted copy is offered.
        GrindstoneMenu menu = new GrindstoneMenu(1, player.getInventory());
        // The held stack itself goes into the input slot, so the next check sees anything the menu
        // did to it.
        menu.getSlot(0).set(player.getMainHandItem());
        assertTrue(player.getMainHandItem().isEnchanted());
        assertTrue(menu.getSlot(2).getItem().isEmpty());
    }

    @Test
    void nightSwordAndIntiWandFollowTheTimeOfDay() {
        ServerPlayer night = player(YakurumItems.NIGHT_SWORD.get());
        ServerPlayer inti = player(YakurumItems.INTI_WAND.get());
        // Blindness is given first, so the night check can show the sword removing it.
        night.addEffect(new MobEffectInstance(MobEffects.BLINDNESS, 100));

        // 18000 is midnight. At night the night sword holder should have Speed II, Night Vision
        // and no Blindness, while the Inti wand grants no Fire Resistance.
        level.setDayTime(18000);
        tick(1);
        // Night-time attack damage is the baseline for the later comparisons.
        double nightSword = night.getAttributeValue(Attributes.ATTACK_DAMAGE);
        double intiAtNight = inti.getAttributeValue(Attributes.ATTACK_DAMAGE);
        assertEquals(1, amplifier(night, MobEffects.SPEED));
        assertTrue(night.hasEffect(MobEffects.NIGHT_VISION));
        assertFalse(night.hasEffect(MobEffects.BLINDNESS));
        assertFalse(inti.hasEffect(MobEffects.FIRE_RESISTANCE));

        // At noon (6000) the night sword's attack damage falls 9 below its night value and the
        // Inti wand's rises 15 above it, with Fire Resistance added.
        level.setDayTime(6000);
        tick(1);
        assertEquals(nightSword - 9, night.getAttributeValue(Attributes.ATTACK_DAMAGE));
        assertEquals(intiAtNight + 15, inti.getAttributeValue(Attributes.ATTACK_DAMAGE));
        assertTrue(inti.hasEffect(MobEffects.FIRE_RESISTANCE));

        // At 1000, early morning, the Inti wand is only 3 above its night value, so its bonus
        // depends on the hour and not just on day versus night.
        level.setDayTime(1000);
        tick(1);
        assertEquals(intiAtNight + 3, inti.getAttributeValue(Attributes.ATTACK_DAMAGE));
    }

    @Test
    void relicsAnywhereInTheInventoryStrengthenThePlayer() {
        ServerPlayer runic = player(YakurumItems.WATER_BALL.get());
        // Slot 20 lies in the main inventory, outside the hotbar, so the runic counts without
        // being held; the orb sits in the off hand and the water ball in the main hand.
        runic.getInventory().setItem(20, new ItemStack(YakurumItems.OCEAN_RUNIC.get()));
        runic.setItemInHand(InteractionHand.OFF_HAND, new ItemStack(YakurumItems.PINK_ORB.get()));
        ServerPlayer relic = player(YakurumItems.WATER_RELIC.get());

        tick(1);
        assertEquals(2, amplifier(runic, MobEffects.STRENGTH));
        assertEquals(6, amplifier(runic, MobEffects.DOLPHINS_GRACE));
        assertEquals(2, amplifier(runic, MobEffects.RESISTANCE));
        assertEquals(0, amplifier(runic, MobEffects.REGENERATION));
        assertEquals(0, amplifier(relic, MobEffects.STRENGTH));
        assertEquals(4, amplifier(relic, MobEffects.DOLPHINS_GRACE));
    }

    @Test
    void rainbowBootsBridgeTheGapUnderTheWearerUntilTheyComeOff() {
        ServerPlayer wearer = place(new ServerPlayer(level));
        wearer.setItemSlot(EquipmentSlot.FEET, new ItemStack(YakurumItems.RAINBOW_BOOTS.get()));
        // The block at y 63 directly under the wearer's feet.
        BlockPos below = wearer.blockPosition().below();

        // One tick with the boots on should place temporal rainbow glass there; one tick after
        // taking them off it should be air again.
        tick(1);
        assertTrue(level.getBlockState(below).is(YakurumBlocks.TEMPORAL_RAINBOW_GLASS.get()));
        wearer.setItemSlot(EquipmentSlot.FEET, ItemStack.EMPTY);
        tick(1);
        assertTrue(level.getBlockState(below).isAir());
    }

    private static void eatSacredHeart(ServerPlayer player) {
        player.setItemInHand(InteractionHand.MAIN_HAND, new ItemStack(YakurumItems.SACRED_HEART.get()));
        // Calls the item's use directly rather than going through the game mode, then runs one
        // tick before the caller reads max health.
        player.getMainHandItem().getItem().use(level, player, InteractionHand.MAIN_HAND);
        tick(1);
    }

    private static ServerPlayer dieAndRespawn(ServerPlayer player, boolean keepInventory) {
        // Sets keepInventory, kills the player with 1000 generic damage and respawns it. respawn
        // returns a new player object, so callers must go on with the returned one.
        level.getGameRules().getRule(GameRules.RULE_KEEPINVENTORY).set(keepInventory, host.server);
        player.hurt(level.damageSources().generic(), 1000);
        return host.server.getPlayerList().respawn(player, false, Entity.RemovalReason.KILLED);
    }

    @Test
    void sacredHeartsRaiseMaxHealthThatOnlyKeepInventoryKeepsThroughDeath() {
        ServerPlayer player = player(YakurumItems.WATER_BALL.get());
        // Two hearts take max health from the default 20 to 24, so each heart adds 2.
        eatSacredHeart(player);
        eatSacredHeart(player);
        assertEquals(24.0F, player.getMaxHealth());

        // With keepInventory the bonus survives death and the respawned player starts at the full
        // 24.
        ServerPlayer kept = dieAndRespawn(player, true);
        assertEquals(24.0F, kept.getMaxHealth());
        assertEquals(24.0F, kept.getHealth());

        // Without keepInventory max health falls back to 20 and the stored amount key is cleared
        // from persistent data.
        ServerPlayer lost = dieAndRespawn(kept, false);
        assertEquals(20.0F, lost.getMaxHealth());
        assertFalse(lost.getPersistentData().contains("yakurum_health_amount"));
    }

    @Test
    void bitominousCoalRepairsTheRobotGuardianAndAnEmptyHandRidesIt() {
        ServerPlayer player = player(YakurumItems.BITOMINOUS_COAL.get());
        RobotGuardian robot = place(YakurumEntities.ROBOT_GUARDIAN.get().create(level, EntitySpawnReason.TRIGGERED));
        // The robot is set to 20 so the repair shows: one coal brings it to 30 and is used up, and
        // the player is not mounted.
        robot.setHealth(20.0F);
        player.interactOn(robot, InteractionHand.MAIN_HAND);
        assertEquals(30.0F, robot.getHealth());
        assertTrue(player.getMainHandItem().isEmpty());
        assertFalse(player.isPassenger());

        // With the coal gone the main hand is empty, and the same interaction now seats the player
        // on the robot.
        player.interactOn(robot, InteractionHand.MAIN_HAND);
        assertEquals(robot, player.getVehicle());
    }

    @Test
    void activeIllapaDismantlerChargesCreepersAndBagsGolems() {
        ServerPlayer player = player(YakurumItems.ILLAPA_DISMANTLER.get());
        Creeper creeper = place(EntityType.CREEPER.create(level, EntitySpawnReason.TRIGGERED));
        // Before use is called the dismantler does not power the creeper.
        player.interactOn(creeper, InteractionHand.MAIN_HAND);
        assertFalse(creeper.isPowered());

        // The held stack is kept so its damage can be read after each interaction.
        ItemStack dismantler = player.getMainHandItem();
        // use activates the dismantler; after that, powering the creeper costs 1 durability.
        dismantler.getItem().use(level, player, InteractionHand.MAIN_HAND);
        player.interactOn(creeper, InteractionHand.MAIN_HAND);
        assertTrue(creeper.isPowered());
        assertEquals(1, dismantler.getDamageValue());

        Entity golem = place(YakurumEntities.AQUAMARINE_GOLEM.get().create(level, EntitySpawnReason.TRIGGERED));
        // The active dismantler removes the golem, takes a second point of durability and leaves
        // the golem's spawn egg lying in the world as an item.
        player.interactOn(golem, InteractionHand.MAIN_HAND);
        assertTrue(golem.isRemoved());
        assertEquals(2, dismantler.getDamageValue());
        assertTrue(level.getAllEntities().stream().anyMatch(entity -> entity instanceof ItemEntity item
                && item.getItem().is(YakurumItems.AQUAMARINE_GOLEM_SPAWN_EGG.get())));
    }
}
