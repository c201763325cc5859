/*
 * Checks the mod's client-side behaviour against a host started for the client: particle providers
 * and a petal's motion, the altar screen fed by server data, custom item model properties, a
 * bitominous torch's flame particles, and the input effects perplexity, spin and paralysis. One
 * ClientLevel and the Minecraft singleton are shared by all tests. Before each test a fresh
 * LocalPlayer joins that level; after each, the held keys are released, every entity is discarded
 * and the screen is closed. Two tests join a server player through the host and tick server and
 * client so that block and block-entity changes reach the client level. mouse simulates clicks,
 * scrolls and moves through the mouse handler's private callbacks.
 */
package com.norrofen.yakurum.client;

import static java.util.Map.entry;
import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertNotEquals;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.google.gson.JsonObject;
import com.mojang.blaze3d.platform.InputConstants;
import com.norrofen.yakurum.YakurumMod;
import com.norrofen.yakurum.blocks.abyssal_altar.AbyssalAltarBlockEntity;
import com.norrofen.yakurum.blocks.sea_pedestal.SeaPedestalBlockEntity;
import com.norrofen.yakurum.example.ExampleHost;
import com.norrofen.yakurum.init.YakurumBlocks;
import com.norrofen.yakurum.init.YakurumComponents;
import com.norrofen.yakurum.init.YakurumEffects;
import com.norrofen.yakurum.init.YakurumItems;
import com.norrofen.yakurum.init.YakurumParticles;
import com.norrofen.yakurum.items.GuardianBattery;
import com.norrofen.yakurum.particle.AngelWingsFeather;
import com.norrofen.yakurum.particle.BitominousFlameParticle;
import com.norrofen.yakurum.particle.DeltaParticle;
import com.norrofen.yakurum.particle.ElectricityParticle;
import com.norrofen.yakurum.particle.FantasyParticle;
import com.norrofen.yakurum.particle.FrostarceParticle;
import com.norrofen.yakurum.particle.GreenEnderParticle;
import com.norrofen.yakurum.particle.InvertiBloomPetal;
import com.norrofen.yakurum.particle.NewWaterParticle;
import com.norrofen.yakurum.particle.SacredParticle;
import com.norrofen.yakurum.particle.TritonParticle;
import com.norrofen.yakurum.particle.TropicalSlimeParticle;
import com.norrofen.yakurum.screens.AbyssalAltarScreen;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.function.Supplier;

import net.minecraft.client.Minecraft;
import net.minecraft.client.MouseHandler;
import net.minecraft.client.Options;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.multiplayer.ClientPacketListener;
import net.minecraft.client.particle.Particle;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.client.renderer.item.properties.numeric.RangeSelectItemModelProperties;
import net.minecraft.client.renderer.item.properties.numeric.RangeSelectItemModelProperty;
import net.minecraft.client.renderer.item.properties.select.SelectItemModelProperties;
import net.minecraft.client.renderer.item.properties.select.SelectItemModelProperty;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.core.particles.SimpleParticleType;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.item.ItemDisplayContext;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.Vec3;
import net.neoforged.api.distmarker.Dist;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

class YakurumClientPlayTest {
    private static final Minecraft MINECRAFT = Minecraft.getInstance();
    /**
     * The client's options object, whose key mappings the input tests press and release directly.
     */
    private static final Options KEYS = MINECRAFT.options;
    private static ExampleHost host;
    private static ClientLevel level;
    private LocalPlayer player;

    @BeforeAll
    static void start() throws Throwable {
        host = ExampleHost.start(Dist.CLIENT);
        level = new ClientLevel(host.server.registryAccess());
    }

    @BeforeEach
    void joinAsPlayer() {
        MINECRAFT.setLevel(level);
        // The default player is joined with a null server player; tests that need one use
        // host.joinAsPlayer.
        this.player = this.joinAs(null);
    }

    private LocalPlayer joinAs(ServerPlayer serverPlayer) {
        // MINECRAFT.player and the returned player are the same object, so code reading either
        // sees the same player.
        MINECRAFT.player = new LocalPlayer(level, new ClientPacketListener(serverPlayer));
        level.addFreshEntity(MINECRAFT.player);
        return MINECRAFT.player;
    }

    @AfterEach
    void leave() {
        // Keys, entities and the screen live on shared static objects. Without this reset, the
        // next test would inherit held keys and the paralysed or spinning player.
        List.of(KEYS.keyUp, KEYS.keyJump, KEYS.keyAttack).forEach(key -> key.setDown(false));
        level.getAllEntities().forEach(entity -> entity.discard());
        MINECRAFT.setScreen(null);
    }

