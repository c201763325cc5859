/*
 * Declares every entity type the mod adds under the "yakurum" namespace and queues them for
 * registration: projectiles, hostile mobs, guardian variants, golems and fish. Each type has a
 * ResourceKey built from the same namespace and path. Its builder lambda passes that key to build,
 * so the id given to ENTITY_TYPES.register and the key's path must stay identical. The lambdas do
 * not run when the class loads. They wait in the DeferredRegister until register(IEventBus)
 * attaches it to the mod event bus and the entity type registry event fires, and the public
 * Supplier fields have no value until then.
 */
package com.norrofen.yakurum.init;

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
import com.norrofen.yakurum.entities.projectiles.AncestralFishingHook;
import com.norrofen.yakurum.entities.projectiles.AquaticArrow;
import com.norrofen.yakurum.entities.projectiles.AstralStar;
import com.norrofen.yakurum.entities.projectiles.BubbleBall;
import com.norrofen.yakurum.entities.projectiles.IceBall;
import com.norrofen.yakurum.entities.projectiles.InkBall;
import com.norrofen.yakurum.entities.projectiles.NauticalArrow;
import com.norrofen.yakurum.entities.projectiles.SeaStar;
import com.norrofen.yakurum.entities.projectiles.ThrowableCobweb;
import com.norrofen.yakurum.entities.projectiles.ThrownHarpoon;
import com.norrofen.yakurum.entities.projectiles.TntGrenade;
import com.norrofen.yakurum.entities.projectiles.WaterBall;
import com.norrofen.yakurum.entities.projectiles.WaterShuriken;
import com.norrofen.yakurum.entities.projectiles.ZeusThunder;

import java.util.function.Supplier;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.MobCategory;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.neoforge.registries.DeferredRegister;

/**
 * Every member is static and the shown code never creates an instance, so the class serves as one
 * shared lookup point. Other code reads an entity type through the Supplier fields, and may only
 * do so after the registry event has run.
 */
public class YakurumEntities {

    /**
     * Collects each entity type below in the order the register calls appear. The namespace string
     * given here becomes the namespace of every registered id, so it has to stay the same as the
     * "yakurum" namespace written into each ResourceKey.
     */
    public static final DeferredRegister<EntityType<?>> ENTITY_TYPES =
            DeferredRegister.create(BuiltInRegistries.ENTITY_TYPE, "yakurum");

    //ENTITY KEYS
    public static ResourceKey<EntityType<?>> ICE_BALL_ENTITY_KEY = ResourceKey.create(Registries.ENTITY_TYPE,
            ResourceLocation.fromNamespaceAndPath("yakurum", "ice_ball"));

    /**
     * Each key pairs the entity type registry with a yakurum:path id. The path, here water_ball,
     * must equal the string passed to ENTITY_TYPES.register for the same entity, because the
     * builder stamps the built type with this key.
     */
    public static ResourceKey<EntityType<?>> WATER_BALL_ENTITY_KEY = ResourceKey.create(Registries.ENTITY_TYPE,
            ResourceLocation.fromNamespaceAndPath("yakurum", "water_ball"));

    /**
     * Read by ASTRAL_STAR_ENTITY's builder. The field is looked up when that lambda runs during
     * registration, not when this class loads.
     */
    public static ResourceKey<EntityType<?>> ASTRAL_STAR_ENTITY_KEY = ResourceKey.create(Registries.ENTITY_TYPE,
            ResourceLocation.fromNamespaceAndPath("yakurum", "astral_star"));

    public static ResourceKey<EntityType<?>> INK_BALL_ENTITY_KEY = ResourceKey.create(Registries.ENTITY_TYPE,
            ResourceLocation.fromNamespaceAndPath("yakurum", "ink_ball"));

    /**
     * The two arrow keys feed the two arrow types further down. Those types use a larger hitbox
     * and a slower update interval than the ball projectiles.
     */
    public static ResourceKey<EntityType<?>> AQUATIC_ARROW_KEY = ResourceKey.create(Registries.ENTITY_TYPE,
            ResourceLocation.fromNamespaceAndPath("yakurum", "aquatic_arrow"));

    public static ResourceKey<EntityType<?>> NAUTICAL_ARROW_KEY = ResourceKey.create(Registries.ENTITY_TYPE,
            ResourceLocation.fromNamespaceAndPath("yakurum", "nautical_arrow"));

    public static ResourceKey<EntityType<?>> ZEUS_THUNDER_KEY = ResourceKey.create(Registries.ENTITY_TYPE,
            ResourceLocation.fromNamespaceAndPath("yakurum", "zeus_thunder"));

    public static ResourceKey<EntityType<?>> SEA_STAR_KEY = ResourceKey.create(Registries.ENTITY_TYPE,
            ResourceLocation.fromNamespaceAndPath("yakurum", "sea_star"));

    public static ResourceKey<EntityType<?>> TNT_GRENADE_KEY = ResourceKey.create(Registries.ENTITY_TYPE,
            ResourceLocation.fromNamespaceAndPath("yakurum", "tnt_grenade"));

    public static ResourceKey<EntityType<?>> WATER_SHURIKEN_KEY = ResourceKey.create(Registries.ENTITY_TYPE,
            ResourceLocation.fromNamespaceAndPath("yakurum", "water_shuriken"));

    /**
     * Read by FANTASIA_BALL_ENTITY, whose builder creates SeaStar instances. The separate
     * fantasia_ball path makes it a distinct registered type from sea_star, even though both share
     * one entity class.
     */
    public static ResourceKey<EntityType<?>> FANTASIA_BALL_KEY = ResourceKey.create(Registries.ENTITY_TYPE,
            ResourceLocation.fromNamespaceAndPath("yakurum", "fantasia_ball"));

    public static ResourceKey<EntityType<?>> BUBBLE_BALL_KEY = ResourceKey.create(Registries.ENTITY_TYPE,
            ResourceLocation.fromNamespaceAndPath("yakurum", "bubble_ball"));

    public static ResourceKey<EntityType<?>> THROWABLE_COBWEB_KEY = ResourceKey.create(Registries.ENTITY_TYPE,
            ResourceLocation.fromNamespaceAndPath("yakurum", "throwable_cobweb"));

    /**
     * The id path is harpoon, while the entity class is ThrownHarpoon. Translation keys and asset
     * lookups that use the registry id follow this path, not the class name.
     */
    public static ResourceKey<EntityType<?>> HARPOON_KEY = ResourceKey.create(Registries.ENTITY_TYPE,
            ResourceLocation.fromNamespaceAndPath("yakurum", "harpoon"));

