/*
 * Builds the mod's item catalogue: eighteen chat style modifiers feed eighteen custom rarities,
 * and those rarities, along with food definitions, armor and tool tiers, block handles and entity
 * handles, are wired into item suppliers queued on ITEMS. A supplier runs only when Forge fires
 * the item registry event, so every field is a RegistryObject that stays empty until then, and
 * ITEMS must be attached to the mod event bus before that event. Static fields initialize top to
 * bottom, so the modifiers come before the rarities and both come before the items.
 * registerItemProperties runs later, on the client, and reads HARPOON through get().
 */
package com.norrofen.yakurum.init;

import com.norrofen.yakurum.blocks.sea_lantern.SeaLanternChestBlockItem;
import com.norrofen.yakurum.core.YakurumArmorTier;
import com.norrofen.yakurum.core.YakurumFoods;
import com.norrofen.yakurum.core.YakurumItemTier;
import com.norrofen.yakurum.entity.fish.YellowCod;
import com.norrofen.yakurum.items.AquamarineHorseArmorItem;
import com.norrofen.yakurum.items.BitominousCoal;
import com.norrofen.yakurum.items.ForgeYakurumGolemSpawnEggItem;
import com.norrofen.yakurum.items.ForgeYakurumSpawnEggItem;
import com.norrofen.yakurum.items.FrostarceHorseArmorItem;
import com.norrofen.yakurum.items.GuardianEyeSpawn;
import com.norrofen.yakurum.items.OldFishingRood;
import com.norrofen.yakurum.items.PandillaTotem;
import com.norrofen.yakurum.items.WaterRelic;
import com.norrofen.yakurum.items.YakurumFishBucket;
import com.norrofen.yakurum.items.YakurumHorseArmorItem;
import com.norrofen.yakurum.items.armors.AngelWings;
import com.norrofen.yakurum.items.armors.AntiCreeperChestplate;
import com.norrofen.yakurum.items.armors.AquamarineArmor;
import com.norrofen.yakurum.items.armors.CoralArmor;
import com.norrofen.yakurum.items.armors.CrystalGemArmor;
import com.norrofen.yakurum.items.armors.DampHelmet;
import com.norrofen.yakurum.items.armors.FrostarceArmor;
import com.norrofen.yakurum.items.armors.GuardianArmor_HC;
import com.norrofen.yakurum.items.armors.GuardianArmor_LB;
import com.norrofen.yakurum.items.armors.HockeyArmor;
import com.norrofen.yakurum.items.armors.HockeyBoots;
import com.norrofen.yakurum.items.armors.OmegaBoots;
import com.norrofen.yakurum.items.armors.PearlArmor;
import com.norrofen.yakurum.items.armors.PearlNecklace;
import com.norrofen.yakurum.items.armors.PoseidonArmor;
import com.norrofen.yakurum.items.armors.PrismarineArmor;
import com.norrofen.yakurum.items.armors.RainbowBoots;
import com.norrofen.yakurum.items.armors.SeaShellArmor;
import com.norrofen.yakurum.items.armors.SpiderArmor;
import com.norrofen.yakurum.items.armors.TritonArmor;
import com.norrofen.yakurum.items.armors.TritonBoots;
import com.norrofen.yakurum.items.armors.WaterArmor;
import com.norrofen.yakurum.items.arrows.AquaticArrowItem;
import com.norrofen.yakurum.items.entities.AstralStarItem;
import com.norrofen.yakurum.items.entities.BubbleBallItem;
import com.norrofen.yakurum.items.entities.FantasiaBallItem;
import com.norrofen.yakurum.items.entities.IceBallItem;
import com.norrofen.yakurum.items.entities.InkBallItem;
import com.norrofen.yakurum.items.entities.SeaStarItem;
import com.norrofen.yakurum.items.entities.ThrowableCobWebItem;
import com.norrofen.yakurum.items.entities.TntGrenadeItem;
import com.norrofen.yakurum.items.entities.WaterBallItem;
import com.norrofen.yakurum.items.entities.ZeusThunderItem;
import com.norrofen.yakurum.items.foods.CoralMagic;
import com.norrofen.yakurum.items.foods.EnchantedFood;
import com.norrofen.yakurum.items.foods.InstantMagicFood;
import com.norrofen.yakurum.items.gems.AquaItem;
import com.norrofen.yakurum.items.gems.FrostarceItem;
import com.norrofen.yakurum.items.potions.YakurumLingeringPotionItem;
import com.norrofen.yakurum.items.potions.YakurumPotion;
import com.norrofen.yakurum.items.potions.YakurumSplashPotionItem;
import com.norrofen.yakurum.items.tools.AquaticBow;
import com.norrofen.yakurum.items.tools.BubbleBow;
import com.norrofen.yakurum.items.tools.CobwebWand;
import com.norrofen.yakurum.items.tools.DeltaShield;
import com.norrofen.yakurum.items.tools.EmeraldShield;
import com.norrofen.yakurum.items.tools.FantasiaWand;
import com.norrofen.yakurum.items.tools.Harpoon;
import com.norrofen.yakurum.items.tools.HarpoonCrossbow;
import com.norrofen.yakurum.items.tools.HockeyStick;
import com.norrofen.yakurum.items.tools.IllapaDismantler;
import com.norrofen.yakurum.items.tools.KrakenBlade;
import com.norrofen.yakurum.items.tools.NightSword;
import com.norrofen.yakurum.items.tools.PoseidonTrident;
import com.norrofen.yakurum.items.tools.SilverClaw;
import com.norrofen.yakurum.items.tools.SnowIceThrower;
import com.norrofen.yakurum.items.tools.TNTWand;
import com.norrofen.yakurum.items.tools.ThunderSword;
import com.norrofen.yakurum.items.tools.TritonTrident;
import com.norrofen.yakurum.items.tools.aquamarine.AquaAxe;
import com.norrofen.yakurum.items.tools.aquamarine.AquaHoe;
import com.norrofen.yakurum.items.tools.aquamarine.AquaPickaxe;
import com.norrofen.yakurum.items.tools.aquamarine.AquaShovel;
import com.norrofen.yakurum.items.tools.aquamarine.AquaSword;
import com.norrofen.yakurum.items.tools.frostarce.FrostarceAxe;
import com.norrofen.yakurum.items.tools.frostarce.FrostarceHoe;
import com.norrofen.yakurum.items.tools.frostarce.FrostarcePickaxe;
import com.norrofen.yakurum.items.tools.frostarce.FrostarceShovel;
import com.norrofen.yakurum.items.tools.frostarce.FrostarceSword;
import com.norrofen.yakurum.items.tools.water.BattleaxeItem;
import com.norrofen.yakurum.items.tools.water.BigBladeItem;
import com.norrofen.yakurum.items.tools.water.ScytheItem;
import com.norrofen.yakurum.items.tools.water.WaterAxeItem;
import com.norrofen.yakurum.items.tools.water.WaterBow;
import com.norrofen.yakurum.items.tools.water.WaterCrossbow;
import com.norrofen.yakurum.items.tools.water.WaterDaggerItem;
import com.norrofen.yakurum.items.tools.water.WaterGun;
import com.norrofen.yakurum.items.tools.water.WaterHoeItem;
import com.norrofen.yakurum.items.tools.water.WaterKatanaItem;
import com.norrofen.yakurum.items.tools.water.WaterNeedleItem;
import com.norrofen.yakurum.items.tools.water.WaterPickaxeItem;
import com.norrofen.yakurum.items.tools.water.WaterShield;
import com.norrofen.yakurum.items.tools.water.WaterShovelItem;
import com.norrofen.yakurum.items.tools.water.WaterShuriken;
import com.norrofen.yakurum.items.tools.water.WaterSwordItem;
import com.norrofen.yakurum.items.tools.water.WaterTripleLongbow;

import java.util.ArrayList;
import java.util.List;
import java.util.function.UnaryOperator;

import javax.annotation.Nullable;

import net.minecraft.ChatFormatting;
import net.minecraft.client.renderer.item.ItemProperties;
import net.minecraft.core.Direction;
import net.minecraft.network.chat.Style;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.item.ArmorItem;
import net.minecraft.world.item.ArmorMaterials;
import net.minecraft.world.item.AxeItem;
import net.minecraft.world.item.BlockItem;
import net.minecraft.world.item.BucketItem;
import net.minecraft.world.item.HoeItem;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.PickaxeItem;
import net.minecraft.world.item.Rarity;
import net.minecraft.world.item.RecordItem;
import net.minecraft.world.item.ShovelItem;
import net.minecraft.world.item.StandingAndWallBlockItem;
import net.minecraft.world.item.SwordItem;
import net.minecraft.world.item.Tiers;
import net.minecraft.world.item.crafting.RecipeType;
import net.minecraftforge.common.ForgeSpawnEggItem;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

/**
 * Every member is static, so loading this class once runs every initializer below in source order
 * and queues every item on ITEMS. The public handles and registerItemProperties are all that other
 * code touches.
 */
public class YakurumItem {
    /**
     * A public, mutable, static list of YellowCod entity type handles that the whole mod shares.
     * It starts empty, so a reader sees only what other code has appended, and because the field
     * is not final, any caller can also replace the list itself.
     */
    public static List<RegistryObject<EntityType<YellowCod>>> fishEntities = new ArrayList<>();

    /**
     * Every item below is queued here, so its id is yakurum:<path>. A path must be a valid
     * resource path (lowercase letters, digits, '_', '-', '.', '/'). Registering the same path
     * twice throws an IllegalArgumentException as soon as the second register call runs during
     * class initialization, before any world loads.
     */
    public static final DeferredRegister<Item> ITEMS = DeferredRegister.create(ForgeRegistries.ITEMS, "yakurum");
    /**
     * A second register on the same item registry, but in the minecraft namespace, so anything
     * queued through it gets a minecraft:<path> id. It is a separate object and must be added to
     * the mod event bus on its own before it takes part in registration.
     */
    public final static DeferredRegister<Item> VANILLA_ITEMS = DeferredRegister.create(ForgeRegistries.ITEMS, "minecraft");

    /**
     * Each modifier receives a rarity's base style and returns the end of a call chain:
     * ChatFormatting.BLUE goes through m_131140_, then come m_131136_(true) and m_131155_(false).
     * Style is immutable, so every call yields a new Style and only the last one is kept. Every
     * modifier in this group ends with m_131155_(false). This one feeds WATER_RAR.
     */
    private static final UnaryOperator<Style> bluestyleModifier = style -> style.m_131140_(ChatFormatting.BLUE).m_131136_(true).m_131155_(false);
    /**
     * Same chain as the blue one but with ChatFormatting.WHITE; PEARL_RAR consumes it, so the
     * spelling of the field name has no effect on output.
     */
    private static final UnaryOperator<Style> withestyleModifier = style -> style.m_131140_(ChatFormatting.WHITE).m_131136_(true).m_131155_(false);
    /**
     * RED chain for CORAL_RAR. The DARK_RED chain on the next line goes to DARK_CORAL_RAR, so the
     * coral and abyssal coral rarities differ only in color.
     */
    private static final UnaryOperator<Style> redstyleModifier = style -> style.m_131140_(ChatFormatting.RED).m_131136_(true).m_131155_(false);
    private static final UnaryOperator<Style> darkredstyleModifier = style -> style.m_131140_(ChatFormatting.DARK_RED).m_131136_(true).m_131155_(false);
    /**
     * First of three DARK_AQUA chains. It leaves out the m_131136_(true) call that the second one
     * keeps, so CRYSTAL_RAR and PRISMARINE_RAR share a color but differ in that flag.
     */
    private static final UnaryOperator<Style> darkaquastyleModifier1 = style -> style.m_131140_(ChatFormatting.DARK_AQUA).m_131155_(false);
    private static final UnaryOperator<Style> darkaquastyleModifier2 = style -> style.m_131140_(ChatFormatting.DARK_AQUA).m_131136_(true).m_131155_(false);
    /**
     * Third DARK_AQUA chain, for TRITON_RAR. It adds m_178522_(true) and m_131162_(true), a pair
     * that appears only here and in goldstyleModifier1, which POSEIDON_RAR uses, so those two
     * rarities carry the most calls.
     */
    private static final UnaryOperator<Style> darkaquastyleModifier3 = style -> style.m_131140_(ChatFormatting.DARK_AQUA).m_131136_(true).m_178522_(true).m_131162_(true).m_131155_(false);
    /**
     * GREEN chain feeding MAGIC_RAR2. The second and third magic rarities come out green and dark
     * blue, not purple, so the MAGIC_ prefix says nothing about the displayed color.
     */
    private static final UnaryOperator<Style> greenstyleModifier = style -> style.m_131140_(ChatFormatting.GREEN).m_131136_(true).m_131155_(false);
    /**
     * DARK_GREEN chain; only DARK_GREEN_RAR uses it.
     */
    private static final UnaryOperator<Style> darkgreenstyleModifier = style -> style.m_131140_(ChatFormatting.DARK_GREEN).m_131136_(true).m_131155_(false);
    /**
     * AQUA chain for AQUA_RAR. It is distinct from the three DARK_AQUA chains above, so bubble
     * items show a lighter color than crystal, prismarine and triton items.
     */
    private static final UnaryOperator<Style> aquastyleModifier = style -> style.m_131140_(ChatFormatting.AQUA).m_131136_(true).m_131155_(false);
    /**
     * GOLD chain with the extra m_178522_(true) and m_131162_(true) calls, for POSEIDON_RAR.
     */
    private static final UnaryOperator<Style> goldstyleModifier1 = style -> style.m_131140_(ChatFormatting.GOLD).m_131136_(true).m_178522_(true).m_131162_(true).m_131155_(false);
    /**
     * GOLD chain without m_131136_(true) or the extra pair, for SEA_SHELL_RAR, so the two gold
     * rarities share a color but none of their other flags.
     */
    private static final UnaryOperator<Style> goldstyleModifier2 = style -> style.m_131140_(ChatFormatting.GOLD).m_131155_(false);
    /**
     * DARK_PURPLE chain with m_131136_(true), for MAGIC_RAR.
     */
    private static final UnaryOperator<Style> purplestyleModifier = style -> style.m_131140_(ChatFormatting.DARK_PURPLE).m_131136_(true).m_131155_(false);
    /**
     * DARK_PURPLE chain without m_131136_(true), for CLAM_RAR. Dropping that call is the only
     * difference between the clam and magic styles.
     */
    private static final UnaryOperator<Style> purplestyleModifier2 = style -> style.m_131140_(ChatFormatting.DARK_PURPLE).m_131155_(false);
    /**
     * DARK_BLUE chain, for MAGIC_RAR3.
     */
    private static final UnaryOperator<Style> darkbluestyleModifier = style -> style.m_131140_(ChatFormatting.DARK_BLUE).m_131136_(true).m_131155_(false);
    /**
     * YELLOW chain, for THUNDER_RAR.
     */
    private static final UnaryOperator<Style> yellowstyleModifier = style -> style.m_131140_(ChatFormatting.YELLOW).m_131136_(true).m_131155_(false);
    /**
     * The color is DARK_GRAY rather than plain gray; it feeds DARKG_RAR.
     */
    private static final UnaryOperator<Style> graystyleModifier = style -> style.m_131140_(ChatFormatting.DARK_GRAY).m_131136_(true).m_131155_(false);
    /**
     * LIGHT_PURPLE chain, for PINK_RAR.
     */
    private static final UnaryOperator<Style> pinkstyleModifier = style -> style.m_131140_(ChatFormatting.LIGHT_PURPLE).m_131136_(true).m_131155_(false);