    @Test
    void everyParticleTypeIsMadeByItsProviderAndAPetalDriftsAsItsClassSays() {
        Map<Supplier<SimpleParticleType>, Class<?>> particles = Map.ofEntries(entry(YakurumParticles.WATER, NewWaterParticle.class),
                entry(YakurumParticles.SACRED, SacredParticle.class), entry(YakurumParticles.TRITON, TritonParticle.class),
                entry(YakurumParticles.BITOMINOUS_FLAME, BitominousFlameParticle.class),
                entry(YakurumParticles.SMALL_BITOMINOUS_FLAME, BitominousFlameParticle.class),
                entry(YakurumParticles.ELECTRICITY, ElectricityParticle.class), entry(YakurumParticles.TROPICAL_SLIME, TropicalSlimeParticle.class),
                entry(YakurumParticles.FROSTARCE, FrostarceParticle.class), entry(YakurumParticles.FANTASY, FantasyParticle.class),
                entry(YakurumParticles.ANGEL_FEATHER, AngelWingsFeather.class), entry(YakurumParticles.DELTA, DeltaParticle.class),
                entry(YakurumParticles.GREEN_ENDER, GreenEnderParticle.class), entry(YakurumParticles.INVERTIBLOOM_PETAL, InvertiBloomPetal.class));

        // Comparing with the registry's entry count fails the test when a particle type is
        // registered but not listed. Map.ofEntries rejects duplicate keys, so the 13 entries are
        // 13 distinct types, even though two of them share a class.
        assertEquals(YakurumParticles.PARTICLES.getEntries().size(), particles.size());
        particles.forEach((type, particle) -> assertInstanceOf(particle, MINECRAFT.particleEngine.createParticle(type.get(), 0, 64, 0, 0, 0.1, 0)));
        // A petal started at (0, 64, 0) with velocity (0.4, 0.1, 0) moves its box centre only to x
        // 0.1 after one tick, with its bottom at y 64.013 and its width 0.025.
        Particle petal = MINECRAFT.particleEngine.createParticle(YakurumParticles.INVERTIBLOOM_PETAL.get(), 0, 64, 0, 0.4, 0.1, 0);
        petal.tick();
        assertEquals(0.1, petal.getBoundingBox().getCenter().x, 1.0E-6);
        assertEquals(64.013, petal.getBoundingBox().minY, 1.0E-6);
        assertEquals(0.025, petal.getBoundingBox().getXsize(), 1.0E-6);
        // Ticks 2 to 16 bring the total to 16, after which the petal is still alive; the 17th tick
        // removes it.
        for (int tick = 1; tick < 16; tick++) {
            petal.tick();
        }
        assertTrue(petal.isAlive());
        petal.tick();
        assertFalse(petal.isAlive());
    }

