package com.norrofen.yakurum.client;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertNotSame;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.google.gson.JsonParser;
import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;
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
import com.norrofen.yakurum.init.YakurumEntities;
import com.norrofen.yakurum.init.YakurumItems;
import com.norrofen.yakurum.init.YakurumVillagerProfessions;
import com.norrofen.yakurum.utils.network.InkOverlayPayload;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.NoSuchElementException;
import java.util.Set;

import net.minecraft.client.Minecraft;
import net.minecraft.client.model.HumanoidModel;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.Sheets;
import net.minecraft.client.renderer.entity.EntityRenderer;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.VillagerRenderer;
import net.minecraft.client.renderer.item.ItemModelResolver;
import net.minecraft.client.renderer.special.SpecialModelRenderer;
import net.minecraft.client.renderer.special.SpecialModelRenderers;
import net.minecraft.client.renderer.texture.OverlayTexture;
import net.minecraft.client.resources.model.EquipmentClientInfo;
import net.minecraft.core.BlockPos;
import net.minecraft.core.component.DataComponents;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.server.packs.resources.ResourceManager;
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
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.phys.Vec3;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.neoforge.client.extensions.common.IClientItemExtensions;
import net.neoforged.neoforge.network.PacketDistributor;

import org.joml.Vector3f;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

class YakurumRenderingTest {
    private static final VertexConsumer SINK = (VertexConsumer) Proxy.newProxyInstance(VertexConsumer.class.getClassLoader(),
            new Class<?>[]{VertexConsumer.class}, (proxy, method, args) -> method.isDefault() ? InvocationHandler.invokeDefault(proxy, method, args) : proxy);
    private static final List<ResourceLocation> drawn = new ArrayList<>();
    private static final MultiBufferSource BUFFERS = type -> {
        type.texture().ifPresent(drawn::add);
        return SINK;
    };
    private static ExampleHost host;
    private static ClientLevel level;

    @BeforeAll
    static void start() throws Throwable {
        host = ExampleHost.start(Dist.CLIENT);
        level = new ClientLevel(host.server.registryAccess());
    }

    private static <T extends Entity> T spawn(EntityType<T> type) {
        T entity = type.create(level, EntitySpawnReason.TRIGGERED);
        level.addFreshEntity(entity);
        return entity;
    }

    /** Spawns the entity on the server beside the player, for its client to get a copy of. */
    private static <T extends Entity> T spawnBeside(ServerPlayer player, EntityType<T> type) {
        T entity = type.create(host.server.overworld(), EntitySpawnReason.TRIGGERED);
        entity.snapTo(player.getX() + 3, player.getY(), player.getZ());
        host.server.overworld().addFreshEntity(entity);
        return entity;
    }

    /** The joined client's copy of the server's entity. */
    @SuppressWarnings("unchecked")
    private static <T extends Entity> T copyOf(T entity) {
        Entity copy = Minecraft.getInstance().level.getEntity(entity.getId());
        assertNotSame(entity, copy);
        return (T) assertInstanceOf(entity.getClass(), copy);
    }

