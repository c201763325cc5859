/*
 * Starts one dedicated-server host for the whole class and then drives the mod's items inside its
 * real overworld. Each test builds a player holding an item, sometimes with zombies or golems
 * nearby. It then calls the item's use or useOn directly, posts events on the NeoForge bus, or
 * goes through the server's game mode, and ticks the server. Finally it checks the projectiles
 * spawned, durability, cooldowns, data components, effects, enchantments and blocks. The static
 * host, level and nextX are shared by every test, so start() must run first. Each new player is
 * placed 1000 blocks further along x.
 */
package com.norrofen.yakurum.items;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.norrofen.yakurum.enchantment.YakurumEnchantments;
import com.norrofen.yakurum.entities.golems.CoralGolem;
import com.norrofen.yakurum.entities.projectiles.AquaticArrow;
import com.norrofen.yakurum.entities.projectiles.BubbleBall;
import com.norrofen.yakurum.entities.projectiles.IceBall;
import com.norrofen.yakurum.entities.projectiles.InkBall;
import com.norrofen.yakurum.entities.projectiles.NauticalArrow;
import com.norrofen.yakurum.entities.projectiles.WaterBall;
import com.norrofen.yakurum.entities.projectiles.WaterShuriken;
import com.norrofen.yakurum.example.ExampleHost;
import com.norrofen.yakurum.init.YakurumComponents;
import com.norrofen.yakurum.init.YakurumEffects;
import com.norrofen.yakurum.init.YakurumEntities;
import com.norrofen.yakurum.init.YakurumItems;

import java.util.List;
import java.util.Map;
import java.util.function.Supplier;

import net.minecraft.ChatFormatting;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.core.Registry;
import net.minecraft.core.component.DataComponents;
import net.minecraft.core.registries.Registries;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntitySpawnReason;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.monster.Zombie;
import net.minecraft.world.entity.projectile.LargeFireball;
import net.minecraft.world.entity.projectile.SmallFireball;
import net.minecraft.world.entity.projectile.Snowball;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.Rarity;
import net.minecraft.world.item.context.UseOnContext;
import net.minecraft.world.item.enchantment.Enchantment;
import net.minecraft.world.item.enchantment.Enchantments;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.Vec3;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.event.entity.player.PlayerInteractEvent;
import net.neoforged.neoforge.event.tick.PlayerTickEvent;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

class YakurumItemsTest {
    /**
     * Built once in start() and reused by every test; ticking it advances all players and mobs the
     * tests have left in the level.
     */
    private static ExampleHost host;
    private static ServerLevel level;
    /**
     * Raised by 1000 before each player is placed, so the first player stands at x 1000, the next
     * at 2000, and so on. Mobs are placed relative to the player's x, so each test's entities stay
     * away from other tests' entities.
     */
    private static int nextX;

    @BeforeAll
    static void start() throws Throwable {
        // Runs once, before any test, because @BeforeAll is on a static method; every helper reads
        // level, so nothing works before this line.
        host = ExampleHost.start(Dist.DEDICATED_SERVER);
        level = host.server.overworld();
    }

    /** A player on a stone block, far from the others, holding the stack. */
    private static ServerPlayer player(ItemStack held) {
        ServerPlayer player = new ServerPlayer(level);
        // The compound assignment updates nextX before snapTo reads it, and the next line reuses
        // that updated value, so the stone lands right under the player's feet at y 63.
        player.snapTo(nextX += 1000, 64, 0);
        // Flag 3 both notifies neighbours and sends the change to clients; the stone gives the
        // player ground to stand on instead of falling during later ticks.
        level.setBlock(new BlockPos(nextX, 63, 0), Blocks.STONE.defaultBlockState(), 3);
        level.addFreshEntity(player);
        // The stack itself is put in the hand, not a copy, so tests can keep their own reference
        // and read damage, count or components straight from it.
        player.setItemInHand(InteractionHand.MAIN_HAND, held);
        return player;
    }

