/*
 * Wires the mod's client-side rendering and input into the NeoForge client. Each static listener
 * answers one client event by registering renderers, model layers, item model properties, particle
 * providers, menu screens, item render extensions or slot decorations against the registry objects
 * defined in the init classes. The registration listeners run during client startup, and the layer
 * definitions registered here must exist before any renderer that bakes them is built. One
 * listener instead runs every client tick and turns movement keys into an input packet while the
 * player rides a robot guardian. No state is kept between calls; everything is handed to vanilla
 * or NeoForge registries.
 */
package com.norrofen.yakurum;

import com.norrofen.yakurum.blocks.abyssal_altar.AbyssalAltarBlockEntityRenderer;
import com.norrofen.yakurum.blocks.sea_king_pedestal.SeaKingPedestalBlockEntityRenderer;
import com.norrofen.yakurum.blocks.sea_lantern.SeaLanternChestRenderer;
import com.norrofen.yakurum.blocks.sea_pedestal.SeaPedestalBlockEntityRenderer;
import com.norrofen.yakurum.client.YakurumLayerModel;
import com.norrofen.yakurum.client.renderer.layers.InkPlayerLayer;
import com.norrofen.yakurum.client.renderer.models.AnchovyModel;
import com.norrofen.yakurum.client.renderer.models.BipedGuardianModel;
import com.norrofen.yakurum.client.renderer.models.CecaeliaModel;
import com.norrofen.yakurum.client.renderer.models.CreeperGuardianModel;
import com.norrofen.yakurum.client.renderer.models.DampModel;
import com.norrofen.yakurum.client.renderer.models.HarpoonModel;
import com.norrofen.yakurum.client.renderer.models.KrakenModel;
import com.norrofen.yakurum.client.renderer.models.WitherGuardianModel;
import com.norrofen.yakurum.client.renderer.models.golems.AquamarineGolemModel;
import com.norrofen.yakurum.client.renderer.models.golems.CoralGolemModel;
import com.norrofen.yakurum.client.renderer.models.golems.GuardianEyeModel;
import com.norrofen.yakurum.client.renderer.models.golems.PearlGolemModel;
import com.norrofen.yakurum.client.renderer.models.golems.PrismarineGolemModel;
import com.norrofen.yakurum.client.renderer.models.golems.SeaShellGolemModel;
import com.norrofen.yakurum.client.renderer.renderers.YThrownItemRenderer;
import com.norrofen.yakurum.client.renderer.renderers.entities.AstralCreeperRenderer;
import com.norrofen.yakurum.client.renderer.renderers.entities.CecaeliaRenderer;
import com.norrofen.yakurum.client.renderer.renderers.entities.DampRenderer;
import com.norrofen.yakurum.client.renderer.renderers.entities.DrownedVillagerRenderer;
import com.norrofen.yakurum.client.renderer.renderers.entities.FrozenZombieRenderer;
import com.norrofen.yakurum.client.renderer.renderers.entities.IcyCreeperRenderer;
import com.norrofen.yakurum.client.renderer.renderers.entities.KingTritonRenderer;
import com.norrofen.yakurum.client.renderer.renderers.entities.KrakenRenderer;
import com.norrofen.yakurum.client.renderer.renderers.entities.OctopusRenderer;
import com.norrofen.yakurum.client.renderer.renderers.entities.PirateSkeletonRenderer;
import com.norrofen.yakurum.client.renderer.renderers.entities.PoseidonRenderer;
import com.norrofen.yakurum.client.renderer.renderers.entities.SunkenSkeletonRenderer;
import com.norrofen.yakurum.client.renderer.renderers.entities.TritonRenderer;
import com.norrofen.yakurum.client.renderer.renderers.entities.TropicalSlimeRenderer;
import com.norrofen.yakurum.client.renderer.renderers.entities.WaterMasterRenderer;
import com.norrofen.yakurum.client.renderer.renderers.entities.WaterSpiderRenderer;
import com.norrofen.yakurum.client.renderer.renderers.entities.WhiteEndermanRenderer;
import com.norrofen.yakurum.client.renderer.renderers.entities.fish.AnchovyRenderer;
import com.norrofen.yakurum.client.renderer.renderers.entities.fish.GoldenFishRenderer;
import com.norrofen.yakurum.client.renderer.renderers.entities.fish.PaicheRenderer;
import com.norrofen.yakurum.client.renderer.renderers.entities.fish.YellowCodRenderer;
import com.norrofen.yakurum.client.renderer.renderers.entities.golems.AquamarineGolemRenderer;
import com.norrofen.yakurum.client.renderer.renderers.entities.golems.CoralGolemRenderer;
import com.norrofen.yakurum.client.renderer.renderers.entities.golems.GuardianEyeRenderer;
import com.norrofen.yakurum.client.renderer.renderers.entities.golems.PearlGolemRenderer;
import com.norrofen.yakurum.client.renderer.renderers.entities.golems.PrismarineGolemRenderer;
import com.norrofen.yakurum.client.renderer.renderers.entities.golems.RobotGuardianRenderer;
import com.norrofen.yakurum.client.renderer.renderers.entities.golems.SeaShellGolemRenderer;
import com.norrofen.yakurum.client.renderer.renderers.entities.guardians.AncientGuardianRenderer;
import com.norrofen.yakurum.client.renderer.renderers.entities.guardians.BipedGuardianRenderer;
import com.norrofen.yakurum.client.renderer.renderers.entities.guardians.CreeperGuardianRenderer;
import com.norrofen.yakurum.client.renderer.renderers.entities.guardians.EnderGuardianRenderer;
import com.norrofen.yakurum.client.renderer.renderers.entities.guardians.FakeAncientGuardianRenderer;
import com.norrofen.yakurum.client.renderer.renderers.entities.guardians.FlyingGuardianRenderer;
import com.norrofen.yakurum.client.renderer.renderers.entities.guardians.FrozenGuardianRenderer;
import com.norrofen.yakurum.client.renderer.renderers.entities.guardians.InfernalGuardianRenderer;
import com.norrofen.yakurum.client.renderer.renderers.entities.guardians.MiniGuardianRenderer;
import com.norrofen.yakurum.client.renderer.renderers.entities.guardians.QuickGuardianRenderer;
import com.norrofen.yakurum.client.renderer.renderers.entities.guardians.ShinyGuardianRenderer;
import com.norrofen.yakurum.client.renderer.renderers.entities.guardians.SkeletonGuardianRenderer;
import com.norrofen.yakurum.client.renderer.renderers.entities.guardians.WitherGuardianRenderer;
import com.norrofen.yakurum.client.renderer.renderers.entities.guardians.WitherSkeletonGuardianRenderer;
import com.norrofen.yakurum.client.renderer.renderers.entities.guardians.ZombieGuardianRenderer;
import com.norrofen.yakurum.client.renderer.renderers.items.AncestralFishingHookRenderer;
import com.norrofen.yakurum.client.renderer.renderers.items.AquaticArrowRenderer;
import com.norrofen.yakurum.client.renderer.renderers.items.HarpoonRenderer;
import com.norrofen.yakurum.client.renderer.renderers.items.HarpoonSpecialRenderer;
import com.norrofen.yakurum.client.renderer.renderers.items.NauticalArrowRenderer;
import com.norrofen.yakurum.entities.golems.RobotGuardian;
import com.norrofen.yakurum.init.YakurumBlockEntities;
import com.norrofen.yakurum.init.YakurumBlocks;
import com.norrofen.yakurum.init.YakurumComponents;
import com.norrofen.yakurum.init.YakurumEntities;
import com.norrofen.yakurum.init.YakurumFluids;
import com.norrofen.yakurum.init.YakurumItems;
import com.norrofen.yakurum.init.YakurumMenus;
import com.norrofen.yakurum.init.YakurumParticles;
import com.norrofen.yakurum.items.BlueBarItem;
import com.norrofen.yakurum.items.tools.water.WaterGun;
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
import com.norrofen.yakurum.utils.network.RobotGuardianInputPayload;
import com.norrofen.yakurum.utils.properties.GuardianBatteryChargeProperty;
import com.norrofen.yakurum.utils.properties.IllapaDismantlerActiveProperty;
import com.norrofen.yakurum.utils.properties.TritonBootsActiveProperty;