    private static List<String> draw(Entity entity) {
        return draw(Minecraft.getInstance().getEntityRenderDispatcher().getRenderer(entity), entity);
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    private static List<String> draw(EntityRenderer renderer, Entity entity) {
        drawn.clear();
        renderer.render(renderer.createRenderState(entity, 0.0F), new PoseStack(), BUFFERS, 0xF000F0);
        return drawn.stream().map(texture -> texture.getPath().substring(texture.getPath().lastIndexOf('/') + 1)).toList();
    }

    @Test
    void everyEntityTypeHasARendererThatDrawsItWithItsOwnTexture() {
        YakurumEntities.ENTITY_TYPES.getEntries().forEach(type -> {
            Entity entity = spawn(type.get());
            assertEquals(!(entity instanceof ItemSupplier), !draw(entity).isEmpty(), type.getId().toString());
            assertTrue(drawn.stream().allMatch(texture -> texture.getNamespace().equals("yakurum")), drawn::toString);
        });
    }

    @Test
    void variantsPickTheSkinAndLayerTheRenderersMapThemTo() {
        Triton triton = spawn(YakurumEntities.TRITON.get());
        triton.setVariant(TritonVariant.GOLD, TritonLayerVariant.LAYER_4);
        WaterMaster master = spawn(YakurumEntities.WATER_MASTER.get());
        master.setVariant(WaterMasterVariant.MASTER_6, WaterMasterLayerVariant.LAYER_0);

        assertEquals(List.of("triton_golden.png", "triton_layer_4.png"), draw(triton));
        assertEquals(List.of("water_master_6.png", "water_master_layer_4.png"), draw(master));
    }

    @Test
    void woundedGolemsShowTheirCracksAndSwingOnTheJoinedClient() {
        ServerPlayer player = host.joinAsPlayer();
        PearlGolem pearl = spawnBeside(player, YakurumEntities.PEARL_GOLEM.get());
        CoralGolem coral = spawnBeside(player, YakurumEntities.CORAL_GOLEM.get());
        host.server.tickServer(() -> true);
        assertEquals(List.of("pearl_golem.png"), draw(copyOf(pearl)));

        pearl.hurtServer(host.server.overworld(), pearl.damageSources().generic(), 100.0F);
        coral.doHurtTarget(host.server.overworld(), pearl);
        host.server.tickServer(() -> true);
        assertEquals(pearl.getHealth(), copyOf(pearl).getHealth());
        assertEquals(List.of("pearl_golem.png", "pearl_golem_crackiness_medium.png"), draw(copyOf(pearl)));
        assertEquals(10, copyOf(coral).getAttackAnimationTick());
    }

    @Test
    void poweredGuardiansWearTheirArmourOnTheJoinedClient() {
        ServerPlayer player = host.joinAsPlayer();
        CreeperGuardian creeper = spawnBeside(player, YakurumEntities.CREEPER_GUARDIAN.get());
        WitherGuardian wither = spawnBeside(player, YakurumEntities.WITHER_GUARDIAN.get());
        host.server.tickServer(() -> true);
        assertEquals(List.of("creeper_guardian.png"), draw(copyOf(creeper)));
        assertEquals(List.of("wither_guardian.png"), draw(copyOf(wither)));

        creeper.thunderHit(host.server.overworld(), EntityType.LIGHTNING_BOLT.create(host.server.overworld(), EntitySpawnReason.TRIGGERED));
        wither.setHealth(wither.getMaxHealth() / 2.0F);
        host.server.tickServer(() -> true);
        assertTrue(copyOf(creeper).isPowered());
        assertEquals(List.of("creeper_guardian.png", "creeper_guardian_armor.png"), draw(copyOf(creeper)));
        assertEquals(List.of("wither_guardian.png", "wither_armor.png"), draw(copyOf(wither)));
    }

    @Test
    void seaTreasurersWearTheGuardianHelmet() {
        Minecraft minecraft = Minecraft.getInstance();
        VillagerRenderer renderer = new VillagerRenderer(new EntityRendererProvider.Context(minecraft.getEntityRenderDispatcher(), new ItemModelResolver(),
                minecraft.getBlockRenderer(), new ResourceManager() {
                }, minecraft.getEntityModels()));
        Villager villager = spawn(EntityType.VILLAGER);
        assertEquals(List.of("villager.png"), draw(renderer, villager));

        villager.setVillagerData(new VillagerData(YakurumVillagerProfessions.SEA_TREASURER, 1));
        assertEquals(List.of("villager.png", "guardian.png"), draw(renderer, villager));
    }

    @Test
    void inkFadesFromTheFaceOfThePlayerItHit() {
        ServerPlayer serverPlayer = host.joinAsPlayer();
        LocalPlayer player = Minecraft.getInstance().player;
        assertEquals(List.of("steve.png"), draw(player));

        PacketDistributor.sendToPlayersTrackingEntityAndSelf(serverPlayer, new InkOverlayPayload(serverPlayer.getId(), 100));
        assertEquals(List.of("steve.png", "ink_face_layer.png"), draw(player));
        for (int tick = 0; tick < 140; tick++) {
            Minecraft.getInstance().tick();
        }
        assertEquals(List.of("steve.png"), draw(player));
        player.discard();
        serverPlayer.discard();
    }

    @Test
    void armourItemsBakeTheModsArmourLayersAndCrossbowsTakeTheirPoses() {
        ItemStack helmet = new ItemStack(YakurumItems.GUARDIAN_HELMET.get());
        ItemStack leggings = new ItemStack(YakurumItems.GUARDIAN_LEGGINGS.get());
        HumanoidModel<?> outer = (HumanoidModel<?>) IClientItemExtensions.of(helmet).getHumanoidArmorModel(helmet, EquipmentClientInfo.LayerType.HUMANOID, null);
        HumanoidModel<?> inner = (HumanoidModel<?>) IClientItemExtensions.of(leggings).getHumanoidArmorModel(leggings, EquipmentClientInfo.LayerType.HUMANOID_LEGGINGS, null);
        outer.head.getChild("helmet_spikes");
        outer.body.getChild("chest_spikes");
        assertThrows(NoSuchElementException.class, () -> inner.head.getChild("helmet_spikes"));

        ItemStack crossbow = new ItemStack(YakurumItems.WATER_CROSSBOW.get());
        Triton holder = spawn(YakurumEntities.TRITON.get());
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
            host.server.overworld().setBlock(new BlockPos(10 * i, 64, 30), blocks.get(i).defaultBlockState(), 3);
        }
        host.server.tickServer(() -> true);
        drawn.clear();
        for (int i = 0; i < blocks.size(); i++) {
            BlockEntity blockEntity = Minecraft.getInstance().level.getBlockEntity(new BlockPos(10 * i, 64, 30));
            Minecraft.getInstance().getBlockEntityRenderDispatcher().getRenderer(blockEntity)
                    .render(blockEntity, 0.0F, new PoseStack(), BUFFERS, 0xF000F0, OverlayTexture.NO_OVERLAY, Vec3.ZERO);
        }
        assertEquals(List.of(Sheets.CHEST_SHEET), drawn);
    }

    @Test
    void harpoonItemModelBakesItsSpecialRenderer() {
        SpecialModelRenderer.Unbaked unbaked = SpecialModelRenderers.CODEC.decode(JsonParser.parseString("{\"type\": \"yakurum:harpoon\"}"));
        SpecialModelRenderer<?> renderer = unbaked.bake(Minecraft.getInstance().getEntityModels());
        Set<Vector3f> extents = new HashSet<>();
        drawn.clear();

        renderer.render(null, ItemDisplayContext.GUI, new PoseStack(), BUFFERS, 0xF000F0, 0, false);
        renderer.getExtents(extents);
        assertEquals(List.of(ResourceLocation.fromNamespaceAndPath("yakurum", "textures/entity/projectiles/harpoon.png")), drawn);
        assertFalse(extents.isEmpty());
    }
}
