/*
 * Tests the mod's client rendering by drawing whole frames into recorders instead of the screen:
 * textures asked for by the level's render types, plus the file names of GUI blits and the
 * rectangles of GUI fills. The example host starts once on the client side. Each test then gets a
 * fresh empty client level and ends by resetting the camera, closing any screen and disconnecting.
 * Entities are spawned straight into the client level, or on the server beside a joined player; in
 * the second case one server tick carries them over before a frame is checked. frame() clears all
 * three static recorders, so what the tests read always comes from the last frame.
 */
package com.norrofen.yakurum.client;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertNotSame;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.google.gson.JsonParser;
import com.mojang.blaze3d.pipeline.RenderPipeline;
import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;
import com.norrofen.yakurum.blocks.abyssal_altar.AbyssalAltarBlockEntity;
import com.norrofen.yakurum.entities.Triton;
import com.norrofen.yakurum.entities.WaterMaster;
import com.norrofen.yakurum.entities.golems.CoralGolem;
import com.norrofen.yakurum.entities.golems.PearlGolem;
import com.norrofen.yakurum.entities.guardians.CreeperGuardian;
import com.norrofen.yakurum.entities.guardians.WitherGuardian;
import com.norrofen.yakurum.entities.variant.TritonLayerVariant;
import com.norrofen.yakurum.entities.variant.TritonVariant;
import com.norrofen.yakurum.entities.variant.WaterMasterLayerVariant;
import com.norrofen.yakurum.entities.variant.WaterMasterVariant;
import com.norrofen.yakurum.example.ExampleHost;
import com.norrofen.yakurum.init.YakurumBlocks;
import com.norrofen.yakurum.init.YakurumComponents;
import com.norrofen.yakurum.init.YakurumEntities;
import com.norrofen.yakurum.init.YakurumItems;
import com.norrofen.yakurum.init.YakurumVillagerProfessions;
import com.norrofen.yakurum.items.tools.water.WaterGun;
import com.norrofen.yakurum.utils.network.InkOverlayPayload;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.NoSuchElementException;
import java.util.Set;

import net.minecraft.client.CameraType;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.model.HumanoidModel;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.Sheets;
import net.minecraft.client.renderer.special.SpecialModelRenderer;
import net.minecraft.client.renderer.special.SpecialModelRenderers;
import net.minecraft.client.resources.model.EquipmentClientInfo;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.core.component.DataComponents;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntitySpawnReason;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.npc.Villager;
import net.minecraft.world.entity.npc.VillagerData;
import net.minecraft.world.entity.projectile.ItemSupplier;
import net.minecraft.world.item.ItemDisplayContext;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.component.ChargedProjectiles;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.Vec3;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.neoforge.client.extensions.common.IClientItemExtensions;
import net.neoforged.neoforge.network.PacketDistributor;

import org.joml.Vector3f;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

class YakurumRenderingTest {
    private static final Minecraft MINECRAFT = Minecraft.getInstance();
    /**
     * Default methods run their own bodies, and every abstract method returns the proxy itself.
     * That keeps chained vertex calls such as addVertex(...).setColor(...) going while storing
     * nothing.
     */
    private static final VertexConsumer SINK = (VertexConsumer) Proxy.newProxyInstance(VertexConsumer.class.getClassLoader(),
            new Class<?>[]{VertexConsumer.class}, (proxy, method, args) -> method.isDefault() ? InvocationHandler.invokeDefault(proxy, method, args) : proxy);
    /**
     * Full locations of the textures the level asked for during the current frame, in request
     * order.
     */
    private static final List<ResourceLocation> drawn = new ArrayList<>();
    private static final List<String> blits = new ArrayList<>();
    /**
     * Each entry is {minX, minY, maxX, maxY, color}, as passed to fill.
     */
    private static final List<int[]> fills = new ArrayList<>();
    /**
     * Only render types that carry a texture add to drawn; every type gets the same discarding
     * SINK.
     */
    private static final MultiBufferSource BUFFERS = type -> {
        type.texture().ifPresent(drawn::add);
        return SINK;
    };
    /**
     * The fill coordinates asserted below depend on this 427 by 240 size: the bar under hotbar
     * slot 0 starts at x 127, and the one under slot 1 starts twenty pixels further, at 147.
     */
    private static final GuiGraphics GUI = new GuiGraphics(427, 240) {
        @Override
        public void fill(int minX, int minY, int maxX, int maxY, int color) {
            fills.add(new int[]{minX, minY, maxX, maxY, color});
        }

        @Override
        public void blit(RenderPipeline pipeline, ResourceLocation texture, int x, int y, float u, float v, int width, int height, int textureWidth, int textureHeight, int color) {
            // Only the file name is kept, so blit assertions ignore namespace and folder.
            blits.add(fileName(texture));
        }
    };
    private static ExampleHost host;