    /**
     * Rarity.create adds a new constant to Forge's extensible Rarity enum at class load, pairing a
     * name with one modifier above; each of the eighteen names here is distinct. Rarity fields are
     * shared, so editing WATER_RAR's modifier restyles every item built with it, from
     * water_diamond to the water armor, weapons, ball and apple.
     */
    public final static Rarity WATER_RAR = Rarity.create("aquatic_rarity", bluestyleModifier);
    /**
     * White styling shared by the pearl, the pearl armor and tools, the pearl necklace and the
     * pearl horse armor.
     */
    public final static Rarity PEARL_RAR = Rarity.create("pearl_of_the_sea_rarity", withestyleModifier);
    /**
     * Shared by both coral crystals, the coral armor and tools, and the coral horse armor.
     */
    public final static Rarity CORAL_RAR = Rarity.create("coral_reef_rarity",  redstyleModifier);
    /**
     * Dark red styling used by exactly three items: fire_coral_blade, troll_stick and tnt_wand.
     */
    public final static Rarity DARK_CORAL_RAR = Rarity.create( "abyssal_coral_rarity",darkredstyleModifier);
    /**
     * Used by crystal_gem, the crystal armor and tools, and illapa_dismantler.
     */
    public final static Rarity CRYSTAL_RAR = Rarity.create("crystal_clear_rarity",  darkaquastyleModifier1);
    /**
     * Used by prismarine_gem, the prismarine armor and tools, and the prismarine gem horse armor.
     */
    public final static Rarity PRISMARINE_RAR = Rarity.create("prismarine_heritage_rarity",  darkaquastyleModifier2);
    /**
     * Only the Poseidon crown, himation, peplo, boots, trident and statue use this rarity.
     */
    public final static Rarity POSEIDON_RAR = Rarity.create("poseidons_gift_rarity", goldstyleModifier1);
    /**
     * Used by sea_star, the sea shell armor, sea_shell_sword and the sea_shell block item. Spider
     * armor reuses the sea shell armor tier but takes DARKG_RAR, so tier and rarity are chosen
     * independently.
     */
    public final static Rarity SEA_SHELL_RAR = Rarity.create("seashell_legend_rarity",  goldstyleModifier2);
    /**
     * Shared by kraken_heart, magic_coral, fantasia_ball, launcher_sword, fantasia_wand and
     * kraken_blade.
     */
    public final static Rarity MAGIC_RAR = Rarity.create("enchanted_legend_rarity", purplestyleModifier);
    /**
     * Only the clam block item uses this rarity.
     */
    public final static Rarity CLAM_RAR = Rarity.create("clam_of_truth_rarity",  purplestyleModifier2);
    /**
     * Used by triton_scale, triton_scale_shard, the triton armor set including TritonBoots, and
     * the triton trident.
     */
    public final static Rarity TRITON_RAR = Rarity.create("tritons_blessing_rarity",  darkaquastyleModifier3);
    /**
     * Green styling for fading_dagger, emerald_shield and delta_shield.
     */
    public final static Rarity MAGIC_RAR2 = Rarity.create("arcane_wisdom_rarity", greenstyleModifier);
    /**
     * Dark blue styling for damp_case_shard, the enchanted water apple, damp_helmet, curse_sword
     * and night_sword.
     */
    public final static Rarity MAGIC_RAR3 = Rarity.create("legendary_wizard_rarity", darkbluestyleModifier);
    /**
     * Yellow styling for spiral_cookie, zeus_thunder, omega_boots, angel_wings and thunder_sword.
     */
    public final static Rarity THUNDER_RAR = Rarity.create("thunderstorm_rarity", yellowstyleModifier);
    /**
     * Dark gray styling for ink_ball, cobweb_wand, harpoon, harpoon_crossbow and the four spider
     * armor pieces.
     */
    public final static Rarity DARKG_RAR = Rarity.create("shadow_mystic_rarity", graystyleModifier);
    /**
     * Only pink_orb uses it.
     */
    public final static Rarity PINK_RAR = Rarity.create("rose_illusion_rarity", pinkstyleModifier);
    /**
     * Only anticreeper_chestplate uses it.
     */
    public final static Rarity DARK_GREEN_RAR = Rarity.create("emerald_forest_rarity",  darkgreenstyleModifier);
    /**
     * Used by bubble_ball and bubble_bow.
     */
    public final static Rarity AQUA_RAR = Rarity.create("aqua_mystique_rarity",  aquastyleModifier);

    /**
     * This is the registration pattern used throughout. The lambda is stored, not called, so new
     * YakurumPotion(...) runs once during the item registry event, and afterwards the handle
     * returned here resolves to that instance. The three potion variants get the same m_41487_(1)
     * chain and differ only in their item class.
     */
    public static final RegistryObject<Item> YAKURUM_POTION = ITEMS.register("yakurum_potion",
            () -> new YakurumPotion(new Item.Properties().m_41487_(1)));
    public static final RegistryObject<Item> YAKURUM_SPLASH_POTION = ITEMS.register("yakurum_splash_potion",
            () -> new YakurumSplashPotionItem(new Item.Properties().m_41487_(1)));
    public static final RegistryObject<Item> YAKURUM_LINGERING_POTION = ITEMS.register("yakurum_lingering_potion",
            () -> new YakurumLingeringPotionItem(new Item.Properties().m_41487_(1)));

    /**
     * water_diamond reads WATER_RAR inside its supplier. By the time the supplier runs, class
     * initialization has finished and the rarity is set, so the order of item fields relative to
     * one another does not matter for rarity lookups.
     */
    public static final RegistryObject<Item> WATER_DIAMOND = ITEMS.register("water_diamond",
            () -> new Item(new Item.Properties().m_41497_(WATER_RAR).m_41486_().m_41486_()));
    public static final RegistryObject<Item> WATER_ESSENCE = ITEMS.register("water_essence",
            () -> new Item(new Item.Properties().m_41497_(WATER_RAR).m_41486_()));
    /**
     * Of the three water materials, only the relic adds m_41487_(1). All three share WATER_RAR and
     * m_41486_(), and the relic's behavior lives in WaterRelic.
     */
    public static final RegistryObject<Item> WATER_RELIC = ITEMS.register("water_relic",
            () -> new WaterRelic(new Item.Properties().m_41497_(WATER_RAR).m_41486_().m_41487_(1)));

    /**
     * A plain Item with default properties. The spawn egg for the same entity is the separate
     * robot_guardian_on registration near the end, built as ForgeYakurumGolemSpawnEggItem, so the
     * two ids are unrelated in the registry.
     */
    public static final RegistryObject<Item> ROBOT_GUARDIAN_OFF = ITEMS.register("robot_guardian_off",
            () -> new Item(new Item.Properties()));
    public static final RegistryObject<Item> CORAL_CRYSTAL = ITEMS.register("coral_crystal",
            () -> new Item(new Item.Properties().m_41497_(CORAL_RAR)));
    public static final RegistryObject<Item> CORAL_CRYSTAL_GEM = ITEMS.register("coral_crystal_gem",
            () -> new Item(new Item.Properties().m_41497_(CORAL_RAR)));
    public static final RegistryObject<Item> CRYSTAL_GEM = ITEMS.register("crystal_gem",
            () -> new Item(new Item.Properties().m_41497_(CRYSTAL_RAR)));

    /**
     * aquamarine and frostarce_pearl are the only materials in this group with their own item
     * classes, AquaItem and FrostarceItem; crystal_gem, guardian_rune, emerald_shard, the triton
     * shard, prismarine_gem, pearl and kraken_heart are plain Item.
     */
    public static final RegistryObject<Item> AQUAMARINE = ITEMS.register("aquamarine",
            () -> new AquaItem(new Item.Properties()));
    /**
     * The field name GUARDIAN_RUNIC and the path guardian_rune differ. The path is the id that
     * saves, recipes, loot tables, models and language keys refer to, so renaming the field only
     * affects Java callers, while changing the path orphans stacks already stored in worlds.
     */
    public static final RegistryObject<Item> GUARDIAN_RUNIC = ITEMS.register("guardian_rune",
            () -> new Item(new Item.Properties()));
    public static final RegistryObject<Item> EMERALD_SHARD = ITEMS.register("emerald_shard",
            () -> new Item(new Item.Properties()));
    public static final RegistryObject<Item> TRITON_SCALE_SHARD = ITEMS.register("triton_scale_shard",
            () -> new Item(new Item.Properties().m_41497_(TRITON_RAR)));
    public static final RegistryObject<Item> PRISMARINE_GEM = ITEMS.register("prismarine_gem",
            () -> new Item(new Item.Properties().m_41497_(PRISMARINE_RAR)));
    public static final RegistryObject<Item> FROSTARCE_PEARL = ITEMS.register("frostarce_pearl",
            () -> new FrostarceItem(new Item.Properties()));
    public static final RegistryObject<Item> PEARL = ITEMS.register("pearl",
            () -> new Item(new Item.Properties().m_41497_(PEARL_RAR)));
    public static final RegistryObject<Item> KRAKEN_HEART = ITEMS.register("kraken_heart",
            () -> new Item(new Item.Properties().m_41497_(MAGIC_RAR)));

    /**
     * The coal item's own behavior lives in BitominousCoal, while the storage block item further
     * down sets its fuel value inline through getBurnTime; the two are independent registrations.
     */
    public static final RegistryObject<Item> BITOMINOUS_COAL = ITEMS.register("bitominous_coal",
            () -> new BitominousCoal(new Item.Properties()));
    public static final RegistryObject<Item> BITOMINOUS_DUST = ITEMS.register("bitominous_dust",
            () -> new Item(new Item.Properties()));

    /**
     * triton_scale and triton_scale_shard are both plain Item with TRITON_RAR; the matching
     * storage block item registered later carries no rarity.
     */
    public static final RegistryObject<Item> TRITON_SCALE = ITEMS.register("triton_scale",
            () -> new Item(new Item.Properties().m_41497_(TRITON_RAR)));

    public static final RegistryObject<Item> CHARGED_CREEPER_SCALE = ITEMS.register("charged_creeper_scale",
            () -> new Item(new Item.Properties()));
    public static final RegistryObject<Item> GUARDIAN_EYE = ITEMS.register("guardian_eye",
            () -> new Item(new Item.Properties()));
    public static final RegistryObject<Item> GUARDIAN_THORN = ITEMS.register("guardian_thorn",
            () -> new Item(new Item.Properties()));

    public static final RegistryObject<Item> SPIDER_LEATHER = ITEMS.register("spider_leather",
            () -> new Item(new Item.Properties()));

    public static final RegistryObject<Item> TROPICAL_SLIME_BALL = ITEMS.register("tropical_slime_ball",
            () -> new Item(new Item.Properties()));
    public static final RegistryObject<Item> PINK_ORB = ITEMS.register("pink_orb",
            () -> new Item(new Item.Properties().m_41497_(PINK_RAR).m_41487_(1)));

    /**
     * Uses the built-in Rarity.EPIC rather than TRITON_RAR, together with m_41487_(1) and
     * m_41486_(), so it does not share the triton items' styling.
     */
    public static final RegistryObject<Item> KING_TRITON_AMULET = ITEMS.register("king_triton_amulet",
            () -> new Item(new Item.Properties().m_41497_(Rarity.EPIC).m_41487_(1).m_41486_()));
    public static final RegistryObject<Item> DAMP_CASE_SHARD = ITEMS.register("damp_case_shard",
            () -> new Item(new Item.Properties().m_41497_(MAGIC_RAR3)));

    /**
     * sacred_heart and dew_gout share InstantMagicFood, Rarity.RARE and m_41487_(1); only their
     * YakurumFoods entry differs.
     */
    public static final RegistryObject<Item> SACRED_HEART = ITEMS.register("sacred_heart",
            () -> new InstantMagicFood(new Item.Properties().m_41489_(YakurumFoods.SACRED_HEART).m_41487_(1).m_41497_(Rarity.RARE)));
    /**
     * A plain Item whose only distinct input is the YakurumFoods.WATER_APPLE value, so changes to
     * its food data belong in YakurumFoods, not here.
     */
    public static final RegistryObject<Item> WATER_APPLE = ITEMS.register("water_apple",
            () -> new Item(new Item.Properties().m_41489_(YakurumFoods.WATER_APPLE).m_41497_(WATER_RAR).m_41486_()));
    /**
     * The path enchanted.water_apple contains a dot, which resource paths allow, so the model file
     * and language key carry that dot too, as in item.yakurum.enchanted.water_apple.
     * enchanted.golden_fish and enchanted.diamond_apple follow the same pattern, and all three are
     * built as EnchantedFood.
     */
    public static final RegistryObject<Item> ENCHANTED_WATER_APPLE = ITEMS.register("enchanted.water_apple",
            () -> new EnchantedFood(new Item.Properties().m_41489_(YakurumFoods.ENCHANTED_WATER_APPLE).m_41497_(MAGIC_RAR3).m_41486_()));
    public static final RegistryObject<Item> DEW_GOUT = ITEMS.register("dew_gout",
            () -> new InstantMagicFood(new Item.Properties().m_41489_(YakurumFoods.DEW_GOUT).m_41487_(1).m_41497_(Rarity.RARE)));

