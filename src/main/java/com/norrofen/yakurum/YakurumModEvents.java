/*
 * Registers the mod's entity setup with the Forge mod event bus: baked model layers on the client,
 * base attributes for each custom entity type, natural-spawn placement rules, and two reach
 * attributes added to an existing entity type. Forge finds the static @SubscribeEvent methods
 * through the class annotations and calls each one once, when its event is posted during loading.
 * Every method reads entity types through YakurumEntityInit's .get() calls, so it relies on those
 * events firing after the entity types are registered. The methods share no state and do not
 * depend on one another's order.
 */
package com.norrofen.yakurum;

import com.norrofen.yakurum.client.model.AnchovyModel;
import com.norrofen.yakurum.client.model.AquamarineGolemModel;
import com.norrofen.yakurum.client.model.CecaeliaModel;
import com.norrofen.yakurum.client.model.CoralGolemModel;
import com.norrofen.yakurum.client.model.DampModel;
import com.norrofen.yakurum.client.model.GoldenFishModel;
import com.norrofen.yakurum.client.model.GuardianEyeModel;
import com.norrofen.yakurum.client.model.HarpoonModel;
import com.norrofen.yakurum.client.model.KrakenModel;
import com.norrofen.yakurum.client.model.PaicheModel;
import com.norrofen.yakurum.client.model.PearlGolemModel;
import com.norrofen.yakurum.client.model.PrismarineGolemModel;
import com.norrofen.yakurum.client.model.YellowCodModel;
import com.norrofen.yakurum.client.model.guardians.BipedGuardianModel;
import com.norrofen.yakurum.client.model.guardians.CreeperGuardianModel;
import com.norrofen.yakurum.entity.AquamarineGolem;
import com.norrofen.yakurum.entity.Cecaelia;
import com.norrofen.yakurum.entity.CoralGolem;
import com.norrofen.yakurum.entity.Damp;
import com.norrofen.yakurum.entity.DrownedVillager;
import com.norrofen.yakurum.entity.FrozenZombie;
import com.norrofen.yakurum.entity.GuardianEye;
import com.norrofen.yakurum.entity.IcyCreeper;
import com.norrofen.yakurum.entity.KingTriton;
import com.norrofen.yakurum.entity.Kraken;
import com.norrofen.yakurum.entity.Octopus;
import com.norrofen.yakurum.entity.PearlGolem;
import com.norrofen.yakurum.entity.PirateSkeleton;
import com.norrofen.yakurum.entity.Poseidon;
import com.norrofen.yakurum.entity.PrismarineGolem;
import com.norrofen.yakurum.entity.RobotGuardian;
import com.norrofen.yakurum.entity.SeaShellGolem;
import com.norrofen.yakurum.entity.SunkenSkeleton;
import com.norrofen.yakurum.entity.Triton;
import com.norrofen.yakurum.entity.TropicalSlime;
import com.norrofen.yakurum.entity.WaterMaster;
import com.norrofen.yakurum.entity.WaterShooter;
import com.norrofen.yakurum.entity.WaterSpider;
import com.norrofen.yakurum.entity.fish.Anchovy;
import com.norrofen.yakurum.entity.fish.GoldenFish;
import com.norrofen.yakurum.entity.fish.Paiche;
import com.norrofen.yakurum.entity.guardians.AncientGuardian;
import com.norrofen.yakurum.entity.guardians.BipedGuardian;
import com.norrofen.yakurum.entity.guardians.CreeperGuardian;
import com.norrofen.yakurum.entity.guardians.EnderGuardian;
import com.norrofen.yakurum.entity.guardians.FlyingGuardian;
import com.norrofen.yakurum.entity.guardians.FrozenGuardian;
import com.norrofen.yakurum.entity.guardians.InfernalGuardian;
import com.norrofen.yakurum.entity.guardians.MiniGuardian;
import com.norrofen.yakurum.entity.guardians.QuickGuardian;
import com.norrofen.yakurum.entity.guardians.ShinyGuardian;
import com.norrofen.yakurum.entity.guardians.SkeletonGuardian;
import com.norrofen.yakurum.entity.guardians.WitherGuardian;
import com.norrofen.yakurum.entity.guardians.WitherSkeletonGuardian;
import com.norrofen.yakurum.entity.guardians.ZombieGuardian;
import com.norrofen.yakurum.init.YakurumEntityInit;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.SpawnPlacements;
import net.minecraft.world.entity.animal.WaterAnimal;
import net.minecraft.world.entity.monster.Monster;
import net.minecraft.world.level.levelgen.Heightmap;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.EntityRenderersEvent;
import net.minecraftforge.common.ForgeMod;
import net.minecraftforge.event.entity.EntityAttributeCreationEvent;
import net.minecraftforge.event.entity.EntityAttributeModificationEvent;
import net.minecraftforge.event.entity.SpawnPlacementRegisterEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