    @BeforeAll
    static void start() throws Throwable {
        host = ExampleHost.start(Dist.CLIENT);
    }

    @BeforeEach
    void enterAnEmptyLevel() {
        // A new level built from the server's registries means no entity from an earlier test is
        // still drawn.
        MINECRAFT.setLevel(new ClientLevel(host.server.registryAccess()));
    }

    @AfterEach
    void leave() {
        // The ink test switches to third person, so the camera is put back before the next test.
        // Disconnecting drops the joined player and level.
        MINECRAFT.options.setCameraType(CameraType.FIRST_PERSON);
        MINECRAFT.setScreen(null);
        MINECRAFT.disconnect();
    }

    /**
     * The entity exists only on the client, with no server copy behind it.
     */
    private static <T extends Entity> T spawn(EntityType<T> type) {
        T entity = type.create(MINECRAFT.level, EntitySpawnReason.TRIGGERED);
        MINECRAFT.level.addFreshEntity(entity);
        return entity;
    }

    /** Spawns the entity on the server beside the player, for its client to get a copy of. */
    private static <T extends Entity> T spawnBeside(ServerPlayer player, EntityType<T> type) {
        T entity = type.create(host.server.overworld(), EntitySpawnReason.TRIGGERED);
        // Three blocks along +x from the player, at the player's height.
        entity.snapTo(player.getX() + 3, player.getY(), player.getZ());
        host.server.overworld().addFreshEntity(entity);
        return entity;
    }

    /** The joined client's copy of the server's entity. */
    @SuppressWarnings("unchecked")
    private static <T extends Entity> T copyOf(T entity) {
        // Looked up by the server entity's id. assertNotSame proves the client holds its own
        // object, and assertInstanceOf both checks the class and returns the cast value.
        Entity copy = Minecraft.getInstance().level.getEntity(entity.getId());
        assertNotSame(entity, copy);
        return (T) assertInstanceOf(entity.getClass(), copy);
    }

    private static String fileName(ResourceLocation texture) {
        // Keeps what follows the last '/', so "a/b/c.png" gives "c.png"; a path with no '/' gives
        // -1 + 1 = 0 and is kept whole.
        return texture.getPath().substring(texture.getPath().lastIndexOf('/') + 1);
    }

    /** Draws one frame of the client; gives the textures of the level drawn, in order. */
    private static List<String> frame() {
        // All three recorders are emptied first, so blits and fills, read directly by tests after
        // frame(), hold only this frame's calls.
        drawn.clear();
        blits.clear();
        fills.clear();
        MINECRAFT.renderFrame(GUI, BUFFERS);
        return drawn.stream().map(YakurumRenderingTest::fileName).toList();
    }

    @Test
    void everyEntityTypeHasARendererThatDrawsItWithItsOwnTexture() {
        YakurumEntities.ENTITY_TYPES.getEntries().forEach(type -> {
            Entity entity = spawn(type.get());
            // Item-supplier entities must ask for no textured render type, and every other type
            // must ask for at least one. The type id is the failure message.
            assertEquals(!(entity instanceof ItemSupplier), !frame().isEmpty(), type.getId().toString());
            // Reads drawn directly to see namespaces; discarding afterwards keeps each type's
            // frame to itself.
            assertTrue(drawn.stream().allMatch(texture -> texture.getNamespace().equals("yakurum")), drawn::toString);
            entity.discard();
        });
    }

