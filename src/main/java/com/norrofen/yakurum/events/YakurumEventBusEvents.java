/*
 * Supplies, during mod loading, the default attribute sets and the natural spawn placement rules
 * for the mod's entity types, through two static event handlers. registerAttributes pairs each
 * entity type held in YakurumEntities with the attribute builder that its class exposes.
 * registerSpawnPlacements tells the world spawner which kind of spot each listed type needs and
 * which predicate must pass there. The two handlers share no state and never call each other. Both
 * read the entity type holders, so both depend on those types already being registered when the
 * events fire.
 */
package com.norrofen.yakurum.events;

import com.norrofen.yakurum.entities.AstralCreeper;
import com.norrofen.yakurum.entities.Cecaelia;
import com.norrofen.yakurum.entities.Damp;
import com.norrofen.yakurum.entities.DrownedVillager;
import com.norrofen.yakurum.entities.FrozenZombie;
import com.norrofen.yakurum.entities.IcyCreeper;
import com.norrofen.yakurum.entities.KingTriton;
import com.norrofen.yakurum.entities.Kraken;
import com.norrofen.yakurum.entities.Octopus;
import com.norrofen.yakurum.entities.PirateSkeleton;
import com.norrofen.yakurum.entities.Poseidon;
import com.norrofen.yakurum.entities.SunkenSkeleton;
import com.norrofen.yakurum.entities.Triton;
import com.norrofen.yakurum.entities.TropicalSlime;
import com.norrofen.yakurum.entities.WaterMaster;
import com.norrofen.yakurum.entities.WaterSpider;
import com.norrofen.yakurum.entities.WhiteEnderMan;
import com.norrofen.yakurum.entities.fish.Anchovy;
import com.norrofen.yakurum.entities.fish.GoldenFish;
import com.norrofen.yakurum.entities.fish.Paiche;
import com.norrofen.yakurum.entities.fish.YellowCod;
import com.norrofen.yakurum.entities.golems.AquamarineGolem;
import com.norrofen.yakurum.entities.golems.CoralGolem;
import com.norrofen.yakurum.entities.golems.GuardianEye;
import com.norrofen.yakurum.entities.golems.PearlGolem;
import com.norrofen.yakurum.entities.golems.PrismarineGolem;
import com.norrofen.yakurum.entities.golems.RobotGuardian;
import com.norrofen.yakurum.entities.golems.SeaShellGolem;
import com.norrofen.yakurum.entities.guardians.AncientGuardian;
import com.norrofen.yakurum.entities.guardians.BipedGuardian;
import com.norrofen.yakurum.entities.guardians.CreeperGuardian;
import com.norrofen.yakurum.entities.guardians.EnderGuardian;
import com.norrofen.yakurum.entities.guardians.FakeAncientGuardian;
import com.norrofen.yakurum.entities.guardians.FlyingGuardian;
import com.norrofen.yakurum.entities.guardians.FrozenGuardian;
import com.norrofen.yakurum.entities.guardians.InfernalGuardian;
import com.norrofen.yakurum.entities.guardians.MiniGuardian;
import com.norrofen.yakurum.entities.guardians.QuickGuardian;
import com.norrofen.yakurum.entities.guardians.ShinyGuardian;
import com.norrofen.yakurum.entities.guardians.SkeletonGuardian;
import com.norrofen.yakurum.entities.guardians.WitherGuardian;
import com.norrofen.yakurum.entities.guardians.WitherSkeletonGuardian;
import com.norrofen.yakurum.entities.guardians.ZombieGuardian;
import com.norrofen.yakurum.init.YakurumEntities;

import net.minecraft.world.entity.SpawnPlacementTypes;
import net.minecraft.world.entity.animal.WaterAnimal;
import net.minecraft.world.entity.monster.Guardian;
import net.minecraft.world.level.levelgen.Heightmap;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.event.entity.EntityAttributeCreationEvent;
import net.neoforged.neoforge.event.entity.RegisterSpawnPlacementsEvent;

@EventBusSubscriber(modid = "yakurum")
public class YakurumEventBusEvents {

