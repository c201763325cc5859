/*
 * Drives a client-side example host with joined players to check the mod's key-bound armour
 * abilities, Robot Guardian steering and the ink-ball screen overlay. Tests press key mappings or
 * send payloads on the client, then advance the server with tickServer and inspect server-side
 * players, items and entities; the ink tests also tick and render the client. All tests share one
 * overworld, and each join places the new player 100 blocks further along x.
 */
package com.norrofen.yakurum.client;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotSame;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.mojang.blaze3d.pipeline.RenderPipeline;
import com.mojang.blaze3d.vertex.VertexConsumer;
import com.norrofen.yakurum.entities.golems.RobotGuardian;
import com.norrofen.yakurum.entities.projectiles.InkBall;
import com.norrofen.yakurum.entities.projectiles.WaterBall;
import com.norrofen.yakurum.example.ExampleHost;
import com.norrofen.yakurum.init.YakurumComponents;
import com.norrofen.yakurum.init.YakurumEntities;
import com.norrofen.yakurum.init.YakurumItems;
import com.norrofen.yakurum.items.BlueBarItem;
import com.norrofen.yakurum.utils.network.RobotGuardianInputPayload;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Proxy;
import java.util.Arrays;

import net.minecraft.client.KeyMapping;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.core.BlockPos;
import net.minecraft.core.MappedRegistry;
import net.minecraft.core.registries.Registries;
import net.minecraft.network.chat.MutableComponent;
import net.minecraft.network.protocol.common.ServerboundCustomPayloadPacket;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.tags.BiomeTags;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntitySpawnReason;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.biome.Biome;
import net.minecraft.world.level.biome.Biomes;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.phys.Vec3;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.neoforge.client.event.ClientTickEvent;
import net.neoforged.neoforge.common.NeoForge;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

class YakurumNetworkTest {
    /**
     * A do-nothing vertex consumer: default interface methods run their own bodies and every other
     * call returns the proxy, so chained vertex calls keep going while nothing is drawn.
     */
    private static final VertexConsumer SINK = (VertexConsumer) Proxy.newProxyInstance(VertexConsumer.class.getClassLoader(),
            new Class<?>[]{VertexConsumer.class}, (proxy, method, args) -> method.isDefault() ? InvocationHandler.invokeDefault(proxy, method, args) : proxy);
    private static ExampleHost host;
    private static ServerLevel level;
    /**
     * Grows by 100 on each join, so players from different tests stand apart; it starts at 0,
     * which puts the first player at x 100.
     */
    private static int nextX;

    @BeforeAll
    static void start() throws Throwable {
        host = ExampleHost.start(Dist.CLIENT);
        level = host.server.overworld();
    }

    private static ServerPlayer join() {
        ServerPlayer player = host.joinAsPlayer();
        player.snapTo(nextX += 100, 64, 0);
        return player;
    }

    private static ItemStack wear(ServerPlayer player, EquipmentSlot slot, ItemStack stack) {
        player.setItemSlot(slot, stack);
        return stack;
    }

    private static void press(String key) {
        // Finds the mapping by its translation name, failing if none matches, then sets it down
        // and up again so it is not left held into later ticks.
        KeyMapping mapping = Arrays.stream(Minecraft.getInstance().options.keyMappings).filter(k -> k.getName().equals(key)).findFirst().orElseThrow();
        mapping.setDown(true);
        mapping.setDown(false);
    }

    private static void tick(int ticks) {
        for (int i = 0; i < ticks; i++) {
            // Each call runs one server tick; the supplier answers that time remains.
            host.server.tickServer(() -> true);
        }
    }

    private static long waterBallsOf(ServerPlayer player) {
        // Ownership is compared by identity, so balls belonging to other tests' players are not
        // counted.
        return level.getAllEntities().stream().filter(entity -> entity instanceof WaterBall ball && ball.getOwner() == player).count();
    }

    @Test
    void angelWingsKeyLaunchesTheWearerUpwardOnceUntilTheCooldownEnds() {
        ServerPlayer player = join();
        ItemStack wings = wear(player, EquipmentSlot.CHEST, new ItemStack(YakurumItems.ANGEL_WINGS.get()));
        double startY = player.getY();

        // Two ticks after the press the wearer must be more than two blocks above the start, and
        // the wings must carry a cooldown.
        press("key.yakurum.angel_wings");
        tick(2);
        assertTrue(player.getY() > startY + 2);
        assertTrue(BlueBarItem.isOnCooldown(wings));

        tick(60);
        double y = player.getY();
        // A second press 62 ticks after the first must give no lift while the cooldown lasts, so
        // the player keeps falling and ends up below y.
        press("key.yakurum.angel_wings");
        tick(2);
        assertTrue(player.getY() < y);
    }