    @Test
    void variantsPickTheSkinAndLayerTheRenderersMapThemTo() {
        Triton triton = spawn(YakurumEntities.TRITON.get());
        triton.setVariant(TritonVariant.GOLD, TritonLayerVariant.LAYER_4);
        WaterMaster master = spawn(YakurumEntities.WATER_MASTER.get());
        master.setVariant(WaterMasterVariant.MASTER_6, WaterMasterLayerVariant.LAYER_0);

        // Draws come in spawn order. The expectation pins the renderers' mapping: GOLD gives
        // triton_golden, and WaterMaster LAYER_0 gives water_master_layer_4.
        assertEquals(List.of("triton_golden.png", "triton_layer_4.png", "water_master_6.png", "water_master_layer_4.png"), frame());
    }

    @Test
    void woundedGolemsShowTheirCracksAndSwingOnTheJoinedClient() {
        ServerPlayer player = host.joinAsPlayer();
        PearlGolem pearl = spawnBeside(player, YakurumEntities.PEARL_GOLEM.get());
        CoralGolem coral = spawnBeside(player, YakurumEntities.CORAL_GOLEM.get());
        // One server tick sends both golems to the joined client before the frame.
        host.server.tickServer(() -> true);
        assertEquals(List.of("pearl_golem.png", "coral_golem.png"), frame());

        // 100 damage to the pearl golem, then the coral golem strikes it. After a tick, the client
        // copy must show the server's health, the medium crack layer and an attack animation tick
        // of 10.
        pearl.hurtServer(host.server.overworld(), pearl.damageSources().generic(), 100.0F);
        coral.doHurtTarget(host.server.overworld(), pearl);
        host.server.tickServer(() -> true);
        assertEquals(pearl.getHealth(), copyOf(pearl).getHealth());
        assertEquals(List.of("pearl_golem.png", "pearl_golem_crackiness_medium.png", "coral_golem.png"), frame());
        assertEquals(10, copyOf(coral).getAttackAnimationTick());
    }

    @Test
    void poweredGuardiansWearTheirArmourOnTheJoinedClient() {
        ServerPlayer player = host.joinAsPlayer();
        CreeperGuardian creeper = spawnBeside(player, YakurumEntities.CREEPER_GUARDIAN.get());
        WitherGuardian wither = spawnBeside(player, YakurumEntities.WITHER_GUARDIAN.get());
        host.server.tickServer(() -> true);
        assertEquals(List.of("creeper_guardian.png", "wither_guardian.png"), frame());

        // A lightning hit is expected to power the creeper guardian, and half health to arm the
        // wither guardian; each gains an armour texture after its own.
        creeper.thunderHit(host.server.overworld(), EntityType.LIGHTNING_BOLT.create(host.server.overworld(), EntitySpawnReason.TRIGGERED));
        wither.setHealth(wither.getMaxHealth() / 2.0F);
        host.server.tickServer(() -> true);
        assertTrue(copyOf(creeper).isPowered());
        assertEquals(List.of("creeper_guardian.png", "creeper_guardian_armor.png", "wither_guardian.png", "wither_armor.png"), frame());
    }

    @Test
    void seaTreasurersWearTheGuardianHelmet() {
        Villager villager = spawn(EntityType.VILLAGER);
        assertEquals(List.of("villager.png"), frame());

        // Profession level 1 is enough for the guardian helmet texture to follow the villager's.
        villager.setVillagerData(new VillagerData(YakurumVillagerProfessions.SEA_TREASURER, 1));
        assertEquals(List.of("villager.png", "guardian.png"), frame());
    }

    @Test
    void inkFadesFromTheFaceOfThePlayerItHit() {
        ServerPlayer serverPlayer = host.joinAsPlayer();
        // Third person makes the local player's own model part of the level draw.
        MINECRAFT.options.setCameraType(CameraType.THIRD_PERSON_BACK);
        assertEquals(List.of("steve.png"), frame());

        // Sent as the server would. The next frame adds the ink face layer, and after 140 client
        // ticks it is expected to be gone.
        PacketDistributor.sendToPlayersTrackingEntityAndSelf(serverPlayer, new InkOverlayPayload(serverPlayer.getId(), 100));
        assertEquals(List.of("steve.png", "ink_face_layer.png"), frame());
        for (int tick = 0; tick < 140; tick++) {
            MINECRAFT.tick();
        }
        assertEquals(List.of("steve.png"), frame());
        serverPlayer.discard();
    }