    private static Zombie zombie(double x, double z) {
        Zombie zombie = EntityType.ZOMBIE.create(level, EntitySpawnReason.TRIGGERED);
        zombie.snapTo(x, 64, z);
        // BlockPos.containing floors the coordinates, so a fractional x or z still gets stone
        // under the block the zombie stands in.
        level.setBlock(BlockPos.containing(x, 63, z), Blocks.STONE.defaultBlockState(), 3);
        level.addFreshEntity(zombie);
        return zombie;
    }

    private static void tick(int ticks) {
        for (int i = 0; i < ticks; i++) {
            // The supplier answers true on every call, so each call runs one full server tick with
            // no time budget cutting it short.
            host.server.tickServer(() -> true);
        }
    }

    /** Right-clicks with the main hand, then keeps the button down for the ticks. */
    private static InteractionResult use(ServerPlayer player, int ticks) {
        // Item.use is called directly, bypassing the game's interaction handler, and its result is
        // returned as it was at the click. For items that are held to charge, the following ticks
        // count as the time the button is held; callers then call releaseUsingItem themselves.
        InteractionResult result = player.getMainHandItem().getItem().use(level, player, InteractionHand.MAIN_HAND);
        tick(ticks);
        return result;
    }

    /** Right-clicks the top of the block under the player with the main hand; gives the block above it. */
    private static BlockPos useOnGround(ServerPlayer player) {
        BlockPos ground = player.blockPosition().below();
        // The hit is on the UP face at the centre of the ground block and is not inside it, so
        // placing items act on the block above, which is what the method returns.
        player.getMainHandItem().getItem().useOn(new UseOnContext(player, InteractionHand.MAIN_HAND, new BlockHitResult(Vec3.atCenterOf(ground), Direction.UP, ground, false)));
        return ground.above();
    }

    private static int count(ServerPlayer player, Class<? extends Entity> type) {
        // A 300-block box around the player takes in everything it fired in the ticks given. It
        // excludes other tests' entities, whose players stand at least 1000 blocks away along x.
        return level.getEntitiesOfClass(type, player.getBoundingBox().inflate(300)).size();
    }

    @Test
    void waterWeaponsReachFurtherFromTheMainHandOnlyAndKeepTheirDamage() {
        ServerPlayer player = player(new ItemStack(YakurumItems.WATER_KATANA.get()));
        // One tick is needed before reading attributes, because equipment held in a hand is only
        // applied to attributes while the entity ticks.
        tick(1);
        // Vanilla's player defaults are 3.0 for entity reach and 4.5 for block reach, so both
        // expected values are the default plus 2.5.
        assertEquals(5.5, player.getAttributeValue(Attributes.ENTITY_INTERACTION_RANGE), 1e-6);
        assertEquals(7.0, player.getAttributeValue(Attributes.BLOCK_INTERACTION_RANGE), 1e-6);
        // 1.0 is the player's base attack damage; the other two terms are added on top of it while
        // the katana is held, so the sum is 16.0.
        assertEquals(1.0 + 7.0 + 8.0, player.getAttributeValue(Attributes.ATTACK_DAMAGE), 1e-6);

        // Moves the same stack to the off hand and empties the main hand. After the next tick,
        // entity reach must fall back to the 3.0 default, which shows the bonus applies to the
        // main hand only.
        player.setItemInHand(InteractionHand.OFF_HAND, player.getMainHandItem());
        player.setItemInHand(InteractionHand.MAIN_HAND, ItemStack.EMPTY);
        tick(1);
        assertEquals(3.0, player.getAttributeValue(Attributes.ENTITY_INTERACTION_RANGE), 1e-6);
    }

    @Test
    void waterKatanaReleasedFiresAWaterBallThenCoolsDown() {
        ItemStack katana = new ItemStack(YakurumItems.WATER_KATANA.get());
        ServerPlayer player = player(katana);
        // Holds the katana for 5 ticks before release; the checks below expect one water ball, one
        // point of durability used and a cooldown on that stack.
        use(player, 5);
        player.releaseUsingItem();

        assertEquals(1, count(player, WaterBall.class));
        assertEquals(1, katana.getDamageValue());
        assertTrue(player.getCooldowns().isOnCooldown(katana));
    }