import net.minecraft.client.Minecraft;
import net.minecraft.client.model.HumanoidArmorModel;
import net.minecraft.client.model.HumanoidModel;
import net.minecraft.client.model.Model;
import net.minecraft.client.model.SquidModel;
import net.minecraft.client.model.geom.EntityModelSet;
import net.minecraft.client.model.geom.ModelLayers;
import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.client.model.geom.builders.CubeDeformation;
import net.minecraft.client.model.geom.builders.LayerDefinition;
import net.minecraft.client.renderer.ItemBlockRenderTypes;
import net.minecraft.client.renderer.chunk.ChunkSectionLayer;
import net.minecraft.client.renderer.entity.EntityRenderers;
import net.minecraft.client.renderer.entity.ThrownItemRenderer;
import net.minecraft.client.renderer.entity.player.PlayerRenderer;
import net.minecraft.client.renderer.entity.state.HumanoidRenderState;
import net.minecraft.client.resources.PlayerSkin;
import net.minecraft.client.resources.model.EquipmentClientInfo;
import net.minecraft.network.protocol.common.ServerboundCustomPayloadPacket;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.tags.ItemTags;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.CrossbowItem;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.component.DyedItemColor;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.fml.event.lifecycle.FMLClientSetupEvent;
import net.neoforged.neoforge.client.IItemDecorator;
import net.neoforged.neoforge.client.event.ClientTickEvent;
import net.neoforged.neoforge.client.event.EntityRenderersEvent;
import net.neoforged.neoforge.client.event.RegisterItemDecorationsEvent;
import net.neoforged.neoforge.client.event.RegisterMenuScreensEvent;
import net.neoforged.neoforge.client.event.RegisterParticleProvidersEvent;
import net.neoforged.neoforge.client.event.RegisterRangeSelectItemModelPropertyEvent;
import net.neoforged.neoforge.client.event.RegisterSelectItemModelPropertyEvent;
import net.neoforged.neoforge.client.event.RegisterSpecialModelRendererEvent;
import net.neoforged.neoforge.client.extensions.common.IClientItemExtensions;
import net.neoforged.neoforge.client.extensions.common.RegisterClientExtensionsEvent;