    /**
     * Key for the hook entity. Its builder sets a tracking range but leaves the update interval at
     * the builder default.
     */
    public static ResourceKey<EntityType<?>> ANCESTRAL_FISHING_HOOK_KEY = ResourceKey.create(Registries.ENTITY_TYPE,
            ResourceLocation.fromNamespaceAndPath("yakurum", "ancestral_fishing_hook"));

    // MOBS KEYS
    public static ResourceKey<EntityType<?>> FROZEN_ZOMBIE_KEY = ResourceKey.create(Registries.ENTITY_TYPE,
            ResourceLocation.fromNamespaceAndPath("yakurum", "frozen_zombie"));

    /**
     * Mob keys follow the same pattern as the projectile keys. The path string is the lower-case,
     * underscore-separated id, and any change must be made both here and in the matching register
     * call.
     */
    public static ResourceKey<EntityType<?>> ICY_CREEPER_KEY = ResourceKey.create(Registries.ENTITY_TYPE,
            ResourceLocation.fromNamespaceAndPath("yakurum", "icy_creeper"));

    public static ResourceKey<EntityType<?>> ASTRAL_CREEPER_KEY = ResourceKey.create(Registries.ENTITY_TYPE,
            ResourceLocation.fromNamespaceAndPath("yakurum", "astral_creeper"));

    public static ResourceKey<EntityType<?>> TROPICAL_SLIME_KEY = ResourceKey.create(Registries.ENTITY_TYPE,
            ResourceLocation.fromNamespaceAndPath("yakurum", "tropical_slime"));

    public static ResourceKey<EntityType<?>> SUNKEN_SKELETON_KEY = ResourceKey.create(Registries.ENTITY_TYPE,
            ResourceLocation.fromNamespaceAndPath("yakurum", "sunken_skeleton"));

    /**
     * The path white_enderman stands as written, even though the class is spelled WhiteEnderMan;
     * the registry id is taken from this string alone.
     */
    public static ResourceKey<EntityType<?>> WHITE_ENDERMAN_KEY = ResourceKey.create(Registries.ENTITY_TYPE,
            ResourceLocation.fromNamespaceAndPath("yakurum", "white_enderman"));

    public static ResourceKey<EntityType<?>> WATER_SPIDER_KEY = ResourceKey.create(Registries.ENTITY_TYPE,
            ResourceLocation.fromNamespaceAndPath("yakurum", "water_spider"));

    public static ResourceKey<EntityType<?>> DAMP_KEY = ResourceKey.create(Registries.ENTITY_TYPE,
            ResourceLocation.fromNamespaceAndPath("yakurum", "damp"));

    public static ResourceKey<EntityType<?>> OCTOPUS_KEY = ResourceKey.create(Registries.ENTITY_TYPE,
            ResourceLocation.fromNamespaceAndPath("yakurum", "octopus"));

    public static ResourceKey<EntityType<?>> PIRATE_SKELETON_KEY = ResourceKey.create(Registries.ENTITY_TYPE,
            ResourceLocation.fromNamespaceAndPath("yakurum", "pirate_skeleton"));

    public static ResourceKey<EntityType<?>> CECAELIA_KEY = ResourceKey.create(Registries.ENTITY_TYPE,
            ResourceLocation.fromNamespaceAndPath("yakurum", "cecaelia"));

    public static ResourceKey<EntityType<?>> KRAKEN_KEY = ResourceKey.create(Registries.ENTITY_TYPE,
            ResourceLocation.fromNamespaceAndPath("yakurum", "kraken"));

    public static ResourceKey<EntityType<?>> DROWNED_VILLAGER_KEY = ResourceKey.create(Registries.ENTITY_TYPE,
            ResourceLocation.fromNamespaceAndPath("yakurum", "drowned_villager"));

    public static ResourceKey<EntityType<?>> TRITON_KEY = ResourceKey.create(Registries.ENTITY_TYPE,
            ResourceLocation.fromNamespaceAndPath("yakurum", "triton"));

    public static ResourceKey<EntityType<?>> POSEIDON_KEY = ResourceKey.create(Registries.ENTITY_TYPE,
            ResourceLocation.fromNamespaceAndPath("yakurum", "poseidon"));

    public static ResourceKey<EntityType<?>> KING_TRITON_KEY = ResourceKey.create(Registries.ENTITY_TYPE,
            ResourceLocation.fromNamespaceAndPath("yakurum", "king_triton"));

    public static ResourceKey<EntityType<?>> WATER_MASTER_KEY = ResourceKey.create(Registries.ENTITY_TYPE,
            ResourceLocation.fromNamespaceAndPath("yakurum", "water_master"));

    /**
     * The guardian keys start here. Each of them reaches a builder that uses MobCategory.MONSTER,
     * except robot_guardian, whose builder uses MISC.
     */
    public static ResourceKey<EntityType<?>> QUICK_GUARDIAN_KEY = ResourceKey.create(Registries.ENTITY_TYPE,
            ResourceLocation.fromNamespaceAndPath("yakurum", "quick_guardian"));

    public static ResourceKey<EntityType<?>> FLYING_GUARDIAN_KEY = ResourceKey.create(Registries.ENTITY_TYPE,
            ResourceLocation.fromNamespaceAndPath("yakurum", "flying_guardian"));

    public static ResourceKey<EntityType<?>> MINI_GUARDIAN_KEY = ResourceKey.create(Registries.ENTITY_TYPE,
            ResourceLocation.fromNamespaceAndPath("yakurum", "mini_guardian"));

    public static ResourceKey<EntityType<?>> SHINY_GUARDIAN_KEY = ResourceKey.create(Registries.ENTITY_TYPE,
            ResourceLocation.fromNamespaceAndPath("yakurum", "shiny_guardian"));

    public static ResourceKey<EntityType<?>> CREEPER_GUARDIAN_KEY = ResourceKey.create(Registries.ENTITY_TYPE,
            ResourceLocation.fromNamespaceAndPath("yakurum", "creeper_guardian"));

    public static ResourceKey<EntityType<?>> SKELETON_GUARDIAN_KEY = ResourceKey.create(Registries.ENTITY_TYPE,
            ResourceLocation.fromNamespaceAndPath("yakurum", "skeleton_guardian"));