    @Test
    void waterShurikenAndSnowIceThrowerFireWhenReleasedAndLiftTheirCurse() {
        ServerPlayer thrower = player(new ItemStack(YakurumItems.WATER_SHURIKEN.get()));
        // The effect lasts 200 ticks and only 20 pass before release, so its absence afterwards
        // comes from the release, not from running out.
        thrower.addEffect(new MobEffectInstance(YakurumEffects.DROWN_EFFECT, 200));
        use(thrower, 20);
        thrower.releaseUsingItem();
        assertEquals(1, count(thrower, WaterShuriken.class));
        assertFalse(thrower.hasEffect(YakurumEffects.DROWN_EFFECT));

        ServerPlayer snowman = player(new ItemStack(YakurumItems.SNOW_THROWER.get()));
        snowman.addEffect(new MobEffectInstance(YakurumEffects.FREEZE_EFFECT, 200));
        use(snowman, 20);
        snowman.releaseUsingItem();
        // One release of the snow thrower is expected to put both kinds of projectile in the
        // level: 3 ice balls and 6 snowballs.
        assertEquals(3, count(snowman, IceBall.class));
        assertEquals(6, count(snowman, Snowball.class));
        assertFalse(snowman.hasEffect(YakurumEffects.FREEZE_EFFECT));
    }

    @Test
    void aDrawTooShortFiresNothing() {
        // Map.of gives no iteration order, but each weapon gets its own fresh player and stack, so
        // the order cannot change the outcome.
        Map<Supplier<? extends Item>, Class<? extends Entity>> weapons = Map.of(YakurumItems.WATER_SHURIKEN, WaterShuriken.class, YakurumItems.SNOW_THROWER, IceBall.class);
        weapons.forEach((weapon, projectile) -> {
            ItemStack stack = new ItemStack(weapon.get());
            ServerPlayer player = player(stack);
            // Two ticks of holding, against 20 in the test above, is expected to be too short: no
            // projectile appears and the stack takes no damage.
            use(player, 2);
            player.releaseUsingItem();
            assertEquals(0, count(player, projectile));
            assertEquals(0, stack.getDamageValue());
        });
    }

    @Test
    void waterGunFiresFifteenBallsThenLocks() {
        ItemStack gun = new ItemStack(YakurumItems.WATER_GUN.get());
        ServerPlayer player = player(gun);
        // Twenty ticks of holding are expected to yield exactly 15 water balls and one point of
        // durability used. The gun must then end the use by itself, and a new click must FAIL at
        // once.
        use(player, 20);

        assertEquals(15, count(player, WaterBall.class));
        assertEquals(1, gun.getDamageValue());
        assertFalse(player.isUsingItem());
        assertEquals(InteractionResult.FAIL, use(player, 0));
    }

    @Test
    void krakenBladeFiresThreeInkBallsThenCoolsDown() {
        ItemStack blade = new ItemStack(YakurumItems.KRAKEN_BLADE.get());
        ServerPlayer player = player(blade);
        // Zero ticks after the click: all three ink balls must come from the use call itself.
        use(player, 0);

        assertEquals(3, count(player, InkBall.class));
        assertTrue(player.getCooldowns().isOnCooldown(blade));
    }

    @Test
    void intiWandFiresThreeFireballsAtNightAndTenByDay() {
        ServerPlayer night = player(new ItemStack(YakurumItems.INTI_WAND.get()));
        // The first click gives 3 small fireballs, and a second click straight after must FAIL.
        use(night, 0);
        assertEquals(3, count(night, SmallFireball.class));
        assertEquals(InteractionResult.FAIL, use(night, 0));

        ServerPlayer day = player(new ItemStack(YakurumItems.INTI_WAND.get()));
        // The only step the day player has that the night player lacks is this PlayerTickEvent.Pre
        // posted on the bus before its click. The expected count of 10, with no large fireball
        // among them, rests on that.
        NeoForge.EVENT_BUS.post(new PlayerTickEvent.Pre(day));
        use(day, 0);
        assertEquals(10, count(day, SmallFireball.class));
        assertEquals(0, count(day, LargeFireball.class));
    }