import org.jetbrains.annotations.NotNull;

@EventBusSubscriber(modid = "yakurum", value = Dist.CLIENT)
public final class YakurumClientEvents {
    /**
     * Binds the id yakurum:harpoon to the harpoon special renderer's codec. An item model
     * definition whose special model type names that id is decoded into this renderer, so the id
     * here and in those definitions must match.
     */
    @SubscribeEvent
    public static void onRegisterSpecialRenderers(RegisterSpecialModelRendererEvent event) {
        event.register(ResourceLocation.fromNamespaceAndPath("yakurum", "harpoon"), HarpoonSpecialRenderer.Unbaked.MAP_CODEC);
    }

    /**
     * Range-select properties yield a number that item model definitions compare against
     * thresholds to pick a model. charge_state and illapa_active are the ids those definitions
     * must name.
     */
    @SubscribeEvent
    public static void onRegisterItemModelProperties(RegisterRangeSelectItemModelPropertyEvent event){
        event.register(ResourceLocation.fromNamespaceAndPath("yakurum", "charge_state"), GuardianBatteryChargeProperty.CODEC);
        event.register(ResourceLocation.fromNamespaceAndPath("yakurum", "illapa_active"), IllapaDismantlerActiveProperty.CODEC);
    }

    /**
     * Select properties yield discrete values that item model definitions match case by case;
     * triton_active is the id those definitions must use.
     */
    @SubscribeEvent
    public static void onRegisterSelectItemModelProperties(RegisterSelectItemModelPropertyEvent event){
        event.register(ResourceLocation.fromNamespaceAndPath("yakurum", "triton_active"), TritonBootsActiveProperty.TYPE);
    }

    /**
     * Maps the abyssal altar menu type to its screen. When that menu opens on the client, the
     * lambda builds an AbyssalAltarScreen from the menu, the player inventory and the title.
     */
    @SubscribeEvent
    public static void clientLoad(@NotNull final RegisterMenuScreensEvent event) {
        event.register(YakurumMenus.ABYSSAL_ALTAR.get(), (menu, inventory, title) -> new AbyssalAltarScreen(menu, inventory, title));
    }