    public static ResourceKey<EntityType<?>> FROZEN_GUARDIAN_KEY = ResourceKey.create(Registries.ENTITY_TYPE,
            ResourceLocation.fromNamespaceAndPath("yakurum", "frozen_guardian"));

    public static ResourceKey<EntityType<?>> INFERNAL_GUARDIAN_KEY = ResourceKey.create(Registries.ENTITY_TYPE,
            ResourceLocation.fromNamespaceAndPath("yakurum", "infernal_guardian"));

    public static ResourceKey<EntityType<?>> ZOMBIE_GUARDIAN_KEY = ResourceKey.create(Registries.ENTITY_TYPE,
            ResourceLocation.fromNamespaceAndPath("yakurum", "zombie_guardian"));

    public static ResourceKey<EntityType<?>> WITHER_SKELETON_GUARDIAN_KEY = ResourceKey.create(Registries.ENTITY_TYPE,
            ResourceLocation.fromNamespaceAndPath("yakurum", "wither_skeleton_guardian"));

    public static ResourceKey<EntityType<?>> ENDER_GUARDIAN_KEY = ResourceKey.create(Registries.ENTITY_TYPE,
            ResourceLocation.fromNamespaceAndPath("yakurum", "ender_guardian"));

    public static ResourceKey<EntityType<?>> ANCIENT_GUARDIAN_KEY = ResourceKey.create(Registries.ENTITY_TYPE,
            ResourceLocation.fromNamespaceAndPath("yakurum", "ancient_guardian"));

    public static ResourceKey<EntityType<?>> FAKE_ANCIENT_GUARDIAN_KEY = ResourceKey.create(Registries.ENTITY_TYPE,
            ResourceLocation.fromNamespaceAndPath("yakurum", "fake_ancient_guardian"));

    public static ResourceKey<EntityType<?>> WITHER_GUARDIAN_KEY = ResourceKey.create(Registries.ENTITY_TYPE,
            ResourceLocation.fromNamespaceAndPath("yakurum", "wither_guardian"));

    public static ResourceKey<EntityType<?>> BIPED_GUARDIAN_KEY = ResourceKey.create(Registries.ENTITY_TYPE,
            ResourceLocation.fromNamespaceAndPath("yakurum", "biped_guardian"));

    /**
     * Key for ROBOT_GUARDIAN. That type is built under MobCategory.MISC even though the other
     * guardians use MONSTER, so it is not counted against the hostile mob spawn cap.
     */
    public static ResourceKey<EntityType<?>> ROBOT_GUARDIAN_KEY = ResourceKey.create(Registries.ENTITY_TYPE,
            ResourceLocation.fromNamespaceAndPath("yakurum", "robot_guardian"));

    /**
     * The golem keys here feed builders that all use MobCategory.MISC and a tracking range of 16.
     */
    public static ResourceKey<EntityType<?>> CORAL_GOLEM_KEY = ResourceKey.create(Registries.ENTITY_TYPE,
            ResourceLocation.fromNamespaceAndPath("yakurum", "coral_golem"));

    public static ResourceKey<EntityType<?>> AQUAMARINE_GOLEM_KEY = ResourceKey.create(Registries.ENTITY_TYPE,
            ResourceLocation.fromNamespaceAndPath("yakurum", "aquamarine_golem"));

    public static ResourceKey<EntityType<?>> PEARL_GOLEM_KEY = ResourceKey.create(Registries.ENTITY_TYPE,
            ResourceLocation.fromNamespaceAndPath("yakurum", "pearl_golem"));

    public static ResourceKey<EntityType<?>> PRISMARINE_GOLEM_KEY = ResourceKey.create(Registries.ENTITY_TYPE,
            ResourceLocation.fromNamespaceAndPath("yakurum", "prismarine_golem"));

    public static ResourceKey<EntityType<?>> SEA_SHELL_GOLEM_KEY = ResourceKey.create(Registries.ENTITY_TYPE,
            ResourceLocation.fromNamespaceAndPath("yakurum", "sea_shell_golem"));

    public static ResourceKey<EntityType<?>> GUARDIAN_EYE_KEY = ResourceKey.create(Registries.ENTITY_TYPE,
            ResourceLocation.fromNamespaceAndPath("yakurum", "guardian_eye"));

    /**
     * The fish keys feed builders that use MobCategory.WATER_AMBIENT, the category whose spawn cap
     * covers ambient water creatures.
     */
    public static ResourceKey<EntityType<?>> ANCHOVY_KEY = ResourceKey.create(Registries.ENTITY_TYPE,
            ResourceLocation.fromNamespaceAndPath("yakurum", "anchovy"));

    public static ResourceKey<EntityType<?>> YELLOW_COD_KEY = ResourceKey.create(Registries.ENTITY_TYPE,
            ResourceLocation.fromNamespaceAndPath("yakurum", "yellow_cod"));

    public static ResourceKey<EntityType<?>> PAICHE_KEY = ResourceKey.create(Registries.ENTITY_TYPE,
            ResourceLocation.fromNamespaceAndPath("yakurum", "paiche"));

    public static ResourceKey<EntityType<?>> GOLDEN_FISH_KEY = ResourceKey.create(Registries.ENTITY_TYPE,
            ResourceLocation.fromNamespaceAndPath("yakurum", "golden_fish"));

    //ENTITY TYPES
    public static final Supplier<EntityType<IceBall>> ICE_BALL_ENTITY = ENTITY_TYPES.register("ice_ball",
            () -> EntityType.Builder.<IceBall>of(IceBall::new, MobCategory.MISC)
                    .sized(0.25F, 0.25F)
                    .clientTrackingRange(4)
                    .updateInterval(10)
                    .noLootTable()
                    .build(ICE_BALL_ENTITY_KEY));