/**
 * The MOD bus carries loading and registration events such as attribute creation and spawn
 * placement, not in-game events. The handlers below are static methods, so no instance of this
 * class is created.
 */
@Mod.EventBusSubscriber(modid = "yakurum", bus = Mod.EventBusSubscriber.Bus.MOD)
public class YakurumModEvents {

    /**
     * Kept as a separate subscriber with value = Dist.CLIENT so that it is only loaded on the
     * physical client. That keeps the client-only model classes from being referenced on a
     * dedicated server.
     */
    @Mod.EventBusSubscriber(modid = "yakurum", bus = Mod.EventBusSubscriber.Bus.MOD, value = Dist.CLIENT)
    public static class ClientEvents {
    /**
     * Maps each model's layer location to its createBodyLayer factory so the client can bake the
     * geometry later. A renderer that asks for a location not registered here has no layer
     * definition to bake, so each new model needs a line in this method.
     */
    @SubscribeEvent
    public static void clientSetup(EntityRenderersEvent.RegisterLayerDefinitions event) {
        // Every call has the same form: a ModelLayerLocation constant paired with a method
        // reference. The reference is only invoked when the client bakes layers, not during this
        // event.
        event.registerLayerDefinition(CecaeliaModel.LAYER_LOCATION, CecaeliaModel::createBodyLayer);
        event.registerLayerDefinition(AnchovyModel.LAYER_LOCATION, AnchovyModel::createBodyLayer);
        event.registerLayerDefinition(YellowCodModel.LAYER_LOCATION, YellowCodModel::createBodyLayer);
        event.registerLayerDefinition(PaicheModel.LAYER_LOCATION, PaicheModel::createBodyLayer);
        event.registerLayerDefinition(GoldenFishModel.LAYER_LOCATION, GoldenFishModel::createBodyLayer);
        event.registerLayerDefinition(CreeperGuardianModel.LAYER_LOCATION, CreeperGuardianModel::createBodyLayer);
        event.registerLayerDefinition(CoralGolemModel.LAYER_LOCATION, CoralGolemModel::createBodyLayer);
        event.registerLayerDefinition(AquamarineGolemModel.LAYER_LOCATION, AquamarineGolemModel::createBodyLayer);
        event.registerLayerDefinition(PrismarineGolemModel.LAYER_LOCATION, PrismarineGolemModel::createBodyLayer);
        event.registerLayerDefinition(PearlGolemModel.LAYER_LOCATION, PearlGolemModel::createBodyLayer);
        event.registerLayerDefinition(KrakenModel.LAYER_LOCATION, KrakenModel::createBodyLayer);
        event.registerLayerDefinition(BipedGuardianModel.LAYER_LOCATION, BipedGuardianModel::createBodyLayer);

        // The Damp model is registered under two locations.
        event.registerLayerDefinition(DampModel.LAYER_LOCATION, DampModel::createBodyLayer);
        // The armor location reuses the same createBodyLayer, so both layers have identical
        // geometry until DampModel gives the armor layer its own factory.
        event.registerLayerDefinition(DampModel.LAYER_LOCATION_ARMOR, DampModel::createBodyLayer);

        // The harpoon and guardian eye layers follow the same pattern as the entity models above.
        // Each one must be present before its renderer can bake it.
        event.registerLayerDefinition(HarpoonModel.LAYER_LOCATION, HarpoonModel::createBodyLayer);
        event.registerLayerDefinition(GuardianEyeModel.LAYER_LOCATION, GuardianEyeModel::createBodyLayer);
    }
    }