    /**
     * Client setup does two kinds of work. The entity renderer registrations are queued with
     * enqueueWork and run later on the main thread. The render layer assignments after the queued
     * block run right away on the thread that delivers the event.
     */
    @SubscribeEvent
    public static void onClientSetup(@NotNull FMLClientSetupEvent event) {
        event.enqueueWork(() -> {
        // Vanilla's thrown item renderer draws the entity as the item it supplies, facing the
        // camera, so these projectiles need no model of their own.
        EntityRenderers.register(YakurumEntities.ICE_BALL_ENTITY.get(), ThrownItemRenderer::new);
        EntityRenderers.register(YakurumEntities.WATER_BALL_ENTITY.get(), ThrownItemRenderer::new);
        EntityRenderers.register(YakurumEntities.ASTRAL_STAR_ENTITY.get(), ThrownItemRenderer::new);
        EntityRenderers.register(YakurumEntities.INK_BALL_ENTITY.get(), ThrownItemRenderer::new);
        EntityRenderers.register(YakurumEntities.AQUATIC_ARROW_ENTITY.get(), AquaticArrowRenderer::new);
        EntityRenderers.register(YakurumEntities.NAUTICAL_ARROW_ENTITY.get(), NauticalArrowRenderer::new);
        // These three projectiles use the mod's own thrown item renderer instead of the vanilla
        // one.
        EntityRenderers.register(YakurumEntities.WATER_SHURIKEN_ENTITY.get(), YThrownItemRenderer::new);
        EntityRenderers.register(YakurumEntities.ZEUS_THUNDER_ENTITY.get(), YThrownItemRenderer::new);
        EntityRenderers.register(YakurumEntities.SEA_STAR_ENTITY.get(), YThrownItemRenderer::new);
        EntityRenderers.register(YakurumEntities.TNT_GRENADE_ENTITY.get(), ThrownItemRenderer::new);
        EntityRenderers.register(YakurumEntities.FANTASIA_BALL_ENTITY.get(), ThrownItemRenderer::new);
        EntityRenderers.register(YakurumEntities.BUBBLE_BALL_ENTITY.get(), ThrownItemRenderer::new);
        EntityRenderers.register(YakurumEntities.THROWABLE_COBWEB_ENTITY.get(), ThrownItemRenderer::new);
        // The harpoon and the fishing hook get dedicated renderers rather than a flat item sprite.
        EntityRenderers.register(YakurumEntities.HARPOON_ENTITY.get(), HarpoonRenderer::new);
        EntityRenderers.register(YakurumEntities.ANCESTRAL_FISHING_HOOK.get(), AncestralFishingHookRenderer::new);

        // Each constructor reference receives the renderer provider context when renderers are
        // built. Any model layer a renderer bakes from that context must already be registered in
        // registerLayers.
        EntityRenderers.register(YakurumEntities.FROZEN_ZOMBIE.get(), FrozenZombieRenderer::new);
        EntityRenderers.register(YakurumEntities.ICY_CREEPER.get(), IcyCreeperRenderer::new);
        EntityRenderers.register(YakurumEntities.ASTRAL_CREEPER.get(), AstralCreeperRenderer::new);
        EntityRenderers.register(YakurumEntities.TROPICAL_SLIME.get(), TropicalSlimeRenderer::new);
        EntityRenderers.register(YakurumEntities.SUNKEN_SKELETON.get(), SunkenSkeletonRenderer::new);
        EntityRenderers.register(YakurumEntities.WHITE_ENDERMAN.get(), WhiteEndermanRenderer::new);
        EntityRenderers.register(YakurumEntities.WATER_SPIDER.get(), WaterSpiderRenderer::new);
        EntityRenderers.register(YakurumEntities.DAMP.get(), DampRenderer::new);
        // The octopus reuses vanilla squid geometry. The lambda's context bakes the adult and baby
        // squid layers into two SquidModel instances and passes both to the renderer, adult first
        // and baby second.
        EntityRenderers.register(YakurumEntities.OCTOPUS.get(), octopusRenderer -> new OctopusRenderer(octopusRenderer,
                new SquidModel(octopusRenderer.bakeLayer(ModelLayers.SQUID)),
                new SquidModel(octopusRenderer.bakeLayer(ModelLayers.SQUID_BABY))));
        EntityRenderers.register(YakurumEntities.PIRATE_SKELETON.get(), PirateSkeletonRenderer::new);
        EntityRenderers.register(YakurumEntities.CECAELIA.get(), CecaeliaRenderer::new);
        EntityRenderers.register(YakurumEntities.KRAKEN.get(), KrakenRenderer::new);
        EntityRenderers.register(YakurumEntities.DROWNED_VILLAGER.get(), DrownedVillagerRenderer::new);
        EntityRenderers.register(YakurumEntities.TRITON.get(), TritonRenderer::new);
        EntityRenderers.register(YakurumEntities.POSEIDON.get(), PoseidonRenderer::new);
        EntityRenderers.register(YakurumEntities.KING_TRITON.get(), KingTritonRenderer::new);
        EntityRenderers.register(YakurumEntities.WATER_MASTER.get(), WaterMasterRenderer::new);

        EntityRenderers.register(YakurumEntities.QUICK_GUARDIAN.get(), QuickGuardianRenderer::new);
        EntityRenderers.register(YakurumEntities.MINI_GUARDIAN.get(), MiniGuardianRenderer::new);
        EntityRenderers.register(YakurumEntities.SHINY_GUARDIAN.get(), ShinyGuardianRenderer::new);
        EntityRenderers.register(YakurumEntities.FLYING_GUARDIAN.get(), FlyingGuardianRenderer::new);

        EntityRenderers.register(YakurumEntities.SKELETON_GUARDIAN.get(), SkeletonGuardianRenderer::new);
        EntityRenderers.register(YakurumEntities.CREEPER_GUARDIAN.get(), CreeperGuardianRenderer::new);
        EntityRenderers.register(YakurumEntities.FROZEN_GUARDIAN.get(), FrozenGuardianRenderer::new);
        EntityRenderers.register(YakurumEntities.INFERNAL_GUARDIAN.get(), InfernalGuardianRenderer::new);
        EntityRenderers.register(YakurumEntities.ZOMBIE_GUARDIAN.get(), ZombieGuardianRenderer::new);
        EntityRenderers.register(YakurumEntities.WITHER_SKELETON_GUARDIAN.get(), WitherSkeletonGuardianRenderer::new);
        EntityRenderers.register(YakurumEntities.ENDER_GUARDIAN.get(), EnderGuardianRenderer::new);

        EntityRenderers.register(YakurumEntities.ANCIENT_GUARDIAN.get(), AncientGuardianRenderer::new);
        EntityRenderers.register(YakurumEntities.FAKE_ANCIENT_GUARDIAN.get(), FakeAncientGuardianRenderer::new);
        EntityRenderers.register(YakurumEntities.WITHER_GUARDIAN.get(), WitherGuardianRenderer::new);
        EntityRenderers.register(YakurumEntities.BIPED_GUARDIAN.get(), BipedGuardianRenderer::new);
        EntityRenderers.register(YakurumEntities.ROBOT_GUARDIAN.get(), RobotGuardianRenderer::new);

        EntityRenderers.register(YakurumEntities.AQUAMARINE_GOLEM.get(), AquamarineGolemRenderer::new);
        EntityRenderers.register(YakurumEntities.CORAL_GOLEM.get(), CoralGolemRenderer::new);
        EntityRenderers.register(YakurumEntities.PEARL_GOLEM.get(), PearlGolemRenderer::new);
        EntityRenderers.register(YakurumEntities.PRISMARINE_GOLEM.get(), PrismarineGolemRenderer::new);
        EntityRenderers.register(YakurumEntities.SEA_SHELL_GOLEM.get(), SeaShellGolemRenderer::new);
        EntityRenderers.register(YakurumEntities.GUARDIAN_EYE.get(), GuardianEyeRenderer::new);

        EntityRenderers.register(YakurumEntities.ANCHOVY.get(), AnchovyRenderer::new);
        EntityRenderers.register(YakurumEntities.GOLDEN_FISH.get(), GoldenFishRenderer::new);
        EntityRenderers.register(YakurumEntities.PAICHE.get(), PaicheRenderer::new);
        EntityRenderers.register(YakurumEntities.YELLOW_COD.get(), YellowCodRenderer::new);
        });

        // Blocks whose textures have fully transparent pixels, such as the plants, torches and the
        // fish tank, go to CUTOUT so those pixels are discarded. Each potted variant is a separate
        // block and needs its own entry.
        ItemBlockRenderTypes.setRenderLayer(YakurumBlocks.CORAL_PLANT.get(), ChunkSectionLayer.CUTOUT);
        ItemBlockRenderTypes.setRenderLayer(YakurumBlocks.SEA_KING_STAR.get(), ChunkSectionLayer.CUTOUT);
        ItemBlockRenderTypes.setRenderLayer(YakurumBlocks.ATROSANGUINEAN_COSMOS.get(), ChunkSectionLayer.CUTOUT);
        ItemBlockRenderTypes.setRenderLayer(YakurumBlocks.POTTED_ATROSANGUINEAN_COSMOS.get(), ChunkSectionLayer.CUTOUT);
        ItemBlockRenderTypes.setRenderLayer(YakurumBlocks.LIMEBELL.get(), ChunkSectionLayer.CUTOUT);
        ItemBlockRenderTypes.setRenderLayer(YakurumBlocks.POTTED_LIMEBELL.get(), ChunkSectionLayer.CUTOUT);
        ItemBlockRenderTypes.setRenderLayer(YakurumBlocks.FROSTY_ROSE.get(), ChunkSectionLayer.CUTOUT);
        ItemBlockRenderTypes.setRenderLayer(YakurumBlocks.POTTED_FROSTY_ROSE.get(), ChunkSectionLayer.CUTOUT);
        ItemBlockRenderTypes.setRenderLayer(YakurumBlocks.INVERSIBLOOM.get(), ChunkSectionLayer.CUTOUT);
        ItemBlockRenderTypes.setRenderLayer(YakurumBlocks.BITOMINOUS_TORCH.get(), ChunkSectionLayer.CUTOUT);
        ItemBlockRenderTypes.setRenderLayer(YakurumBlocks.WALL_BITOMINOUS_TORCH.get(), ChunkSectionLayer.CUTOUT);
        // TRANSLUCENT blends partly transparent pixels with whatever is behind them. It is used
        // here for the slime block, the glass-like blocks and both pedestals.
        ItemBlockRenderTypes.setRenderLayer(YakurumBlocks.TROPICAL_SLIME_BLOCK.get(), ChunkSectionLayer.TRANSLUCENT);
        ItemBlockRenderTypes.setRenderLayer(YakurumBlocks.POSEIDON_STATUE.get(), ChunkSectionLayer.CUTOUT);
        ItemBlockRenderTypes.setRenderLayer(YakurumBlocks.WATER_DIAMOND_BLOCK.get(), ChunkSectionLayer.TRANSLUCENT);
        ItemBlockRenderTypes.setRenderLayer(YakurumBlocks.TEMPORAL_RAINBOW_GLASS.get(), ChunkSectionLayer.TRANSLUCENT);
        ItemBlockRenderTypes.setRenderLayer(YakurumBlocks.SEA_PEDESTAL.get(), ChunkSectionLayer.TRANSLUCENT);
        ItemBlockRenderTypes.setRenderLayer(YakurumBlocks.SEA_KING_PEDESTAL.get(), ChunkSectionLayer.TRANSLUCENT);
        
        // The still source and the flowing fluid are separate fluids, so each gets its own entry;
        // a fluid left out stays in the default layer.
        ItemBlockRenderTypes.setRenderLayer(YakurumFluids.TEMPORAL_WATER.get(), ChunkSectionLayer.TRANSLUCENT);
        ItemBlockRenderTypes.setRenderLayer(YakurumFluids.FLOWING_TEMPORAL_WATER.get(), ChunkSectionLayer.TRANSLUCENT);

        ItemBlockRenderTypes.setRenderLayer(YakurumBlocks.FISH_TANK_BLOCK.get(), ChunkSectionLayer.CUTOUT);
    }