    /**
     * Same settings as the ice ball above. The hitbox is 0.25 by 0.25 blocks.
     * clientTrackingRange(4) counts in chunks, so clients track it within 4 × 16 = 64 blocks.
     * updateInterval(10) sends position updates every 10 ticks, twice a second at 20 ticks per
     * second. noLootTable gives the type no loot table.
     */
    public static final Supplier<EntityType<WaterBall>> WATER_BALL_ENTITY = ENTITY_TYPES.register("water_ball",
            () -> EntityType.Builder.<WaterBall>of(WaterBall::new, MobCategory.MISC)
                    .sized(0.25F, 0.25F)
                    .clientTrackingRange(4)
                    .updateInterval(10)
                    .noLootTable()
                    .build(WATER_BALL_ENTITY_KEY));
    /**
     * The hitbox is 0.75 by 0.75, three times as wide as the 0.25 ball projectiles. Collisions
     * therefore register from farther away, while tracking and update settings stay the same as
     * the balls.
     */
    public static final Supplier<EntityType<WaterShuriken>> WATER_SHURIKEN_ENTITY = ENTITY_TYPES.register("water_shuriken",
            () -> EntityType.Builder.<WaterShuriken>of(WaterShuriken::new, MobCategory.MISC)
                    .sized(0.75F, 0.75F)
                    .clientTrackingRange(4)
                    .updateInterval(10)
                    .noLootTable()
                    .build(WATER_SHURIKEN_KEY));
    /**
     * ENTITY_TYPES.register only stores this lambda and returns a holder. The Builder chain runs
     * later, so an exception thrown inside it surfaces during registry loading, not when this
     * class is initialised.
     */
    public static final Supplier<EntityType<AstralStar>> ASTRAL_STAR_ENTITY = ENTITY_TYPES.register("astral_star",
            () -> EntityType.Builder.<AstralStar>of(AstralStar::new, MobCategory.MISC)
                    .sized(0.25F, 0.25F)
                    .clientTrackingRange(4)
                    .updateInterval(10)
                    .noLootTable()
                    .build(ASTRAL_STAR_ENTITY_KEY));

    /**
     * Follows the ball projectile template: a quarter-block cube, tracking within 4 chunks, an
     * update every 10 ticks and no loot table.
     */
    public static final Supplier<EntityType<InkBall>> INK_BALL_ENTITY = ENTITY_TYPES.register("ink_ball",
            () -> EntityType.Builder.<InkBall>of(InkBall::new, MobCategory.MISC)
                    .sized(0.25F, 0.25F)
                    .clientTrackingRange(4)
                    .updateInterval(10)
                    .noLootTable()
                    .build(INK_BALL_ENTITY_KEY));

    /**
     * Uses the same small 0.25 hitbox as the other balls, so its collision box is a quarter block
     * regardless of how its effect looks when rendered.
     */
    public static final Supplier<EntityType<ZeusThunder>> ZEUS_THUNDER_ENTITY = ENTITY_TYPES.register("zeus_thunder",
            () -> EntityType.Builder.<ZeusThunder>of(ZeusThunder::new, MobCategory.MISC)
                    .sized(0.25F, 0.25F)
                    .clientTrackingRange(4)
                    .updateInterval(10)
                    .noLootTable()
                    .build(ZEUS_THUNDER_KEY));

    /**
     * The sea star type, whose id comes from SEA_STAR_KEY. FANTASIA_BALL_ENTITY below reuses the
     * same SeaStar constructor under a different key.
     */
    public static final Supplier<EntityType<SeaStar>> SEA_STAR_ENTITY = ENTITY_TYPES.register("sea_star",
            () -> EntityType.Builder.<SeaStar>of(SeaStar::new, MobCategory.MISC)
                    .sized(0.25F, 0.25F)
                    .clientTrackingRange(4)
                    .updateInterval(10)
                    .noLootTable()
                    .build(SEA_STAR_KEY));

    /**
     * Uses MobCategory.MISC like every projectile here, so natural spawning never counts it
     * against any mob cap.
     */
    public static final Supplier<EntityType<TntGrenade>> TNT_GRENADE_ENTITY = ENTITY_TYPES.register("tnt_grenade",
            () -> EntityType.Builder.<TntGrenade>of(TntGrenade::new, MobCategory.MISC)
                    .sized(0.25F, 0.25F)
                    .clientTrackingRange(4)
                    .updateInterval(10)
                    .noLootTable()
                    .build(TNT_GRENADE_KEY));

    /**
     * Registered as EntityType<SeaStar>, not a class of its own. Code that needs to tell this type
     * apart from sea_star has to compare the EntityType itself, because both types produce SeaStar
     * instances.
     */
    public static final Supplier<EntityType<SeaStar>> FANTASIA_BALL_ENTITY = ENTITY_TYPES.register("fantasia_ball",
            () -> EntityType.Builder.<SeaStar>of(SeaStar::new, MobCategory.MISC)
                    .sized(0.25F, 0.25F)
                    .clientTrackingRange(4)
                    .updateInterval(10)
                    .noLootTable()
                    .build(FANTASIA_BALL_KEY));

    /**
     * Follows the ball projectile template: a quarter-block cube, tracking range 4 chunks, updates
     * every 10 ticks and no loot table.
     */
    public static final Supplier<EntityType<BubbleBall>> BUBBLE_BALL_ENTITY = ENTITY_TYPES.register("bubble_ball",
            () -> EntityType.Builder.<BubbleBall>of(BubbleBall::new, MobCategory.MISC)
                    .sized(0.25F, 0.25F)
                    .clientTrackingRange(4)
                    .updateInterval(10)
                    .noLootTable()
                    .build(BUBBLE_BALL_KEY));

    /**
     * Same template as the balls. The explicit <ThrowableCobweb> type argument keeps the Supplier
     * typed to the concrete class, so callers get EntityType<ThrowableCobweb> without a cast.
     */
    public static final Supplier<EntityType<ThrowableCobweb>> THROWABLE_COBWEB_ENTITY = ENTITY_TYPES.register("throwable_cobweb",
            () -> EntityType.Builder.<ThrowableCobweb>of(ThrowableCobweb::new, MobCategory.MISC)
                    .sized(0.25F, 0.25F)
                    .clientTrackingRange(4)
                    .updateInterval(10)
                    .noLootTable()
                    .build(THROWABLE_COBWEB_KEY));

    /**
     * Arrow settings differ from the balls. The hitbox is 0.5 by 0.5 with the eye at 0.13 blocks.
     * updateInterval(20) halves the sync rate to once per second, so clients rely more on their
     * own motion prediction between updates.
     */
    public static final Supplier<EntityType<AquaticArrow>> AQUATIC_ARROW_ENTITY = ENTITY_TYPES.register("aquatic_arrow",
            () -> EntityType.Builder.<AquaticArrow>of(AquaticArrow::new, MobCategory.MISC)
                    .sized(0.5F, 0.5F).eyeHeight(0.13F)
                    .clientTrackingRange(4)
                    .updateInterval(20)
                    .noLootTable()
                    .build(AQUATIC_ARROW_KEY));