    @Test
    void dampHelmetKeyShootsTwelveWaterBallsOnlyFromAWornHelmet() {
        ServerPlayer player = join();
        press("key.yakurum.damp_helmet");
        tick(1);
        assertEquals(0, waterBallsOf(player));

        ItemStack helmet = wear(player, EquipmentSlot.HEAD, new ItemStack(YakurumItems.DAMP_HELMET.get()));
        press("key.yakurum.damp_helmet");
        tick(1);
        // With the helmet worn, one press spawns exactly twelve balls owned by this player.
        assertEquals(12, waterBallsOf(player));
        assertTrue(BlueBarItem.isOnCooldown(helmet));
    }

    @Test
    void abilitiesAreRefusedWithAWarningWhereSnowGolemsMelt() {
        ServerPlayer player = join();
        // The new biome is registered under the savanna key, bound into the snow-golem-melts tag
        // and set at the player's position.
        MappedRegistry<Biome> biomes = (MappedRegistry<Biome>) level.registryAccess().lookupOrThrow(Registries.BIOME);
        Biome savanna = new Biome();
        // Flag 3 both updates neighbours and sends the change to clients.
        level.setBlock(player.blockPosition().below(), Blocks.STONE.defaultBlockState(), 3);
        level.setBiome(player.blockPosition(), biomes.register(Biomes.SAVANNA, savanna));
        biomes.bindTag(BiomeTags.SNOW_GOLEM_MELTS, savanna);
        ItemStack helmet = wear(player, EquipmentSlot.HEAD, new ItemStack(YakurumItems.DAMP_HELMET.get()));
        ItemStack boots = wear(player, EquipmentSlot.FEET, new ItemStack(YakurumItems.TRITON_BOOTS.get()));

        // Both keys are pressed before a single tick, and neither ability may fire: no balls, no
        // helmet cooldown, boots still off, and a warning as the player's last message.
        press("key.yakurum.damp_helmet");
        press("key.yakurum.triton_boots");
        tick(1);
        assertEquals(0, waterBallsOf(player));
        assertFalse(BlueBarItem.isOnCooldown(helmet));
        assertFalse(boots.getOrDefault(YakurumComponents.IS_TRITON_BOOTS_ACTIVE.get(), false));
        assertEquals("yakurum.yakurum_abilities_failure.warning", ((MutableComponent) player.getLastClientMessage()).getTranslationKey());
    }

    @Test
    void tritonBootsKeyTogglesTheBootsOncePerCooldown() {
        ServerPlayer player = join();
        ItemStack boots = wear(player, EquipmentSlot.FEET, new ItemStack(YakurumItems.TRITON_BOOTS.get()));

        // Two presses before one tick toggle the boots only once, from off to on.
        press("key.yakurum.triton_boots");
        press("key.yakurum.triton_boots");
        tick(1);
        assertTrue(boots.get(YakurumComponents.IS_TRITON_BOOTS_ACTIVE.get()));
        assertTrue(BlueBarItem.isOnCooldown(boots));

        // A cooldown end tick of 0 lies in the past, so the next press is allowed and switches the
        // boots off.
        boots.set(YakurumComponents.COOLDOWN_END_TICK.get(), 0L);
        press("key.yakurum.triton_boots");
        tick(1);
        assertFalse(boots.get(YakurumComponents.IS_TRITON_BOOTS_ACTIVE.get()));
    }

    /**
     * In water, a 5 by 7 by 5 box around the player, from 2 below to 4 above, is filled first. The
     * server robot is spawned at the player and ridden with force, and the client player
     * separately rides a client-side robot that is created but never added to the level, so the
     * local player is mounted on the client too.
     */
    private static RobotGuardian ride(ServerPlayer player, boolean inWater) {
        BlockPos at = player.blockPosition();
        if (inWater) {
            for (BlockPos pos : BlockPos.betweenClosed(at.offset(-2, -2, -2), at.offset(2, 4, 2))) {
                level.setBlock(pos, Blocks.WATER.defaultBlockState(), 3);
            }
        }
        RobotGuardian robot = YakurumEntities.ROBOT_GUARDIAN.get().create(level, EntitySpawnReason.TRIGGERED);
        robot.snapTo(player.getX(), player.getY(), player.getZ());
        level.addFreshEntity(robot);
        player.startRiding(robot, true);
        LocalPlayer local = Minecraft.getInstance().player;
        local.startRiding(YakurumEntities.ROBOT_GUARDIAN.get().create(local.level(), EntitySpawnReason.TRIGGERED), true);
        return robot;
    }