    @SubscribeEvent
    public static void registerBlockEntityRenderers(EntityRenderersEvent.@NotNull RegisterRenderers event) {
        // Block entity renderers draw per-frame content on top of the static block model. Each
        // factory receives the block entity renderer provider context when the renderers are
        // created.
        event.registerBlockEntityRenderer(YakurumBlockEntities.SEA_PEDESTAL.get(), SeaPedestalBlockEntityRenderer::new);
        event.registerBlockEntityRenderer(YakurumBlockEntities.SEA_KING_PEDESTAL.get(), SeaKingPedestalBlockEntityRenderer::new);
        event.registerBlockEntityRenderer(YakurumBlockEntities.ABYSSAL_ALTAR.get(), AbyssalAltarBlockEntityRenderer::new);
        event.registerBlockEntityRenderer(YakurumBlockEntities.SEA_LANTERN_CHEST.get(), SeaLanternChestRenderer::new);
    }

    @SubscribeEvent
    public static void registerParticles (RegisterParticleProvidersEvent event) {
        // registerSpriteSet gives each provider the sprite set loaded from that particle type's
        // definition, which the particle can use to choose or animate its frames.
        event.registerSpriteSet(YakurumParticles.WATER.get(), NewWaterParticle::provider);
        event.registerSpriteSet(YakurumParticles.SACRED.get(), SacredParticle::provider);
        event.registerSpriteSet(YakurumParticles.TRITON.get(), TritonParticle::provider);
        event.registerSpriteSet(YakurumParticles.BITOMINOUS_FLAME.get(), BitominousFlameParticle.BitominousFlameParticleProvider::new);
        event.registerSpriteSet(YakurumParticles.SMALL_BITOMINOUS_FLAME.get(), BitominousFlameParticle.BitominousSmallFlameProvider::new);
        event.registerSpriteSet(YakurumParticles.ELECTRICITY.get(), ElectricityParticle::provider);
        // registerSpecial takes a ready-made provider with no sprite set. The tropical slime
        // provider is given one ItemStack of the slime ball, built once here and kept by the
        // provider for every particle it creates.
        event.registerSpecial(YakurumParticles.TROPICAL_SLIME.get(), new TropicalSlimeParticle.Provider(new ItemStack(YakurumItems.TROPICAL_SLIME_BALL.get())));
        event.registerSpriteSet(YakurumParticles.FROSTARCE.get(), FrostarceParticle::provider);
        event.registerSpriteSet(YakurumParticles.FANTASY.get(), FantasyParticle::provider);
        event.registerSpriteSet(YakurumParticles.ANGEL_FEATHER.get(), AngelWingsFeather::provider);
        event.registerSpriteSet(YakurumParticles.DELTA.get(), DeltaParticle::provider);
        event.registerSpriteSet(YakurumParticles.GREEN_ENDER.get(), GreenEnderParticle::provider);
        event.registerSpriteSet(YakurumParticles.INVERTIBLOOM_PETAL.get(), InvertiBloomPetal::provider);

    }