    /**
     * Mirrors AQUATIC_ARROW_ENTITY setting for setting. A change to one of the arrow builders
     * usually has to be made to both for them to behave the same.
     */
    public static final Supplier<EntityType<NauticalArrow>> NAUTICAL_ARROW_ENTITY = ENTITY_TYPES.register("nautical_arrow",
            () -> EntityType.Builder.<NauticalArrow>of(NauticalArrow::new, MobCategory.MISC)
                    .sized(0.5F, 0.5F).eyeHeight(0.13F)
                    .clientTrackingRange(4)
                    .updateInterval(20)
                    .noLootTable()
                    .build(NAUTICAL_ARROW_KEY));

    /**
     * Like the arrows, it uses a 0.5 hitbox and a 20-tick interval, but it sets no eyeHeight, so
     * the eye position comes from the builder's default for a 0.5-high box.
     */
    public static final Supplier<EntityType<ThrownHarpoon>> HARPOON_ENTITY = ENTITY_TYPES.register("harpoon",
            () -> EntityType.Builder.<ThrownHarpoon>of(ThrownHarpoon::new, MobCategory.MISC)
                    .sized(0.5F, 0.5F)
                    .clientTrackingRange(4)
                    .updateInterval(20)
                    .noLootTable()
                    .build(HARPOON_KEY));

    /**
     * Tracking uses setTrackingRange(16) rather than clientTrackingRange. No updateInterval is
     * set, so the builder default applies. The hitbox is 0.3 by 0.3.
     */
    public static final Supplier<EntityType<AncestralFishingHook>> ANCESTRAL_FISHING_HOOK = ENTITY_TYPES.register("ancestral_fishing_hook",
            () -> EntityType.Builder.<AncestralFishingHook>of(AncestralFishingHook::new, MobCategory.MISC)
                    .sized(0.3F, 0.3F)
                    .setTrackingRange(16)
                    .noLootTable()
                    .build(ANCESTRAL_FISHING_HOOK_KEY));

    /**
     * MONSTER places it in the hostile spawn cap. passengerAttachments(2.075) sets where a rider
     * sits, just above the 1.95 hitbox. ridingOffset(-0.7) lowers it by 0.7 blocks when it rides
     * another entity. Clients track it within 8 chunks, 128 blocks.
     */
    public static final Supplier<EntityType<FrozenZombie>> FROZEN_ZOMBIE = ENTITY_TYPES.register("frozen_zombie",
            () -> EntityType.Builder.<FrozenZombie>of(FrozenZombie::new, MobCategory.MONSTER)
                    .sized(0.6F, 1.95F).eyeHeight(1.74F)
                    .passengerAttachments(2.075F)
                    .ridingOffset(-0.7F)
                    .clientTrackingRange(8)
                    .build(FROZEN_ZOMBIE_KEY));

    /**
     * Sets no eyeHeight, so the eye comes from the builder default for a 1.7-high box. Tracking
     * goes through setTrackingRange(8) instead of clientTrackingRange.
     */
    public static final Supplier<EntityType<IcyCreeper>> ICY_CREEPER = ENTITY_TYPES.register("icy_creeper",
            () -> EntityType.Builder.<IcyCreeper>of(IcyCreeper::new, MobCategory.MONSTER)
                    .sized(0.6F, 1.7F)
                    .setTrackingRange(8)
                    .build(ICY_CREEPER_KEY));

    /**
     * Uses exactly the same dimensions and tracking as ICY_CREEPER; only the entity class and key
     * differ.
     */
    public static final Supplier<EntityType<AstralCreeper>> ASTRAL_CREEPER = ENTITY_TYPES.register("astral_creeper",
            () -> EntityType.Builder.<AstralCreeper>of(AstralCreeper::new, MobCategory.MONSTER)
                    .sized(0.6F, 1.7F)
                    .setTrackingRange(8)
                    .build(ASTRAL_CREEPER_KEY));

    /**
     * spawnDimensionsScale(4.0F) widens the box used for spawn placement checks. The 0.52 size
     * becomes 0.52 × 4 = 2.08 blocks, so a spot needs room for that larger box before the mob can
     * spawn there, even though its real hitbox stays 0.52. The tracking range is 10 chunks, 160
     * blocks.
     */
    public static final Supplier<EntityType<TropicalSlime>> TROPICAL_SLIME = ENTITY_TYPES.register("tropical_slime",
            () -> EntityType.Builder.of(TropicalSlime::new, MobCategory.MONSTER).sized(0.52F, 0.52F).eyeHeight(0.325F).spawnDimensionsScale(4.0F).clientTrackingRange(10).build(TROPICAL_SLIME_KEY));

    /**
     * Shares the zombie's 0.6 by 1.95 box, 1.74 eye height and -0.7 riding offset. It sets no
     * passengerAttachments, so riders use the builder's default attachment point.
     */
    public static final Supplier<EntityType<SunkenSkeleton>> SUNKEN_SKELETON = ENTITY_TYPES.register("sunken_skeleton",
            () -> EntityType.Builder.of(SunkenSkeleton::new, MobCategory.MONSTER)
                    .sized(0.6F, 1.95F)
                    .eyeHeight(1.74F)
                    .ridingOffset(-0.7F)
                    .clientTrackingRange(8)
                    .build(SUNKEN_SKELETON_KEY));

    /**
     * Same shape as FROZEN_ZOMBIE, but riders attach at 2.125 instead of 2.075, sitting 0.05
     * blocks higher.
     */
    public static final Supplier<EntityType<DrownedVillager>> DROWNED_VILLAGER = ENTITY_TYPES.register("drowned_villager",
            () -> EntityType.Builder.<DrownedVillager>of(DrownedVillager::new, MobCategory.MONSTER)
                    .sized(0.6F, 1.95F).eyeHeight(1.74F)
                    .passengerAttachments(2.125F)
                    .ridingOffset(-0.7F)
                    .clientTrackingRange(8)
                    .build(DROWNED_VILLAGER_KEY));

    /**
     * The hitbox is 2.9 blocks tall, so it cannot fit under a two-block ceiling. The eye sits at
     * 2.55, and riders attach at 2.80625, just below the top of the box.
     */
    public static final Supplier<EntityType<WhiteEnderMan>> WHITE_ENDERMAN = ENTITY_TYPES.register("white_enderman",
            () -> EntityType.Builder.of(WhiteEnderMan::new, MobCategory.MONSTER).sized(0.6F, 2.9F).eyeHeight(2.55F).passengerAttachments(2.80625F).clientTrackingRange(8).build(WHITE_ENDERMAN_KEY));