    public static final RegistryObject<Item> PANDILLA_TOTEM = ITEMS.register("pandilla_totem",
            () -> new PandillaTotem(new Item.Properties().m_41487_(1).m_41497_(Rarity.EPIC)));

    public static final RegistryObject<Item> PAICHE = ITEMS.register("paiche",
            () -> new Item(new Item.Properties().m_41489_(YakurumFoods.PAICHE)));
    /**
     * The path is sushi but the food value read is YakurumFoods.SUCHI; the two spellings must be
     * kept as they are when searching or editing.
     */
    public static final RegistryObject<Item> SUSHI = ITEMS.register("sushi",
            () -> new Item(new Item.Properties().m_41489_(YakurumFoods.SUCHI)));
    public static final RegistryObject<Item> COOKED_PAICHE = ITEMS.register("cooked_paiche",
            () -> new Item(new Item.Properties().m_41489_(YakurumFoods.COOKED_PAICHE)));
    public static final RegistryObject<Item> YELLOW_COD = ITEMS.register("yellow_cod",
            () -> new Item(new Item.Properties().m_41489_(YakurumFoods.YELLOW_COD)));
    public static final RegistryObject<Item> COOKED_YELLOW_COD = ITEMS.register("cooked_yellow_cod",
            () -> new Item(new Item.Properties().m_41489_(YakurumFoods.COOKED_YELLOW_COD)));
    public static final RegistryObject<Item> ANCHOVY = ITEMS.register("anchovy",
            () -> new Item(new Item.Properties().m_41489_(YakurumFoods.ANCHOVY)));
    /**
     * golden_fish goes from Rarity.RARE to Rarity.EPIC in its enchanted form, and diamond_apple
     * below takes the same step.
     */
    public static final RegistryObject<Item> GOLDEN_FISH = ITEMS.register("golden_fish",
            () -> new Item(new Item.Properties().m_41489_(YakurumFoods.GOLDEN_FISH).m_41497_(Rarity.RARE)));
    public static final RegistryObject<Item> ENCHANTED_GOLDEN_FISH = ITEMS.register("enchanted.golden_fish",
            () -> new EnchantedFood(new Item.Properties().m_41489_(YakurumFoods.ENCHANTED_GOLDEN_FISH).m_41497_(Rarity.EPIC)));
    /**
     * magic_coral uses its own CoralMagic class rather than EnchantedFood or InstantMagicFood,
     * with MAGIC_RAR.
     */
    public static final RegistryObject<Item> MAGIC_CORAL = ITEMS.register("magic_coral",
            () -> new CoralMagic(new Item.Properties().m_41489_(YakurumFoods.MAGIC_CORAL).m_41497_(MAGIC_RAR)));

    public static final RegistryObject<Item> SPIRAL_COOKIE = ITEMS.register("spiral_cookie",
            () -> new Item(new Item.Properties().m_41489_(YakurumFoods.SPIRAL_COOKIE).m_41497_(THUNDER_RAR)));

    /**
     * invertiberries is a plain Item with Rarity.EPIC; the related invertibloom block item appears
     * in the block section.
     */
    public static final RegistryObject<Item> INVERTIBERRIES = ITEMS.register("invertiberries",
            () -> new Item(new Item.Properties().m_41489_(YakurumFoods.INVERTIBERRIES).m_41497_(Rarity.EPIC)));
    public static final RegistryObject<Item> DIAMOND_APPLE = ITEMS.register("diamond_apple",
            () -> new Item(new Item.Properties().m_41489_(YakurumFoods.DIAMOND_APPLE).m_41497_(Rarity.RARE)));
    public static final RegistryObject<Item> ENCHANTED_DIAMOND_APPLE = ITEMS.register("enchanted.diamond_apple",
            () -> new EnchantedFood(new Item.Properties().m_41489_(YakurumFoods.ENCHANTED_DIAMOND_APPLE).m_41497_(Rarity.EPIC)));

    // balls
    public static final RegistryObject<Item> WATER_BALL = ITEMS.register("water_ball",
            () -> new WaterBallItem(new Item.Properties().m_41497_(WATER_RAR)));
    /**
     * Each of these items takes only properties, so everything beyond rarity is defined in its own
     * class under items.entities. throwable_cobweb and tnt_grenade get no rarity at all.
     */
    public static final RegistryObject<Item> INK_BALL = ITEMS.register("ink_ball",
            () -> new InkBallItem(new Item.Properties().m_41497_(DARKG_RAR)));
    public static final RegistryObject<Item> ZEUS_THUNDER = ITEMS.register("zeus_thunder",
            () -> new ZeusThunderItem(new Item.Properties().m_41497_(THUNDER_RAR)));
    public static final RegistryObject<Item> THROWABLE_COBWEB = ITEMS.register("throwable_cobweb",
            () -> new ThrowableCobWebItem(new Item.Properties()));

    /**
     * A single arrow item, built from AquaticArrowItem with default properties.
     */
    public static final RegistryObject<Item> AQUATIC_ARROW = ITEMS.register("aquatic_arrow",
            () -> new AquaticArrowItem(new Item.Properties()));

    public static final RegistryObject<Item> SEA_STAR = ITEMS.register("sea_star",
            () -> new SeaStarItem(new Item.Properties().m_41497_(SEA_SHELL_RAR)));
    public static final RegistryObject<Item> ASTRAL_STAR = ITEMS.register("astral_star",
            () -> new AstralStarItem(new Item.Properties().m_41497_(Rarity.UNCOMMON)));
    public static final RegistryObject<Item> TNT_GRENADE = ITEMS.register("tnt_grenade",
            () -> new TntGrenadeItem(new Item.Properties()));
    public static final RegistryObject<Item> ICE_BALL = ITEMS.register("ice_ball",
            () -> new IceBallItem(new Item.Properties().m_41497_(Rarity.RARE)));
    public static final RegistryObject<Item> FANTASIA_BALL = ITEMS.register("fantasia_ball",
            () -> new FantasiaBallItem(new Item.Properties().m_41497_(MAGIC_RAR)));
    public static final RegistryObject<Item> BUBBLE_BALL = ITEMS.register("bubble_ball",
            () -> new BubbleBallItem(new Item.Properties().m_41497_(AQUA_RAR)));

    // Fluids
    public static final RegistryObject<Item> TEMPORAL_WATER_BUCKET = ITEMS.register("temporal_water_bucket",
            () -> new BucketItem(YakurumFluids.SOURCE_TEMPORAL_WATER, new Item.Properties().m_41495_(Items.f_42446_).m_41487_(1)));
    // Fish buckets
    public static final RegistryObject<Item> ANCHOVY_BUCKET = ITEMS.register("anchovy_bucket",
            () -> new YakurumFishBucket(YakurumEntityInit.ANCHOVY, new Item.Properties().m_41487_(1)));
    /**
     * Each fish bucket hands YakurumFishBucket a YakurumEntityInit handle rather than a resolved
     * EntityType, so the entity type need not exist yet when this supplier runs. The four fish
     * spawn eggs further down point at these same four handles.
     */
    public static final RegistryObject<Item> YELLOW_COD_BUCKET = ITEMS.register("yellow_cod_bucket",
            () -> new YakurumFishBucket(YakurumEntityInit.YELLOW_COD, new Item.Properties().m_41487_(1)));
    public static final RegistryObject<Item> PAICHE_BUCKET = ITEMS.register("paiche_bucket",
            () -> new YakurumFishBucket(YakurumEntityInit.PAICHE, new Item.Properties().m_41487_(1)));
    public static final RegistryObject<Item> GOLDEN_FISH_BUCKET = ITEMS.register("golden_fish_bucket",
            () -> new YakurumFishBucket(YakurumEntityInit.GOLDEN_FISH, new Item.Properties().m_41487_(1)));


    //                          armors
    public static final RegistryObject<Item> WATER_HELMET = ITEMS.register("water_helmet",
            () -> new WaterArmor(YakurumArmorTier.WATER_ARMOR, ArmorItem.Type.HELMET, new Item.Properties().m_41497_(WATER_RAR).m_41486_()));
    /**
     * Armor pieces share one pattern: a tier from YakurumArmorTier or a vanilla ArmorMaterials
     * value, an ArmorItem.Type slot and properties. Within each set, all four pieces use the same
     * tier and rarity. The water pieces also call m_41486_(), as the Poseidon pieces do, and no
     * other armor does.
     */
    public static final RegistryObject<Item> WATER_CHESTPLATE = ITEMS.register("water_chestplate",
            () -> new WaterArmor(YakurumArmorTier.WATER_ARMOR, ArmorItem.Type.CHESTPLATE, new Item.Properties().m_41497_(WATER_RAR).m_41486_()));
    public static final RegistryObject<Item> WATER_LEGGINGS = ITEMS.register("water_leggings",
            () -> new WaterArmor(YakurumArmorTier.WATER_ARMOR, ArmorItem.Type.LEGGINGS, new Item.Properties().m_41497_(WATER_RAR).m_41486_()));
    public static final RegistryObject<Item> WATER_BOOTS = ITEMS.register("water_boots",
            () -> new WaterArmor(YakurumArmorTier.WATER_ARMOR, ArmorItem.Type.BOOTS, new Item.Properties().m_41497_(WATER_RAR).m_41486_()));

    /**
     * The Poseidon set is the only armor besides the water set given m_41486_(). Its pieces are
     * named crown, himation and peplo instead of helmet, chestplate and leggings, but the
     * ArmorItem.Type values decide the slots.
     */
    public static final RegistryObject<Item> POSEIDON_CROWN = ITEMS.register("poseidon_crown",
            () -> new PoseidonArmor(YakurumArmorTier.POSEIDON_ARMOR, ArmorItem.Type.HELMET, new Item.Properties().m_41497_(POSEIDON_RAR).m_41486_()));
    public static final RegistryObject<Item> POSEIDON_HIMATION = ITEMS.register("poseidon_himation",
            () -> new PoseidonArmor(YakurumArmorTier.POSEIDON_ARMOR, ArmorItem.Type.CHESTPLATE, new Item.Properties().m_41497_(POSEIDON_RAR).m_41486_()));
    public static final RegistryObject<Item> POSEIDON_PEPLO = ITEMS.register("poseidon_peplo",
            () -> new PoseidonArmor(YakurumArmorTier.POSEIDON_ARMOR, ArmorItem.Type.LEGGINGS, new Item.Properties().m_41497_(POSEIDON_RAR).m_41486_()));
    public static final RegistryObject<Item> POSEIDON_BOOTS = ITEMS.register("poseidon_boots",
            () -> new PoseidonArmor(YakurumArmorTier.POSEIDON_ARMOR, ArmorItem.Type.BOOTS, new Item.Properties().m_41497_(POSEIDON_RAR).m_41486_()));

    public static final RegistryObject<Item> TRITON_HELMET = ITEMS.register("triton_helmet",
            () -> new TritonArmor(YakurumArmorTier.TRITON_ARMOR, ArmorItem.Type.HELMET, new Item.Properties().m_41497_(TRITON_RAR)));
    public static final RegistryObject<Item> TRITON_CHESTPLATE = ITEMS.register("triton_chestplate",
            () -> new TritonArmor(YakurumArmorTier.TRITON_ARMOR, ArmorItem.Type.CHESTPLATE, new Item.Properties().m_41497_(TRITON_RAR)));
    public static final RegistryObject<Item> TRITON_LEGGINGS = ITEMS.register("triton_leggings",
            () -> new TritonArmor(YakurumArmorTier.TRITON_ARMOR, ArmorItem.Type.LEGGINGS, new Item.Properties().m_41497_(TRITON_RAR)));
    /**
     * The boots use TritonBoots rather than TritonArmor while keeping the same tier and rarity, so
     * the boots can override behavior separately from the other three pieces.
     */
    public static final RegistryObject<Item> TRITON_BOOTS = ITEMS.register("triton_boots",
            () -> new TritonBoots(YakurumArmorTier.TRITON_ARMOR, ArmorItem.Type.BOOTS, new Item.Properties().m_41497_(TRITON_RAR)));

    public static final RegistryObject<Item> CORAL_HELMET = ITEMS.register("coral_helmet",
            () -> new CoralArmor(YakurumArmorTier.CORAL_ARMOR, ArmorItem.Type.HELMET, new Item.Properties().m_41497_(CORAL_RAR)));
    public static final RegistryObject<Item> CORAL_CHESTPLATE = ITEMS.register("coral_chestplate",
            () -> new CoralArmor(YakurumArmorTier.CORAL_ARMOR, ArmorItem.Type.CHESTPLATE, new Item.Properties().m_41497_(CORAL_RAR)));
    public static final RegistryObject<Item> CORAL_LEGGINGS = ITEMS.register("coral_leggings",
            () -> new CoralArmor(YakurumArmorTier.CORAL_ARMOR, ArmorItem.Type.LEGGINGS, new Item.Properties().m_41497_(CORAL_RAR)));
    public static final RegistryObject<Item> CORAL_BOOTS = ITEMS.register("coral_boots",
            () -> new CoralArmor(YakurumArmorTier.CORAL_ARMOR, ArmorItem.Type.BOOTS, new Item.Properties().m_41497_(CORAL_RAR)));