    /**
     * Each put maps one entity type to the AttributeSupplier that build() freezes from that
     * class's createAttributes() builder. Forty-three types are covered here. A living type left
     * out of this list has no default supplier for the game to build its attribute map from.
     */
    @SubscribeEvent
    public static void registerAttributes(final EntityAttributeCreationEvent event) {
        // The .get() calls resolve the registered entity types, so they work only once
        // registration has run, as it has by the time this event fires.
        event.put(YakurumEntities.QUICK_GUARDIAN.get(), QuickGuardian.createAttributes().build());
        event.put(YakurumEntities.MINI_GUARDIAN.get(), MiniGuardian.createAttributes().build());
        event.put(YakurumEntities.SKELETON_GUARDIAN.get(), SkeletonGuardian.createAttributes().build());
        event.put(YakurumEntities.SHINY_GUARDIAN.get(), ShinyGuardian.createAttributes().build());
        event.put(YakurumEntities.FLYING_GUARDIAN.get(), FlyingGuardian.createAttributes().build());
        event.put(YakurumEntities.CREEPER_GUARDIAN.get(), CreeperGuardian.createAttributes().build());
        event.put(YakurumEntities.FROZEN_GUARDIAN.get(), FrozenGuardian.createAttributes().build());
        event.put(YakurumEntities.INFERNAL_GUARDIAN.get(), InfernalGuardian.createAttributes().build());
        event.put(YakurumEntities.ZOMBIE_GUARDIAN.get(), ZombieGuardian.createAttributes().build());
        event.put(YakurumEntities.WITHER_SKELETON_GUARDIAN.get(), WitherSkeletonGuardian.createAttributes().build());
        event.put(YakurumEntities.ENDER_GUARDIAN.get(), EnderGuardian.createAttributes().build());
        event.put(YakurumEntities.ANCIENT_GUARDIAN.get(), AncientGuardian.createAttributes().build());
        event.put(YakurumEntities.FAKE_ANCIENT_GUARDIAN.get(), FakeAncientGuardian.createAttributes().build());
        event.put(YakurumEntities.WITHER_GUARDIAN.get(), WitherGuardian.createAttributes().build());
        event.put(YakurumEntities.BIPED_GUARDIAN.get(), BipedGuardian.createAttributes().build());
        // The non-guardian mobs start here. The order of the put calls does not change the result,
        // because each entry is keyed by its own entity type.
        event.put(YakurumEntities.FROZEN_ZOMBIE.get(), FrozenZombie.createAttributes().build());
        event.put(YakurumEntities.ICY_CREEPER.get(), IcyCreeper.createAttributes().build());
        event.put(YakurumEntities.ASTRAL_CREEPER.get(), AstralCreeper.createAttributes().build());
        event.put(YakurumEntities.TROPICAL_SLIME.get(), TropicalSlime.createAttributes().build());
        event.put(YakurumEntities.SUNKEN_SKELETON.get(), SunkenSkeleton.createAttributes().build());
        event.put(YakurumEntities.WHITE_ENDERMAN.get(), WhiteEnderMan.createAttributes().build());
        event.put(YakurumEntities.WATER_SPIDER.get(), WaterSpider.createAttributes().build());
        event.put(YakurumEntities.DAMP.get(), Damp.createAttributes().build());
        event.put(YakurumEntities.OCTOPUS.get(), Octopus.createAttributes().build());
        event.put(YakurumEntities.PIRATE_SKELETON.get(), PirateSkeleton.createAttributes().build());
        event.put(YakurumEntities.CECAELIA.get(), Cecaelia.createAttributes().build());
        event.put(YakurumEntities.KRAKEN.get(), Kraken.createAttributes().build());
        event.put(YakurumEntities.DROWNED_VILLAGER.get(), DrownedVillager.createAttributes().build());
        event.put(YakurumEntities.TRITON.get(), Triton.createAttributes().build());
        event.put(YakurumEntities.POSEIDON.get(), Poseidon.createAttributes().build());
        event.put(YakurumEntities.KING_TRITON.get(), KingTriton.createAttributes().build());
        event.put(YakurumEntities.WATER_MASTER.get(), WaterMaster.createAttributes().build());
        // The golems, the robot guardian and the guardian eye also need attribute entries here,
        // even though none of them appear in registerSpawnPlacements.
        event.put(YakurumEntities.ROBOT_GUARDIAN.get(), RobotGuardian.createAttributes().build());
        event.put(YakurumEntities.AQUAMARINE_GOLEM.get(), AquamarineGolem.createAttributes().build());
        event.put(YakurumEntities.CORAL_GOLEM.get(), CoralGolem.createAttributes().build());
        event.put(YakurumEntities.PEARL_GOLEM.get(), PearlGolem.createAttributes().build());
        event.put(YakurumEntities.PRISMARINE_GOLEM.get(), PrismarineGolem.createAttributes().build());
        event.put(YakurumEntities.SEA_SHELL_GOLEM.get(), SeaShellGolem.createAttributes().build());
        event.put(YakurumEntities.GUARDIAN_EYE.get(), GuardianEye.createAttributes().build());
        // The fish types need attributes like any other living entity, so they are listed here as
        // well as being given water placements below.
        event.put(YakurumEntities.ANCHOVY.get(), Anchovy.createAttributes().build());
        event.put(YakurumEntities.YELLOW_COD.get(), YellowCod.createAttributes().build());
        event.put(YakurumEntities.PAICHE.get(), Paiche.createAttributes().build());
        event.put(YakurumEntities.GOLDEN_FISH.get(), GoldenFish.createAttributes().build());
    }