    /**
     * The box is wider than it is tall. At 1.4 blocks wide it cannot pass through a one-block-wide
     * gap, while its 0.9 height lets it pass under a one-block overhang.
     */
    public static final Supplier<EntityType<WaterSpider>> WATER_SPIDER = ENTITY_TYPES.register("water_spider",
            () -> EntityType.Builder.of(WaterSpider::new, MobCategory.MONSTER).sized(1.4F, 0.9F).eyeHeight(0.65F).clientTrackingRange(8).build(WATER_SPIDER_KEY));

    /**
     * A 0.8 cube with the eye at exactly half height, 0.4. No explicit type argument is given, so
     * Java infers EntityType<Octopus> from the field's declared type.
     */
    public static final Supplier<EntityType<Octopus>> OCTOPUS = ENTITY_TYPES.register("octopus",
            () -> EntityType.Builder.of(Octopus::new, MobCategory.MONSTER).sized(0.8F, 0.8F).eyeHeight(0.4F).clientTrackingRange(8).build(OCTOPUS_KEY));

    /**
     * Sets no eyeHeight and uses setTrackingRange(16), twice the 8 chunks most humanoid mobs here
     * use.
     */
    public static final Supplier<EntityType<Damp>> DAMP = ENTITY_TYPES.register("damp",
            () -> EntityType.Builder.of(Damp::new, MobCategory.MONSTER).sized(0.6F, 1.8F).setTrackingRange(16).build(DAMP_KEY));

    /**
     * fireImmune() makes the entity ignore fire and lava damage. The hitbox is 1.99 tall, 0.04
     * taller than the 1.95 skeletons and zombies above.
     */
    public static final Supplier<EntityType<PirateSkeleton>> PIRATE_SKELETON = ENTITY_TYPES.register("pirate_skeleton",
            () -> EntityType.Builder.of(PirateSkeleton::new, MobCategory.MONSTER).fireImmune().sized(0.6F, 1.99F).eyeHeight(1.74F).ridingOffset(-0.7F).clientTrackingRange(8).build(PIRATE_SKELETON_KEY));

    /**
     * The box is 0.7 by 1.3 with the eye at 1.02, about 78% of the height. Tracking goes through
     * setTrackingRange(8).
     */
    public static final Supplier<EntityType<Cecaelia>> CECAELIA = ENTITY_TYPES.register("cecaelia",
            () -> EntityType.Builder.of(Cecaelia::new, MobCategory.MONSTER).sized(0.7F, 1.3F).eyeHeight(1.02F).setTrackingRange(8).build(CECAELIA_KEY));

    /**
     * At 3.5 by 4.5 blocks, the largest hitbox in the file. clientTrackingRange(32) asks for 32 ×
     * 16 = 512 blocks, the widest tracking request here.
     */
    public static final Supplier<EntityType<Kraken>> KRAKEN = ENTITY_TYPES.register("kraken",
            () -> EntityType.Builder.of(Kraken::new, MobCategory.MONSTER).sized(3.5F, 4.5F).eyeHeight(2.5F).clientTrackingRange(32).build(KRAKEN_KEY));

    /**
     * The four sea humanoids from here on share the same 0.6 by 1.95 box, 1.74 eye height and
     * tracking range of 12 chunks, 192 blocks.
     */
    public static final Supplier<EntityType<Triton>> TRITON = ENTITY_TYPES.register("triton",
            () -> EntityType.Builder.of(Triton::new, MobCategory.MONSTER).sized(0.6F, 1.95F).eyeHeight(1.74F).setTrackingRange(12).build(TRITON_KEY));

    /**
     * Identical builder settings to TRITON. Only the constructor and key differ.
     */
    public static final Supplier<EntityType<Poseidon>> POSEIDON = ENTITY_TYPES.register("poseidon",
            () -> EntityType.Builder.of(Poseidon::new, MobCategory.MONSTER).sized(0.6F, 1.95F).eyeHeight(1.74F).setTrackingRange(12).build(POSEIDON_KEY));

    /**
     * Identical builder settings to TRITON and POSEIDON.
     */
    public static final Supplier<EntityType<KingTriton>> KING_TRITON = ENTITY_TYPES.register("king_triton",
            () -> EntityType.Builder.of(KingTriton::new, MobCategory.MONSTER).sized(0.6F, 1.95F).eyeHeight(1.74F).setTrackingRange(12).build(KING_TRITON_KEY));

    /**
     * Identical builder settings to the other three sea humanoids above.
     */
    public static final Supplier<EntityType<WaterMaster>> WATER_MASTER = ENTITY_TYPES.register("water_master",
            () -> EntityType.Builder.of(WaterMaster::new, MobCategory.MONSTER).sized(0.6F, 1.95F).eyeHeight(1.74F).setTrackingRange(12).build(WATER_MASTER_KEY));

    /**
     * Standard guardian shape: a 0.85 cube, the eye at half height 0.425, riders at 0.975 and
     * tracking within 8 chunks. Most small guardian variants below repeat these numbers.
     */
    public static final Supplier<EntityType<QuickGuardian>> QUICK_GUARDIAN = ENTITY_TYPES.register("quick_guardian",
            () -> EntityType.Builder.of(QuickGuardian::new, MobCategory.MONSTER).sized(0.85F, 0.85F).eyeHeight(0.425F).passengerAttachments(0.975F).clientTrackingRange(8).build(QUICK_GUARDIAN_KEY));

    /**
     * Same dimensions as QUICK_GUARDIAN. Nothing in this builder sets how it moves through the
     * air; that is decided by the entity class.
     */
    public static final Supplier<EntityType<FlyingGuardian>> FLYING_GUARDIAN = ENTITY_TYPES.register("flying_guardian",
            () -> EntityType.Builder.of(FlyingGuardian::new, MobCategory.MONSTER).sized(0.85F, 0.85F).eyeHeight(0.425F).passengerAttachments(0.975F).clientTrackingRange(8).build(FLYING_GUARDIAN_KEY));