    /**
     * The crystal set pairs CRYSTAL_ARMOR with CRYSTAL_RAR on all four pieces.
     */
    public static final RegistryObject<Item> CRYSTAL_HELMET = ITEMS.register("crystal_helmet",
            () -> new CrystalGemArmor(YakurumArmorTier.CRYSTAL_ARMOR, ArmorItem.Type.HELMET, new Item.Properties().m_41497_(CRYSTAL_RAR)));
    public static final RegistryObject<Item> CRYSTAL_CHESTPLATE = ITEMS.register("crystal_chestplate",
            () -> new CrystalGemArmor(YakurumArmorTier.CRYSTAL_ARMOR, ArmorItem.Type.CHESTPLATE, new Item.Properties().m_41497_(CRYSTAL_RAR)));
    public static final RegistryObject<Item> CRYSTAL_LEGGINGS = ITEMS.register("crystal_leggings",
            () -> new CrystalGemArmor(YakurumArmorTier.CRYSTAL_ARMOR, ArmorItem.Type.LEGGINGS, new Item.Properties().m_41497_(CRYSTAL_RAR)));
    public static final RegistryObject<Item> CRYSTAL_BOOTS = ITEMS.register("crystal_boots",
            () -> new CrystalGemArmor(YakurumArmorTier.CRYSTAL_ARMOR, ArmorItem.Type.BOOTS, new Item.Properties().m_41497_(CRYSTAL_RAR)));

    /**
     * The aquamarine pieces carry no rarity. AQUAMARINE_ARMOR is reused later by damp_helmet, so a
     * change to that tier affects both.
     */
    public static final RegistryObject<Item> AQUAMARINE_HELMET = ITEMS.register("aquamarine_helmet",
            () -> new AquamarineArmor(YakurumArmorTier.AQUAMARINE_ARMOR, ArmorItem.Type.HELMET, new Item.Properties()));
    public static final RegistryObject<Item> AQUAMARINE_CHESTPLATE = ITEMS.register("aquamarine_chestplate",
            () -> new AquamarineArmor(YakurumArmorTier.AQUAMARINE_ARMOR, ArmorItem.Type.CHESTPLATE, new Item.Properties()));
    public static final RegistryObject<Item> AQUAMARINE_LEGGINGS = ITEMS.register("aquamarine_leggings",
            () -> new AquamarineArmor(YakurumArmorTier.AQUAMARINE_ARMOR, ArmorItem.Type.LEGGINGS, new Item.Properties()));
    public static final RegistryObject<Item> AQUAMARINE_BOOTS = ITEMS.register("aquamarine_boots",
            () -> new AquamarineArmor(YakurumArmorTier.AQUAMARINE_ARMOR, ArmorItem.Type.BOOTS, new Item.Properties()));

    /**
     * The guardian set splits across two classes: the helmet and chestplate are GuardianArmor_HC,
     * and the leggings and boots are GuardianArmor_LB. All four use GUARDIAN_ARMOR and no rarity.
     */
    public static final RegistryObject<Item> GUARDIAN_HELMET = ITEMS.register("guardian_helmet",
            () -> new GuardianArmor_HC(YakurumArmorTier.GUARDIAN_ARMOR, ArmorItem.Type.HELMET, new Item.Properties()));
    public static final RegistryObject<Item> GUARDIAN_CHESTPLATE = ITEMS.register("guardian_chestplate",
            () -> new GuardianArmor_HC(YakurumArmorTier.GUARDIAN_ARMOR, ArmorItem.Type.CHESTPLATE, new Item.Properties()));
    public static final RegistryObject<Item> GUARDIAN_LEGGINGS = ITEMS.register("guardian_leggings",
            () -> new GuardianArmor_LB(YakurumArmorTier.GUARDIAN_ARMOR, ArmorItem.Type.LEGGINGS, new Item.Properties()));
    public static final RegistryObject<Item> GUARDIAN_BOOTS = ITEMS.register("guardian_boots",
            () -> new GuardianArmor_LB(YakurumArmorTier.GUARDIAN_ARMOR, ArmorItem.Type.BOOTS, new Item.Properties()));

    public static final RegistryObject<Item> PRISMARINE_HELMET = ITEMS.register("prismarine_helmet",
            () -> new PrismarineArmor(YakurumArmorTier.PRISMARINE_ARMOR, ArmorItem.Type.HELMET, new Item.Properties().m_41497_(PRISMARINE_RAR)));
    public static final RegistryObject<Item> PRISMARINE_CHESTPLATE = ITEMS.register("prismarine_chestplate",
            () -> new PrismarineArmor(YakurumArmorTier.PRISMARINE_ARMOR, ArmorItem.Type.CHESTPLATE, new Item.Properties().m_41497_(PRISMARINE_RAR)));
    public static final RegistryObject<Item> PRISMARINE_LEGGINGS = ITEMS.register("prismarine_leggings",
            () -> new PrismarineArmor(YakurumArmorTier.PRISMARINE_ARMOR, ArmorItem.Type.LEGGINGS, new Item.Properties().m_41497_(PRISMARINE_RAR)));
    public static final RegistryObject<Item> PRISMARINE_BOOTS = ITEMS.register("prismarine_boots",
            () -> new PrismarineArmor(YakurumArmorTier.PRISMARINE_ARMOR, ArmorItem.Type.BOOTS, new Item.Properties().m_41497_(PRISMARINE_RAR)));

    /**
     * Frostarce pieces carry no rarity; their behavior comes from FrostarceArmor and the
     * FROSTARCE_ARMOR tier.
     */
    public static final RegistryObject<Item> FROSTARCE_HELMET = ITEMS.register("frostarce_helmet",
            () -> new FrostarceArmor(YakurumArmorTier.FROSTARCE_ARMOR, ArmorItem.Type.HELMET, new Item.Properties()));
    public static final RegistryObject<Item> FROSTARCE_CHESTPLATE = ITEMS.register("frostarce_chestplate",
            () -> new FrostarceArmor(YakurumArmorTier.FROSTARCE_ARMOR, ArmorItem.Type.CHESTPLATE, new Item.Properties()));
    public static final RegistryObject<Item> FROSTARCE_LEGGINGS = ITEMS.register("frostarce_leggings",
            () -> new FrostarceArmor(YakurumArmorTier.FROSTARCE_ARMOR, ArmorItem.Type.LEGGINGS, new Item.Properties()));
    public static final RegistryObject<Item> FROSTARCE_BOOTS = ITEMS.register("frostarce_boots",
            () -> new FrostarceArmor(YakurumArmorTier.FROSTARCE_ARMOR, ArmorItem.Type.BOOTS, new Item.Properties()));

    public static final RegistryObject<Item> SEA_SHELL_HELMET = ITEMS.register("sea_shell_helmet",
            () -> new SeaShellArmor(YakurumArmorTier.SEA_SHELL_ARMOR, ArmorItem.Type.HELMET, new Item.Properties().m_41497_(SEA_SHELL_RAR)));
    public static final RegistryObject<Item> SEA_SHELL_CHESTPLATE = ITEMS.register("sea_shell_chestplate",
            () -> new SeaShellArmor(YakurumArmorTier.SEA_SHELL_ARMOR, ArmorItem.Type.CHESTPLATE, new Item.Properties().m_41497_(SEA_SHELL_RAR)));
    public static final RegistryObject<Item> SEA_SHELL_LEGGINGS = ITEMS.register("sea_shell_leggings",
            () -> new SeaShellArmor(YakurumArmorTier.SEA_SHELL_ARMOR, ArmorItem.Type.LEGGINGS, new Item.Properties().m_41497_(SEA_SHELL_RAR)));
    public static final RegistryObject<Item> SEA_SHELL_BOOTS = ITEMS.register("sea_shell_boots",
            () -> new SeaShellArmor(YakurumArmorTier.SEA_SHELL_ARMOR, ArmorItem.Type.BOOTS, new Item.Properties().m_41497_(SEA_SHELL_RAR)));

    /**
     * Hockey armor is built on the vanilla ArmorMaterials.GOLD rather than a YakurumArmorTier.
     * rainbow_boots and anticreeper_chestplate below also use GOLD, and omega_boots uses
     * ArmorMaterials.DIAMOND, so those materials are shared with vanilla gear.
     */
    public static final RegistryObject<Item> HOCKEY_HELMET = ITEMS.register("hockey_helmet",
            () -> new HockeyArmor(ArmorMaterials.GOLD, ArmorItem.Type.HELMET, new Item.Properties()));
    public static final RegistryObject<Item> HOCKEY_CHESTPLATE = ITEMS.register("hockey_chestplate",
            () -> new HockeyArmor(ArmorMaterials.GOLD, ArmorItem.Type.CHESTPLATE, new Item.Properties()));
    public static final RegistryObject<Item> HOCKEY_LEGGINGS = ITEMS.register("hockey_leggings",
            () -> new HockeyArmor(ArmorMaterials.GOLD, ArmorItem.Type.LEGGINGS, new Item.Properties()));
    /**
     * The boots use HockeyBoots instead of HockeyArmor, the same split the triton boots use.
     */
    public static final RegistryObject<Item> HOCKEY_BOOTS = ITEMS.register("hockey_boots",
            () -> new HockeyBoots(ArmorMaterials.GOLD, ArmorItem.Type.BOOTS, new Item.Properties()));

    public static final RegistryObject<Item> OMEGA_BOOTS = ITEMS.register("omega_boots",
            () -> new OmegaBoots(ArmorMaterials.DIAMOND, ArmorItem.Type.BOOTS, new Item.Properties().m_41497_(THUNDER_RAR)));

    public static final RegistryObject<Item> PEARL_HELMET = ITEMS.register("pearl_helmet",
            () -> new PearlArmor(YakurumArmorTier.PEARL_ARMOR, ArmorItem.Type.HELMET, new Item.Properties().m_41497_(PEARL_RAR)));
    public static final RegistryObject<Item> PEARL_CHESTPLATE = ITEMS.register("pearl_chestplate",
            () -> new PearlArmor(YakurumArmorTier.PEARL_ARMOR, ArmorItem.Type.CHESTPLATE, new Item.Properties().m_41497_(PEARL_RAR)));
    public static final RegistryObject<Item> PEARL_LEGGINGS = ITEMS.register("pearl_leggings",
            () -> new PearlArmor(YakurumArmorTier.PEARL_ARMOR, ArmorItem.Type.LEGGINGS, new Item.Properties().m_41497_(PEARL_RAR)));
    public static final RegistryObject<Item> PEARL_BOOTS = ITEMS.register("pearl_boots",
            () -> new PearlArmor(YakurumArmorTier.PEARL_ARMOR, ArmorItem.Type.BOOTS, new Item.Properties().m_41497_(PEARL_RAR)));

    /**
     * Declared for the CHESTPLATE slot with its own PEARL_NECKLACE tier, but styled with PEARL_RAR
     * like the pearl armor.
     */
    public static final RegistryObject<Item> PEARL_NECKLACE = ITEMS.register("pearl_necklace",
            () -> new PearlNecklace(YakurumArmorTier.PEARL_NECKLACE, ArmorItem.Type.CHESTPLATE, new Item.Properties().m_41497_(PEARL_RAR)));

    public static final RegistryObject<Item> RAINBOW_BOOTS = ITEMS.register("rainbow_boots",
            () -> new RainbowBoots(ArmorMaterials.GOLD, ArmorItem.Type.BOOTS, new Item.Properties().m_41497_(Rarity.EPIC)));

    /**
     * Reuses the AQUAMARINE_ARMOR tier, but with MAGIC_RAR3 rather than no rarity like the
     * aquamarine set.
     */
    public static final RegistryObject<Item> DAMP_HELMET = ITEMS.register("damp_helmet",
            () -> new DampHelmet(YakurumArmorTier.AQUAMARINE_ARMOR, ArmorItem.Type.HELMET, new Item.Properties().m_41497_(MAGIC_RAR3)));
    public static final RegistryObject<Item> ANTICREEPER_CHESTPLATE = ITEMS.register("anticreeper_chestplate",
            () -> new AntiCreeperChestplate(ArmorMaterials.GOLD, ArmorItem.Type.CHESTPLATE, new Item.Properties().m_41497_(DARK_GREEN_RAR)));

    /**
     * The only armor field typed with its own class, so get() returns AngelWings without a cast.
     * It is also the only armor built from properties alone, with m_41503_(564) instead of a tier
     * or material argument.
     */
    public static final RegistryObject<AngelWings> ANGEL_WINGS = ITEMS.register("angel_wings",
            () -> new AngelWings(new Item.Properties().m_41503_(564).m_41497_(THUNDER_RAR)));

    /**
     * The spider set reuses SEA_SHELL_ARMOR but shows DARKG_RAR. Editing the sea shell tier
     * therefore changes the spider armor too.
     */
    public static final RegistryObject<Item> SPIDER_HELMET = ITEMS.register("spider_helmet",
            () -> new SpiderArmor(YakurumArmorTier.SEA_SHELL_ARMOR, ArmorItem.Type.HELMET, new Item.Properties().m_41497_(DARKG_RAR)));
    public static final RegistryObject<Item> SPIDER_CHESTPLATE = ITEMS.register("spider_chestplate",
            () -> new SpiderArmor(YakurumArmorTier.SEA_SHELL_ARMOR, ArmorItem.Type.CHESTPLATE, new Item.Properties().m_41497_(DARKG_RAR)));
    public static final RegistryObject<Item> SPIDER_LEGGINGS = ITEMS.register("spider_leggings",
            () -> new SpiderArmor(YakurumArmorTier.SEA_SHELL_ARMOR, ArmorItem.Type.LEGGINGS, new Item.Properties().m_41497_(DARKG_RAR)));
    public static final RegistryObject<Item> SPIDER_BOOTS = ITEMS.register("spider_boots",
            () -> new SpiderArmor(YakurumArmorTier.SEA_SHELL_ARMOR, ArmorItem.Type.BOOTS, new Item.Properties().m_41497_(DARKG_RAR)));

    //                                  WEAPONS