    /**
     * Registers placement for seventeen entity types. Each call passes REPLACE, so the given
     * placement type, heightmap and predicate overwrite any placement registered earlier for that
     * type. With AND or OR, the new predicate would instead be combined with the earlier one.
     * Natural spawning then places a listed type only where the spot fits its placement type and
     * the predicate returns true.
     */
    @SubscribeEvent
    public static void registerSpawnPlacements(final RegisterSpawnPlacementsEvent event) {

        // ON_GROUND asks for a solid block below the spot and room for the mob. The surface height
        // comes from MOTION_BLOCKING_NO_LEAVES, which skips leaves, so the surface lies beneath
        // any tree canopy. IcyCreeper's own static predicate decides the rest.
        event.register(YakurumEntities.ICY_CREEPER.get(), SpawnPlacementTypes.ON_GROUND,
                Heightmap.Types.MOTION_BLOCKING_NO_LEAVES, IcyCreeper::checkIcyCreeperSpawnRules, RegisterSpawnPlacementsEvent.Operation.REPLACE);
        // FrozenZombie uses the same ground placement and heightmap as the icy creeper, but its
        // own static spawn predicate.
        event.register(YakurumEntities.FROZEN_ZOMBIE.get(), SpawnPlacementTypes.ON_GROUND,
                Heightmap.Types.MOTION_BLOCKING_NO_LEAVES, FrozenZombie::checkFrozenZombieSpawnRules, RegisterSpawnPlacementsEvent.Operation.REPLACE);

        // IN_WATER requires water at the spawn position. DrownedVillager and SunkenSkeleton each
        // supply their own static rule, which runs on top of that water requirement.
        event.register(YakurumEntities.DROWNED_VILLAGER.get(), SpawnPlacementTypes.IN_WATER,
                Heightmap.Types.MOTION_BLOCKING_NO_LEAVES, DrownedVillager::checkDrownedVillagerSpawnRules, RegisterSpawnPlacementsEvent.Operation.REPLACE);
        event.register(YakurumEntities.SUNKEN_SKELETON.get(), SpawnPlacementTypes.IN_WATER,
                Heightmap.Types.MOTION_BLOCKING_NO_LEAVES, SunkenSkeleton::checkSunkenSkeletonSpawnRules, RegisterSpawnPlacementsEvent.Operation.REPLACE);
        // Anchovy reuses the vanilla surface water animal rule, the check vanilla applies to its
        // common fish, which limits spawns to water near sea level.
        event.register(YakurumEntities.ANCHOVY.get(), SpawnPlacementTypes.IN_WATER,
                Heightmap.Types.MOTION_BLOCKING_NO_LEAVES, WaterAnimal::checkSurfaceWaterAnimalSpawnRules, RegisterSpawnPlacementsEvent.Operation.REPLACE);
        // Paiche is the only fish here with its own predicate. It sits between fish that use the
        // surface rule, but the order of the register calls carries no meaning, since each entry
        // is keyed by its entity type.
        event.register(YakurumEntities.PAICHE.get(), SpawnPlacementTypes.IN_WATER,
                Heightmap.Types.MOTION_BLOCKING_NO_LEAVES, Paiche::checkPaicheSpawnRules, RegisterSpawnPlacementsEvent.Operation.REPLACE);
        // YellowCod and GoldenFish share the anchovy's vanilla surface rule, so any later change
        // to where they spawn must be made here rather than in their classes.
        event.register(YakurumEntities.YELLOW_COD.get(), SpawnPlacementTypes.IN_WATER,
                Heightmap.Types.MOTION_BLOCKING_NO_LEAVES, WaterAnimal::checkSurfaceWaterAnimalSpawnRules, RegisterSpawnPlacementsEvent.Operation.REPLACE);
        event.register(YakurumEntities.GOLDEN_FISH.get(), SpawnPlacementTypes.IN_WATER,
                Heightmap.Types.MOTION_BLOCKING_NO_LEAVES, WaterAnimal::checkSurfaceWaterAnimalSpawnRules, RegisterSpawnPlacementsEvent.Operation.REPLACE);

        // The nine guardian variants share vanilla's Guardian::checkGuardianSpawnRules. That
        // method reference only type-checks because each of these entity types is a Guardian
        // subtype, so changing a variant's base class would break these lines at compile time.
        event.register(YakurumEntities.ZOMBIE_GUARDIAN.get(), SpawnPlacementTypes.IN_WATER,
                Heightmap.Types.MOTION_BLOCKING_NO_LEAVES, Guardian::checkGuardianSpawnRules, RegisterSpawnPlacementsEvent.Operation.REPLACE);
        event.register(YakurumEntities.CREEPER_GUARDIAN.get(), SpawnPlacementTypes.IN_WATER,
                Heightmap.Types.MOTION_BLOCKING_NO_LEAVES, Guardian::checkGuardianSpawnRules, RegisterSpawnPlacementsEvent.Operation.REPLACE);
        event.register(YakurumEntities.SKELETON_GUARDIAN.get(), SpawnPlacementTypes.IN_WATER,
                Heightmap.Types.MOTION_BLOCKING_NO_LEAVES, Guardian::checkGuardianSpawnRules, RegisterSpawnPlacementsEvent.Operation.REPLACE);
        event.register(YakurumEntities.ENDER_GUARDIAN.get(), SpawnPlacementTypes.IN_WATER,
                Heightmap.Types.MOTION_BLOCKING_NO_LEAVES, Guardian::checkGuardianSpawnRules, RegisterSpawnPlacementsEvent.Operation.REPLACE);
        event.register(YakurumEntities.FROZEN_GUARDIAN.get(), SpawnPlacementTypes.IN_WATER,
                Heightmap.Types.MOTION_BLOCKING_NO_LEAVES, Guardian::checkGuardianSpawnRules, RegisterSpawnPlacementsEvent.Operation.REPLACE);
        event.register(YakurumEntities.FLYING_GUARDIAN.get(), SpawnPlacementTypes.IN_WATER,
                Heightmap.Types.MOTION_BLOCKING_NO_LEAVES, Guardian::checkGuardianSpawnRules, RegisterSpawnPlacementsEvent.Operation.REPLACE);
        event.register(YakurumEntities.QUICK_GUARDIAN.get(), SpawnPlacementTypes.IN_WATER,
                Heightmap.Types.MOTION_BLOCKING_NO_LEAVES, Guardian::checkGuardianSpawnRules, RegisterSpawnPlacementsEvent.Operation.REPLACE);
        event.register(YakurumEntities.MINI_GUARDIAN.get(), SpawnPlacementTypes.IN_WATER,
                Heightmap.Types.MOTION_BLOCKING_NO_LEAVES, Guardian::checkGuardianSpawnRules, RegisterSpawnPlacementsEvent.Operation.REPLACE);
        // The ancient, wither, infernal, biped and other guardians given attributes above receive
        // no placement from this method.
        event.register(YakurumEntities.SHINY_GUARDIAN.get(), SpawnPlacementTypes.IN_WATER,
                Heightmap.Types.MOTION_BLOCKING_NO_LEAVES, Guardian::checkGuardianSpawnRules, RegisterSpawnPlacementsEvent.Operation.REPLACE);
    }
}