    private static void steer(boolean forward) {
        // Forward is held only while the client tick event is posted, then released; one server
        // tick then applies whatever was sent.
        Minecraft.getInstance().options.keyUp.setDown(forward);
        NeoForge.EVENT_BUS.post(new ClientTickEvent.Post());
        Minecraft.getInstance().options.keyUp.setDown(false);
        tick(1);
    }

    @Test
    void robotGuardianInWaterMovesAlongTheRidersLookAndDropsItsRiderOnLand() {
        ServerPlayer player = join();
        RobotGuardian robot = ride(player, true);
        // Yaw -90 faces positive x, so forward input should give x 0.7 and no z movement.
        Minecraft.getInstance().player.setYRot(-90.0F);

        steer(true);
        assertEquals(0.7, robot.getDeltaMovement().x, 1e-6);
        assertEquals(0.0, robot.getDeltaMovement().z, 1e-6);
        assertSame(robot, player.getVehicle());

        ServerPlayer walker = join();
        ride(walker, false);
        // On land, with no forward input, the rider must be off the robot after one server tick.
        steer(false);
        assertNull(walker.getVehicle());
    }

    @Test
    void robotGuardianInputIsClampedToTheKeysRange() {
        ServerPlayer player = join();
        RobotGuardian robot = ride(player, true);

        // The NaN, the 9.0 and the 40-long look vector are out of range, yet the robot must end up
        // with the same 0.7 along x and 0 along z as under normal steering.
        Minecraft.getInstance().getConnection().send(new ServerboundCustomPayloadPacket(
                new RobotGuardianInputPayload(Float.NaN, 9.0F, new Vec3(0.0, 0.0, 40.0))));
        tick(1);
        assertEquals(0.7, robot.getDeltaMovement().x, 1e-6);
        assertEquals(0.0, robot.getDeltaMovement().z, 1e-6);
    }

    /** The alpha of what the joined client's GUI draws over the screen this frame, 0 when nothing. */
    private static int inkOverlayAlpha() {
        int[] alpha = {0};
        // Renders one client frame through a 427 by 240 GuiGraphics whose blit records the colour
        // instead of drawing, and gives every render type the sink.
        Minecraft.getInstance().renderFrame(new GuiGraphics(427, 240) {
            @Override
            public void blit(RenderPipeline pipeline, ResourceLocation texture, int x, int y, float u, float v, int width, int height, int textureWidth, int textureHeight, int color) {
                // The unsigned shift keeps only the top byte of the ARGB colour, so 0x80FFFFFF
                // gives 128, where a signed shift would turn 255 into -1; the last blit of the
                // frame wins.
                alpha[0] = color >>> 24;
            }
        }, type -> SINK);
        return alpha[0];
    }

    /** Throws an ink ball at the player from three blocks off, for three ticks. */
    private static InkBall throwInkAt(ServerPlayer player) {
        // The ball starts one block up and toward negative z, then flies along positive z at speed
        // 1.5 with no spread; three ticks cover up to 4.5 blocks, enough to reach the player.
        InkBall ball = new InkBall(level, player.getX(), player.getY() + 1, player.getZ() - 3, new ItemStack(YakurumItems.INK_BALL.get()));
        ball.shoot(0, 0, 1, 1.5F, 0);
        level.addFreshEntity(ball);
        tick(3);
        return ball;
    }

    @Test
    void inkBallHittingAPlayerInksThatPlayersScreenUntilItFades() {
        ServerPlayer player = join();
        assertTrue(throwInkAt(player).isRemoved());
        // A hit shows the overlay at full alpha; after 120 client ticks it is at half, 127, and 20
        // ticks later it is gone.
        assertEquals(255, inkOverlayAlpha());
        for (int i = 0; i < 120; i++) {
            Minecraft.getInstance().tick();
        }
        assertEquals(127, inkOverlayAlpha());
        for (int i = 0; i < 20; i++) {
            Minecraft.getInstance().tick();
        }
        assertEquals(0, inkOverlayAlpha());
    }

    @Test
    void inkIsWipedWhenTheServerRespawnsThePlayerAndWhenAPlayerJoins() {
        ServerPlayer player = join();
        LocalPlayer inked = Minecraft.getInstance().player;
        throwInkAt(player);
        assertEquals(255, inkOverlayAlpha());

        // Respawning replaces the client's player object with one carrying the respawned id, and
        // the overlay must be cleared.
        ServerPlayer respawned = host.server.getPlayerList().respawn(player, false, Entity.RemovalReason.KILLED);
        assertEquals(0, inkOverlayAlpha());
        assertNotSame(inked, Minecraft.getInstance().player);
        assertEquals(respawned.getId(), Minecraft.getInstance().player.getId());

        throwInkAt(respawned);
        assertEquals(255, inkOverlayAlpha());
        // Another player joining must also clear the overlay.
        join();
        assertEquals(0, inkOverlayAlpha());
    }
}