    public static final RegistryObject<WaterSwordItem> WATER_SWORD = ITEMS.register("water_sword",
            () -> new WaterSwordItem(YakurumItemTier.WATER, 15, -2.4F,
                    new Item.Properties().m_41497_(WATER_RAR).m_41486_().m_41497_(WATER_RAR).m_41486_()));
    /**
     * Water weapons are custom subclasses that take the WATER tier plus numbers whose meaning is
     * set in those classes, and every one gets WATER_RAR and m_41486_(). Each handle type names
     * the concrete class, so get() returns a WaterPickaxeItem, for instance, without a cast.
     */
    public static final RegistryObject<WaterPickaxeItem> WATER_PICKAXE = ITEMS.register("water_pickaxe",
            () -> new WaterPickaxeItem(YakurumItemTier.WATER, 12, -2.8F,
                    new Item.Properties().m_41497_(WATER_RAR).m_41486_().m_41497_(WATER_RAR).m_41486_()));
    public static final RegistryObject<WaterAxeItem> WATER_AXE = ITEMS.register("water_axe",
            () -> new WaterAxeItem(YakurumItemTier.WATER, 18, -3.2F,
                    new Item.Properties().m_41497_(WATER_RAR).m_41486_()));
    public static final RegistryObject<WaterShovelItem> WATER_SHOVEL = ITEMS.register("water_shovel",
            () -> new WaterShovelItem(YakurumItemTier.WATER, 13, -3F,
                    new Item.Properties().m_41497_(WATER_RAR).m_41486_()));
    public static final RegistryObject<WaterHoeItem> WATER_HOE = ITEMS.register("water_hoe",
            () -> new WaterHoeItem(YakurumItemTier.WATER, 9, -2.3F,
                    new Item.Properties().m_41497_(WATER_RAR).m_41486_()));

    /**
     * scythe, battleaxe and big_water_blade use the same constructor shape as the basic water
     * tools, with two numbers that rise from 16 and -2.6F up to 24 and -3.4F.
     */
    public static final RegistryObject<ScytheItem> WATER_SCYTHE = ITEMS.register("water_scythe",
            () -> new ScytheItem(YakurumItemTier.WATER, 16, -2.6F,
                    new Item.Properties().m_41497_(WATER_RAR).m_41486_()));
    public static final RegistryObject<BattleaxeItem> WATER_BATTLEAXE = ITEMS.register("water_battleaxe",
            () -> new BattleaxeItem(YakurumItemTier.WATER, 20, -3F,
                    new Item.Properties().m_41497_(WATER_RAR).m_41486_()));
    public static final RegistryObject<BigBladeItem> BIG_WATER_BLADE = ITEMS.register("big_water_blade",
            () -> new BigBladeItem(YakurumItemTier.WATER, 24, -3.4F,
                    new Item.Properties().m_41497_(WATER_RAR).m_41486_()));
    public static final RegistryObject<WaterKatanaItem> WATER_KATANA = ITEMS.register("water_katana",
            () -> new WaterKatanaItem(YakurumItemTier.WATER, 15, -2.4F,
                    new Item.Properties().m_41497_(WATER_RAR).m_41486_()));
    /**
     * The ranged and defensive water items add m_41487_(1) and an m_41499_ value. Among them, the
     * triple longbow has the largest (6526) and the gun the smallest (3000); the shuriken and
     * shield share 3200.
     */
    public static final RegistryObject<WaterGun> WATER_GUN = ITEMS.register("water_gun",
            () -> new WaterGun(YakurumItemTier.WATER, 0,
                    new Item.Properties().m_41497_(WATER_RAR).m_41486_().m_41487_(1).m_41499_(3000)));
    public static final RegistryObject<WaterBow> WATER_BOW = ITEMS.register("water_bow",
            () -> new WaterBow(new Item.Properties().m_41497_(WATER_RAR).m_41486_().m_41487_(1).m_41499_(3526)));
    public static final RegistryObject<WaterCrossbow> WATER_CROSSBOW = ITEMS.register("water_crossbow",
            () -> new WaterCrossbow(new Item.Properties().m_41497_(WATER_RAR).m_41486_().m_41487_(1).m_41499_(3895)));
    public static final RegistryObject<WaterTripleLongbow> WATER_TRIPLE_LONGBOW = ITEMS.register("water_triple_longbow",
            () -> new WaterTripleLongbow(new Item.Properties().m_41497_(WATER_RAR).m_41486_().m_41487_(1).m_41499_(6526)));
    /**
     * Unlike the other water tool subclasses, WaterShuriken takes no integer between the tier and
     * the float.
     */
    public static final RegistryObject<WaterShuriken> WATER_SHURIKEN = ITEMS.register("water_shuriken",
            () -> new WaterShuriken(YakurumItemTier.WATER, -2.4F,
                    new Item.Properties().m_41497_(WATER_RAR).m_41486_().m_41487_(1).m_41499_(3200)));

    public static final RegistryObject<WaterShield> WATER_SHIELD = ITEMS.register("water_shield",
            () -> new WaterShield(new Item.Properties().m_41497_(WATER_RAR).m_41486_().m_41487_(1).m_41499_(3200)));

    /**
     * The needle and dagger follow the basic water tool pattern; the dagger has the smallest
     * integer of the water melee set, 7, paired with -1.6F.
     */
    public static final RegistryObject<WaterNeedleItem> WATER_NEEDLE = ITEMS.register("water_needle",
            () -> new WaterNeedleItem(YakurumItemTier.WATER, 13, -2.6F,
                    new Item.Properties().m_41497_(WATER_RAR).m_41486_()));
    public static final RegistryObject<WaterDaggerItem> WATER_DAGGER = ITEMS.register("water_dagger",
            () -> new WaterDaggerItem(YakurumItemTier.WATER, 7, -1.6F,
                    new Item.Properties().m_41497_(WATER_RAR).m_41486_()));

    public static final RegistryObject<CobwebWand> COBWEB_WAND = ITEMS.register("cobweb_wand",
            () -> new CobwebWand(null, new Item.Properties().m_41487_(1).m_41499_(1500).m_41497_(DARKG_RAR)));

    /**
     * A vanilla SwordItem, so the vanilla formulas apply: attack speed is 4.0 + (-2.0) = 2.0
     * swings per second, and damage is 4 plus the CRYSTAL_GEM tier bonus plus the player's base 1.
     * curse_sword and launcher_sword below are the same SwordItem with the same tier and numbers,
     * and differ only in rarity.
     */
    public static final RegistryObject<SwordItem> FADING_DAGGER = ITEMS.register("fading_dagger",
            () -> new SwordItem(YakurumItemTier.CRYSTAL_GEM, 4, -2.0F,
                    new Item.Properties().m_41497_(MAGIC_RAR2)));
    public static final RegistryObject<HockeyStick> HOCKEY_STICK = ITEMS.register("hockey_stick",
            () -> new HockeyStick(YakurumItemTier.PEARL,4, -2.0F,
                    new Item.Properties()));

    /**
     * ThunderSword takes the GUARDIAN tier and a speed value but no damage integer, plus
     * m_41487_(1) and m_41499_(1125) in its properties.
     */
    public static final RegistryObject<ThunderSword> THUNDER_SWORD = ITEMS.register("thunder_sword",
            () -> new ThunderSword(YakurumItemTier.GUARDIAN,  -2.4F,
                    new Item.Properties().m_41487_(1).m_41499_(1125).m_41497_(THUNDER_RAR)));
    public static final RegistryObject<SwordItem> CURSE_SWORD = ITEMS.register("curse_sword",
            () -> new SwordItem(YakurumItemTier.CRYSTAL_GEM,  4, -2.0F,
                    new Item.Properties().m_41497_(MAGIC_RAR3)));
    public static final RegistryObject<SwordItem> LAUNCHER_SWORD = ITEMS.register("launcher_sword",
            () -> new SwordItem(YakurumItemTier.CRYSTAL_GEM,  4, -2.0F,
                    new Item.Properties().m_41497_(MAGIC_RAR)));
    
    /**
     * HARPOON is typed RegistryObject<Item> even though it holds a Harpoon. That type is what lets
     * registerUseItemProperty accept it, because a RegistryObject<Harpoon> would not convert to
     * RegistryObject<Item>.
     */
    public static final RegistryObject<Item> HARPOON = ITEMS.register("harpoon",
            () -> new Harpoon(new Item.Properties().m_41497_(DARKG_RAR).m_41503_(195)));
    /**
     * harpoon_crossbow shares DARKG_RAR with the harpoon but is a separate HarpoonCrossbow
     * registration with its own handle type.
     */
    public static final RegistryObject<HarpoonCrossbow> HARPOON_CROSSBOW = ITEMS.register("harpoon_crossbow",
            () -> new HarpoonCrossbow(new Item.Properties().m_41497_(DARKG_RAR).m_41487_(1).m_41499_(1295)));
    public static final RegistryObject<SwordItem> FIRE_CORAL_BLADE = ITEMS.register("fire_coral_blade",
            () -> new SwordItem(YakurumItemTier.CORAL_CRYSTAL_GEM,  2, -2.4F,
                    new Item.Properties().m_41497_(DARK_CORAL_RAR)));

    /**
     * Both shields take vanilla Tiers values: emerald_shield uses IRON and delta_shield uses
     * DIAMOND. Apart from the tier, they differ in their m_41499_ values, 1580 and 3240.
     */
    public static final RegistryObject<EmeraldShield> EMERALD_SHIELD = ITEMS.register("emerald_shield",
            () -> new EmeraldShield(Tiers.IRON,  3, -2.4F,
                    new Item.Properties().m_41497_(MAGIC_RAR2).m_41487_(1).m_41499_(1580)));
    public static final RegistryObject<DeltaShield> DELTA_SHIELD = ITEMS.register("delta_shield",
            () -> new DeltaShield(Tiers.DIAMOND,  3, -2.4F,
                    new Item.Properties().m_41497_(MAGIC_RAR2).m_41487_(1).m_41499_(3240  )));
    /**
     * The field type is RegistryObject<SwordItem> while the supplier builds NightSword. The
     * generic signature of register only compiles if NightSword is a SwordItem, and the same holds
     * for KrakenBlade and the aquamarine and frostarce tool classes below.
     */
    public static final RegistryObject<SwordItem> NIGHT_SWORD = ITEMS.register("night_sword",
            () -> new NightSword(Tiers.STONE,  3, -2.4F,
                    new Item.Properties().m_41497_(MAGIC_RAR3).m_41499_(1240)));

    /**
     * A plain Item with DARK_CORAL_RAR and m_41487_(1).
     */
    public static final RegistryObject<Item> TROLL_STICK = ITEMS.register("troll_stick",
            () -> new Item(new Item.Properties().m_41497_(DARK_CORAL_RAR).m_41487_(1)));
    public static final RegistryObject<TNTWand> TNT_WAND = ITEMS.register("tnt_wand",
            () -> new TNTWand(null, new Item.Properties().m_41497_(DARK_CORAL_RAR).m_41487_(1).m_41499_(842)));
    public static final RegistryObject<FantasiaWand> FANTASIA_WAND = ITEMS.register("fantasia_wand",
            () -> new FantasiaWand(null, new Item.Properties().m_41497_(MAGIC_RAR).m_41487_(1).m_41499_(1458)));
    /**
     * The field name says rod but the class is OldFishingRood; the path old_fishing_rod is the id.
     */
    public static final RegistryObject<OldFishingRood> OLD_FISHING_ROD = ITEMS.register("old_fishing_rod",
            () -> new OldFishingRood(new Item.Properties().m_41503_(128)));
    public static final RegistryObject<Item> ILLAPA_DISMANTLER = ITEMS.register("illapa_dismantler",
            () -> new IllapaDismantler(new Item.Properties().m_41497_(CRYSTAL_RAR).m_41503_(80)));
    /**
     * A vanilla SwordItem on Tiers.IRON, whose damage bonus is 2. Damage is 15 + 2 + 1 (player
     * base) = 18, and speed is 4.0 + (-3.4) = 0.6 swings per second, the slowest vanilla-class
     * weapon here.
     */
    public static final RegistryObject<SwordItem> ANCHOR = ITEMS.register("anchor",
            () -> new SwordItem(Tiers.IRON,  15, -3.4F,
                    new Item.Properties().m_41497_(Rarity.RARE).m_41503_(340)));
    /**
     * SnowIceThrower uses the FROSTARCE tier with a second argument of 0, as WaterGun does with
     * the WATER tier.
     */
    public static final RegistryObject<SnowIceThrower> SNOW_THROWER = ITEMS.register("snow_thrower",
            () -> new SnowIceThrower(YakurumItemTier.FROSTARCE, 0,
                    new Item.Properties().m_41497_(Rarity.UNCOMMON).m_41487_(1).m_41499_(2480)));
    public static final RegistryObject<SilverClaw> SILVER_CLAW = ITEMS.register("silver_claw",
            () -> new SilverClaw(YakurumItemTier.FROSTARCE, 5, -1.2F,
                    new Item.Properties()));
    /**
     * KrakenBlade is the only item here built on Tiers.NETHERITE, with MAGIC_RAR and
     * m_41499_(3480).
     */
    public static final RegistryObject<SwordItem> KRAKEN_BLADE = ITEMS.register("kraken_blade",
            () -> new KrakenBlade(Tiers.NETHERITE, 19, -2.4F,
                    new Item.Properties().m_41497_(MAGIC_RAR).m_41499_(3480)));
    /**
     * RecordItem takes the comparator signal a jukebox emits while playing (6), the YakurumSounds
     * handle, the properties and the track length in ticks. At 20 ticks per second, 3561 ticks is
     * about 178 seconds, so this length must be updated if the sound file changes.
     */
    public static final RegistryObject<Item> OCEAN_WHISPERS_MUSIC_DISC = ITEMS.register( "ocean_whispers_music_disc",
            () -> new RecordItem(6, YakurumSounds.OCEAN_WHISPERS, new Item.Properties().m_41497_(Rarity.RARE).m_41487_(1), 3561));