    @Test
    void guardianLazerHurtsTheMobItAimsAtOnBatteryChargeThatComesBackWhenIdle() {
        ServerPlayer player = player(new ItemStack(YakurumItems.GUARDIAN_LAZER.get()));
        ItemStack battery = YakurumItems.GUARDIAN_BATTERY.get().getDefaultInstance();
        // The battery sits in inventory slot 1, not in a hand, so the lazer has to find it in the
        // inventory. getDefaultInstance gives a battery with the starting charge, which the checks
        // below treat as 64.
        player.getInventory().setItem(1, battery);
        // A player's default yaw of 0 faces +z, so this zombie, 4 blocks along z at the player's
        // x, is straight ahead. The second zombie is 4 blocks to the side along x.
        Zombie target = zombie(player.getX(), 4);
        Zombie aside = zombie(player.getX() + 4, 0);

        // Fills z 1 to 3 with stone, so the floor runs unbroken between the stone under the player
        // at z 0 and the stone under the target at z 4.
        for (int z = 1; z < 4; z++) {
            level.setBlock(BlockPos.containing(player.getX(), 63, z), Blocks.STONE.defaultBlockState(), 3);
        }

        // Thirty ticks of firing must take 6 health from the target only and 10 charge from the
        // battery, from 64 to 54.
        use(player, 30);
        assertEquals(target.getMaxHealth() - 6, target.getHealth());
        assertEquals(aside.getMaxHealth(), aside.getHealth());
        assertEquals(54, battery.get(YakurumComponents.CHARGE));

        player.releaseUsingItem();
        // After release, 79 idle ticks must leave the charge at 54. By 90 idle ticks it must be
        // back to the full 64, so the refill happens somewhere in that window.
        tick(79);
        assertEquals(54, battery.get(YakurumComponents.CHARGE));
        tick(11);
        assertEquals(64, battery.get(YakurumComponents.CHARGE));
    }

    @Test
    void guardianLazerNeedsAChargedBatteryAndStopsWhenItIsDrained() {
        ServerPlayer player = player(new ItemStack(YakurumItems.GUARDIAN_LAZER.get()));
        // An arrow is the only other item in the inventory, so with no battery the click must FAIL
        // and the player must not start using the lazer.
        player.getInventory().setItem(2, new ItemStack(Items.ARROW));
        assertEquals(InteractionResult.FAIL, use(player, 0));
        assertFalse(player.isUsingItem());

        ItemStack battery = new ItemStack(YakurumItems.GUARDIAN_BATTERY.get());
        battery.set(YakurumComponents.CHARGE, 1);
        // The battery holds a single charge, with LAST_USED set to the current game time. Six
        // ticks of use must drain it to 0 and end the use.
        battery.set(YakurumComponents.LAST_USED, level.getGameTime());
        player.getInventory().setItem(1, battery);
        use(player, 6);
        assertEquals(0, battery.get(YakurumComponents.CHARGE));
        assertFalse(player.isUsingItem());
    }

    @Test
    void illapaDismantlerToggles() {
        ItemStack dismantler = new ItemStack(YakurumItems.ILLAPA_DISMANTLER.get());
        ServerPlayer player = player(dismantler);
        // Each click flips the component: true after the first, false after the second.
        use(player, 0);
        assertTrue(dismantler.get(YakurumComponents.DISMANTLER_ACTIVE_COMPONENT));
        use(player, 0);
        assertFalse(dismantler.get(YakurumComponents.DISMANTLER_ACTIVE_COMPONENT));
    }