    /**
     * Gives each custom living entity type its base attribute set, one event.put per type, 41 in
     * total. The value for each type comes from calling m_22265_ on the builder returned by that
     * entity class's static factory. A type missing from this list has no attributes supplied by
     * this mod.
     */
    @SubscribeEvent
    public static void registerAttributes(EntityAttributeCreationEvent event) {
        // The pattern is YakurumEntityInit holder, then .get() for the registered EntityType, then
        // the class's createAttributes() builder. The builder methods are called here, so changes
        // to their values take effect at this point in loading.
        event.put(YakurumEntityInit.FLYING_GUARDIAN.get(), FlyingGuardian.createAttributes().m_22265_());
        event.put(YakurumEntityInit.MINI_GUARDIAN.get(), MiniGuardian.createAttributes().m_22265_());
        event.put(YakurumEntityInit.QUICK_GUARDIAN.get(), QuickGuardian.createAttributes().m_22265_());
        event.put(YakurumEntityInit.SHINY_GUARDIAN.get(), ShinyGuardian.createAttributes().m_22265_());
        event.put(YakurumEntityInit.ENDER_GUARDIAN.get(), EnderGuardian.createAttributes().m_22265_());
        event.put(YakurumEntityInit.FROZEN_GUARDIAN.get(), FrozenGuardian.createAttributes().m_22265_());
        event.put(YakurumEntityInit.WITHER_SKELETON_GUARDIAN.get(), WitherSkeletonGuardian.createAttributes().m_22265_());
        event.put(YakurumEntityInit.SKELETON_GUARDIAN.get(), SkeletonGuardian.createAttributes().m_22265_());
        event.put(YakurumEntityInit.WITHER_GUARDIAN.get(), WitherGuardian.createAttributes().m_22265_());
        event.put(YakurumEntityInit.INFERNAL_GUARDIAN.get(), InfernalGuardian.createAttributes().m_22265_());
        event.put(YakurumEntityInit.ZOMBIE_GUARDIAN.get(), ZombieGuardian.createAttributes().m_22265_());
        event.put(YakurumEntityInit.ROBOT_GUARDIAN.get(), RobotGuardian.createAttributes().m_22265_());
        event.put(YakurumEntityInit.CREEPER_GUARDIAN.get(), CreeperGuardian.createAttributes().m_22265_());
        event.put(YakurumEntityInit.ANCIENT_GUARDIAN.get(), AncientGuardian.createAttributes().m_22265_());
        event.put(YakurumEntityInit.CECAELIA.get(), Cecaelia.createAttributes().m_22265_());
        event.put(YakurumEntityInit.SUNKEN_SKELETON.get(), SunkenSkeleton.createAttributes().m_22265_());
        // DrownedVillager does not use createAttributes(); it gets its builder from m_34328_, the
        // same factory FrozenZombie uses further down.
        event.put(YakurumEntityInit.DROWNED_VILLAGER.get(), DrownedVillager.m_34328_().m_22265_());
        event.put(YakurumEntityInit.CORAL_GOLEM.get(), CoralGolem.createAttributes().m_22265_());
        event.put(YakurumEntityInit.AQUAMARINE_GOLEM.get(), AquamarineGolem.createAttributes().m_22265_());
        event.put(YakurumEntityInit.PRISMARINE_GOLEM.get(), PrismarineGolem.createAttributes().m_22265_());
        event.put(YakurumEntityInit.SEA_SHELL_GOLEM.get(), SeaShellGolem.createAttributes().m_22265_());
        event.put(YakurumEntityInit.PEARL_GOLEM.get(), PearlGolem.createAttributes().m_22265_());
        // The fish types call m_27495_ on their own classes instead of createAttributes().
        event.put(YakurumEntityInit.ANCHOVY.get(), Anchovy.m_27495_().m_22265_());
        // YELLOW_COD is given the builder from Anchovy.m_27495_, so a change to Anchovy's
        // attributes also changes YELLOW_COD's.
        event.put(YakurumEntityInit.YELLOW_COD.get(), Anchovy.m_27495_().m_22265_());
        event.put(YakurumEntityInit.PAICHE.get(), Paiche.m_27495_().m_22265_());
        event.put(YakurumEntityInit.GOLDEN_FISH.get(), GoldenFish.m_27495_().m_22265_());
        event.put(YakurumEntityInit.OCTOPUS.get(), Octopus.createAttributes().m_22265_());
        // IcyCreeper and WaterSpider (below) also use factories named m_32318_ and m_33815_ rather
        // than createAttributes().
        event.put(YakurumEntityInit.ICY_CREEPER.get(), IcyCreeper.m_32318_().m_22265_());
        event.put(YakurumEntityInit.FROZEN_ZOMBIE.get(), FrozenZombie.m_34328_().m_22265_());
        event.put(YakurumEntityInit.PIRATE_SKELETON.get(), PirateSkeleton.createAttributes().m_22265_());
        event.put(YakurumEntityInit.TRITON.get(), Triton.createAttributes().m_22265_());
        event.put(YakurumEntityInit.WATER_MASTER.get(), WaterMaster.createAttributes().m_22265_());
        event.put(YakurumEntityInit.WATER_SHOOTER.get(), WaterShooter.createAttributes().m_22265_());
        event.put(YakurumEntityInit.POSEIDON.get(), Poseidon.createAttributes().m_22265_());
        event.put(YakurumEntityInit.KRAKEN.get(), Kraken.createAttributes().m_22265_());
        event.put(YakurumEntityInit.KING_TRITON.get(), KingTriton.createAttributes().m_22265_());
        event.put(YakurumEntityInit.BIPED_GUARDIAN.get(), BipedGuardian.createAttributes().m_22265_());
        event.put(YakurumEntityInit.DAMP.get(), Damp.createAttributes().m_22265_());
        event.put(YakurumEntityInit.GUARDIAN_EYE.get(), GuardianEye.createAttributes().m_22265_());
        event.put(YakurumEntityInit.TROPICAL_SLIME.get(), TropicalSlime.createAttributes().m_22265_());
        // Last entry in the attribute list; a new entity type gets its own put line in this
        // method.
        event.put(YakurumEntityInit.WATER_SPIDER.get(), WaterSpider.m_33815_().m_22265_());

    }