    /**
     * The coral set uses vanilla tool classes, so speed is 4.0 plus the second number. That gives
     * 1.6 for the sword, 1.2 for the pickaxe, 0.8 for the axe, 1.0 for the shovel and 2.15 for the
     * hoe. Damage is the first number plus the CORAL_CRYSTAL_GEM bonus plus 1.
     */
    public static final RegistryObject<SwordItem> CORAL_SWORD = ITEMS.register("coral_sword",
            () -> new SwordItem(YakurumItemTier.CORAL_CRYSTAL_GEM,  4, -2.4F,
                    new Item.Properties().m_41497_(CORAL_RAR)));
    public static final RegistryObject<PickaxeItem> CORAL_PICKAXE = ITEMS.register("coral_pickaxe",
            () -> new PickaxeItem(YakurumItemTier.CORAL_CRYSTAL_GEM,  2, -2.8F,
                    new Item.Properties().m_41497_(CORAL_RAR)));
    /**
     * The coral axe's base damage of 7.0 sits between the crystal axe's 6.0 and the 8 used by the
     * guardian, prismarine and pearl axes.
     */
    public static final RegistryObject<AxeItem> CORAL_AXE = ITEMS.register("coral_axe",
            () -> new AxeItem(YakurumItemTier.CORAL_CRYSTAL_GEM,  7.0F, -3.2F,
                    new Item.Properties().m_41497_(CORAL_RAR)));
    public static final RegistryObject<ShovelItem> CORAL_SHOVEL = ITEMS.register("coral_shovel",
            () -> new ShovelItem(YakurumItemTier.CORAL_CRYSTAL_GEM,  3.0F, -3.0F,
                    new Item.Properties().m_41497_(CORAL_RAR)));
    /**
     * With -1.85F, the hoe's speed is 4.0 - 1.85 = 2.15; the frostarce hoe uses the same value.
     */
    public static final RegistryObject<HoeItem> CORAL_HOE = ITEMS.register("coral_hoe",
            () -> new HoeItem(YakurumItemTier.CORAL_CRYSTAL_GEM,  1, -1.85F,
                    new Item.Properties().m_41497_(CORAL_RAR)));

    /**
     * The crystal set mirrors the coral numbers except for a 6.0 axe and a -1.4F hoe. It shares
     * the CRYSTAL_GEM tier with fading_dagger, curse_sword and launcher_sword.
     */
    public static final RegistryObject<SwordItem> CRYSTAL_SWORD = ITEMS.register("crystal_sword",
            () -> new SwordItem(YakurumItemTier.CRYSTAL_GEM,  4, -2.4F,
                    new Item.Properties().m_41497_(CRYSTAL_RAR)));
    public static final RegistryObject<PickaxeItem> CRYSTAL_PICKAXE = ITEMS.register("crystal_pickaxe",
            () -> new PickaxeItem(YakurumItemTier.CRYSTAL_GEM,  2, -2.8F,
                    new Item.Properties().m_41497_(CRYSTAL_RAR)));
    public static final RegistryObject<AxeItem> CRYSTAL_AXE = ITEMS.register("crystal_axe",
            () -> new AxeItem(YakurumItemTier.CRYSTAL_GEM,  6.0F, -3.2F,
                    new Item.Properties().m_41497_(CRYSTAL_RAR)));
    public static final RegistryObject<ShovelItem> CRYSTAL_SHOVEL = ITEMS.register("crystal_shovel",
            () -> new ShovelItem(YakurumItemTier.CRYSTAL_GEM,  3.0F, -3.0F,
                    new Item.Properties().m_41497_(CRYSTAL_RAR)));
    /**
     * A speed of 4.0 - 1.4 = 2.6 makes this the fastest hoe among the tool sets here.
     */
    public static final RegistryObject<HoeItem> CRYSTAL_HOE = ITEMS.register("crystal_hoe",
            () -> new HoeItem(YakurumItemTier.CRYSTAL_GEM,  1, -1.4F,
                    new Item.Properties().m_41497_(CRYSTAL_RAR)));

    /**
     * The aquamarine tools are custom subclasses, yet each field is typed with the vanilla
     * supertype, so get() returns SwordItem, PickaxeItem and so on, and class-specific members
     * need a cast.
     */
    public static final RegistryObject<SwordItem> AQUAMARINE_SWORD = ITEMS.register("aquamarine_sword",
            () -> new AquaSword(YakurumItemTier.AQUAMARINE,  4, -2.4F, new Item.Properties()));
    public static final RegistryObject<PickaxeItem> AQUAMARINE_PICKAXE = ITEMS.register("aquamarine_pickaxe",
            () -> new AquaPickaxe(YakurumItemTier.AQUAMARINE,  2, -2.8F, new Item.Properties()));
    public static final RegistryObject<AxeItem> AQUAMARINE_AXE = ITEMS.register("aquamarine_axe",
            () -> new AquaAxe(YakurumItemTier.AQUAMARINE,  8, -3.2F, new Item.Properties()));
    public static final RegistryObject<ShovelItem> AQUAMARINE_SHOVEL = ITEMS.register("aquamarine_shovel",
            () -> new AquaShovel(YakurumItemTier.AQUAMARINE,  3, -3.0F, new Item.Properties()));
    public static final RegistryObject<HoeItem> AQUAMARINE_HOE = ITEMS.register("aquamarine_hoe",
            () -> new AquaHoe(YakurumItemTier.AQUAMARINE,  1, -2.2F, new Item.Properties()));

    /**
     * The guardian tools are plain vanilla classes on the GUARDIAN tier with no rarity. Their
     * numbers match the prismarine and pearl sets apart from the hoe.
     */
    public static final RegistryObject<SwordItem> GUARDIAN_SWORD = ITEMS.register("guardian_sword",
            () -> new SwordItem(YakurumItemTier.GUARDIAN,  4, -2.4F, new Item.Properties()));
    public static final RegistryObject<PickaxeItem> GUARDIAN_PICKAXE = ITEMS.register("guardian_pickaxe",
            () -> new PickaxeItem(YakurumItemTier.GUARDIAN,  2, -2.8F, new Item.Properties()));
    public static final RegistryObject<AxeItem> GUARDIAN_AXE = ITEMS.register("guardian_axe",
            () -> new AxeItem(YakurumItemTier.GUARDIAN,  8, -3.2F, new Item.Properties()));
    public static final RegistryObject<ShovelItem> GUARDIAN_SHOVEL = ITEMS.register("guardian_shovel",
            () -> new ShovelItem(YakurumItemTier.GUARDIAN,  3.0F, -3.0F, new Item.Properties()));
    /**
     * The guardian hoe's speed is 4.0 - 2.0 = 2.0.
     */
    public static final RegistryObject<HoeItem> GUARDIAN_HOE = ITEMS.register("guardian_hoe",
            () -> new HoeItem(YakurumItemTier.GUARDIAN,  1, -2.0F, new Item.Properties()));

    /**
     * The prismarine tools use PRISMARINE_RAR, the same rarity as the prismarine armor and gem.
     */
    public static final RegistryObject<SwordItem> PRISMARINE_SWORD = ITEMS.register("prismarine_sword",
            () -> new SwordItem(YakurumItemTier.PRISMARINE,  4, -2.4F,
                    new Item.Properties().m_41497_(PRISMARINE_RAR)));
    public static final RegistryObject<PickaxeItem> PRISMARINE_PICKAXE = ITEMS.register("prismarine_pickaxe",
            () -> new PickaxeItem(YakurumItemTier.PRISMARINE,  2, -2.8F,
                    new Item.Properties().m_41497_(PRISMARINE_RAR)));
    public static final RegistryObject<AxeItem> PRISMARINE_AXE = ITEMS.register("prismarine_axe",
            () -> new AxeItem(YakurumItemTier.PRISMARINE,  8, -3.2F,
                    new Item.Properties().m_41497_(PRISMARINE_RAR)));
    public static final RegistryObject<ShovelItem> PRISMARINE_SHOVEL = ITEMS.register("prismarine_shovel",
            () -> new ShovelItem(YakurumItemTier.PRISMARINE,  3.0F, -3.0F,
                    new Item.Properties().m_41497_(PRISMARINE_RAR)));
    /**
     * The prismarine hoe's speed is 4.0 - 1.7 = 2.3.
     */
    public static final RegistryObject<HoeItem> PRISMARINE_HOE = ITEMS.register("prismarine_hoe",
            () -> new HoeItem(YakurumItemTier.PRISMARINE,  1, -1.7F,
                    new Item.Properties().m_41497_(PRISMARINE_RAR)));

    public static final RegistryObject<SwordItem> PEARL_SWORD = ITEMS.register("pearl_sword",
            () -> new SwordItem(YakurumItemTier.PEARL,  4, -2.4F,
                    new Item.Properties().m_41497_(PEARL_RAR)));
    public static final RegistryObject<PickaxeItem> PEARL_PICKAXE = ITEMS.register("pearl_pickaxe",
            () -> new PickaxeItem(YakurumItemTier.PEARL,  2, -2.8F,
                    new Item.Properties().m_41497_(PEARL_RAR)));
    public static final RegistryObject<AxeItem> PEARL_AXE = ITEMS.register("pearl_axe",
            () -> new AxeItem(YakurumItemTier.PEARL,  8, -3.2F,
                    new Item.Properties().m_41497_(PEARL_RAR)));
    public static final RegistryObject<ShovelItem> PEARL_SHOVEL = ITEMS.register("pearl_shovel",
            () -> new ShovelItem(YakurumItemTier.PEARL,  3.0F, -3.0F,
                    new Item.Properties().m_41497_(PEARL_RAR)));
    /**
     * The pearl hoe's speed is 4.0 - 1.65 = 2.35.
     */
    public static final RegistryObject<HoeItem> PEARL_HOE = ITEMS.register("pearl_hoe",
            () -> new HoeItem(YakurumItemTier.PEARL,  1, -1.65F,
                    new Item.Properties().m_41497_(PEARL_RAR)));

    /**
     * Only a sword is registered on the SEA_SHELL tier, while the sea shell armor has a full set.
     */
    public static final RegistryObject<SwordItem> SEA_SHELL_SWORD = ITEMS.register("sea_shell_sword",
            () -> new SwordItem(YakurumItemTier.SEA_SHELL,  4, -2.4F,
                    new Item.Properties().m_41497_(SEA_SHELL_RAR)));

    /**
     * The frostarce tools are custom subclasses with no rarity, typed with their vanilla
     * supertypes like the aquamarine set.
     */
    public static final RegistryObject<SwordItem> FROSTARCE_SWORD = ITEMS.register("frostarce_sword",
            () -> new FrostarceSword(YakurumItemTier.FROSTARCE,  4, -2.4F,
                    new Item.Properties()));
    public static final RegistryObject<PickaxeItem> FROSTARCE_PICKAXE = ITEMS.register("frostarce_pickaxe",
            () -> new FrostarcePickaxe(YakurumItemTier.FROSTARCE,  2, -2.8F,
                    new Item.Properties()));
    public static final RegistryObject<AxeItem> FROSTARCE_AXE = ITEMS.register("frostarce_axe",
            () -> new FrostarceAxe(YakurumItemTier.FROSTARCE,  8, -3.2F,
                    new Item.Properties()));
    public static final RegistryObject<ShovelItem> FROSTARCE_SHOVEL = ITEMS.register("frostarce_shovel",
            () -> new FrostarceShovel(YakurumItemTier.FROSTARCE,  3, -3.0F,
                    new Item.Properties()));
    public static final RegistryObject<HoeItem> FROSTARCE_HOE = ITEMS.register("frostarce_hoe",
            () -> new FrostarceHoe(YakurumItemTier.FROSTARCE,  1, -1.85F,
                    new Item.Properties()));

    /**
     * The tridents take a tier and a speed value only. The Poseidon trident also calls m_41486_(),
     * matching the rest of the Poseidon gear.
     */
    public static final RegistryObject<TritonTrident> TRITON_TRIDENT = ITEMS.register("triton_trident",
            () -> new TritonTrident(YakurumItemTier.TRITON, -2.4F,
                    new Item.Properties().m_41497_(TRITON_RAR).m_41487_(1)));
    public static final RegistryObject<PoseidonTrident> POSEIDON_TRIDENT = ITEMS.register("poseidon_trident",
            () -> new PoseidonTrident(YakurumItemTier.POSEIDON, -2.4F,
                    new Item.Properties().m_41497_(POSEIDON_RAR).m_41487_(1).m_41486_()));

    /**
     * The two bows are built from properties alone; only bubble_bow gets a rarity, AQUA_RAR.
     */
    public static final RegistryObject<AquaticBow> AQUATIC_BOW = ITEMS.register("aquatic_bow",
            () -> new AquaticBow(new Item.Properties().m_41487_(1).m_41499_(526)));
    public static final RegistryObject<BubbleBow> BUBBLE_BOW = ITEMS.register("bubble_bow",
            () -> new BubbleBow(new Item.Properties().m_41497_(AQUA_RAR).m_41487_(1).m_41499_(584)));

    /**
     * Each horse armor class receives an integer and a string. prismarine_gem gets the largest
     * integer (6) and pearl the smallest (3), and aquamarine and frostarce use their own
     * subclasses instead of YakurumHorseArmorItem.
     */
    public static final RegistryObject<Item> PRISMARINE_GEM_HORSE_ARMOR = ITEMS.register("prismarine_gem_horse_armor",
            () -> new YakurumHorseArmorItem(6, "prismarine_gem",
                    new Item.Properties().m_41497_(PRISMARINE_RAR).m_41487_(1)));
    public static final RegistryObject<Item> AQUAMARINE_HORSE_ARMOR = ITEMS.register("aquamarine_horse_armor",
            () -> new AquamarineHorseArmorItem(5, "aquamarine",
                    new Item.Properties().m_41487_(1)));
    public static final RegistryObject<Item> PEARL_HORSE_ARMOR = ITEMS.register("pearl_horse_armor",
            () -> new YakurumHorseArmorItem(3, "pearl",
                    new Item.Properties().m_41497_(PEARL_RAR).m_41487_(1)));
    public static final RegistryObject<Item> CORAL_HORSE_ARMOR = ITEMS.register("coral_horse_armor",
            () -> new YakurumHorseArmorItem(4, "coral",
                    new Item.Properties().m_41497_(CORAL_RAR).m_41487_(1)));
    public static final RegistryObject<Item> FROSTARCE_HORSE_ARMOR = ITEMS.register("frostarce_horse_armor",
            () -> new FrostarceHorseArmorItem(4, "frostarce",
                    new Item.Properties().m_41487_(1)));