    @Test
    void pinkOrbHealsThenWaitsItsCooldown() {
        ServerPlayer player = player(new ItemStack(YakurumItems.PINK_ORB.get()));
        use(player, 0);
        // Amplifier 4 is Regeneration V in game terms; the 3600-tick Saturation is three minutes
        // at 20 ticks a second.
        assertEquals(4, player.getEffect(MobEffects.REGENERATION).getAmplifier());
        assertEquals(3600, player.getEffect(MobEffects.SATURATION).getDuration());

        // Effects are cleared first, so the missing Regeneration after the second click proves the
        // FAIL applied nothing, as the orb is still waiting out its cooldown.
        player.removeAllEffects();
        assertEquals(InteractionResult.FAIL, use(player, 0));
        assertFalse(player.hasEffect(MobEffects.REGENERATION));
    }

    @Test
    void serkhetRelicParalysesTheMobsWithinThirtyBlocks() {
        ItemStack relic = new ItemStack(YakurumItems.SERKHET_RELIC.get());
        ServerPlayer player = player(relic);
        // The zombies stand 20 and 40 blocks away along x, one on each side of the 30-block reach
        // the test name gives.
        Zombie near = zombie(player.getX() + 20, 0);
        Zombie far = zombie(player.getX() + 40, 0);
        use(player, 0);

        assertTrue(near.hasEffect(YakurumEffects.PARALYSIS));
        assertFalse(far.hasEffect(YakurumEffects.PARALYSIS));
        assertFalse(player.hasEffect(YakurumEffects.PARALYSIS));
        // The relic is consumed by one use, leaving the held stack empty.
        assertTrue(relic.isEmpty());
    }

    @Test
    void aThrowableItemThrownPutsItsProjectileInTheLevel() {
        // Map.of takes at most ten key-value pairs, and this map uses exactly ten.
        Map<Supplier<? extends Item>, Supplier<? extends EntityType<?>>> thrown = Map.of(
                YakurumItems.ICE_BALL, YakurumEntities.ICE_BALL_ENTITY,
                YakurumItems.WATER_BALL, YakurumEntities.WATER_BALL_ENTITY,
                YakurumItems.ASTRAL_STAR, YakurumEntities.ASTRAL_STAR_ENTITY,
                YakurumItems.INK_BALL, YakurumEntities.INK_BALL_ENTITY,
                YakurumItems.ZEUS_THUNDER, YakurumEntities.ZEUS_THUNDER_ENTITY,
                YakurumItems.SEA_STAR, YakurumEntities.SEA_STAR_ENTITY,
                YakurumItems.TNT_GRENADE, YakurumEntities.TNT_GRENADE_ENTITY,
                YakurumItems.FANTASIA_BALL, YakurumEntities.FANTASIA_BALL_ENTITY,
                YakurumItems.BUBBLE_BALL, YakurumEntities.BUBBLE_BALL_ENTITY,
                YakurumItems.THROWABLE_COBWEB, YakurumEntities.THROWABLE_COBWEB_ENTITY);
        thrown.forEach((item, type) -> {
            // A stack of 2 lets the test see that exactly one item is used per throw while the
            // stack stays non-empty.
            ItemStack stack = new ItemStack(item.get(), 2);
            ServerPlayer player = player(stack);
            assertEquals(InteractionResult.SUCCESS, use(player, 0));
            assertEquals(1, stack.getCount());
            // getEntities leaves out the player passed as first argument. The item's name is the
            // failure message, so a failing pair is named in the report.
            assertEquals(1, level.getEntities(player, player.getBoundingBox().inflate(5), entity -> entity.getType() == type.get()).size(), item.get().toString());
        });
    }