    /**
     * A 0.3 cube with the eye at 0.15. Riders still attach at 0.975, well above its 0.3-block top.
     * It is tracked within 16 chunks, twice the range of the standard guardians.
     */
    public static final Supplier<EntityType<MiniGuardian>> MINI_GUARDIAN = ENTITY_TYPES.register("mini_guardian",
            () -> EntityType.Builder.of(MiniGuardian::new, MobCategory.MONSTER).sized(0.3F, 0.3F).eyeHeight(0.15F).passengerAttachments(0.975F).clientTrackingRange(16).build(MINI_GUARDIAN_KEY));

    /**
     * Uses the standard small-guardian numbers: a 0.85 cube, eye 0.425, riders 0.975, tracking 8
     * chunks.
     */
    public static final Supplier<EntityType<ShinyGuardian>> SHINY_GUARDIAN = ENTITY_TYPES.register("shiny_guardian",
            () -> EntityType.Builder.of(ShinyGuardian::new, MobCategory.MONSTER).sized(0.85F, 0.85F).eyeHeight(0.425F).passengerAttachments(0.975F).clientTrackingRange(8).build(SHINY_GUARDIAN_KEY));

    /**
     * Same standard small-guardian settings as the entries around it.
     */
    public static final Supplier<EntityType<CreeperGuardian>> CREEPER_GUARDIAN = ENTITY_TYPES.register("creeper_guardian",
            () -> EntityType.Builder.of(CreeperGuardian::new, MobCategory.MONSTER).sized(0.85F, 0.85F).eyeHeight(0.425F).passengerAttachments(0.975F).clientTrackingRange(8).build(CREEPER_GUARDIAN_KEY));

    /**
     * Same standard small-guardian settings as the entries around it.
     */
    public static final Supplier<EntityType<SkeletonGuardian>> SKELETON_GUARDIAN = ENTITY_TYPES.register("skeleton_guardian",
            () -> EntityType.Builder.of(SkeletonGuardian::new, MobCategory.MONSTER).sized(0.85F, 0.85F).eyeHeight(0.425F).passengerAttachments(0.975F).clientTrackingRange(8).build(SKELETON_GUARDIAN_KEY));

    /**
     * Same standard small-guardian settings as the entries around it.
     */
    public static final Supplier<EntityType<FrozenGuardian>> FROZEN_GUARDIAN = ENTITY_TYPES.register("frozen_guardian",
            () -> EntityType.Builder.of(FrozenGuardian::new, MobCategory.MONSTER).sized(0.85F, 0.85F).eyeHeight(0.425F).passengerAttachments(0.975F).clientTrackingRange(8).build(FROZEN_GUARDIAN_KEY));

    /**
     * The only small guardian built with fireImmune(), which is called last in the chain. The
     * order of the calls does not matter, since every call just sets a field on the builder before
     * build.
     */
    public static final Supplier<EntityType<InfernalGuardian>> INFERNAL_GUARDIAN = ENTITY_TYPES.register("infernal_guardian",
            () -> EntityType.Builder.of(InfernalGuardian::new, MobCategory.MONSTER).sized(0.85F, 0.85F).eyeHeight(0.425F).passengerAttachments(0.975F).clientTrackingRange(8).fireImmune().build(INFERNAL_GUARDIAN_KEY));

    /**
     * Same standard small-guardian settings, with no fire immunity.
     */
    public static final Supplier<EntityType<ZombieGuardian>> ZOMBIE_GUARDIAN = ENTITY_TYPES.register("zombie_guardian",
            () -> EntityType.Builder.of(ZombieGuardian::new, MobCategory.MONSTER).sized(0.85F, 0.85F).eyeHeight(0.425F).passengerAttachments(0.975F).clientTrackingRange(8).build(ZOMBIE_GUARDIAN_KEY));

    /**
     * Same standard small-guardian settings. Unlike INFERNAL_GUARDIAN, this builder does not call
     * fireImmune().
     */
    public static final Supplier<EntityType<WitherSkeletonGuardian>> WITHER_SKELETON_GUARDIAN = ENTITY_TYPES.register("wither_skeleton_guardian",
            () -> EntityType.Builder.of(WitherSkeletonGuardian::new, MobCategory.MONSTER).sized(0.85F, 0.85F).eyeHeight(0.425F).passengerAttachments(0.975F).clientTrackingRange(8).build(WITHER_SKELETON_GUARDIAN_KEY));

    /**
     * Same standard small-guardian settings as the entries around it.
     */
    public static final Supplier<EntityType<EnderGuardian>> ENDER_GUARDIAN = ENTITY_TYPES.register("ender_guardian",
            () -> EntityType.Builder.of(EnderGuardian::new, MobCategory.MONSTER).sized(0.85F, 0.85F).eyeHeight(0.425F).passengerAttachments(0.975F).clientTrackingRange(8).build(ENDER_GUARDIAN_KEY));

    /**
     * Large guardian shape: a 2.35 cube, eye at 1.15125, riders at 2.350625 and tracking within 16
     * chunks.
     */
    public static final Supplier<EntityType<AncientGuardian>> ANCIENT_GUARDIAN = ENTITY_TYPES.register("ancient_guardian",
            () -> EntityType.Builder.of(AncientGuardian::new, MobCategory.MONSTER).sized(2.35F, 2.35F).eyeHeight(1.15125F).passengerAttachments(2.350625F).clientTrackingRange(16).build(ANCIENT_GUARDIAN_KEY));

    /**
     * Uses exactly the ancient guardian's dimensions and tracking, so the two types have identical
     * hitboxes and differ only in entity class.
     */
    public static final Supplier<EntityType<FakeAncientGuardian>> FAKE_ANCIENT_GUARDIAN = ENTITY_TYPES.register("fake_ancient_guardian",
            () -> EntityType.Builder.of(FakeAncientGuardian::new, MobCategory.MONSTER).sized(2.35F, 2.35F).eyeHeight(1.15125F).passengerAttachments(2.350625F).clientTrackingRange(16).build(FAKE_ANCIENT_GUARDIAN_KEY));

    /**
     * Also uses the large 2.35 cube shape and 16-chunk tracking shared with the two ancient
     * guardian types.
     */
    public static final Supplier<EntityType<WitherGuardian>> WITHER_GUARDIAN = ENTITY_TYPES.register("wither_guardian",
            () -> EntityType.Builder.of(WitherGuardian::new, MobCategory.MONSTER).sized(2.35F, 2.35F).eyeHeight(1.15125F).passengerAttachments(2.350625F).clientTrackingRange(16).build(WITHER_GUARDIAN_KEY));