    @SubscribeEvent
    public static void registerLayers(EntityRenderersEvent.RegisterLayerDefinitions event) {
        // Each layer definition is stored under its location and baked on demand by renderers and
        // armor models. Baking a location that has no entry here fails when the renderer or model
        // asking for it is built. The damp armor location reuses the same body geometry under a
        // second key.
        event.registerLayerDefinition(DampModel.LAYER_LOCATION, DampModel::createBodyLayer);
        event.registerLayerDefinition(DampModel.LAYER_LOCATION_ARMOR, DampModel::createBodyLayer);
        // The pirate skeleton layer is a plain humanoid mesh with every cube inflated by 0.25 and
        // no y offset, mapped to a 64×32 texture.
        event.registerLayerDefinition(PirateSkeletonRenderer.PIRATE_SKELETON_LAYER_LOCATION, () -> LayerDefinition.create(HumanoidModel.createMesh(new CubeDeformation(0.25F), 0.0F), 64, 32));
        event.registerLayerDefinition(CecaeliaModel.LAYER_LOCATION, () -> CecaeliaModel.createBodyLayer());
        event.registerLayerDefinition(KrakenModel.LAYER_LOCATION, () -> KrakenModel.createBodyLayer());
        event.registerLayerDefinition(HarpoonModel.LAYER_LOCATION, HarpoonModel::createBodyLayer);
        event.registerLayerDefinition(AnchovyModel.LAYER_LOCATION, AnchovyModel::createBodyLayer);
        event.registerLayerDefinition(BipedGuardianModel.LAYER_LOCATION, BipedGuardianModel::createBodyLayer);

        event.registerLayerDefinition(AquamarineGolemModel.LAYER_LOCATION, AquamarineGolemModel::createBodyLayer);
        event.registerLayerDefinition(CoralGolemModel.LAYER_LOCATION, CoralGolemModel::createBodyLayer);
        event.registerLayerDefinition(PearlGolemModel.LAYER_LOCATION, PearlGolemModel::createBodyLayer);
        event.registerLayerDefinition(PrismarineGolemModel.LAYER_LOCATION, PrismarineGolemModel::createBodyLayer);
        event.registerLayerDefinition(SeaShellGolemModel.LAYER_LOCATION, SeaShellGolemModel::createBodyLayer);
        event.registerLayerDefinition(GuardianEyeModel.LAYER_LOCATION, GuardianEyeModel::createBodyLayer);

        // These armor layers reuse each model's body geometry with every cube grown by a
        // CubeDeformation, 0.5 for the wither guardian and 1.5 for the creeper guardian. The
        // larger cubes make the armor shell sit outside the body it covers.
        event.registerLayerDefinition(WitherGuardianModel.LAYER_LOCATION_ARMOR, () -> WitherGuardianModel.createBodyLayer(new CubeDeformation(0.5F)));
        event.registerLayerDefinition(CreeperGuardianModel.CREEPER_GUARDIAN_ARMOR, () -> CreeperGuardianModel.createBodyLayer(new CubeDeformation(1.5F)));

        // The water master armor takes vanilla's humanoid armor mesh, grown by the renderer's own
        // deformation constant, on a 64×32 texture.
        event.registerLayerDefinition(WaterMasterRenderer.WATER_MASTER_ARMOR, () -> LayerDefinition.create(HumanoidArmorModel.createBodyLayer(WaterMasterRenderer.WATER_MASTER_ARMOR_DEFORMATION), 64, 32));
    }