    @Test
    void theModsBowAndCrossbowShoot() {
        ServerPlayer archer = player(new ItemStack(YakurumItems.AQUATIC_BOW.get()));
        // Two arrows in slot 1, so consuming exactly one leaves a count of 1 rather than an empty
        // slot.
        archer.getInventory().setItem(1, new ItemStack(Items.ARROW, 2));
        use(archer, 20);
        archer.releaseUsingItem();
        assertEquals(1, count(archer, AquaticArrow.class));
        assertEquals(1, archer.getInventory().getItem(1).getCount());

        ServerPlayer crossbowman = player(new ItemStack(YakurumItems.NAUTICAL_CROSSBOW.get()));
        crossbowman.getInventory().setItem(1, new ItemStack(Items.ARROW));
        // The crossbow is held 26 ticks to charge; the release loads it, and the next click with
        // no ticks fires the loaded arrow.
        use(crossbowman, 26);
        crossbowman.releaseUsingItem();
        use(crossbowman, 0);
        assertEquals(1, count(crossbowman, NauticalArrow.class));
    }

    @Test
    void aquaticArrowsFeedTheAquaticBowAndTheBubbleBowNeedsNoAmmoButMultishot() {
        ServerPlayer archer = player(new ItemStack(YakurumItems.AQUATIC_BOW.get()));
        // A single aquatic arrow is the only ammunition, so the bow must accept it and empty the
        // slot.
        archer.getInventory().setItem(1, new ItemStack(YakurumItems.AQUATIC_ARROW.get()));
        use(archer, 20);
        archer.releaseUsingItem();
        assertEquals(1, count(archer, AquaticArrow.class));
        assertTrue(archer.getInventory().getItem(1).isEmpty());

        ItemStack bubbleBow = new ItemStack(YakurumItems.BUBBLE_BOW.get());
        bubbleBow.enchant(level.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(Enchantments.MULTISHOT), 1);
        ServerPlayer bubbler = player(bubbleBow);
        use(bubbler, 20);
        bubbler.releaseUsingItem();
        assertEquals(3, count(bubbler, BubbleBall.class));
    }

    @Test
    void aSpawnEggSpawnsItsMobOnTheBlockClicked() {
        ItemStack egg = new ItemStack(YakurumItems.CORAL_GOLEM_SPAWN_EGG.get());
        ServerPlayer player = player(egg);
        // Spawning goes through useOn on the stone under the player, so the golem should appear in
        // the block just above it, and the one-item egg is used up.
        BlockPos spawned = useOnGround(player);

        assertEquals(1, level.getEntitiesOfClass(CoralGolem.class, new AABB(spawned)).size());
        assertTrue(egg.isEmpty());
    }

    @Test
    void aGolemTheDismantlerBagsComesBackFromItsEggAsItWas() {
        ItemStack dismantler = new ItemStack(YakurumItems.ILLAPA_DISMANTLER.get());
        ServerPlayer player = player(dismantler);
        // The first click switches the dismantler on, which the bagging below depends on.
        use(player, 0);
        CoralGolem golem = YakurumEntities.CORAL_GOLEM.get().create(level, EntitySpawnReason.TRIGGERED);
        golem.snapTo(player.getX() + 1, 64, 0);
        level.addFreshEntity(golem);
        // Health, name and a Speed II effect for 300 ticks are all set after the golem enters the
        // level, so the egg must capture state that differs from a fresh golem.
        golem.setHealth(7.0F);
        golem.setCustomName(Component.literal("Coralie"));
        golem.addEffect(new MobEffectInstance(MobEffects.SPEED, 300, 1));

        // Posting the entity-interact event stands in for the player right-clicking the golem. The
        // golem must be removed, and an egg dropped as an item entity within 2 blocks of the
        // player.
        NeoForge.EVENT_BUS.post(new PlayerInteractEvent.EntityInteract(player, golem));
        assertTrue(golem.isRemoved());
        ItemStack egg = level.getEntitiesOfClass(ItemEntity.class, player.getBoundingBox().inflate(2)).get(0).getItem();
        // A copy goes in the hand, so the original egg, still holding the golem's data, is kept
        // for the water case below.
        player.setItemInHand(InteractionHand.MAIN_HAND, egg.copy());
        CoralGolem back = level.getEntitiesOfClass(CoralGolem.class, new AABB(useOnGround(player))).get(0);
        assertEquals(7.0F, back.getHealth());
        assertEquals("Coralie", back.getCustomName().getString());
        assertEquals(1, back.getEffect(MobEffects.SPEED).getAmplifier());

        back.discard();
        BlockPos water = player.blockPosition().below();
        level.setBlock(water, Blocks.WATER.defaultBlockState(), 3);
        player.setItemInHand(InteractionHand.MAIN_HAND, egg);
        // Re-centres the player on its block and looks straight down (pitch 90), so the plain use
        // call aims at the water block just placed below. This differs from the useOn path used
        // for solid ground.
        player.snapTo(Vec3.atBottomCenterOf(player.blockPosition()));
        player.setXRot(90.0F);
        use(player, 0);
        assertTrue(egg.isEmpty());
        // The golem hatched in the water keeps the stored health of 7.
        assertEquals(7.0F, level.getEntitiesOfClass(CoralGolem.class, new AABB(water)).get(0).getHealth());
    }