    /**
     * A standing shape, 0.75 wide and 2.45 tall, with the eye at 2.025. It keeps the large
     * guardians' 2.350625 rider attachment and 16-chunk tracking.
     */
    public static final Supplier<EntityType<BipedGuardian>> BIPED_GUARDIAN = ENTITY_TYPES.register("biped_guardian",
            () -> EntityType.Builder.of(BipedGuardian::new, MobCategory.MONSTER).sized(0.75F, 2.45F).eyeHeight(2.025F).passengerAttachments(2.350625F).clientTrackingRange(16).build(BIPED_GUARDIAN_KEY));

    /**
     * Has the small-guardian dimensions but is built under MobCategory.MISC rather than MONSTER,
     * which leaves it out of the hostile spawn cap.
     */
    public static final Supplier<EntityType<RobotGuardian>> ROBOT_GUARDIAN = ENTITY_TYPES.register("robot_guardian",
            () -> EntityType.Builder.of(RobotGuardian::new, MobCategory.MISC).sized(0.85F, 0.85F).eyeHeight(0.425F).passengerAttachments(0.975F).clientTrackingRange(8).build(ROBOT_GUARDIAN_KEY));

    //GOLEMS
    public static final Supplier<EntityType<CoralGolem>> CORAL_GOLEM = ENTITY_TYPES.register("coral_golem",
            () -> EntityType.Builder.of(CoralGolem::new, MobCategory.MISC).sized(0.85F, 2.375F).setTrackingRange(16).eyeHeight(2.0F).build(CORAL_GOLEM_KEY));

    /**
     * Golems use MobCategory.MISC and setTrackingRange(16). setTrackingRange comes before
     * eyeHeight here; the order of the calls has no effect on the built type.
     */
    public static final Supplier<EntityType<AquamarineGolem>> AQUAMARINE_GOLEM = ENTITY_TYPES.register("aquamarine_golem",
            () -> EntityType.Builder.of(AquamarineGolem::new, MobCategory.MISC).sized(0.85F, 1.95F).setTrackingRange(16).eyeHeight(1.7F).build(AQUAMARINE_GOLEM_KEY));

    /**
     * The widest golem at 1.25 blocks, so it needs at least a two-block-wide gap to pass.
     */
    public static final Supplier<EntityType<PrismarineGolem>> PRISMARINE_GOLEM = ENTITY_TYPES.register("prismarine_golem",
            () -> EntityType.Builder.of(PrismarineGolem::new, MobCategory.MISC).sized(1.25F, 2.025F).setTrackingRange(16).eyeHeight(1.675F).build(PRISMARINE_GOLEM_KEY));

    /**
     * The tallest golem at 3.45 blocks, with the eye at 3.15. It needs a four-block-high space to
     * stand.
     */
    public static final Supplier<EntityType<PearlGolem>> PEARL_GOLEM = ENTITY_TYPES.register("pearl_golem",
            () -> EntityType.Builder.of(PearlGolem::new, MobCategory.MISC).sized(1.05F, 3.45F).setTrackingRange(16).eyeHeight(3.15F).build(PEARL_GOLEM_KEY));

    /**
     * A 0.8 cube with the eye at 0.5, the smallest golem in the file.
     */
    public static final Supplier<EntityType<SeaShellGolem>> SEA_SHELL_GOLEM = ENTITY_TYPES.register("sea_shell_golem",
            () -> EntityType.Builder.of(SeaShellGolem::new, MobCategory.MISC).sized(0.8F, 0.8F).setTrackingRange(16).eyeHeight(0.5F).build(SEA_SHELL_GOLEM_KEY));

    /**
     * A 0.45 cube with the eye at 0.2. Unlike the golems above, eyeHeight is set before
     * setTrackingRange, which changes nothing.
     */
    public static final Supplier<EntityType<GuardianEye>> GUARDIAN_EYE = ENTITY_TYPES.register("guardian_eye",
            () -> EntityType.Builder.of(GuardianEye::new, MobCategory.MISC).sized(0.45F, 0.45F).eyeHeight(0.2F).setTrackingRange(16).build(GUARDIAN_EYE_KEY));

    //FISH
    public static final Supplier<EntityType<Anchovy>> ANCHOVY = ENTITY_TYPES.register("anchovy",
            () -> EntityType.Builder.of(Anchovy::new, MobCategory.WATER_AMBIENT).sized(0.2F, 0.18F).eyeHeight(0.11F).setTrackingRange(4).build(ANCHOVY_KEY));

    /**
     * Fish are registered under WATER_AMBIENT. This one is 0.6 by 0.4 with the eye at 0.26, and it
     * is tracked within 4 chunks.
     */
    public static final Supplier<EntityType<YellowCod>> YELLOW_COD = ENTITY_TYPES.register("yellow_cod",
            () -> EntityType.Builder.of(YellowCod::new, MobCategory.WATER_AMBIENT).sized(0.6F, 0.4F).eyeHeight(0.26F).setTrackingRange(4).build(YELLOW_COD_KEY));

    /**
     * The only fish that sets its range with clientTrackingRange(4) instead of
     * setTrackingRange(4). It is also the largest fish at 1.0 by 0.9.
     */
    public static final Supplier<EntityType<Paiche>> PAICHE = ENTITY_TYPES.register("paiche",
            () -> EntityType.Builder.of(Paiche::new, MobCategory.WATER_AMBIENT).sized(1.0F, 0.9F).eyeHeight(0.56F).clientTrackingRange(4).build(PAICHE_KEY));

    /**
     * The box is 0.5 by 0.25 with the eye at 0.155, about 62% of the height. It uses the same
     * 4-chunk tracking as the other fish.
     */
    public static final Supplier<EntityType<GoldenFish>> GOLDEN_FISH = ENTITY_TYPES.register("golden_fish",
            () -> EntityType.Builder.of(GoldenFish::new, MobCategory.WATER_AMBIENT).sized(0.5F, 0.25F).eyeHeight(0.155F).setTrackingRange(4).build(GOLDEN_FISH_KEY));

    /**
     * Must be called once with the mod's event bus, before the registration phase runs. If it is
     * never called, none of the types above are created, and every Supplier field stays empty.
     */
    public static void register(IEventBus eventBus){
        // Subscribes the deferred register to the bus. When the bus posts the registration event
        // for entity types, each queued lambda runs in order and its result is bound to the
        // matching Supplier.
        ENTITY_TYPES.register(eventBus);
    }
}