    @Test
    void aSideClickOnTheAltarOpensItsScreenWithThePedestalsTheServerSent() {
        ServerPlayer serverPlayer = host.joinAsPlayer();
        Level world = serverPlayer.level();
        BlockPos altar = new BlockPos(0, 64, 0);
        world.setBlock(altar, YakurumBlocks.ABYSSAL_ALTAR.get().defaultBlockState(), 3);
        // Flag 3 notifies neighbours and sends the change to clients. A pedestal goes at each of
        // the altar's eight offsets, so the ring is full.
        AbyssalAltarBlockEntity.offsets.forEach(offset -> world.setBlock(altar.offset(offset.x, 0, offset.y), YakurumBlocks.SEA_PEDESTAL.get().defaultBlockState(), 3));
        // One server tick delivers the new blocks to MINECRAFT.level, where the pedestal two
        // blocks north still reads as empty.
        host.server.tickServer(() -> true);
        assertTrue(((SeaPedestalBlockEntity) MINECRAFT.level.getBlockEntity(altar.north(2))).inventory.getStackInSlot(0).isEmpty());

        serverPlayer.setItemInHand(InteractionHand.MAIN_HAND, new ItemStack(YakurumItems.TRITON_SCALE.get()));
        // The scale is used through the server game mode on the top of the north pedestal. After
        // another tick, the client's copy of that pedestal holds it.
        serverPlayer.gameMode.useItemOn(serverPlayer, world, serverPlayer.getMainHandItem(), InteractionHand.MAIN_HAND,
                new BlockHitResult(Vec3.atCenterOf(altar.north(2)), Direction.UP, altar.north(2), false));
        host.server.tickServer(() -> true);
        assertSame(YakurumItems.TRITON_SCALE.get(), ((SeaPedestalBlockEntity) MINECRAFT.level.getBlockEntity(altar.north(2))).inventory.getStackInSlot(0).getItem());

        // A side click on the altar opens the screen on the client. Its menu wraps the client
        // level's own block entity, is the client player's open menu and carries the server menu's
        // container id. Slot 3 shows the scale, so the pedestal two blocks north is the one behind
        // menu slot 3.
        serverPlayer.gameMode.useItemOn(serverPlayer, world, serverPlayer.getMainHandItem(), InteractionHand.MAIN_HAND,
                new BlockHitResult(Vec3.atCenterOf(altar), Direction.NORTH, altar, false));
        AbyssalAltarScreen screen = assertInstanceOf(AbyssalAltarScreen.class, MINECRAFT.screen);
        assertSame(MINECRAFT.level.getBlockEntity(altar), screen.getMenu().blockEntity);
        assertSame(screen.getMenu(), MINECRAFT.player.containerMenu);
        assertEquals(serverPlayer.containerMenu.containerId, screen.getMenu().containerId);
        assertTrue(screen.getMenu().getSlot(1).getItem().isEmpty());
        assertSame(YakurumItems.TRITON_SCALE.get(), screen.getMenu().getSlot(3).getItem().getItem());
    }

    @Test
    @SuppressWarnings({"unchecked", "rawtypes"})
    void itemModelPropertiesReadTheChargeTheActiveAndTheTritonState() {
        // Each property is looked up by the mod's identifier and decoded from an empty JSON
        // object; the select property is decoded through its type's codec().
        RangeSelectItemModelProperty charge = RangeSelectItemModelProperties.ID_MAPPER.get(YakurumMod.identifier("charge_state")).decode(new JsonObject());
        RangeSelectItemModelProperty illapa = RangeSelectItemModelProperties.ID_MAPPER.get(YakurumMod.identifier("illapa_active")).decode(new JsonObject());
        SelectItemModelProperty triton = (SelectItemModelProperty) SelectItemModelProperties.ID_MAPPER.get(YakurumMod.identifier("triton_active")).codec().decode(new JsonObject());
        ItemStack battery = new ItemStack(YakurumItems.GUARDIAN_BATTERY.get());
        ItemStack dismantler = new ItemStack(YakurumItems.ILLAPA_DISMANTLER.get());
        ItemStack boots = new ItemStack(YakurumItems.TRITON_BOOTS.get());
        // Fresh stacks read 1.0, 0.0 and false. Setting the battery's charge to 0 and both
        // components to true flips each reading.
        assertEquals(1.0F, charge.get(battery, level, this.player, 0));
        assertEquals(0.0F, illapa.get(dismantler, level, this.player, 0));
        assertEquals(false, triton.get(boots, level, this.player, 0, ItemDisplayContext.GUI));

        ((GuardianBattery) battery.getItem()).setCharge(battery, 0);
        dismantler.set(YakurumComponents.DISMANTLER_ACTIVE_COMPONENT.get(), true);
        boots.set(YakurumComponents.IS_TRITON_BOOTS_ACTIVE.get(), true);
        assertEquals(0.0F, charge.get(battery, level, this.player, 0));
        assertEquals(1.0F, illapa.get(dismantler, level, this.player, 0));
        assertEquals(true, triton.get(boots, level, this.player, 0, ItemDisplayContext.GUI));
    }

    @Test
    void aBitominousTorchBesideThePlayerMakesItsFlameParticles() {
        ServerPlayer serverPlayer = host.joinAsPlayer();
        // With stone under the player, 100 paired server and client ticks with no torch must leave
        // countParticles, which reports a string, at "0".
        serverPlayer.level().setBlock(serverPlayer.blockPosition().below(), Blocks.STONE.defaultBlockState(), 3);
        for (int tick = 0; tick < 100; tick++) {
            host.server.tickServer(() -> true);
            MINECRAFT.tick();
        }
        assertEquals("0", MINECRAFT.particleEngine.countParticles());

        // The torch goes one block east of the client player. The loop stops at the first tick
        // that shows any particle, or after 100 ticks.
        serverPlayer.level().setBlock(MINECRAFT.player.blockPosition().east(), YakurumBlocks.BITOMINOUS_TORCH.get().defaultBlockState(), 3);
        for (int tick = 0; tick < 100 && MINECRAFT.particleEngine.countParticles().equals("0"); tick++) {
            host.server.tickServer(() -> true);
            MINECRAFT.tick();
        }
        assertNotEquals("0", MINECRAFT.particleEngine.countParticles());
    }