    @Test
    void gemNamesAreStyledByTheirRarity() {
        // The hover name's siblings carry the styling: the first is blue, the second dark purple
        // and bold.
        List<Component> aquamarine = new ItemStack(YakurumItems.AQUAMARINE.get()).getHoverName().getSiblings();
        assertEquals(ChatFormatting.BLUE, aquamarine.get(0).getStyle().color());
        assertEquals(ChatFormatting.DARK_PURPLE, aquamarine.get(1).getStyle().color());
        assertTrue(aquamarine.get(1).getStyle().isBold());

        ItemStack frostarce = new ItemStack(YakurumItems.FROSTARCE_FRAGMENT.get());
        assertEquals(ChatFormatting.AQUA, frostarce.getHoverName().getSiblings().get(0).getStyle().color());
        // Forcing COMMON rarity must drop all extra styled siblings from the frostarce fragment's
        // name.
        frostarce.set(DataComponents.RARITY, Rarity.COMMON);
        assertTrue(frostarce.getHoverName().getSiblings().isEmpty());
    }

    @Test
    void equippingWaterOrFrostarceGearEnchantsIt() {
        Registry<Enchantment> enchantments = level.registryAccess().lookupOrThrow(Registries.ENCHANTMENT);
        ServerPlayer player = player(ItemStack.EMPTY);
        // The same player holds each weapon in turn. One tick after taking each in hand, both
        // enchantments must be on that stack, at level 2 and level 1.
        for (Supplier<? extends Item> weapon : List.<Supplier<? extends Item>>of(YakurumItems.WATER_SWORD, YakurumItems.WATER_GUN)) {
            ItemStack stack = new ItemStack(weapon.get());
            player.setItemInHand(InteractionHand.MAIN_HAND, stack);
            tick(1);
            assertEquals(2, stack.getEnchantments().getLevel(enchantments.getOrThrow(YakurumEnchantments.AQUATIC_ASPECT)), stack.toString());
            assertEquals(1, stack.getEnchantments().getLevel(enchantments.getOrThrow(YakurumEnchantments.MARITIME_RESTORATION)), stack.toString());
        }

        ItemStack chestplate = new ItemStack(YakurumItems.FROSTARCE_CHESTPLATE.get());
        // Armour in the chest slot is enchanted the same way, with Frostbite III after one tick.
        player.setItemSlot(EquipmentSlot.CHEST, chestplate);
        tick(1);
        assertEquals(3, chestplate.getEnchantments().getLevel(enchantments.getOrThrow(YakurumEnchantments.FROSTBITE)));
    }