    ////                                Blocks
    public static final RegistryObject<BlockItem> CORAL_CRYSTAL_BLOCK = ITEMS.register("coral_crystal_block",
            () -> new BlockItem(YakurumBlock.CORAL_CRYSTAL_BLOCK.get(), new Item.Properties()));
    /**
     * Block items call YakurumBlock.X.get() inside the supplier. Forge registers blocks before
     * items, so the block exists when this runs; moving the get() out of the lambda would run it
     * at class load, before any registry event, where the empty handle fails.
     */
    public static final RegistryObject<BlockItem> CORAL_PLANT = ITEMS.register("coral_plant",
            () -> new BlockItem(YakurumBlock.CORAL_PLANT.get(), new Item.Properties()));
    /**
     * The field CRYSTAL_BLOCK registers under the path crystal_gem_block; the path is the id that
     * resources and saves use.
     */
    public static final RegistryObject<BlockItem> CRYSTAL_BLOCK = ITEMS.register("crystal_gem_block",
            () -> new BlockItem(YakurumBlock.CRYSTAL_BLOCK.get(), new Item.Properties()));
    public static final RegistryObject<BlockItem> DEEPSLATE_CRYSTAL_ORE = ITEMS.register("deepslate_crystal_ore",
            () -> new BlockItem(YakurumBlock.DEEPSLATE_CRYSTAL_ORE.get(), new Item.Properties()));

    public static final RegistryObject<BlockItem> AQUAMARINE_BLOCK = ITEMS.register("aquamarine_block",
            () -> new BlockItem(YakurumBlock.AQUAMARINE_BLOCK.get(), new Item.Properties()));
    public static final RegistryObject<BlockItem> PRISMARINE_GEM_BLOCK = ITEMS.register("prismarine_gem_block",
            () -> new BlockItem(YakurumBlock.PRISMARINE_GEM_BLOCK.get(), new Item.Properties()));
    public static final RegistryObject<BlockItem> PEARL_BLOCK = ITEMS.register("pearl_block",
            () -> new BlockItem(YakurumBlock.PEARL_BLOCK.get(), new Item.Properties()));
    public static final RegistryObject<BlockItem> FROSTARCE_PEARL_BLOCK = ITEMS.register("frostarce_pearl_block",
            () -> new BlockItem(YakurumBlock.FROSTARCE_PEARL_BLOCK.get(), new Item.Properties()));
    public static final RegistryObject<BlockItem> DIORITE_AQUAMARINE_ORE = ITEMS.register("diorite_aquamarine_ore",
            () -> new BlockItem(YakurumBlock.DIORITE_AQUAMARINE_ORE.get(), new Item.Properties()));
    public static final RegistryObject<BlockItem> GRANITE_AQUAMARINE_ORE = ITEMS.register("granite_aquamarine_ore",
            () -> new BlockItem(YakurumBlock.GRANITE_AQUAMARINE_ORE.get(), new Item.Properties()));
    public static final RegistryObject<BlockItem> ANDESITE_AQUAMARINE_ORE = ITEMS.register("andesite_aquamarine_ore",
            () -> new BlockItem(YakurumBlock.ANDESITE_AQUAMARINE_ORE.get(), new Item.Properties()));
    public static final RegistryObject<BlockItem> BITOMINOUS_COAL_ORE = ITEMS.register("bitominous_coal_ore",
            () -> new BlockItem(YakurumBlock.BITOMINOUS_COAL_ORE.get(), new Item.Properties()));
    public static final RegistryObject<BlockItem> CRYSTAL_ORE = ITEMS.register("crystal_ore",
            () -> new BlockItem(YakurumBlock.CRYSTAL_ORE.get(), new Item.Properties()));
    /**
     * The field SEA_SHELL_BLOCK uses the path sea_shell, while SEA_SHELL_FULL_BLOCK further down
     * uses sea_shell_block. Paths and field names cross over here, so edits must follow the path
     * strings.
     */
    public static final RegistryObject<BlockItem> SEA_SHELL_BLOCK = ITEMS.register("sea_shell",
            () -> new BlockItem(YakurumBlock.SEA_SHELL_BLOCK.get(), new Item.Properties().m_41497_(SEA_SHELL_RAR)));
    public static final RegistryObject<BlockItem> FISH_TANK_BLOCK = ITEMS.register("fish_tank_block",
            () -> new BlockItem(YakurumBlock.FISH_TANK_BLOCK.get(), new Item.Properties()));

    public static final RegistryObject<BlockItem> TROPICAL_SLIME_BLOCK = ITEMS.register("tropical_slime_block",
            () -> new BlockItem(YakurumBlock.TROPICAL_SLIME_BLOCK.get(), new Item.Properties()));

    /**
     * The path is clam even though the field is CLAM_BLOCK; it is the only item styled with
     * CLAM_RAR.
     */
    public static final RegistryObject<BlockItem> CLAM_BLOCK = ITEMS.register("clam",
            () -> new BlockItem(YakurumBlock.CLAM_BLOCK.get(), new Item.Properties().m_41497_(CLAM_RAR)));

    public static final RegistryObject<BlockItem> GUARDIAN_STATUE_BLOCK = ITEMS.register("guardian_statue",
            () -> new BlockItem(YakurumBlock.GUARDIAN_STATUE_BLOCK.get(), new Item.Properties()));
    public static final RegistryObject<BlockItem> NETHER_GUARDIAN_STATUE_BLOCK = ITEMS.register("nether_guardian_statue",
            () -> new BlockItem(YakurumBlock.NETHER_GUARDIAN_STATUE_BLOCK.get(), new Item.Properties()));

    public static final RegistryObject<BlockItem> GUARDIAN_BLOCK = ITEMS.register("guardian_block",
            () -> new BlockItem(YakurumBlock.GUARDIAN_BLOCK.get(), new Item.Properties().m_41497_(Rarity.EPIC)));
    /**
     * This field's path is sea_shell_block, the path that sounds like SEA_SHELL_BLOCK's field
     * name.
     */
    public static final RegistryObject<BlockItem> SEA_SHELL_FULL_BLOCK = ITEMS.register("sea_shell_block",
            () -> new BlockItem(YakurumBlock.SEA_SHELL_FULL_BLOCK.get(), new Item.Properties()));

    /**
     * The water diamond storage block keeps m_41486_() like the water diamond itself, but it has
     * no WATER_RAR.
     */
    public static final RegistryObject<BlockItem> WATER_DIAMOND_BLOCK = ITEMS.register("water_diamond_block",
            () -> new BlockItem(YakurumBlock.WATER_DIAMOND_BLOCK.get(), new Item.Properties().m_41486_()));
    /**
     * An anonymous BlockItem subclass is built inside the supplier, so exactly one instance exists
     * after registration and getBurnTime applies to every stack of it.
     */
    public static final RegistryObject<BlockItem> BITOMINOUS_COAL_BLOCK = ITEMS.register("bitominous_coal_block",
            () -> new BlockItem(YakurumBlock.BITOMINOUS_COAL_BLOCK.get(), new Item.Properties()) {
                // Forge asks the item for its fuel time through this hook, so the value is set
                // here rather than in a data file.
                @Override
                public int getBurnTime(ItemStack itemStack, @Nullable RecipeType<?> recipeType) {
                    // The same value is returned whatever the stack or recipe type, including a
                    // null recipe type. 16500 ticks is 825 seconds, which at 200 ticks per
                    // standard smelt covers 82.5 items, 500 ticks more than a vanilla coal block.
                    return 16500;
                }
            });

    public static final RegistryObject<BlockItem> BITOMINOUS_LANTERN = ITEMS.register("bitominous_lantern",
            () -> new BlockItem(YakurumBlock.BITOMINOUS_LANTERN.get(), new Item.Properties()));

    /**
     * The field PRISMARINE_BRICKS_WALL reads YakurumBlock.PRISMARINE_BRICK_WALL, singular, and
     * registers the path prismarine_bricks_wall.
     */
    public static final RegistryObject<BlockItem> PRISMARINE_BRICKS_WALL = ITEMS.register("prismarine_bricks_wall",
            () -> new BlockItem(YakurumBlock.PRISMARINE_BRICK_WALL.get(), new Item.Properties()));
    public static final RegistryObject<BlockItem> DARK_PRISMARINE_WALL = ITEMS.register("dark_prismarine_wall",
            () -> new BlockItem(YakurumBlock.DARK_PRISMARINE_WALL.get(), new Item.Properties()));
    public static final RegistryObject<BlockItem> CHISELED_PRISMARINE = ITEMS.register("chiseled_prismarine",
            () -> new BlockItem(YakurumBlock.CHISELED_PRISMARINE.get(), new Item.Properties()));
    public static final RegistryObject<BlockItem> CHISELED_DARK_PRISMARINE = ITEMS.register("chiseled_dark_prismarine",
            () -> new BlockItem(YakurumBlock.CHISELED_DARK_PRISMARINE.get(), new Item.Properties()));
    public static final RegistryObject<BlockItem> PRISMARINE_LAMP = ITEMS.register("prismarine_lamp",
            () -> new BlockItem(YakurumBlock.PRISMARINE_LAMP.get(), new Item.Properties()));
    /**
     * The only block item with POSEIDON_RAR, and it also carries m_41487_(1) and m_41486_(), like
     * the Poseidon gear.
     */
    public static final RegistryObject<BlockItem> POSEIDON_STATUE = ITEMS.register("poseidon_statue",
            () -> new BlockItem(YakurumBlock.POSEIDON_STATUE.get(), new Item.Properties().m_41497_(POSEIDON_RAR).m_41487_(1).m_41486_()));
    public static final RegistryObject<BlockItem> CHISELED_PRISMARINE_BRICKS = ITEMS.register("chiseled_prismarine_bricks",
            () -> new BlockItem(YakurumBlock.CHISELED_PRISMARINE_BRICKS.get(), new Item.Properties()));
    /**
     * StandingAndWallBlockItem picks between the standing torch block and the wall torch block
     * when placed. Direction.DOWN is the attachment direction for the standing form, so both
     * YakurumBlock handles must already be registered when this supplier runs.
     */
    public static final RegistryObject<BlockItem> BITOMINOUS_TORCH = ITEMS.register("bitominous_torch",
            () -> new StandingAndWallBlockItem(YakurumBlock.BITOMINOUS_TORCH.get(),YakurumBlock.WALL_BITOMINOUS_TORCH.get(), new Item.Properties(), Direction.DOWN));

    public static final RegistryObject<BlockItem> SLIPPERY_OBSIDIAN_BLOCK = ITEMS.register("slippery_obsidian",
            () -> new BlockItem(YakurumBlock.SLIPPERY_OBSIDIAN_BLOCK.get(), new Item.Properties()));

    /**
     * The only block item here with its own item class, and the field type names that class, so
     * get() needs no cast.
     */
    public static final RegistryObject<SeaLanternChestBlockItem> SEA_LANTERN_CHEST = ITEMS.register("sea_lantern_chest",
            () -> new SeaLanternChestBlockItem(YakurumBlock.SEA_LANTERN_CHEST.get(), new Item.Properties()));
    public static final RegistryObject<BlockItem> SEA_LANTERN_CRAFTING_TABLE = ITEMS.register("sea_lantern_crafting_table",
            () -> new BlockItem(YakurumBlock.SEA_LANTERN_CRAFTING_TABLE.get(), new Item.Properties()));
    public static final RegistryObject<BlockItem> SEA_LANTERN_FURNACE = ITEMS.register("sea_lantern_furnace",
            () -> new BlockItem(YakurumBlock.SEA_LANTERN_FURNACE.get(), new Item.Properties()));

    public static final RegistryObject<BlockItem> ULTRA_SPONGE = ITEMS.register("ultra_sponge",
            () -> new BlockItem(YakurumBlock.ULTRA_SPONGE.get(), new Item.Properties()));

    public static final RegistryObject<BlockItem> TRITON_SCALE_BLOCK = ITEMS.register("triton_scale_block",
            () -> new BlockItem(YakurumBlock.TRITON_SCALE_BLOCK.get(), new Item.Properties()));

    /**
     * kraken_spawn_block is a block item, separate from the kraken_spawn egg registered below.
     */
    public static final RegistryObject<BlockItem> KRAKEN_SPAWN_BLOCK = ITEMS.register("kraken_spawn_block",
            () -> new BlockItem(YakurumBlock.KRAKEN_SPAWN_BLOCK.get(), new Item.Properties()));
    public static final RegistryObject<BlockItem> INVERTIBLOOM = ITEMS.register("invertibloom",
            () -> new BlockItem(YakurumBlock.INVERTIBLOOM.get(), new Item.Properties()));

    ////                                  OTHERS