    @Test
    void aFrameDrawsTheLevelThenTheGuiWithTheHotbarThenTheOpenScreen() {
        // Builds every GUI element at once: ink overlay, a golem at 40% health, an orb on cooldown
        // in hotbar slot 1, and the altar whose screen is opened last.
        ServerPlayer serverPlayer = host.joinAsPlayer();
        PacketDistributor.sendToPlayersTrackingEntityAndSelf(serverPlayer, new InkOverlayPayload(serverPlayer.getId(), 100));
        CoralGolem golem = spawnBeside(serverPlayer, YakurumEntities.CORAL_GOLEM.get());
        golem.setHealth(golem.getMaxHealth() * 0.4F);
        ItemStack orb = new ItemStack(YakurumItems.PINK_ORB.get());
        orb.set(YakurumComponents.COOLDOWN_UNTIL, MINECRAFT.level.getGameTime() + 3000L);
        MINECRAFT.player.getInventory().setItem(1, orb);
        BlockPos altar = new BlockPos(0, 64, 3);
        Level world = serverPlayer.level();
        world.setBlock(altar, YakurumBlocks.ABYSSAL_ALTAR.get().defaultBlockState(), 3);
        // Each offset's x and y are used as x and z around the altar, placing one pedestal per
        // offset; flag 3 updates neighbours and sends the change to clients.
        AbyssalAltarBlockEntity.offsets.forEach(offset -> world.setBlock(altar.offset(offset.x, 0, offset.y), YakurumBlocks.SEA_PEDESTAL.get().defaultBlockState(), 3));
        host.server.tickServer(() -> true);
        // The server-side right click on the altar's north face, with an empty hand, is expected
        // to open the altar screen whose background blit is checked below.
        serverPlayer.gameMode.useItemOn(serverPlayer, serverPlayer.level(), ItemStack.EMPTY, InteractionHand.MAIN_HAND,
                new BlockHitResult(Vec3.atCenterOf(altar), Direction.NORTH, altar, false));

        // In first person the player is not drawn, so only the golem and its cracks remain.
        assertEquals(List.of("coral_golem.png", "coral_golem_crackiness_medium.png"), frame());
        // The ink overlay is blitted before the screen background.
        assertEquals(List.of("ink_overlay.png", "abyssal_altar_gui.png"), blits);
        assertEquals(2, fills.size());
        // A black 13-by-2 backing under slot 1, then a 7-wide orange bar one pixel high on top of
        // it.
        assertArrayEquals(new int[]{147, 234, 160, 236, 0xFF000000}, fills.get(0));
        assertArrayEquals(new int[]{147, 234, 154, 235, 0xFFFFAA00}, fills.get(1));
        serverPlayer.discard();
    }

    @Test
    void theCooldownBarDrainsUnderTheDurabilityBar() {
        host.joinAsPlayer();
        ItemStack gun = new ItemStack(YakurumItems.WATER_GUN.get());
        MINECRAFT.player.getInventory().setItem(0, gun);
        frame();
        assertTrue(fills.isEmpty());

        // Both the cooldown length and its wall-clock end time are set; the bar under slot 0 comes
        // out 7 of 13 pixels in cyan.
        WaterGun.setCooldown(gun, 4000);
        gun.set(YakurumComponents.COOLDOWN_END_TICK.get(), System.currentTimeMillis() + 110_000L);
        frame();
        assertEquals(2, fills.size());
        assertArrayEquals(new int[]{127, 234, 140, 236, 0xFF000000}, fills.get(0));
        assertArrayEquals(new int[]{127, 234, 134, 235, 0xFF55FFFF}, fills.get(1));

        // With damage, the pair at y 234 is expected to be the durability bar, whose foreground
        // colour goes unchecked, and the cooldown pair moves two pixels up to y 232.
        gun.setDamageValue(1);
        frame();
        assertEquals(4, fills.size());
        assertArrayEquals(new int[]{127, 234, 140, 236, 0xFF000000}, fills.get(0));
        assertArrayEquals(new int[]{127, 232, 140, 234, 0xFF000000}, fills.get(2));
        assertArrayEquals(new int[]{127, 232, 134, 233, 0xFF55FFFF}, fills.get(3));
    }