    @SubscribeEvent
    public static void registerItemExtensions(@NotNull final RegisterClientExtensionsEvent event) {
        // Tint for the hockey set. A stack in the dyeable tag returns its DyedItemColor, or -1
        // when it has none, and a stack outside the tag always returns -1. As an ARGB int, -1 is
        // 0xFFFFFFFF, opaque white, which leaves the texture untinted.
        event.registerItem(new IClientItemExtensions() {
            public int getDefaultDyeColor(@NotNull ItemStack stack) {
                return stack.is(ItemTags.DYEABLE) ? DyedItemColor.getOrDefault(stack, -1) : -1;
            }
        }, YakurumItems.HOCKEY_HELMET.get(), YakurumItems.HOCKEY_CHESTPLATE.get(), YakurumItems.HOCKEY_LEGGINGS.get());

        // Replaces the vanilla armor model with guardian geometry. The leggings layer type bakes
        // the inner layer, any other layer type bakes the outer one, and the result is wrapped in
        // a HumanoidModel. bakeLayer runs on every call, so each call returns a new model.
        event.registerItem(new IClientItemExtensions() {
            @Override
            public @NotNull HumanoidModel<HumanoidRenderState> getHumanoidArmorModel(@NotNull ItemStack stack, EquipmentClientInfo.@NotNull LayerType type, @NotNull Model original) {
                EntityModelSet models = Minecraft.getInstance().getEntityModels();
                ModelPart root = models.bakeLayer(
                        type == EquipmentClientInfo.LayerType.HUMANOID_LEGGINGS
                                ? YakurumLayerModel.GUARDIAN_ARMOR_INNER
                                : YakurumLayerModel.GUARDIAN_ARMOR_OUTER
                );
                return new HumanoidModel<>(root);
            }
        }, YakurumItems.GUARDIAN_HELMET.get(), YakurumItems.GUARDIAN_CHESTPLATE.get(), YakurumItems.GUARDIAN_LEGGINGS.get(), YakurumItems.GUARDIAN_BOOTS.get());

        // Same scheme as the guardian armor above, using the coral inner and outer layers.
        event.registerItem(new IClientItemExtensions() {
            @Override
            public @NotNull HumanoidModel<HumanoidRenderState> getHumanoidArmorModel(@NotNull ItemStack stack, EquipmentClientInfo.@NotNull LayerType type, @NotNull Model original) {
                EntityModelSet models = Minecraft.getInstance().getEntityModels();
                ModelPart root = models.bakeLayer(
                        type == EquipmentClientInfo.LayerType.HUMANOID_LEGGINGS
                                ? YakurumLayerModel.CORAL_ARMOR_INNER
                                : YakurumLayerModel.CORAL_ARMOR_OUTER
                );
                return new HumanoidModel<>(root);
            }
        }, YakurumItems.CORAL_HELMET.get(), YakurumItems.CORAL_CHESTPLATE.get(), YakurumItems.CORAL_LEGGINGS.get(), YakurumItems.CORAL_BOOTS.get());

        // Arm pose for the three crossbows, decided in this order. A charged stack gets the
        // crossbow hold pose. Otherwise, if the entity is using an item in this hand with use
        // ticks left, it gets the charging pose. Otherwise the method returns null, which leaves
        // the pose to the default logic. isCharged reads vanilla's charged-projectile data, so a
        // crossbow that stores its load elsewhere never shows the hold pose.
        event.registerItem(new IClientItemExtensions() {
            public HumanoidModel.ArmPose getArmPose(@NotNull LivingEntity entityLiving, @NotNull InteractionHand hand, @NotNull ItemStack itemStack) {
                if (CrossbowItem.isCharged(itemStack)) {
                    return HumanoidModel.ArmPose.CROSSBOW_HOLD;
                } else {
                    return entityLiving.getUsedItemHand() == hand && entityLiving.getUseItemRemainingTicks() > 0 ? HumanoidModel.ArmPose.CROSSBOW_CHARGE : null;
                }
            }

        }, YakurumItems.WATER_CROSSBOW.get(), YakurumItems.NAUTICAL_CROSSBOW.get(), YakurumItems.HARPOON_CROSSBOW.get());
    }