    /**
     * Registers where and how each entity type may spawn naturally, 24 registrations in all. Each
     * call passes a placement type, a heightmap that fixes the surface height used when choosing
     * the spawn column, a predicate, and Operation.OR. OR combines the predicate with any one
     * already registered for the type, so a spawn passes if either check passes. Types given
     * attributes above but absent here, such as the golems, Kraken and Poseidon, get no placement
     * rule from this class.
     */
    @SubscribeEvent
    public static void registerSpawnPlacements(SpawnPlacementRegisterEvent event) {

        // IN_WATER placement with a predicate from the entity's own class. The guardian variants
        // down to QUICK_GUARDIAN, plus OCTOPUS and TRITON, follow the same form.
        event.register(YakurumEntityInit.ZOMBIE_GUARDIAN.get(),
                SpawnPlacements.Type.IN_WATER,
                Heightmap.Types.MOTION_BLOCKING_NO_LEAVES,
                ZombieGuardian::checkZombieGuardianSpawnRules,
                SpawnPlacementRegisterEvent.Operation.OR);

        event.register(YakurumEntityInit.SKELETON_GUARDIAN.get(), SpawnPlacements.Type.IN_WATER,
                Heightmap.Types.MOTION_BLOCKING_NO_LEAVES, SkeletonGuardian::checkSkeletonGuardianSpawnRules,
                SpawnPlacementRegisterEvent.Operation.OR);

        event.register(YakurumEntityInit.CREEPER_GUARDIAN.get(), SpawnPlacements.Type.IN_WATER,
                Heightmap.Types.MOTION_BLOCKING_NO_LEAVES, CreeperGuardian::checkCreeperGuardianSpawnRules,
                SpawnPlacementRegisterEvent.Operation.OR);

        event.register(YakurumEntityInit.ENDER_GUARDIAN.get(), SpawnPlacements.Type.IN_WATER,
                Heightmap.Types.MOTION_BLOCKING_NO_LEAVES, EnderGuardian::checkEnderGuardianSpawnRules,
                SpawnPlacementRegisterEvent.Operation.OR);

        event.register(YakurumEntityInit.FROZEN_GUARDIAN.get(), SpawnPlacements.Type.IN_WATER,
                Heightmap.Types.MOTION_BLOCKING_NO_LEAVES, FrozenGuardian::checkFrozenGuardianSpawnRules,
                SpawnPlacementRegisterEvent.Operation.OR);

        event.register(YakurumEntityInit.SHINY_GUARDIAN.get(), SpawnPlacements.Type.IN_WATER,
                Heightmap.Types.MOTION_BLOCKING_NO_LEAVES, ShinyGuardian::checkShinyGuardianSpawnRules,
                SpawnPlacementRegisterEvent.Operation.OR);

        event.register(YakurumEntityInit.FLYING_GUARDIAN.get(), SpawnPlacements.Type.IN_WATER,
                Heightmap.Types.MOTION_BLOCKING_NO_LEAVES, FlyingGuardian::checkFlyingGuardianSpawnRules,
                SpawnPlacementRegisterEvent.Operation.OR);

        event.register(YakurumEntityInit.MINI_GUARDIAN.get(), SpawnPlacements.Type.IN_WATER,
                Heightmap.Types.MOTION_BLOCKING_NO_LEAVES, MiniGuardian::checkMiniGuardianSpawnRules,
                SpawnPlacementRegisterEvent.Operation.OR);

        event.register(YakurumEntityInit.QUICK_GUARDIAN.get(), SpawnPlacements.Type.IN_WATER,
                Heightmap.Types.MOTION_BLOCKING_NO_LEAVES, QuickGuardian::checkQuickGuardianSpawnRules,
                SpawnPlacementRegisterEvent.Operation.OR);

        event.register(YakurumEntityInit.OCTOPUS.get(), SpawnPlacements.Type.IN_WATER,
                Heightmap.Types.MOTION_BLOCKING_NO_LEAVES, Octopus::checkOctopusSpawnRules,
                SpawnPlacementRegisterEvent.Operation.OR);

        event.register(YakurumEntityInit.TRITON.get(), SpawnPlacements.Type.IN_WATER,
                Heightmap.Types.MOTION_BLOCKING_NO_LEAVES, Triton::checkTritonSpawnRules,
                SpawnPlacementRegisterEvent.Operation.OR);

        // INFERNAL_GUARDIAN and WITHER_SKELETON_GUARDIAN are the only registrations using IN_LAVA.
        // The rest of their call matches the water guardians.
        event.register(YakurumEntityInit.INFERNAL_GUARDIAN.get(), SpawnPlacements.Type.IN_LAVA,
                Heightmap.Types.MOTION_BLOCKING_NO_LEAVES, InfernalGuardian::checkInfernalGuardianSpawnRules,
                SpawnPlacementRegisterEvent.Operation.OR);

        event.register(YakurumEntityInit.WITHER_SKELETON_GUARDIAN.get(), SpawnPlacements.Type.IN_LAVA,
                Heightmap.Types.MOTION_BLOCKING_NO_LEAVES, WitherSkeletonGuardian::checkWitherSkeletonGuardianSpawnRules,
                SpawnPlacementRegisterEvent.Operation.OR);

        // PIRATE_SKELETON spawns on the ground and uses the predicate Monster::m_219019_ instead
        // of one defined in its own class. DAMP later reuses that predicate with IN_WATER
        // placement.
        event.register(YakurumEntityInit.PIRATE_SKELETON.get(), SpawnPlacements.Type.ON_GROUND,
                Heightmap.Types.MOTION_BLOCKING_NO_LEAVES, Monster::m_219019_,
                SpawnPlacementRegisterEvent.Operation.OR);

        // SUNKEN_SKELETON's predicate is checkDrownedSpawnRules, resolved through the
        // SunkenSkeleton class.
        event.register(YakurumEntityInit.SUNKEN_SKELETON.get(), SpawnPlacements.Type.IN_WATER,
                Heightmap.Types.MOTION_BLOCKING_NO_LEAVES, SunkenSkeleton::checkDrownedSpawnRules,
                SpawnPlacementRegisterEvent.Operation.OR);

        event.register(YakurumEntityInit.DROWNED_VILLAGER.get(), SpawnPlacements.Type.IN_WATER,
                Heightmap.Types.MOTION_BLOCKING_NO_LEAVES, DrownedVillager::checkDrownedVillagerSpawnRules,
                SpawnPlacementRegisterEvent.Operation.OR);

        // DAMP pairs IN_WATER placement with Monster::m_219019_, the same predicate as the
        // ground-placed PIRATE_SKELETON.
        event.register(YakurumEntityInit.DAMP.get(), SpawnPlacements.Type.IN_WATER,
                Heightmap.Types.MOTION_BLOCKING_NO_LEAVES, Monster::m_219019_,
                SpawnPlacementRegisterEvent.Operation.OR);

        // YELLOW_COD and ANCHOVY share the predicate WaterAnimal::m_218282_. PAICHE, at the end of
        // this method, uses its own checkPaicheSpawnRules, and GOLDEN_FISH has no registration
        // here.
        event.register(YakurumEntityInit.YELLOW_COD.get(), SpawnPlacements.Type.IN_WATER,
                Heightmap.Types.MOTION_BLOCKING_NO_LEAVES, WaterAnimal::m_218282_,
                SpawnPlacementRegisterEvent.Operation.OR);

        event.register(YakurumEntityInit.ANCHOVY.get(), SpawnPlacements.Type.IN_WATER,
                Heightmap.Types.MOTION_BLOCKING_NO_LEAVES, WaterAnimal::m_218282_,
                SpawnPlacementRegisterEvent.Operation.OR);

        // ICY_CREEPER, FROZEN_ZOMBIE and WATER_SPIDER are the only entries using WORLD_SURFACE
        // instead of MOTION_BLOCKING_NO_LEAVES. All three are ON_GROUND and share
        // Monster::m_219013_.
        event.register(YakurumEntityInit.ICY_CREEPER.get(), SpawnPlacements.Type.ON_GROUND,
                Heightmap.Types.WORLD_SURFACE, Monster::m_219013_,
                SpawnPlacementRegisterEvent.Operation.OR);

        event.register(YakurumEntityInit.FROZEN_ZOMBIE.get(), SpawnPlacements.Type.ON_GROUND,
                Heightmap.Types.WORLD_SURFACE, Monster::m_219013_,
                SpawnPlacementRegisterEvent.Operation.OR);

        event.register(YakurumEntityInit.WATER_SPIDER.get(), SpawnPlacements.Type.ON_GROUND,
                Heightmap.Types.WORLD_SURFACE, Monster::m_219013_,
                SpawnPlacementRegisterEvent.Operation.OR);

        // TROPICAL_SLIME uses the predicate Mob::m_217057_, which is referenced through Mob rather
        // than Monster.
        event.register(YakurumEntityInit.TROPICAL_SLIME.get(), SpawnPlacements.Type.ON_GROUND,
                Heightmap.Types.MOTION_BLOCKING_NO_LEAVES, Mob::m_217057_,
                SpawnPlacementRegisterEvent.Operation.OR);

        // Last registration; like the others it uses Operation.OR. An entity type left out of this
        // method gets no placement rule from it.
        event.register(YakurumEntityInit.PAICHE.get(), SpawnPlacements.Type.IN_WATER,
                Heightmap.Types.MOTION_BLOCKING_NO_LEAVES, Paiche::checkPaicheSpawnRules,
                SpawnPlacementRegisterEvent.Operation.OR);
    }

    /**
     * Adds attributes to an existing entity type, rather than creating a full attribute set as
     * registerAttributes does. event.add attaches each attribute with its default value, so a
     * lookup of these attributes on EntityType.f_20532_ finds an entry.
     */
    @SubscribeEvent
    public static void onEntityAttributeModificationEvent(EntityAttributeModificationEvent event) {
        // Forge's entity reach attribute, taken from its registry holder with .get().
        event.add(EntityType.f_20532_, ForgeMod.ENTITY_REACH.get());
        // Forge's block reach attribute. It is added the same way and to the same type as the
        // entity reach line above.
        event.add(EntityType.f_20532_, ForgeMod.BLOCK_REACH.get());
    }
}