    public static final RegistryObject<ForgeYakurumSpawnEggItem> FLYING_GUARDIAN_SPAWN = ITEMS.register("flying_guardian_spawn",
            () -> new ForgeYakurumSpawnEggItem(YakurumEntityInit.FLYING_GUARDIAN, new Item.Properties()));
    /**
     * ForgeYakurumSpawnEggItem takes only an entity handle and properties, unlike the
     * ForgeSpawnEggItem entries below, which receive two colors here.
     */
    public static final RegistryObject<ForgeYakurumSpawnEggItem> MINI_GUARDIAN_SPAWN = ITEMS.register("mini_guardian_spawn",
            () -> new ForgeYakurumSpawnEggItem(YakurumEntityInit.MINI_GUARDIAN, new Item.Properties()));
    public static final RegistryObject<ForgeYakurumSpawnEggItem> QUICK_GUARDIAN_SPAWN = ITEMS.register("quick_guardian_spawn",
            () -> new ForgeYakurumSpawnEggItem(YakurumEntityInit.QUICK_GUARDIAN, new Item.Properties()));
    public static final RegistryObject<ForgeYakurumSpawnEggItem> SHINY_GUARDIAN_SPAWN = ITEMS.register("shiny_guardian_spawn",
            () -> new ForgeYakurumSpawnEggItem(YakurumEntityInit.SHINY_GUARDIAN, new Item.Properties()));
    public static final RegistryObject<ForgeYakurumSpawnEggItem> ENDER_GUARDIAN_SPAWN = ITEMS.register("ender_guardian_spawn",
            () -> new ForgeYakurumSpawnEggItem(YakurumEntityInit.ENDER_GUARDIAN, new Item.Properties()));
    public static final RegistryObject<ForgeYakurumSpawnEggItem> FROZEN_GUARDIAN_SPAWN = ITEMS.register("frozen_guardian_spawn",
            () -> new ForgeYakurumSpawnEggItem(YakurumEntityInit.FROZEN_GUARDIAN, new Item.Properties()));
    public static final RegistryObject<ForgeYakurumSpawnEggItem> SKELETON_GUARDIAN_SPAWN = ITEMS.register("skeleton_guardian_spawn",
            () -> new ForgeYakurumSpawnEggItem(YakurumEntityInit.SKELETON_GUARDIAN, new Item.Properties()));
    public static final RegistryObject<ForgeYakurumSpawnEggItem> WITHER_SKELETON_GUARDIAN_SPAWN = ITEMS.register("wither_skeleton_guardian_spawn",
            () -> new ForgeYakurumSpawnEggItem(YakurumEntityInit.WITHER_SKELETON_GUARDIAN, new Item.Properties()));
    public static final RegistryObject<ForgeYakurumSpawnEggItem> WITHER_GUARDIAN_SPAWN = ITEMS.register("wither_guardian_spawn",
            () -> new ForgeYakurumSpawnEggItem(YakurumEntityInit.WITHER_GUARDIAN, new Item.Properties()));
    public static final RegistryObject<ForgeYakurumSpawnEggItem> INFERNAL_GUARDIAN_SPAWN = ITEMS.register("infernal_guardian_spawn",
            () -> new ForgeYakurumSpawnEggItem(YakurumEntityInit.INFERNAL_GUARDIAN, new Item.Properties()));
    public static final RegistryObject<ForgeYakurumSpawnEggItem> CREEPER_GUARDIAN_SPAWN = ITEMS.register("creeper_guardian_spawn",
            () -> new ForgeYakurumSpawnEggItem(YakurumEntityInit.CREEPER_GUARDIAN, new Item.Properties()));

    /**
     * ForgeSpawnEggItem takes the entity handle as a supplier, then the egg's background and
     * highlight colors as RGB ints. These two are given in decimal, while the eggs below use hex
     * literals; both forms are the same int type.
     */
    public static final RegistryObject<ForgeSpawnEggItem> CECAELIA_ENTITY_SPAWN_EGG = ITEMS.register("cecaelia_entity_spawn_egg",
            () -> new ForgeSpawnEggItem(YakurumEntityInit.CECAELIA, 6062427, 1121809, new Item.Properties()));
    public static final RegistryObject<ForgeSpawnEggItem> SUNKEN_SKELETON_ENTITY_SPAWN_EGG = ITEMS.register("sunken_skeleton_entity_spawn_egg",
            () -> new ForgeSpawnEggItem(YakurumEntityInit.SUNKEN_SKELETON, 9142130, 6326587, new Item.Properties()));

    /**
     * The four fish eggs use the same YakurumEntityInit handles as the fish buckets above, so
     * renaming an entity handle affects both items.
     */
    public static final RegistryObject<ForgeSpawnEggItem> ANCHOVY_ENTITY_SPAWN_EGG = ITEMS.register("anchovy_entity_spawn_egg",
            () -> new ForgeSpawnEggItem(YakurumEntityInit.ANCHOVY, 0x8DB3E5, 0x3373AF, new Item.Properties()));
    public static final RegistryObject<ForgeSpawnEggItem> YELLOW_COD_ENTITY_SPAWN_EGG = ITEMS.register("yellow_cod_entity_spawn_egg",
            () -> new ForgeSpawnEggItem(YakurumEntityInit.YELLOW_COD, 0xe9b03d, 0xbab11f, new Item.Properties()));
    public static final RegistryObject<ForgeSpawnEggItem> PAICHE_ENTITY_SPAWN_EGG = ITEMS.register("paiche_entity_spawn_egg",
            () -> new ForgeSpawnEggItem(YakurumEntityInit.PAICHE, 0x3a5e08, 0x183a2a, new Item.Properties()));
    public static final RegistryObject<ForgeSpawnEggItem> GOLDEN_FISH_ENTITY_SPAWN_EGG = ITEMS.register("golden_fish_entity_spawn_egg",
            () -> new ForgeSpawnEggItem(YakurumEntityInit.GOLDEN_FISH, 0xf3ba2b, 0x752802, new Item.Properties()));

    public static final RegistryObject<ForgeSpawnEggItem> OCTOPUS_ENTITY_SPAWN_EGG = ITEMS.register("octopus_entity_spawn_egg",
            () -> new ForgeSpawnEggItem(YakurumEntityInit.OCTOPUS, 0xa46931, 0x322112, new Item.Properties()));

    public static final RegistryObject<ForgeSpawnEggItem> TROPICAL_SLIME_ENTITY_SPAWN_EGG = ITEMS.register("tropical_slime_entity_spawn_egg",
            () -> new ForgeSpawnEggItem(YakurumEntityInit.TROPICAL_SLIME, 0x91c0cf, 0x336785, new Item.Properties()));

    public static final RegistryObject<ForgeSpawnEggItem> WATER_SPIDER_ENTITY_SPAWN_EGG = ITEMS.register("water_spider_entity_spawn_egg",
            () -> new ForgeSpawnEggItem(YakurumEntityInit.WATER_SPIDER, 0x242612, 0x1b0a46, new Item.Properties()));

    /**
     * The icy creeper and frozen zombie eggs share the background 0xd0f1f1 and differ only in
     * their highlight colors.
     */
    public static final RegistryObject<ForgeSpawnEggItem> ICY_CREEPER_ENTITY_SPAWN_EGG = ITEMS.register("icy_creeper_entity_spawn_egg",
            () -> new ForgeSpawnEggItem(YakurumEntityInit.ICY_CREEPER, 0xd0f1f1, 0x0da70b, new Item.Properties()));

    public static final RegistryObject<ForgeSpawnEggItem> FROZEN_ZOMBIE_ENTITY_SPAWN_EGG = ITEMS.register("frozen_zombie_entity_spawn_egg",
            () -> new ForgeSpawnEggItem(YakurumEntityInit.FROZEN_ZOMBIE, 0xd0f1f1, 0x799c6f, new Item.Properties()));

    public static final RegistryObject<ForgeSpawnEggItem> DROWNED_VILLAGER_ENTITY_SPAWN_EGG = ITEMS.register("drowned_villager_entity_spawn_egg",
            () -> new ForgeSpawnEggItem(YakurumEntityInit.DROWNED_VILLAGER, 0x563c33, 0x8FF1D7, new Item.Properties()));

    public static final RegistryObject<ForgeSpawnEggItem> PIRATE_SKELETON_ENTITY_SPAWN_EGG = ITEMS.register("pirate_skeleton_entity_spawn_egg",
            () -> new ForgeSpawnEggItem(YakurumEntityInit.PIRATE_SKELETON, 0x730000, 0x666666, new Item.Properties()));

    public static final RegistryObject<ForgeYakurumSpawnEggItem> ZOMBIE_GUARDIAN_SPAWN = ITEMS.register("zombie_guardian_spawn",
            () -> new ForgeYakurumSpawnEggItem(YakurumEntityInit.ZOMBIE_GUARDIAN, new Item.Properties()));
    /**
     * robot_guardian_on and the golem eggs use ForgeYakurumGolemSpawnEggItem instead of
     * ForgeYakurumSpawnEggItem; the class, not the path, decides which behavior applies.
     */
    public static final RegistryObject<ForgeYakurumGolemSpawnEggItem> ROBOT_GUARDIAN_ON = ITEMS.register("robot_guardian_on",
            () -> new ForgeYakurumGolemSpawnEggItem(YakurumEntityInit.ROBOT_GUARDIAN, new Item.Properties()));
    public static final RegistryObject<ForgeYakurumSpawnEggItem> ANCIENT_GUARDIAN_SPAWN = ITEMS.register("ancient_guardian_spawn",
            () -> new ForgeYakurumSpawnEggItem(YakurumEntityInit.ANCIENT_GUARDIAN, new Item.Properties()));
    public static final RegistryObject<ForgeYakurumGolemSpawnEggItem> SEA_SHELL_GOLEM_SPAWN = ITEMS.register("sea_shell_golem_spawn",
            () -> new ForgeYakurumGolemSpawnEggItem(YakurumEntityInit.SEA_SHELL_GOLEM, new Item.Properties()));
    public static final RegistryObject<ForgeYakurumGolemSpawnEggItem> AQUAMARINE_GOLEM_SPAWN = ITEMS.register("aquamarine_golem_spawn",
            () -> new ForgeYakurumGolemSpawnEggItem(YakurumEntityInit.AQUAMARINE_GOLEM, new Item.Properties()));
    public static final RegistryObject<ForgeYakurumGolemSpawnEggItem> PRISMARINE_GOLEM_SPAWN = ITEMS.register("prismarine_golem_spawn",
            () -> new ForgeYakurumGolemSpawnEggItem(YakurumEntityInit.PRISMARINE_GOLEM, new Item.Properties()));
    public static final RegistryObject<ForgeYakurumGolemSpawnEggItem> CORAL_GOLEM_SPAWN = ITEMS.register("coral_golem_spawn",
            () -> new ForgeYakurumGolemSpawnEggItem(YakurumEntityInit.CORAL_GOLEM, new Item.Properties()));
    public static final RegistryObject<ForgeYakurumSpawnEggItem> TRITON_SPAWN = ITEMS.register("triton_spawn",
            () -> new ForgeYakurumSpawnEggItem(YakurumEntityInit.TRITON, new Item.Properties()));
    public static final RegistryObject<ForgeYakurumGolemSpawnEggItem> PEARL_GOLEM_SPAWN = ITEMS.register("pearl_golem_spawn",
            () -> new ForgeYakurumGolemSpawnEggItem(YakurumEntityInit.PEARL_GOLEM, new Item.Properties()));
    public static final RegistryObject<ForgeYakurumSpawnEggItem> WATER_MASTER_SPAWN = ITEMS.register("water_master_spawn",
            () -> new ForgeYakurumSpawnEggItem(YakurumEntityInit.WATER_MASTER, new Item.Properties()));
    public static final RegistryObject<ForgeYakurumSpawnEggItem> WATER_SHOOTER_SPAWN = ITEMS.register("water_shooter_spawn",
            () -> new ForgeYakurumSpawnEggItem(YakurumEntityInit.WATER_SHOOTER, new Item.Properties()));
    public static final RegistryObject<ForgeYakurumSpawnEggItem> POSEIDON_SPAWN = ITEMS.register("poseidon_spawn",
            () -> new ForgeYakurumSpawnEggItem(YakurumEntityInit.POSEIDON, new Item.Properties()));
    public static final RegistryObject<ForgeYakurumSpawnEggItem> KRAKEN_SPAWN = ITEMS.register("kraken_spawn",
            () -> new ForgeYakurumSpawnEggItem(YakurumEntityInit.KRAKEN, new Item.Properties()));
    public static final RegistryObject<ForgeYakurumSpawnEggItem> KING_TRITON_SPAWN = ITEMS.register("king_triton_spawn",
            () -> new ForgeYakurumSpawnEggItem(YakurumEntityInit.KING_TRITON, new Item.Properties()));
    public static final RegistryObject<ForgeYakurumSpawnEggItem> BIPED_GUARDIAN_SPAWN = ITEMS.register("biped_guardian_spawn",
            () -> new ForgeYakurumSpawnEggItem(YakurumEntityInit.BIPED_GUARDIAN, new Item.Properties()));
    public static final RegistryObject<ForgeYakurumSpawnEggItem> DAMP_SPAWN = ITEMS.register("damp_spawn",
            () -> new ForgeYakurumSpawnEggItem(YakurumEntityInit.DAMP, new Item.Properties()));

    /**
     * The guardian eye egg has its own class, GuardianEyeSpawn, and its handle type names that
     * class.
     */
    public static final RegistryObject<GuardianEyeSpawn> GUARDIAN_EYE_SPAWN = ITEMS.register("guardian_eye_spawn",
            ()->new GuardianEyeSpawn(YakurumEntityInit.GUARDIAN_EYE, new Item.Properties()));

    /**
     * Attaches a 0.0/1.0 predicate to one item so its model can switch variants. The parameter is
     * RegistryObject<Item>, so only handles declared with that exact type can be passed.
     */
    private static void registerUseItemProperty(RegistryObject<Item> item, String name) {
        // item.get() requires that item registration has already happened, otherwise the empty
        // handle fails. ResourceLocation(name) without a colon falls into the minecraft namespace,
        // so "throwing" becomes minecraft:throwing, and model overrides refer to it as "throwing".
        ItemProperties.register(item.get(),
                new ResourceLocation(name),
                (stack, level, entity, seed) -> entity != null
                        && entity.m_6117_()
                        && entity.m_21211_() == stack ? 1.0F : 0.0F);
    }

    /**
     * ItemProperties lives in the client package, so this must only be called on the client, after
     * items are registered, such as during client setup.
     */
    public static void registerItemProperties() {        
        // With the predicate on the harpoon, a model override keyed on "throwing" at 1 applies
        // while the predicate returns 1.0. The lambda returns 0.0 when the entity is null, as it
        // is for stacks rendered with no holder, and it compares the stack by reference, so only
        // the exact stack instance matches.
        registerUseItemProperty(HARPOON, "throwing");
    }
}