    /**
     * Runs after every client tick. Nothing is sent unless a local player exists, that player's
     * vehicle is a robot guardian and a server connection is present. When all three hold, one
     * packet goes out every tick, even if no key is held.
     */
    @SubscribeEvent
    public static void onClientTick(ClientTickEvent.Post event) {
        Minecraft mc = Minecraft.getInstance();
        Player player = mc.player;

        if (player == null) return;
        // instanceof is false for a null vehicle, so a player riding nothing also returns here.
        if (!(player.getVehicle() instanceof RobotGuardian)) return;
        if (mc.getConnection() == null) return;

        // Opposing keys cancel out: up alone gives 1, down alone gives -1, and both or neither
        // give 0. Sideways is positive for left, so left alone gives 1 and right alone gives -1.
        float forward = (mc.options.keyUp.isDown() ? 1.0f : 0.0f) - (mc.options.keyDown.isDown() ? 1.0f : 0.0f);
        float sideways = (mc.options.keyLeft.isDown() ? 1.0f : 0.0f) - (mc.options.keyRight.isDown() ? 1.0f : 0.0f);

        // The player's look direction travels with the two key axes. The payload is wrapped in a
        // serverbound custom payload packet and sent over the current connection.
        mc.getConnection().send(new ServerboundCustomPayloadPacket(new RobotGuardianInputPayload(forward, sideways, player.getLookAngle())));
    }


    @SubscribeEvent
    public static void registerDecorators(RegisterItemDecorationsEvent event) {
        // Draws a cyan cooldown bar over item slots while either BlueBarItem or WaterGun reports a
        // cooldown for the stack. The end value is compared with System.currentTimeMillis, so it
        // is read as a wall-clock time in milliseconds. The total is stored in ticks and converted
        // at 50 ms per tick.
        IItemDecorator blueBarDecorator = (guiGraphics, font, stack, x, y) -> {
            if (BlueBarItem.isOnCooldown(stack) || WaterGun.isOnCooldown(stack)) {
                Long endTick = stack.get(YakurumComponents.COOLDOWN_END_TICK.get());
                Integer total = stack.get(YakurumComponents.COOLDOWN_TOTAL_TICKS.get());

                // Nothing is drawn when either component is missing, and the positive-total check
                // keeps the division below away from zero.
                if (endTick != null && total != null && total > 0) {

                    // pct is the share of the total still to run. For example, a total of 100
                    // ticks spans 5000 ms, so 2500 ms left gives pct 0.5 and a bar round(6.5) = 7
                    // pixels wide. Once the end time has passed, remaining is negative, pct is
                    // held at 0 and only the black background is drawn.
                    long remaining = (endTick - System.currentTimeMillis());
                    float pct = Math.max(0, remaining / (total * 50.0f));
                    int width = Math.round(13.0f * pct);

                    // The bar spans 13 pixels starting at x + 2, like the vanilla durability bar.
                    // When that bar is shown, the cooldown bar moves up to y + 11 so the two don't
                    // overlap; otherwise it takes the durability bar's row at y + 13.
                    boolean hasVanillaBar = stack.isBarVisible();
                    int barY = hasVanillaBar ? y + 11 : y + 13;
                    int barX = x + 2;


                    // First a 2-pixel-high black background across the full width, then a 1-pixel
                    // cyan fill on its top row for the share still remaining.
                    guiGraphics.fill(barX, barY, barX + 13, barY + 2, 0xFF000000);
                    guiGraphics.fill(barX, barY, barX + width, barY + 1, 0xFF55FFFF);
                }
            }
            return false;
        };

        // One decorator instance serves all six items; it draws only when the cooldown check above
        // passes for the stack in that slot.
        event.register(YakurumItems.DAMP_HELMET.get(), blueBarDecorator);
        event.register(YakurumItems.TRITON_BOOTS.get(), blueBarDecorator);
        event.register(YakurumItems.ANGEL_WINGS.get(), blueBarDecorator);
        event.register(YakurumItems.HADES_HELMET.get(), blueBarDecorator);

        event.register(YakurumItems.INTI_WAND.get(), blueBarDecorator);
        event.register(YakurumItems.WATER_GUN.get(), blueBarDecorator);
    }

    @SubscribeEvent
    public static void onAddLayers(EntityRenderersEvent.AddLayers event) {
        // Adds the ink layer to the player renderer of each skin model type, so both the wide-arm
        // and slim-arm players get it; a skin type with no renderer is skipped. A layer added to a
        // renderer is drawn after the player's base model each frame.
        for (PlayerSkin.Model type : PlayerSkin.Model.values()) {
            PlayerRenderer renderer = event.getSkin(type);
            if (renderer != null) {
                renderer.addLayer(new InkPlayerLayer(renderer));
            }
        }
    }
}