    @Test
    void armourItemsBakeTheModsArmourLayersAndCrossbowsTakeTheirPoses() {
        ItemStack helmet = new ItemStack(YakurumItems.GUARDIAN_HELMET.get());
        ItemStack leggings = new ItemStack(YakurumItems.GUARDIAN_LEGGINGS.get());
        // Null asks for the mod's own model with no default to adapt. getChild throws
        // NoSuchElementException for a missing part, so the two bare calls are assertions that the
        // spikes exist.
        HumanoidModel<?> outer = (HumanoidModel<?>) IClientItemExtensions.of(helmet).getHumanoidArmorModel(helmet, EquipmentClientInfo.LayerType.HUMANOID, null);
        HumanoidModel<?> inner = (HumanoidModel<?>) IClientItemExtensions.of(leggings).getHumanoidArmorModel(leggings, EquipmentClientInfo.LayerType.HUMANOID_LEGGINGS, null);
        outer.head.getChild("helmet_spikes");
        outer.body.getChild("chest_spikes");
        assertThrows(NoSuchElementException.class, () -> inner.head.getChild("helmet_spikes"));

        ItemStack crossbow = new ItemStack(YakurumItems.WATER_CROSSBOW.get());
        Triton holder = spawn(YakurumEntities.TRITON.get());
        // An uncharged crossbow gives no arm pose override; one loaded with an arrow asks for
        // CROSSBOW_HOLD.
        assertNull(IClientItemExtensions.of(crossbow).getArmPose(holder, InteractionHand.MAIN_HAND, crossbow));
        crossbow.set(DataComponents.CHARGED_PROJECTILES, new ChargedProjectiles(List.of(new ItemStack(Items.ARROW))));
        assertEquals(HumanoidModel.ArmPose.CROSSBOW_HOLD, IClientItemExtensions.of(crossbow).getArmPose(holder, InteractionHand.MAIN_HAND, crossbow));
    }

    @Test
    void blockEntitiesTheServerSentGetTheRenderersTheModRegisters() {
        host.joinAsPlayer();
        List<Block> blocks = List.of(YakurumBlocks.ABYSSAL_ALTAR.get(), YakurumBlocks.SEA_PEDESTAL.get(), YakurumBlocks.SEA_KING_PEDESTAL.get(),
                YakurumBlocks.SEA_LANTERN_CHEST.get());
        for (int i = 0; i < blocks.size(); i++) {
            // Blocks ten apart along x at z 30. After a tick the client has their block entities,
            // and the chest sheet is expected to be the only texture requested.
            host.server.overworld().setBlock(new BlockPos(10 * i, 64, 30), blocks.get(i).defaultBlockState(), 3);
        }
        host.server.tickServer(() -> true);
        frame();
        assertEquals(List.of(Sheets.CHEST_SHEET), drawn);
    }

    @Test
    void harpoonItemModelBakesItsSpecialRenderer() {
        // Decodes the item model's special renderer from its JSON type and bakes it with the
        // client's entity models.
        SpecialModelRenderer.Unbaked unbaked = SpecialModelRenderers.CODEC.decode(JsonParser.parseString("{\"type\": \"yakurum:harpoon\"}"));
        SpecialModelRenderer<?> renderer = unbaked.bake(Minecraft.getInstance().getEntityModels());
        Set<Vector3f> extents = new HashSet<>();
        drawn.clear();

        // Null stands for no item argument. 0xF000F0 is full-bright light, overlay 0, with no
        // foil.
        renderer.render(null, ItemDisplayContext.GUI, new PoseStack(), BUFFERS, 0xF000F0, 0, false);
        renderer.getExtents(extents);
        assertEquals(List.of(ResourceLocation.fromNamespaceAndPath("yakurum", "textures/entity/projectiles/harpoon.png")), drawn);
        assertFalse(extents.isEmpty());
    }
}