    @Test
    void perplexityTurnsTheMovementKeysAround() {
        // Holding forward gives a move vector y of 1.0 after one tick; under perplexity the same
        // key gives -1.0.
        KEYS.keyUp.setDown(true);
        MINECRAFT.tick();
        assertEquals(1.0F, this.player.input.getMoveVector().y);

        this.player.addEffect(new MobEffectInstance(YakurumEffects.PERPLEXITY_EFFECT, 100));
        MINECRAFT.tick();
        assertEquals(-1.0F, this.player.input.getMoveVector().y);
    }

    @Test
    void spinTurnsThePlayerFasterWithItsLevel() {
        // Amplifier 1 is the effect's second level. Two ticks turn the new player's yaw from 0 to
        // 10 degrees.
        this.player.addEffect(new MobEffectInstance(YakurumEffects.SPIN_EFFECT, 100, 1));

        MINECRAFT.tick();
        MINECRAFT.tick();
        assertEquals(10.0F, this.player.getYRot());
    }

    @Test
    void paralysisLetsGoOfTheKeysAndHoldsTheMouseOutsideScreensUntilItEnds() throws ReflectiveOperationException {
        // Forward and jump are held before paralysis starts. One tick releases both and zeroes
        // forward movement.
        KEYS.keyUp.setDown(true);
        KEYS.keyJump.setDown(true);
        this.player.addEffect(new MobEffectInstance(YakurumEffects.PARALYSIS, 100));

        MINECRAFT.tick();
        assertFalse(KEYS.keyUp.isDown() || KEYS.keyJump.isDown());
        assertEquals(0.0F, this.player.input.getMoveVector().y);
        // Outside a screen, a left press and a scroll of -1 are both swallowed: the attack key
        // stays up and the selected hotbar slot stays 0.
        mouse("onPress", 0L, InputConstants.MOUSE_BUTTON_LEFT, InputConstants.PRESS, 0);
        mouse("onScroll", 0L, 0.0, -1.0);
        assertFalse(KEYS.keyAttack.isDown());
        assertEquals(0, this.player.getInventory().getSelectedSlot());

        List<double[]> clicks = new ArrayList<>();
        // The anonymous screen records each click it receives. With a screen open, the paralysed
        // player's move to (40, 25) and left press still reach it unchanged.
        MINECRAFT.setScreen(new Screen(Component.empty()) {
            @Override
            public boolean mouseClicked(double mouseX, double mouseY, int button) {
                return clicks.add(new double[]{mouseX, mouseY, button});
            }
        });
        mouse("onMove", 0L, 40.0, 25.0);
        mouse("onPress", 0L, InputConstants.MOUSE_BUTTON_LEFT, InputConstants.PRESS, 0);
        assertArrayEquals(new double[]{40.0, 25.0, InputConstants.MOUSE_BUTTON_LEFT}, clicks.get(0));
        MINECRAFT.setScreen(null);

        // Once the effect is removed, the same press holds attack and the same downward scroll
        // moves the selection from slot 0 to slot 1.
        this.player.removeEffect(YakurumEffects.PARALYSIS);
        mouse("onPress", 0L, InputConstants.MOUSE_BUTTON_LEFT, InputConstants.PRESS, 0);
        mouse("onScroll", 0L, 0.0, -1.0);
        assertTrue(KEYS.keyAttack.isDown());
        assertEquals(1, this.player.getInventory().getSelectedSlot());
    }

    /** The window reports the mouse to the client's handler through its private callbacks. */
    private static void mouse(String callback, Object... arguments) throws ReflectiveOperationException {
        // Matches the callback by name only, takes the first declared method with that name and
        // opens it with setAccessible. The arguments are passed in order; the first is the window
        // handle, which is 0L in every call here.
        Method method = Arrays.stream(MouseHandler.class.getDeclaredMethods()).filter(declared -> declared.getName().equals(callback)).findFirst().orElseThrow();
        method.setAccessible(true);
        method.invoke(MINECRAFT.mouseHandler, arguments);
    }
}