    @Test
    void frostarceBootsHoldAPlayerUpOnPowderSnowWhereOtherBootsSinkIn() {
        ServerPlayer frostarce = player(ItemStack.EMPTY);
        // The diamond-booted player is the control, since vanilla powder snow only carries wearers
        // of leather boots.
        ServerPlayer diamond = player(ItemStack.EMPTY);
        for (ServerPlayer player : List.of(frostarce, diamond)) {
            // Powder snow replaces the stone from player() under each player, with stone put one
            // block lower still.
            level.setBlock(player.blockPosition().below(), Blocks.POWDER_SNOW.defaultBlockState(), 3);
            level.setBlock(player.blockPosition().below().below(), Blocks.STONE.defaultBlockState(), 3);
        }
        frostarce.setItemSlot(EquipmentSlot.FEET, new ItemStack(YakurumItems.FROSTARCE_BOOTS.get()));
        diamond.setItemSlot(EquipmentSlot.FEET, new ItemStack(Items.DIAMOND_BOOTS));

        tick(10);
        // Exact equality with 64.0 means the frostarce player did not sink at all over the 10
        // ticks.
        assertEquals(64.0, frostarce.getY());
        assertFalse(frostarce.isInPowderSnow);
        assertEquals(0, frostarce.getTicksFrozen());
        assertTrue(diamond.getY() < 64.0);
        assertTrue(diamond.isInPowderSnow);
        assertTrue(diamond.getTicksFrozen() > 0);
    }

    /** The player right-clicks the top of the block it stands on, set to the given one, as the game hands the click to the block, then to the item. */
    private static InteractionResult clickGround(ServerPlayer player, Block ground) {
        BlockPos pos = player.blockPosition().below();
        // Overwrites whatever block was there, so one player can be tested on several grounds in a
        // row.
        level.setBlock(pos, ground.defaultBlockState(), 3);
        return player.gameMode.useItemOn(player, level, player.getMainHandItem(), InteractionHand.MAIN_HAND, new BlockHitResult(Vec3.atCenterOf(pos), Direction.UP, pos, false));
    }

    private static BlockState ground(ServerPlayer player) {
        // Reads the block just under the player, the one clickGround set and clicked.
        return level.getBlockState(player.blockPosition().below());
    }

    @Test
    void waterHoeAndTheModsHoesTillDirtIntoFarmland() {
        ServerPlayer player = player(new ItemStack(YakurumItems.WATER_HOE.get()));
        // The result is not checked here; the farmland and one point of damage show the click
        // reached the hoe.
        clickGround(player, Blocks.DIRT);
        assertTrue(ground(player).is(Blocks.FARMLAND));
        assertEquals(1, player.getMainHandItem().getDamageValue());

        ServerPlayer aquamarine = player(new ItemStack(YakurumItems.AQUAMARINE_HOE.get()));
        clickGround(aquamarine, Blocks.DIRT);
        assertTrue(ground(aquamarine).is(Blocks.FARMLAND));
    }

    @Test
    void waterShovelFlattensGrassIntoAPathAndWaterAxeStripsALogButNeitherChangesStone() {
        ServerPlayer digger = player(new ItemStack(YakurumItems.WATER_SHOVEL.get()));
        assertEquals(InteractionResult.SUCCESS, clickGround(digger, Blocks.GRASS_BLOCK));
        assertTrue(ground(digger).is(Blocks.DIRT_PATH));
        assertEquals(1, digger.getMainHandItem().getDamageValue());
        // The same player clicks again with the ground now replaced by stone. PASS, and the stone
        // left as it was, show that the shovel has no effect on it.
        assertEquals(InteractionResult.PASS, clickGround(digger, Blocks.STONE));
        assertTrue(ground(digger).is(Blocks.STONE));

        ServerPlayer lumberjack = player(new ItemStack(YakurumItems.WATER_AXE.get()));
        assertEquals(InteractionResult.SUCCESS, clickGround(lumberjack, Blocks.DARK_OAK_LOG));
        assertTrue(ground(lumberjack).is(Blocks.STRIPPED_DARK_OAK_LOG));
        // Like the shovel, the axe must PASS on stone and leave it unchanged.
        assertEquals(InteractionResult.PASS, clickGround(lumberjack, Blocks.STONE));
        assertTrue(ground(lumberjack).is(Blocks.STONE));
    }
}
