/*
 * Declares the yakurum items as DeferredItem handles on one DeferredRegister, so no item is built
 * when these static fields initialise. Each factory runs only after register(IEventBus) has
 * attached ITEMS to the mod bus and the item registry event fires. The factories receive
 * Item.Properties with the item id set, chain rarity, stack, food, tool, armour and component
 * settings, then build vanilla item classes or the mod's own subclasses. Armour needing extra
 * stats goes through buildArmorAttributes, which copies the material's armour modifiers and
 * appends bonuses keyed by armorModifierId. Factories that call get() on YakurumBlocks or
 * YakurumEntities holders need those entries registered before the item factories run.
 */
package com.norrofen.yakurum.init;

import com.norrofen.yakurum.YakurumEnumExtensions;
import com.norrofen.yakurum.core.YakurumArmorTier;
import com.norrofen.yakurum.core.YakurumFoods;
import com.norrofen.yakurum.core.YakurumItemTier;
import com.norrofen.yakurum.items.AquaItem;
import com.norrofen.yakurum.items.AquaticArrowItem;
import com.norrofen.yakurum.items.BlueBarItem;
import com.norrofen.yakurum.items.FrostarceItem;
import com.norrofen.yakurum.items.GuardianBattery;
import com.norrofen.yakurum.items.PandillaTotem;
import com.norrofen.yakurum.items.PinkOrb;
import com.norrofen.yakurum.items.RobotGuardianOff;
import com.norrofen.yakurum.items.SerkhetRelicItem;
import com.norrofen.yakurum.items.TemporalWaterBucket;
import com.norrofen.yakurum.items.WaterRelic;
import com.norrofen.yakurum.items.YakurumSpawnEggItem;
import com.norrofen.yakurum.items.armors.AngelWings;
import com.norrofen.yakurum.items.armors.FrostarceArmor;
import com.norrofen.yakurum.items.armors.HadesHelmet;
import com.norrofen.yakurum.items.armors.WaterArmor;
import com.norrofen.yakurum.items.foods.CoralMagic;
import com.norrofen.yakurum.items.foods.EnchantedFood;
import com.norrofen.yakurum.items.foods.InstantMagicFood;
import com.norrofen.yakurum.items.throwable.AstralStarItem;
import com.norrofen.yakurum.items.throwable.BubbleBallItem;
import com.norrofen.yakurum.items.throwable.FantasiaBallItem;
import com.norrofen.yakurum.items.throwable.IceBallItem;
import com.norrofen.yakurum.items.throwable.InkBallItem;
import com.norrofen.yakurum.items.throwable.SeaStarItem;
import com.norrofen.yakurum.items.throwable.ThrowableCobwebItem;
import com.norrofen.yakurum.items.throwable.TntGrenadeItem;
import com.norrofen.yakurum.items.throwable.WaterBallItem;
import com.norrofen.yakurum.items.throwable.ZeusThunderItem;
import com.norrofen.yakurum.items.tools.AncestralFishingRood;
import com.norrofen.yakurum.items.tools.DeltaShield;
import com.norrofen.yakurum.items.tools.EmeraldShield;
import com.norrofen.yakurum.items.tools.Harpoon;
import com.norrofen.yakurum.items.tools.HockeyStick;
import com.norrofen.yakurum.items.tools.IllapaDismantler;
import com.norrofen.yakurum.items.tools.IntiWand;
import com.norrofen.yakurum.items.tools.KrakenBlade;
import com.norrofen.yakurum.items.tools.SilverClaw;
import com.norrofen.yakurum.items.tools.ThunderSword;
import com.norrofen.yakurum.items.tools.aquamarine.AquaAxe;
import com.norrofen.yakurum.items.tools.aquamarine.AquaHoe;
import com.norrofen.yakurum.items.tools.aquamarine.AquaShovel;
import com.norrofen.yakurum.items.tools.frostarce.FrostarceAxe;
import com.norrofen.yakurum.items.tools.frostarce.FrostarceHoe;
import com.norrofen.yakurum.items.tools.frostarce.FrostarcePickaxe;
import com.norrofen.yakurum.items.tools.frostarce.FrostarceShovel;
import com.norrofen.yakurum.items.tools.frostarce.FrostarceSword;
import com.norrofen.yakurum.items.tools.range.AquaticBow;
import com.norrofen.yakurum.items.tools.range.BubbleBow;
import com.norrofen.yakurum.items.tools.range.CobwebWand;
import com.norrofen.yakurum.items.tools.range.FantasiaWand;
import com.norrofen.yakurum.items.tools.range.GuardianLazer;
import com.norrofen.yakurum.items.tools.range.HarpoonCrossbow;
import com.norrofen.yakurum.items.tools.range.NauticalCrossbow;
import com.norrofen.yakurum.items.tools.range.PoseidonTrident;
import com.norrofen.yakurum.items.tools.range.SnowIceThrower;
import com.norrofen.yakurum.items.tools.range.TNTWand;
import com.norrofen.yakurum.items.tools.range.TritonTrident;
import com.norrofen.yakurum.items.tools.water.WaterAxe;
import com.norrofen.yakurum.items.tools.water.WaterBattleAxe;
import com.norrofen.yakurum.items.tools.water.WaterBlade;
import com.norrofen.yakurum.items.tools.water.WaterBow;
import com.norrofen.yakurum.items.tools.water.WaterCrossbow;
import com.norrofen.yakurum.items.tools.water.WaterDagger;
import com.norrofen.yakurum.items.tools.water.WaterGun;
import com.norrofen.yakurum.items.tools.water.WaterHoe;
import com.norrofen.yakurum.items.tools.water.WaterKatana;
import com.norrofen.yakurum.items.tools.water.WaterNeedle;
import com.norrofen.yakurum.items.tools.water.WaterPickaxe;
import com.norrofen.yakurum.items.tools.water.WaterScythe;
import com.norrofen.yakurum.items.tools.water.WaterShield;
import com.norrofen.yakurum.items.tools.water.WaterShovel;
import com.norrofen.yakurum.items.tools.water.WaterShuriken;
import com.norrofen.yakurum.items.tools.water.WaterSword;
import com.norrofen.yakurum.items.tools.water.WaterTripleLongbow;
import com.norrofen.yakurum.utils.YakurumAttributeUtils;
import com.norrofen.yakurum.utils.YakurumToolMaterials;

import java.util.List;
import java.util.Optional;
import java.util.function.Consumer;

import net.minecraft.core.Direction;
import net.minecraft.core.component.DataComponents;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.tags.DamageTypeTags;
import net.minecraft.util.Unit;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.EquipmentSlotGroup;
import net.minecraft.world.entity.ai.attributes.AttributeModifier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.item.AxeItem;
import net.minecraft.world.item.BlockItem;
import net.minecraft.world.item.HoeItem;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.MobBucketItem;
import net.minecraft.world.item.Rarity;
import net.minecraft.world.item.ShieldItem;
import net.minecraft.world.item.ShovelItem;
import net.minecraft.world.item.SpawnEggItem;
import net.minecraft.world.item.StandingAndWallBlockItem;
import net.minecraft.world.item.ToolMaterial;
import net.minecraft.world.item.TridentItem;
import net.minecraft.world.item.component.BlocksAttacks;
import net.minecraft.world.item.component.ChargedProjectiles;
import net.minecraft.world.item.component.CustomData;
import net.minecraft.world.item.component.ItemAttributeModifiers;
import net.minecraft.world.item.component.Weapon;
import net.minecraft.world.item.equipment.ArmorMaterial;
import net.minecraft.world.item.equipment.ArmorType;
import net.minecraft.world.item.equipment.Equippable;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.material.Fluids;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.neoforge.registries.DeferredItem;
import net.neoforged.neoforge.registries.DeferredRegister;

/**
 * Holds only static state: the ITEMS register and one public handle per item. A DeferredItem holds
 * just its id until the item registry event has run, and calling get() before then fails instead
 * of returning an item.
 */
public class YakurumItems {

    /**
     * Namespaced id yakurum:reach_attack, created once when the class loads; the field is public
     * and static, so any class can read it without touching the register.
     */
    public static ResourceLocation RANGE_ATTACK = ResourceLocation.fromNamespaceAndPath("yakurum","reach_attack");
    /**
     * The path is reach_block, not range_block, so anything that looks this id up by its string
     * must use the reach_ spelling rather than the field name.
     */
    public static ResourceLocation RANGE_BLOCK = ResourceLocation.fromNamespaceAndPath("yakurum","reach_block");
    /**
     * The path water_needle_speed uses underscores because ResourceLocation paths accept only
     * lowercase letters, digits and the characters _ - . /.
     */
    public static ResourceLocation WATER_NEEDLE_SPEED = ResourceLocation.fromNamespaceAndPath("yakurum", "water_needle_speed");


    //REGISTER FORGE REGISTRY INSTANC
    public static final DeferredRegister.Items ITEMS = DeferredRegister.createItems("yakurum");

    //INGREDIENTS
    public static final DeferredItem<Item> AQUAMARINE = ITEMS.registerItem("aquamarine", AquaItem::new, new Item.Properties().rarity(YakurumEnumExtensions.YAKURUM_AQUA.getValue()));
    /**
     * registerItem(name, factory, properties) sets the item id on the given Properties before
     * passing them to the factory, so Item::new receives an identified Properties; getValue() on
     * the enum extension entry yields the added Rarity constant used for the name's display style.
     */
    public static final DeferredItem<Item> WATER_DIAMOND = ITEMS.registerItem("water_diamond", Item::new, new Item.Properties().fireResistant().rarity(YakurumEnumExtensions.YAKURUM_WATER.getValue()).fireResistant());
    /**
     * fireResistant() gives the item resistance to fire damage, so a dropped water_essence stack
     * survives lava and fire instead of burning away.
     */
    public static final DeferredItem<Item> WATER_ESSENCE = ITEMS.registerItem("water_essence", Item::new, new Item.Properties().fireResistant().rarity(YakurumEnumExtensions.YAKURUM_WATER.getValue()).fireResistant());
    /**
     * A custom rarity combined with fire resistance; the rarity only changes how the name is
     * shown, while fireResistant() is what keeps a dropped fragment alive in lava.
     */
    public static final DeferredItem<Item> SEA_KING_FRAGMENT = ITEMS.registerItem("sea_king_fragment", Item::new, new Item.Properties().fireResistant().rarity(YakurumEnumExtensions.YAKURUM_POSEIDON.getValue()));
    /**
     * coral_crystal and coral_crystal_gem share the YAKURUM_CORAL rarity, so both names render in
     * the same style even though they are separate registry entries.
     */
    public static final DeferredItem<Item> CORAL_CRYSTAL = ITEMS.registerItem("coral_crystal", Item::new, new Item.Properties().rarity(YakurumEnumExtensions.YAKURUM_CORAL.getValue()));
    public static final DeferredItem<Item> CORAL_CRYSTAL_GEM = ITEMS.registerItem("coral_crystal_gem", Item::new, new Item.Properties().rarity(YakurumEnumExtensions.YAKURUM_CORAL.getValue()));
    /**
     * crystal_gem uses YAKURUM_CRYSTAL, the same rarity as the crystal armour and tools further
     * down, which keeps the material family visually matched.
     */
    public static final DeferredItem<Item> CRYSTAL_GEM = ITEMS.registerItem("crystal_gem", Item::new, new Item.Properties().rarity(YakurumEnumExtensions.YAKURUM_CRYSTAL.getValue()));
    /**
     * Registered under the path guardian_rune even though the field is GUARDIAN_RUNIC; recipes,
     * loot tables, models and lang keys must use the path, not the field name.
     */
    public static final DeferredItem<Item> GUARDIAN_RUNIC = ITEMS.registerItem("guardian_rune", Item::new, new Item.Properties());
    /**
     * A bare new Item.Properties() leaves common rarity and the default stack limit of 64, so
     * emerald shards stack like ordinary materials.
     */
    public static final DeferredItem<Item> EMERALD_SHARD = ITEMS.registerItem("emerald_shard", Item::new, new Item.Properties());
    /**
     * Shares YAKURUM_TRITON with triton_scale and the triton armour, so the shard and the full
     * scale look alike in tooltips.
     */
    public static final DeferredItem<Item> TRITON_SCALE_SHARD = ITEMS.registerItem("triton_scale_shard", Item::new, new Item.Properties().rarity(YakurumEnumExtensions.YAKURUM_TRITON.getValue()));
    /**
     * prismarine_gem takes the YAKURUM_PRISMARINE rarity also used by the prismarine armour, tools
     * and horse armour below.
     */
    public static final DeferredItem<Item> PRISMARINE_GEM = ITEMS.registerItem("prismarine_gem", Item::new, new Item.Properties().rarity(YakurumEnumExtensions.YAKURUM_PRISMARINE.getValue()));
    /**
     * FrostarceItem backs both frostarce_pearl and frostarce_fragment, so any behaviour that class
     * adds applies to both items equally.
     */
    public static final DeferredItem<Item> FROSTARCE_PEARL = ITEMS.registerItem("frostarce_pearl", FrostarceItem::new, new Item.Properties().rarity(YakurumEnumExtensions.YAKURUM_FROST.getValue()));
    /**
     * Same class and rarity as the pearl above; only the registry path tells the two apart.
     */
    public static final DeferredItem<Item> FROSTARCE_FRAGMENT = ITEMS.registerItem("frostarce_fragment", FrostarceItem::new, new Item.Properties().rarity(YakurumEnumExtensions.YAKURUM_FROST.getValue()));
    /**
     * pearl is a plain Item, so its custom rarity is its only trait beyond the default 64 stack.
     */
    public static final DeferredItem<Item> PEARL = ITEMS.registerItem("pearl", Item::new, new Item.Properties().rarity(YakurumEnumExtensions.YAKURUM_PEARL.getValue()));
    /**
     * kraken_heart uses YAKURUM_ENCHANTED, the rarity also given to magic_coral, the kraken blade
     * and the fantasia items.
     */
    public static final DeferredItem<Item> KRAKEN_HEART = ITEMS.registerItem("kraken_heart", Item::new, new Item.Properties().rarity(YakurumEnumExtensions.YAKURUM_ENCHANTED.getValue()));
    /**
     * The path keeps the bitominous spelling; the torch block item below registers with the same
     * stem, so data files must match that spelling exactly.
     */
    public static final DeferredItem<Item> BITOMINOUS_COAL = ITEMS.registerItem("bitominous_coal", Item::new, new Item.Properties());
    /**
     * Plain Item with defaults: common rarity, stacks of 64, no fire resistance.
     */
    public static final DeferredItem<Item> BITOMINOUS_DUST = ITEMS.registerItem("bitominous_dust", Item::new, new Item.Properties());
    /**
     * triton_scale uses the same triton rarity as the shard on the line above it.
     */
    public static final DeferredItem<Item> TRITON_SCALE = ITEMS.registerItem("triton_scale", Item::new, new Item.Properties().rarity(YakurumEnumExtensions.YAKURUM_TRITON.getValue()));
    /**
     * No rarity or stack setting, so charged_creeper_scale behaves as a default common material.
     */
    public static final DeferredItem<Item> CHARGED_CREEPER_SCALE = ITEMS.registerItem("charged_creeper_scale", Item::new, new Item.Properties());
    /**
     * guardian_eye is a plain ingredient here; the spawn-style item mechanic_guardian_eye further
     * down is a separate registry entry.
     */
    public static final DeferredItem<Item> GUARDIAN_EYE = ITEMS.registerItem("guardian_eye", Item::new, new Item.Properties());
    /**
     * Default Properties, so guardian_thorn stacks to 64 with common rarity.
     */
    public static final DeferredItem<Item> GUARDIAN_THORN = ITEMS.registerItem("guardian_thorn", Item::new, new Item.Properties());
    /**
     * stacksTo(1) keeps each ocean_runic in its own slot; Rarity.EPIC is the vanilla constant, not
     * an enum extension value.
     */
    public static final DeferredItem<Item> OCEAN_RUNIC = ITEMS.registerItem("ocean_runic", Item::new, new Item.Properties().rarity(Rarity.EPIC).stacksTo(1));
    /**
     * spider_leather uses default Properties like the other plain crafting materials.
     */
    public static final DeferredItem<Item> SPIDER_LEATHER = ITEMS.registerItem("spider_leather", Item::new, new Item.Properties());
    /**
     * tropical_slime_ball is a plain Item; no behaviour beyond stacking and display comes from
     * this line.
     */
    public static final DeferredItem<Item> TROPICAL_SLIME_BALL = ITEMS.registerItem("tropical_slime_ball", Item::new, new Item.Properties());
    /**
     * The two-argument registerItem hands RobotGuardianOff a fresh, id-carrying Properties with
     * nothing else set, so any rarity or stack limit has to come from that constructor or stays at
     * the defaults.
     */
    public static final DeferredItem<Item> ROBOT_GUARDIAN_OFF = ITEMS.registerItem("robot_guardian_off", RobotGuardianOff::new);
    /**
     * GuardianBattery gets a stack limit of one and the vanilla RARE rarity.
     */
    public static final DeferredItem<Item> GUARDIAN_BATTERY = ITEMS.registerItem("guardian_battery", GuardianBattery::new, new Item.Properties().rarity(Rarity.RARE).stacksTo(1));
    /**
     * PinkOrb receives YAKURUM_ROSE rarity and a one-item stack; the class itself decides what
     * using it does.
     */
    public static final DeferredItem<Item> PINK_ORB = ITEMS.registerItem("pink_orb", PinkOrb::new, new Item.Properties().rarity(YakurumEnumExtensions.YAKURUM_ROSE.getValue()).stacksTo(1));
    /**
     * Builder order does not matter here: stacksTo then rarity sets the same values as the reverse
     * order used on neighbouring lines.
     */
    public static final DeferredItem<Item> SERKHET_RELIC = ITEMS.registerItem("serkhet_relic", SerkhetRelicItem::new, new Item.Properties().stacksTo(1).rarity(Rarity.UNCOMMON));
    /**
     * king_triton_amulet is a plain Item, so EPIC rarity, a single stack and fire resistance are
     * its only traits.
     */
    public static final DeferredItem<Item> KING_TRITON_AMULET = ITEMS.registerItem("king_triton_amulet", Item::new, new Item.Properties().rarity(Rarity.EPIC).stacksTo(1).fireResistant());
    /**
     * damp_case_shard shares YAKURUM_LEGENDARY_WATER with the damp helmet and the enchanted water
     * apple.
     */
    public static final DeferredItem<Item> DAMP_CASE_SHARD = ITEMS.registerItem("damp_case_shard", Item::new, new Item.Properties().rarity(YakurumEnumExtensions.YAKURUM_LEGENDARY_WATER.getValue()));
    /**
     * PandillaTotem is capped at one per stack with EPIC rarity.
     */
    public static final DeferredItem<Item> PANDILLA_TOTEM = ITEMS.registerItem("pandilla_totem", PandillaTotem::new, new Item.Properties().stacksTo(1).rarity(Rarity.EPIC));
    /**
     * WaterRelic combines water rarity, fire resistance and a stack of one, matching the
     * water_diamond family's fire resistance.
     */
    public static final DeferredItem<Item> WATER_RELIC = ITEMS.registerItem("water_relic", WaterRelic::new, new Item.Properties().rarity(YakurumEnumExtensions.YAKURUM_WATER.getValue()).fireResistant().stacksTo(1));

    //FOOD
    public static final DeferredItem<Item> SACRED_HEART = ITEMS.registerItem("sacred_heart", InstantMagicFood::new, new Item.Properties().food(YakurumFoods.SACRED_HEART, YakurumFoods.SACRED_HEART_EFFECT).stacksTo(1).rarity(Rarity.RARE));
    /**
     * The two-argument food() pairs nutrition data with a custom consumable (the _EFFECT value),
     * which is where eating effects are defined; the plain Item class adds no extra behaviour.
     */
    public static final DeferredItem<Item> WATER_APPLE = ITEMS.registerItem("water_apple", Item::new, new Item.Properties().food(YakurumFoods.WATER_APPLE, YakurumFoods.WATER_APPLE_EFFECT).rarity(YakurumEnumExtensions.YAKURUM_WATER.getValue()).fireResistant());
    /**
     * The registry path enchanted.water_apple contains a dot, which ResourceLocation paths allow;
     * models and translation keys must use that exact dotted path.
     */
    public static final DeferredItem<Item> ENCHANTED_WATER_APPLE = ITEMS.registerItem("enchanted.water_apple", EnchantedFood::new, new Item.Properties().food(YakurumFoods.ENCHANTED_WATER_APPLE, YakurumFoods.ENCHANTED_WATER_APPLE_EFFECT).rarity(YakurumEnumExtensions.YAKURUM_LEGENDARY_WATER.getValue()).fireResistant());
    /**
     * stacksTo(16) caps dew_gout at 16 per stack instead of 64, and InstantMagicFood receives the
     * food and consumable data set here.
     */
    public static final DeferredItem<Item> DEW_GOUT = ITEMS.registerItem("dew_gout", InstantMagicFood::new, new Item.Properties().food(YakurumFoods.DEW_GOUT, YakurumFoods.DEW_GOUT_EFFECT).stacksTo(16).rarity(Rarity.RARE));
    /**
     * The single-argument food() gives paiche nutrition values with the default eating behaviour,
     * so no effect is applied on eating.
     */
    public static final DeferredItem<Item> PAICHE = ITEMS.registerItem("paiche", Item::new, new Item.Properties().food(YakurumFoods.PAICHE));
    /**
     * sushi uses its own YakurumFoods entry and the default consumable, with no rarity set.
     */
    public static final DeferredItem<Item> SUSHI = ITEMS.registerItem("sushi", Item::new, new Item.Properties().food(YakurumFoods.SUSHI));
    /**
     * Raw and cooked paiche each take a separate YakurumFoods entry, so the cooked item's
     * nutrition is set on its own, not derived from the raw one.
     */
    public static final DeferredItem<Item> COOKED_PAICHE = ITEMS.registerItem("cooked_paiche", Item::new, new Item.Properties().food(YakurumFoods.COOKED_PAICHE));
    /**
     * yellow_cod is plain food with default consumption and common rarity.
     */
    public static final DeferredItem<Item> YELLOW_COD = ITEMS.registerItem("yellow_cod", Item::new, new Item.Properties().food(YakurumFoods.YELLOW_COD));
    /**
     * cooked_yellow_cod, like cooked_paiche, gets its values from its own entry.
     */
    public static final DeferredItem<Item> COOKED_YELLOW_COD = ITEMS.registerItem("cooked_yellow_cod", Item::new, new Item.Properties().food(YakurumFoods.COOKED_YELLOW_COD));
    /**
     * anchovy is the smallest-looking fish here only by name; its numbers live entirely in
     * YakurumFoods.ANCHOVY.
     */
    public static final DeferredItem<Item> ANCHOVY = ITEMS.registerItem("anchovy", Item::new, new Item.Properties().food(YakurumFoods.ANCHOVY));
    /**
     * golden_fish uses the two-argument food(), so its consumable carries an effect, and vanilla
     * RARE rarity.
     */
    public static final DeferredItem<Item> GOLDEN_FISH = ITEMS.registerItem("golden_fish", Item::new, new Item.Properties().food(YakurumFoods.GOLDEN_FISH, YakurumFoods.GOLDEN_FISH_EFFECT).rarity(Rarity.RARE));
    /**
     * EnchantedFood with a dotted path, like the enchanted water apple; EPIC rarity sets it one
     * step above the plain golden fish.
     */
    public static final DeferredItem<Item> ENCHANTED_GOLDEN_FISH = ITEMS.registerItem("enchanted.golden_fish", EnchantedFood::new, new Item.Properties().food(YakurumFoods.ENCHANTED_GOLDEN_FISH, YakurumFoods.ENCHANTED_GOLDEN_FISH_EFFECT).rarity(Rarity.EPIC));
    /**
     * CoralMagic receives both the food values and the consumable with its effect; the item class
     * can add behaviour on top.
     */
    public static final DeferredItem<Item> MAGIC_CORAL = ITEMS.registerItem("magic_coral", CoralMagic::new, new Item.Properties().food(YakurumFoods.MAGIC_CORAL, YakurumFoods.MAGIC_CORAL_EFFECT).rarity(YakurumEnumExtensions.YAKURUM_ENCHANTED.getValue()));
    /**
     * spiral_cookie gives an effect through its consumable while staying a plain Item.
     */
    public static final DeferredItem<Item> SPIRAL_COOKIE = ITEMS.registerItem("spiral_cookie", Item::new, new Item.Properties().food(YakurumFoods.SPIRAL_COOKIE, YakurumFoods.SPIRAL_COOKIE_EFFECT).rarity(YakurumEnumExtensions.YAKURUM_STORM.getValue()));
    /**
     * inversiberries carries its effect purely in the consumable component, since the plain Item
     * class adds nothing.
     */
    public static final DeferredItem<Item> INVERSIBERRIES = ITEMS.registerItem("inversiberries", Item::new, new Item.Properties().food(YakurumFoods.INVERSIBERRIES, YakurumFoods.INVERSIBERRIES_EFFECT).rarity(Rarity.EPIC));
    /**
     * diamond_apple follows the same pattern as golden_fish: plain Item, effect from the
     * consumable, RARE rarity.
     */
    public static final DeferredItem<Item> DIAMOND_APPLE = ITEMS.registerItem("diamond_apple", Item::new, new Item.Properties().food(YakurumFoods.DIAMOND_APPLE, YakurumFoods.DIAMOND_APPLE_EFFECT).rarity(Rarity.RARE));
    /**
     * The enchanted variant swaps in EnchantedFood and EPIC rarity, mirroring how
     * enchanted.golden_fish relates to golden_fish.
     */
    public static final DeferredItem<Item> ENCHANTED_DIAMOND_APPLE = ITEMS.registerItem("enchanted.diamond_apple", EnchantedFood::new, new Item.Properties().food(YakurumFoods.ENCHANTED_DIAMOND_APPLE, YakurumFoods.ENCHANTED_DIAMOND_APPLE_EFFECT).rarity(Rarity.EPIC));

    //MUSIC
    public static final DeferredItem<Item> OCEAN_WHISPERS_MUSIC_DISC = ITEMS.registerItem("ocean_whispers_music_disc", Item::new, new Item.Properties().rarity(Rarity.RARE).stacksTo(1).jukeboxPlayable(YakurumSounds.OCEAN_WHISPERS_KEY));

    //HORSES ARMOR
    public static final DeferredItem<GuardianLazer> GUARDIAN_LAZER = ITEMS.registerItem("guardian_lazer", GuardianLazer::new, new Item.Properties().rarity(YakurumEnumExtensions.YAKURUM_STORM.getValue()).stacksTo(1));
    /**
     * horseArmor(...) turns the item into horse body armour using the given armour material;
     * stacksTo(1) keeps each piece in its own slot.
     */
    public static final DeferredItem<Item> PRISMARINE_GEM_HORSE_ARMOR = ITEMS.registerItem("prismarine_gem_horse_armor", properties -> new Item(properties.stacksTo(1).rarity(YakurumEnumExtensions.YAKURUM_PRISMARINE.getValue()).horseArmor(YakurumArmorTier.PRISMARINE_ARMOR)));
    /**
     * Uses AquaItem rather than Item, so whatever AquaItem adds also applies to this horse armour.
     */
    public static final DeferredItem<Item> AQUAMARINE_HORSE_ARMOR = ITEMS.registerItem("aquamarine_horse_armor", properties -> new AquaItem(properties.stacksTo(1).rarity(YakurumEnumExtensions.YAKURUM_AQUA.getValue()).horseArmor(YakurumArmorTier.AQUAMARINE_ARMOR)));
    /**
     * Plain Item horse armour built from the pearl armour material.
     */
    public static final DeferredItem<Item> PEARL_HORSE_ARMOR = ITEMS.registerItem("pearl_horse_armor", properties -> new Item(properties.stacksTo(1).rarity(YakurumEnumExtensions.YAKURUM_PEARL.getValue()).horseArmor(YakurumArmorTier.PEARL_ARMOR)));
    /**
     * Coral horse armour draws its values from YakurumArmorTier.CORAL_ARMOR, the same material as
     * the coral humanoid set.
     */
    public static final DeferredItem<Item> CORAL_HORSE_ARMOR = ITEMS.registerItem("coral_horse_armor", properties -> new Item(properties.stacksTo(1).rarity(YakurumEnumExtensions.YAKURUM_CORAL.getValue()).horseArmor(YakurumArmorTier.CORAL_ARMOR)));
    /**
     * FrostarceItem as horse armour, matching the class used by the frostarce ingredients.
     */
    public static final DeferredItem<Item> FROSTARCE_HORSE_ARMOR = ITEMS.registerItem("frostarce_horse_armor", properties -> new FrostarceItem(properties.stacksTo(1).rarity(YakurumEnumExtensions.YAKURUM_FROST.getValue()).horseArmor(YakurumArmorTier.FROSTARCE_ARMOR)));

    //RENDERABLE
    public static final DeferredItem<Item> TEMPORAL_WATER_BUCKET = ITEMS.registerItem("temporal_water_bucket", properties -> new TemporalWaterBucket(properties.craftRemainder(Items.BUCKET).stacksTo(1)));

    //ARMORS

    //ANGEL
    public static final DeferredItem<Item> ANGEL_WINGS = ITEMS.registerItem("angel_wings", properties -> new AngelWings(properties.durability(564).rarity(YakurumEnumExtensions.YAKURUM_STORM.getValue()).component(DataComponents.GLIDER, Unit.INSTANCE).component(DataComponents.EQUIPPABLE, Equippable.builder(EquipmentSlot.CHEST).setEquipSound(SoundEvents.ARMOR_EQUIP_ELYTRA).setAsset(YakurumArmorTier.ANGEL_WINGS).setDamageOnHurt(false).build()).attributes(AngelWings.createAttributes())));

    //WATER
    public static final DeferredItem<Item> WATER_HELMET = ITEMS.registerItem("water_helmet", properties -> new WaterArmor(properties.stacksTo(1).rarity(YakurumEnumExtensions.YAKURUM_WATER.getValue()).fireResistant().humanoidArmor(YakurumArmorTier.WATER_ARMOR, ArmorType.HELMET).component(DataComponents.ATTRIBUTE_MODIFIERS,
            buildArmorAttributes(YakurumArmorTier.WATER_ARMOR, ArmorType.HELMET,
                    b -> b.add(Attributes.WATER_MOVEMENT_EFFICIENCY,
                            new AttributeModifier(armorModifierId("water", EquipmentSlotGroup.HEAD), 0.25D, AttributeModifier.Operation.ADD_VALUE), EquipmentSlotGroup.HEAD)))));
    /**
     * humanoidArmor already writes an ATTRIBUTE_MODIFIERS component for the material and slot, and
     * the later component(...) call replaces it; buildArmorAttributes therefore copies the
     * material's armour modifiers back in before adding the water bonus, and without that copy the
     * chestplate would lose its armour points.
     */
    public static final DeferredItem<Item> WATER_CHESTPLATE = ITEMS.registerItem("water_chestplate", properties -> new WaterArmor(properties.stacksTo(1).rarity(YakurumEnumExtensions.YAKURUM_WATER.getValue()).fireResistant().humanoidArmor(YakurumArmorTier.WATER_ARMOR, ArmorType.CHESTPLATE).component(DataComponents.ATTRIBUTE_MODIFIERS,
            buildArmorAttributes(YakurumArmorTier.WATER_ARMOR, ArmorType.CHESTPLATE,
                    b -> b.add(Attributes.WATER_MOVEMENT_EFFICIENCY,
                            new AttributeModifier(armorModifierId("water", EquipmentSlotGroup.CHEST), 0.25D, AttributeModifier.Operation.ADD_VALUE), EquipmentSlotGroup.CHEST)))));
    /**
     * Each piece names its modifier with armorModifierId("water", slot), giving
     * minecraft:water.legs here; distinct ids per slot let all four bonuses sit on the attribute
     * at once.
     */
    public static final DeferredItem<Item> WATER_LEGGINGS = ITEMS.registerItem("water_leggings", properties -> new WaterArmor(properties.stacksTo(1).rarity(YakurumEnumExtensions.YAKURUM_WATER.getValue()).fireResistant().humanoidArmor(YakurumArmorTier.WATER_ARMOR, ArmorType.LEGGINGS).component(DataComponents.ATTRIBUTE_MODIFIERS,
            buildArmorAttributes(YakurumArmorTier.WATER_ARMOR, ArmorType.LEGGINGS,
                    b -> b.add(Attributes.WATER_MOVEMENT_EFFICIENCY,
                            new AttributeModifier(armorModifierId("water", EquipmentSlotGroup.LEGS), 0.25D, AttributeModifier.Operation.ADD_VALUE), EquipmentSlotGroup.LEGS)))));
    /**
     * Four pieces at 0.25 each sum to 0.25 × 4 = 1.0 water movement efficiency, which is the
     * attribute's maximum, so the full set reaches the cap.
     */
    public static final DeferredItem<Item> WATER_BOOTS = ITEMS.registerItem("water_boots", properties -> new WaterArmor(properties.stacksTo(1).rarity(YakurumEnumExtensions.YAKURUM_WATER.getValue()).fireResistant().humanoidArmor(YakurumArmorTier.WATER_ARMOR, ArmorType.BOOTS).component(DataComponents.ATTRIBUTE_MODIFIERS,
            buildArmorAttributes(YakurumArmorTier.WATER_ARMOR, ArmorType.BOOTS,
                    b -> b.add(Attributes.WATER_MOVEMENT_EFFICIENCY,
                            new AttributeModifier(armorModifierId("water", EquipmentSlotGroup.FEET), 0.25D, AttributeModifier.Operation.ADD_VALUE), EquipmentSlotGroup.FEET)))));

    //TRITON
    public static final DeferredItem<Item> TRITON_HELMET = ITEMS.registerItem("triton_helmet", properties -> new Item(properties.stacksTo(1).rarity(YakurumEnumExtensions.YAKURUM_TRITON.getValue()).fireResistant().humanoidArmor(YakurumArmorTier.TRITON_ARMOR, ArmorType.HELMET)));
    /**
     * No component override, so the triton chestplate keeps exactly the modifiers humanoidArmor
     * derives from TRITON_ARMOR.
     */
    public static final DeferredItem<Item> TRITON_CHESTPLATE = ITEMS.registerItem("triton_chestplate", properties -> new Item(properties.stacksTo(1).rarity(YakurumEnumExtensions.YAKURUM_TRITON.getValue()).fireResistant().humanoidArmor(YakurumArmorTier.TRITON_ARMOR, ArmorType.CHESTPLATE)));
    /**
     * Same as the chestplate: material-only stats, fire resistance and triton rarity.
     */
    public static final DeferredItem<Item> TRITON_LEGGINGS = ITEMS.registerItem("triton_leggings", properties -> new Item(properties.stacksTo(1).rarity(YakurumEnumExtensions.YAKURUM_TRITON.getValue()).fireResistant().humanoidArmor(YakurumArmorTier.TRITON_ARMOR, ArmorType.LEGGINGS)));
    /**
     * The triton boots use BlueBarItem while the other three triton pieces are plain Item, so only
     * the boots gain that class's behaviour.
     */
    public static final DeferredItem<Item> TRITON_BOOTS = ITEMS.registerItem("triton_boots", properties -> new BlueBarItem(properties.stacksTo(1).rarity(YakurumEnumExtensions.YAKURUM_TRITON.getValue()).fireResistant().humanoidArmor(YakurumArmorTier.TRITON_ARMOR, ArmorType.BOOTS)));

    //POSEIDON
    public static final DeferredItem<Item> POSEIDON_CROWN = ITEMS.registerItem("poseidon_crown", properties -> new Item(properties.stacksTo(1).rarity(YakurumEnumExtensions.YAKURUM_POSEIDON.getValue()).fireResistant().humanoidArmor(YakurumArmorTier.POSEIDON_ARMOR, ArmorType.HELMET).component(DataComponents.ATTRIBUTE_MODIFIERS,
            buildArmorAttributes(YakurumArmorTier.POSEIDON_ARMOR, ArmorType.HELMET, b -> {
                // The two prefixes poseidon and poseidon_water give this slot two ids,
                // minecraft:poseidon.head and minecraft:poseidon_water.head, so the two modifiers
                // do not collide. The 0.3F float widens to about 0.30000001 as a double.
                b.add(Attributes.ATTACK_DAMAGE, new AttributeModifier(armorModifierId("poseidon", EquipmentSlotGroup.HEAD), 0.3F, AttributeModifier.Operation.ADD_VALUE), EquipmentSlotGroup.HEAD);
                // Water bonuses grow by slot: head 0.1, chest 0.2, legs 0.3, feet 0.4, so the full
                // set totals 1.0 and a single piece gives only its own share.
                b.add(Attributes.WATER_MOVEMENT_EFFICIENCY, new AttributeModifier(armorModifierId("poseidon_water", EquipmentSlotGroup.HEAD), 0.1F, AttributeModifier.Operation.ADD_VALUE), EquipmentSlotGroup.HEAD);
            }))));
    /**
     * The himation repeats the crown's pattern: humanoidArmor first, then the component override
     * rebuilt from the same material and type.
     */
    public static final DeferredItem<Item> POSEIDON_HIMATION = ITEMS.registerItem("poseidon_himation", properties -> new Item(properties.stacksTo(1).rarity(YakurumEnumExtensions.YAKURUM_POSEIDON.getValue()).fireResistant().humanoidArmor(YakurumArmorTier.POSEIDON_ARMOR, ArmorType.CHESTPLATE).component(DataComponents.ATTRIBUTE_MODIFIERS,
            buildArmorAttributes(YakurumArmorTier.POSEIDON_ARMOR, ArmorType.CHESTPLATE, b -> {
                // Adds 20 max health, that is 10 hearts; when the piece comes off the maximum
                // drops back and current health above it is cut down.
                b.add(Attributes.MAX_HEALTH, new AttributeModifier(armorModifierId("poseidon", EquipmentSlotGroup.CHEST), 20.0D, AttributeModifier.Operation.ADD_VALUE), EquipmentSlotGroup.CHEST);
                // The 0.2F literal widens to about 0.20000000298 as a double before it is stored.
                b.add(Attributes.WATER_MOVEMENT_EFFICIENCY, new AttributeModifier(armorModifierId("poseidon_water", EquipmentSlotGroup.CHEST), 0.2F, AttributeModifier.Operation.ADD_VALUE), EquipmentSlotGroup.CHEST);
            }))));
    /**
     * The peplo's material and type passed to buildArmorAttributes match its humanoidArmor call; a
     * mismatch would give leggings the armour values of another piece.
     */
    public static final DeferredItem<Item> POSEIDON_PEPLO = ITEMS.registerItem("poseidon_peplo", properties -> new Item(properties.stacksTo(1).rarity(YakurumEnumExtensions.YAKURUM_POSEIDON.getValue()).fireResistant().humanoidArmor(YakurumArmorTier.POSEIDON_ARMOR, ArmorType.LEGGINGS).component(DataComponents.ATTRIBUTE_MODIFIERS,
            buildArmorAttributes(YakurumArmorTier.POSEIDON_ARMOR, ArmorType.LEGGINGS, b -> {
                // Adds 0.8 knockback resistance on top of whatever the material contributes; the
                // attribute is capped at 1.0, so any total above that behaves as full resistance.
                b.add(Attributes.KNOCKBACK_RESISTANCE, new AttributeModifier(armorModifierId("poseidon", EquipmentSlotGroup.LEGS), 0.8F, AttributeModifier.Operation.ADD_VALUE), EquipmentSlotGroup.LEGS);
                // The poseidon_water prefix keeps this modifier's id,
                // minecraft:poseidon_water.legs, apart from the poseidon one on the line above,
                // which would otherwise share minecraft:poseidon.legs.
                b.add(Attributes.WATER_MOVEMENT_EFFICIENCY, new AttributeModifier(armorModifierId("poseidon_water", EquipmentSlotGroup.LEGS), 0.3F, AttributeModifier.Operation.ADD_VALUE), EquipmentSlotGroup.LEGS);
            }))));
    /**
     * The boots add both land speed and water efficiency, so they are the only poseidon piece that
     * changes movement on land.
     */
    public static final DeferredItem<Item> POSEIDON_BOOTS = ITEMS.registerItem("poseidon_boots", properties -> new Item(properties.stacksTo(1).rarity(YakurumEnumExtensions.YAKURUM_POSEIDON.getValue()).fireResistant().humanoidArmor(YakurumArmorTier.POSEIDON_ARMOR, ArmorType.BOOTS).component(DataComponents.ATTRIBUTE_MODIFIERS,
            buildArmorAttributes(YakurumArmorTier.POSEIDON_ARMOR, ArmorType.BOOTS, b -> {
                // Adds 0.025 to movement speed; with a player's base of 0.1 that becomes 0.125, a
                // 25% increase before other modifiers.
                b.add(Attributes.MOVEMENT_SPEED, new AttributeModifier(armorModifierId("poseidon", EquipmentSlotGroup.FEET), 0.025F, AttributeModifier.Operation.ADD_VALUE), EquipmentSlotGroup.FEET);
                // The boots give the largest water share; boots plus crown alone give 0.4 + 0.1 =
                // 0.5.
                b.add(Attributes.WATER_MOVEMENT_EFFICIENCY, new AttributeModifier(armorModifierId("poseidon_water", EquipmentSlotGroup.FEET), 0.4F, AttributeModifier.Operation.ADD_VALUE), EquipmentSlotGroup.FEET);
            }))));

    //PRISMARINE
    public static final DeferredItem<Item> PRISMARINE_HELMET = ITEMS.registerItem("prismarine_helmet", properties -> new Item(properties.stacksTo(1).rarity(YakurumEnumExtensions.YAKURUM_PRISMARINE.getValue()).humanoidArmor(YakurumArmorTier.PRISMARINE_ARMOR, ArmorType.HELMET)));
    /**
     * Prismarine pieces set no fireResistant() and no extra modifiers, so a dropped piece burns in
     * lava and stats come only from the material.
     */
    public static final DeferredItem<Item> PRISMARINE_CHESTPLATE = ITEMS.registerItem("prismarine_chestplate", properties -> new Item(properties.stacksTo(1).rarity(YakurumEnumExtensions.YAKURUM_PRISMARINE.getValue()).humanoidArmor(YakurumArmorTier.PRISMARINE_ARMOR, ArmorType.CHESTPLATE)));
    /**
     * Same material-only setup as the prismarine helmet and chestplate.
     */
    public static final DeferredItem<Item> PRISMARINE_LEGGINGS = ITEMS.registerItem("prismarine_leggings", properties -> new Item(properties.stacksTo(1).rarity(YakurumEnumExtensions.YAKURUM_PRISMARINE.getValue()).humanoidArmor(YakurumArmorTier.PRISMARINE_ARMOR, ArmorType.LEGGINGS)));
    /**
     * Boots complete the prismarine set with no bonuses beyond the material.
     */
    public static final DeferredItem<Item> PRISMARINE_BOOTS = ITEMS.registerItem("prismarine_boots", properties -> new Item(properties.stacksTo(1).rarity(YakurumEnumExtensions.YAKURUM_PRISMARINE.getValue()).humanoidArmor(YakurumArmorTier.PRISMARINE_ARMOR, ArmorType.BOOTS)));

    //AQUAMARINE
    public static final DeferredItem<Item> AQUAMARINE_HELMET = ITEMS.registerItem("aquamarine_helmet", properties -> new AquaItem(properties.stacksTo(1).rarity(YakurumEnumExtensions.YAKURUM_AQUA.getValue()).humanoidArmor(YakurumArmorTier.AQUAMARINE_ARMOR, ArmorType.HELMET)));
    /**
     * Aquamarine armour uses AquaItem, so that class's behaviour carries over to all four armour
     * pieces.
     */
    public static final DeferredItem<Item> AQUAMARINE_CHESTPLATE = ITEMS.registerItem("aquamarine_chestplate", properties -> new AquaItem(properties.stacksTo(1).rarity(YakurumEnumExtensions.YAKURUM_AQUA.getValue()).humanoidArmor(YakurumArmorTier.AQUAMARINE_ARMOR, ArmorType.CHESTPLATE)));
    /**
     * Same AquaItem setup; only the ArmorType changes.
     */
    public static final DeferredItem<Item> AQUAMARINE_LEGGINGS = ITEMS.registerItem("aquamarine_leggings", properties -> new AquaItem(properties.stacksTo(1).rarity(YakurumEnumExtensions.YAKURUM_AQUA.getValue()).humanoidArmor(YakurumArmorTier.AQUAMARINE_ARMOR, ArmorType.LEGGINGS)));
    /**
     * Boots use the same class and material as the other aquamarine pieces.
     */
    public static final DeferredItem<Item> AQUAMARINE_BOOTS = ITEMS.registerItem("aquamarine_boots", properties -> new AquaItem(properties.stacksTo(1).rarity(YakurumEnumExtensions.YAKURUM_AQUA.getValue()).humanoidArmor(YakurumArmorTier.AQUAMARINE_ARMOR, ArmorType.BOOTS)));

    //PEARL
    public static final DeferredItem<Item> PEARL_HELMET = ITEMS.registerItem("pearl_helmet", properties -> new Item(properties.stacksTo(1).rarity(YakurumEnumExtensions.YAKURUM_PEARL.getValue()).humanoidArmor(YakurumArmorTier.PEARL_ARMOR, ArmorType.HELMET)));
    /**
     * Pearl armour is plain Item; rarity and material are its only differences from vanilla
     * armour.
     */
    public static final DeferredItem<Item> PEARL_CHESTPLATE = ITEMS.registerItem("pearl_chestplate", properties -> new Item(properties.stacksTo(1).rarity(YakurumEnumExtensions.YAKURUM_PEARL.getValue()).humanoidArmor(YakurumArmorTier.PEARL_ARMOR, ArmorType.CHESTPLATE)));
    /**
     * Material-only leggings, no fire resistance.
     */
    public static final DeferredItem<Item> PEARL_LEGGINGS = ITEMS.registerItem("pearl_leggings", properties -> new Item(properties.stacksTo(1).rarity(YakurumEnumExtensions.YAKURUM_PEARL.getValue()).humanoidArmor(YakurumArmorTier.PEARL_ARMOR, ArmorType.LEGGINGS)));
    /**
     * Pearl boots, set up like the other pearl pieces.
     */
    public static final DeferredItem<Item> PEARL_BOOTS = ITEMS.registerItem("pearl_boots", properties -> new Item(properties.stacksTo(1).rarity(YakurumEnumExtensions.YAKURUM_PEARL.getValue()).humanoidArmor(YakurumArmorTier.PEARL_ARMOR, ArmorType.BOOTS)));

    //CORAL
    public static final DeferredItem<Item> CORAL_HELMET = ITEMS.registerItem("coral_helmet", properties -> new Item(properties.stacksTo(1).rarity(YakurumEnumExtensions.YAKURUM_CORAL.getValue()).humanoidArmor(YakurumArmorTier.CORAL_ARMOR, ArmorType.HELMET)));

    /**
     * Coral armour has no fire resistance or bonuses, so its behaviour follows CORAL_ARMOR alone.
     */
    public static final DeferredItem<Item> CORAL_CHESTPLATE = ITEMS.registerItem("coral_chestplate", properties -> new Item(properties.stacksTo(1).rarity(YakurumEnumExtensions.YAKURUM_CORAL.getValue()).humanoidArmor(YakurumArmorTier.CORAL_ARMOR, ArmorType.CHESTPLATE)));
    /**
     * Same coral setup for the legs slot.
     */
    public static final DeferredItem<Item> CORAL_LEGGINGS = ITEMS.registerItem("coral_leggings", properties -> new Item(properties.stacksTo(1).rarity(YakurumEnumExtensions.YAKURUM_CORAL.getValue()).humanoidArmor(YakurumArmorTier.CORAL_ARMOR, ArmorType.LEGGINGS)));
    /**
     * Coral boots complete the set with material-only stats.
     */
    public static final DeferredItem<Item> CORAL_BOOTS = ITEMS.registerItem("coral_boots", properties -> new Item(properties.stacksTo(1).rarity(YakurumEnumExtensions.YAKURUM_CORAL.getValue()).humanoidArmor(YakurumArmorTier.CORAL_ARMOR, ArmorType.BOOTS)));

    //FROSTARCE
    public static final DeferredItem<Item> FROSTARCE_HELMET = ITEMS.registerItem("frostarce_helmet", properties -> new FrostarceArmor(properties.stacksTo(1).humanoidArmor(YakurumArmorTier.FROSTARCE_ARMOR, ArmorType.HELMET)));
    /**
     * Frostarce armour sets no rarity, so unlike the frostarce ingredients it shows with common
     * rarity; FrostarceArmor supplies any extra behaviour.
     */
    public static final DeferredItem<Item> FROSTARCE_CHESTPLATE = ITEMS.registerItem("frostarce_chestplate", properties -> new FrostarceArmor(properties.stacksTo(1).humanoidArmor(YakurumArmorTier.FROSTARCE_ARMOR, ArmorType.CHESTPLATE)));
    /**
     * Same FrostarceArmor construction for the leggings.
     */
    public static final DeferredItem<Item> FROSTARCE_LEGGINGS = ITEMS.registerItem("frostarce_leggings", properties -> new FrostarceArmor(properties.stacksTo(1).humanoidArmor(YakurumArmorTier.FROSTARCE_ARMOR, ArmorType.LEGGINGS)));
    /**
     * Frostarce boots, again without rarity or fire resistance.
     */
    public static final DeferredItem<Item> FROSTARCE_BOOTS = ITEMS.registerItem("frostarce_boots", properties -> new FrostarceArmor(properties.stacksTo(1).humanoidArmor(YakurumArmorTier.FROSTARCE_ARMOR, ArmorType.BOOTS)));

    //CRYSTAL
    public static final DeferredItem<Item> CRYSTAL_HELMET = ITEMS.registerItem("crystal_helmet", properties -> new Item(properties.stacksTo(1).rarity(YakurumEnumExtensions.YAKURUM_CRYSTAL.getValue()).fireResistant().humanoidArmor(YakurumArmorTier.CRYSTAL_ARMOR, ArmorType.HELMET).component(DataComponents.ATTRIBUTE_MODIFIERS,
            buildArmorAttributes(YakurumArmorTier.CRYSTAL_ARMOR, ArmorType.HELMET,
                    b -> b.add(Attributes.MAX_HEALTH,
                            new AttributeModifier(armorModifierId("crystal", EquipmentSlotGroup.HEAD), 5.0D, AttributeModifier.Operation.ADD_VALUE), EquipmentSlotGroup.HEAD)))));
    /**
     * Each crystal piece adds 5 max health, so the full set gives 4 × 5 = 20, that is 10 hearts,
     * with ids minecraft:crystal.head through minecraft:crystal.feet.
     */
    public static final DeferredItem<Item> CRYSTAL_CHESTPLATE = ITEMS.registerItem("crystal_chestplate", properties -> new Item(properties.stacksTo(1).rarity(YakurumEnumExtensions.YAKURUM_CRYSTAL.getValue()).fireResistant().humanoidArmor(YakurumArmorTier.CRYSTAL_ARMOR, ArmorType.CHESTPLATE).component(DataComponents.ATTRIBUTE_MODIFIERS,
            buildArmorAttributes(YakurumArmorTier.CRYSTAL_ARMOR, ArmorType.CHESTPLATE,
                    b -> b.add(Attributes.MAX_HEALTH,
                            new AttributeModifier(armorModifierId("crystal", EquipmentSlotGroup.CHEST), 5.0D, AttributeModifier.Operation.ADD_VALUE), EquipmentSlotGroup.CHEST)))));
    /**
     * The legs modifier id is minecraft:crystal.legs, kept apart from the chest one by the slot
     * name alone.
     */
    public static final DeferredItem<Item> CRYSTAL_LEGGINGS = ITEMS.registerItem("crystal_leggings", properties -> new Item(properties.stacksTo(1).rarity(YakurumEnumExtensions.YAKURUM_CRYSTAL.getValue()).fireResistant().humanoidArmor(YakurumArmorTier.CRYSTAL_ARMOR, ArmorType.LEGGINGS).component(DataComponents.ATTRIBUTE_MODIFIERS,
            buildArmorAttributes(YakurumArmorTier.CRYSTAL_ARMOR, ArmorType.LEGGINGS,
                    b -> b.add(Attributes.MAX_HEALTH,
                            new AttributeModifier(armorModifierId("crystal", EquipmentSlotGroup.LEGS), 5.0D, AttributeModifier.Operation.ADD_VALUE), EquipmentSlotGroup.LEGS)))));
    /**
     * Boots bring the crystal health bonus to its full 20 when all four pieces are worn.
     */
    public static final DeferredItem<Item> CRYSTAL_BOOTS = ITEMS.registerItem("crystal_boots", properties -> new Item(properties.stacksTo(1).rarity(YakurumEnumExtensions.YAKURUM_CRYSTAL.getValue()).fireResistant().humanoidArmor(YakurumArmorTier.CRYSTAL_ARMOR, ArmorType.BOOTS).component(DataComponents.ATTRIBUTE_MODIFIERS,
            buildArmorAttributes(YakurumArmorTier.CRYSTAL_ARMOR, ArmorType.BOOTS,
                    b -> b.add(Attributes.MAX_HEALTH,
                            new AttributeModifier(armorModifierId("crystal", EquipmentSlotGroup.FEET), 5.0D, AttributeModifier.Operation.ADD_VALUE), EquipmentSlotGroup.FEET)))));

    //HOCKEY
    public static final DeferredItem<Item> HOCKEY_HELMET = ITEMS.registerItem("hockey_helmet", properties -> new Item(properties.stacksTo(1).fireResistant().humanoidArmor(YakurumArmorTier.HOCKEY_ARMOR, ArmorType.HELMET).component(DataComponents.ATTRIBUTE_MODIFIERS,
            buildArmorAttributes(YakurumArmorTier.HOCKEY_ARMOR, ArmorType.HELMET,
                    b -> b.add(Attributes.MAX_HEALTH,
                            new AttributeModifier(armorModifierId("hockey", EquipmentSlotGroup.HEAD), 6.0D, AttributeModifier.Operation.ADD_VALUE), EquipmentSlotGroup.HEAD)))));
    /**
     * The hockey chestplate adds 0.5 attack speed; with a player's base of 4.0 and no weapon this
     * becomes 4.5.
     */
    public static final DeferredItem<Item> HOCKEY_CHESTPLATE = ITEMS.registerItem("hockey_chestplate", properties -> new Item(properties.stacksTo(1).fireResistant().humanoidArmor(YakurumArmorTier.HOCKEY_ARMOR, ArmorType.CHESTPLATE).component(DataComponents.ATTRIBUTE_MODIFIERS,
            buildArmorAttributes(YakurumArmorTier.HOCKEY_ARMOR, ArmorType.CHESTPLATE,
                    b -> b.add(Attributes.ATTACK_SPEED,
                            new AttributeModifier(armorModifierId("hockey", EquipmentSlotGroup.CHEST), 0.5D, AttributeModifier.Operation.ADD_VALUE), EquipmentSlotGroup.CHEST)))));
    /**
     * Adds 1.0 step height; a player's default of 0.6 becomes 1.6, enough to walk up a full block
     * without jumping.
     */
    public static final DeferredItem<Item> HOCKEY_LEGGINGS = ITEMS.registerItem("hockey_leggings", properties -> new Item(properties.stacksTo(1).fireResistant().humanoidArmor(YakurumArmorTier.HOCKEY_ARMOR, ArmorType.LEGGINGS).component(DataComponents.ATTRIBUTE_MODIFIERS,
            buildArmorAttributes(YakurumArmorTier.HOCKEY_ARMOR, ArmorType.LEGGINGS,
                    b -> b.add(Attributes.STEP_HEIGHT,
                            new AttributeModifier(armorModifierId("hockey", EquipmentSlotGroup.LEGS), 1.0D, AttributeModifier.Operation.ADD_VALUE), EquipmentSlotGroup.LEGS)))));
    /**
     * The 0.025F speed bonus matches the poseidon boots, raising a 0.1 base to 0.125; the ids
     * differ (minecraft:hockey.feet and minecraft:poseidon.feet), so both boots' bonuses could
     * never be active together anyway, since both take the feet slot.
     */
    public static final DeferredItem<Item> HOCKEY_BOOTS = ITEMS.registerItem("hockey_boots", properties -> new Item(properties.stacksTo(1).fireResistant().humanoidArmor(YakurumArmorTier.HOCKEY_ARMOR, ArmorType.BOOTS).component(DataComponents.ATTRIBUTE_MODIFIERS,
            buildArmorAttributes(YakurumArmorTier.HOCKEY_ARMOR, ArmorType.BOOTS,
                    b -> b.add(Attributes.MOVEMENT_SPEED,
                            new AttributeModifier(armorModifierId("hockey", EquipmentSlotGroup.FEET), 0.025F, AttributeModifier.Operation.ADD_VALUE), EquipmentSlotGroup.FEET)))));

    //GUARDIAN
    public static final DeferredItem<Item> GUARDIAN_HELMET = ITEMS.registerItem("guardian_helmet", properties -> new Item(properties.stacksTo(1).humanoidArmor(YakurumArmorTier.GUARDIAN_ARMOR, ArmorType.HELMET)));
    /**
     * Guardian armour uses neither rarity nor fire resistance; its stats come purely from
     * GUARDIAN_ARMOR.
     */
    public static final DeferredItem<Item> GUARDIAN_CHESTPLATE = ITEMS.registerItem("guardian_chestplate", properties -> new Item(properties.stacksTo(1).humanoidArmor(YakurumArmorTier.GUARDIAN_ARMOR, ArmorType.CHESTPLATE)));
    /**
     * Same guardian material for the legs.
     */
    public static final DeferredItem<Item> GUARDIAN_LEGGINGS = ITEMS.registerItem("guardian_leggings", properties -> new Item(properties.stacksTo(1).humanoidArmor(YakurumArmorTier.GUARDIAN_ARMOR, ArmorType.LEGGINGS)));
    /**
     * Guardian boots complete the plain set.
     */
    public static final DeferredItem<Item> GUARDIAN_BOOTS = ITEMS.registerItem("guardian_boots", properties -> new Item(properties.stacksTo(1).humanoidArmor(YakurumArmorTier.GUARDIAN_ARMOR, ArmorType.BOOTS)));

    //SPIDER
    public static final DeferredItem<Item> SPIDER_HELMET = ITEMS.registerItem("spider_helmet", properties -> new Item(properties.stacksTo(1).humanoidArmor(YakurumArmorTier.SPIDER_ARMOR, ArmorType.HELMET)));
    /**
     * Spider armour is material-only and common rarity.
     */
    public static final DeferredItem<Item> SPIDER_CHESTPLATE = ITEMS.registerItem("spider_chestplate", properties -> new Item(properties.stacksTo(1).humanoidArmor(YakurumArmorTier.SPIDER_ARMOR, ArmorType.CHESTPLATE)));
    /**
     * Same SPIDER_ARMOR material on the legs slot.
     */
    public static final DeferredItem<Item> SPIDER_LEGGINGS = ITEMS.registerItem("spider_leggings", properties -> new Item(properties.stacksTo(1).humanoidArmor(YakurumArmorTier.SPIDER_ARMOR, ArmorType.LEGGINGS)));
    /**
     * Spider boots, configured like the rest of the set.
     */
    public static final DeferredItem<Item> SPIDER_BOOTS = ITEMS.registerItem("spider_boots", properties -> new Item(properties.stacksTo(1).humanoidArmor(YakurumArmorTier.SPIDER_ARMOR, ArmorType.BOOTS)));

    //SEA-SHELL
    public static final DeferredItem<Item> SEA_SHELL_HELMET = ITEMS.registerItem("sea_shell_helmet", properties -> new Item(properties.stacksTo(1).rarity(YakurumEnumExtensions.YAKURUM_SEASHELL.getValue()).humanoidArmor(YakurumArmorTier.SEA_SHELL_ARMOR, ArmorType.HELMET)));
    /**
     * Sea shell pieces use YAKURUM_SEASHELL rarity, the same as the sea shell sword, sea star and
     * nautical crossbow.
     */
    public static final DeferredItem<Item> SEA_SHELL_CHESTPLATE = ITEMS.registerItem("sea_shell_chestplate", properties -> new Item(properties.stacksTo(1).rarity(YakurumEnumExtensions.YAKURUM_SEASHELL.getValue()).humanoidArmor(YakurumArmorTier.SEA_SHELL_ARMOR, ArmorType.CHESTPLATE)));
    /**
     * Same sea shell setup for the legs.
     */
    public static final DeferredItem<Item> SEA_SHELL_LEGGINGS = ITEMS.registerItem("sea_shell_leggings", properties -> new Item(properties.stacksTo(1).rarity(YakurumEnumExtensions.YAKURUM_SEASHELL.getValue()).humanoidArmor(YakurumArmorTier.SEA_SHELL_ARMOR, ArmorType.LEGGINGS)));
    /**
     * Sea shell boots complete the set.
     */
    public static final DeferredItem<Item> SEA_SHELL_BOOTS = ITEMS.registerItem("sea_shell_boots", properties -> new Item(properties.stacksTo(1).rarity(YakurumEnumExtensions.YAKURUM_SEASHELL.getValue()).humanoidArmor(YakurumArmorTier.SEA_SHELL_ARMOR, ArmorType.BOOTS)));

    //OMEGA
    public static final DeferredItem<Item> OMEGA_BOOTS = ITEMS.registerItem("omega_boots", properties -> new Item(properties.stacksTo(1).rarity(YakurumEnumExtensions.YAKURUM_STORM.getValue()).durability(ArmorType.BOOTS.getDurability(20)).humanoidArmor(YakurumArmorTier.OMEGA_ARMOR, ArmorType.BOOTS)));

    //ACCESORIES
    public static final DeferredItem<Item> PEARL_NECKLACE = ITEMS.registerItem("pearl_necklace", properties -> new Item(properties.stacksTo(1).rarity(YakurumEnumExtensions.YAKURUM_PEARL.getValue()).durability(ArmorType.CHESTPLATE.getDurability(10)).humanoidArmor(YakurumArmorTier.PEARL_NECKLACE_ARMOR, ArmorType.CHESTPLATE)));

    /**
     * The value passed to durability() is ArmorType.BOOTS.getDurability(10), the boots' per-unit
     * durability of 13 times 10, that is 130.
     */
    public static final DeferredItem<Item> RAINBOW_BOOTS = ITEMS.registerItem("rainbow_boots", properties -> new Item(properties.stacksTo(1).rarity(Rarity.EPIC).durability(ArmorType.BOOTS.getDurability(10)).humanoidArmor(YakurumArmorTier.RAINBOW_ARMOR, ArmorType.BOOTS)));

    //LEGENDARY
    public static final DeferredItem<Item> DAMP_HELMET = ITEMS.registerItem("damp_helmet", properties -> new BlueBarItem(properties.stacksTo(1).rarity(YakurumEnumExtensions.YAKURUM_LEGENDARY_WATER.getValue()).durability(ArmorType.HELMET.getDurability(30)).humanoidArmor(YakurumArmorTier.DAMP_ARMOR, ArmorType.HELMET)));
    /**
     * durability() receives ArmorType.CHESTPLATE.getDurability(25), 16 × 25 = 400.
     */
    public static final DeferredItem<Item> ANTICREEPER_CHESTPLATE = ITEMS.registerItem("anticreeper_chestplate", properties -> new Item(properties.stacksTo(1).rarity(YakurumEnumExtensions.YAKURUM_EMERALD.getValue()).durability(ArmorType.CHESTPLATE.getDurability(25)).humanoidArmor(YakurumArmorTier.ANTICREEPER_ARMOR, ArmorType.CHESTPLATE)));
    /**
     * durability() receives ArmorType.HELMET.getDurability(40), 11 × 40 = 440; HadesHelmet is
     * constructed with the crystal rarity.
     */
    public static final DeferredItem<Item> HADES_HELMET = ITEMS.registerItem("hades_helmet", properties -> new HadesHelmet(properties.stacksTo(1).rarity(YakurumEnumExtensions.YAKURUM_CRYSTAL.getValue()).durability(ArmorType.HELMET.getDurability(40)).humanoidArmor(YakurumArmorTier.HADES_ARMOR, ArmorType.HELMET)));

    //RANGE STUFF
    //WATER
    public static final DeferredItem<WaterBow> WATER_BOW = ITEMS.registerItem("water_bow", WaterBow::new, new Item.Properties().stacksTo(1).rarity(YakurumEnumExtensions.YAKURUM_WATER.getValue()).durability(3526).fireResistant());
    /**
     * The water gun takes 3150 durability, and stacksTo(1) matches the single-item stack that
     * damageable items use anyway.
     */
    public static final DeferredItem<WaterGun> WATER_GUN = ITEMS.registerItem("water_gun", WaterGun::new, new Item.Properties().stacksTo(1).rarity(YakurumEnumExtensions.YAKURUM_WATER.getValue()).durability(3150).fireResistant());
    /**
     * The triple longbow has 6526 durability, the highest of the water ranged items.
     */
    public static final DeferredItem<WaterTripleLongbow> WATER_TRIPLE_LONGBOW = ITEMS.registerItem("water_triple_longbow", WaterTripleLongbow::new, new Item.Properties().stacksTo(1).rarity(YakurumEnumExtensions.YAKURUM_WATER.getValue()).durability(6526).fireResistant());
    /**
     * CHARGED_PROJECTILES starts empty so the crossbow reads as unloaded when first made;
     * enchantable(1) allows enchanting with the lowest enchantability, as the vanilla crossbow
     * has.
     */
    public static final DeferredItem<WaterCrossbow> WATER_CROSSBOW = ITEMS.registerItem("water_crossbow", WaterCrossbow::new, new Item.Properties().stacksTo(1).rarity(YakurumEnumExtensions.YAKURUM_WATER.getValue()).durability(3895).fireResistant().component(DataComponents.CHARGED_PROJECTILES, ChargedProjectiles.EMPTY).enchantable(1));

    //WATER TOOLS
    public static final DeferredItem<Item> WATER_SHURIKEN = ITEMS.registerItem("water_shuriken", properties -> new WaterShuriken(properties.rarity(YakurumEnumExtensions.YAKURUM_WATER.getValue()).sword(YakurumItemTier.WATER, 5.0F, -2.4F).fireResistant().attributes(YakurumAttributeUtils.buildWeaponAttributes(YakurumItemTier.WATER, 5.0F, -2.4F, WaterShuriken::createAttributes))));
    /**
     * attributes(...) runs after sword(...), so its component replaces the one sword() built; the
     * same material, damage and speed go to buildWeaponAttributes, and both calls must be edited
     * together to stay in step.
     */
    public static final DeferredItem<Item> WATER_SWORD = ITEMS.registerItem("water_sword", properties -> new WaterSword(properties.rarity(YakurumEnumExtensions.YAKURUM_WATER.getValue()).sword(YakurumItemTier.WATER, 7F, -2.4F).fireResistant().attributes(YakurumAttributeUtils.buildWeaponAttributes(YakurumItemTier.WATER, 7F, -2.4F, WaterSword::createAttributes))));
    /**
     * The katana uses the sword's numbers, 7 damage and -2.4 speed, in both the sword() and
     * buildWeaponAttributes calls.
     */
    public static final DeferredItem<Item> WATER_KATANA = ITEMS.registerItem("water_katana", properties -> new WaterKatana(properties.rarity(YakurumEnumExtensions.YAKURUM_WATER.getValue()).sword(YakurumItemTier.WATER, 7F, -2.4F).fireResistant().attributes(YakurumAttributeUtils.buildWeaponAttributes(YakurumItemTier.WATER, 7F, -2.4F, WaterKatana::createAttributes))));
    /**
     * pickaxe() sets mining data from YakurumItemTier.WATER, while the attribute list is rebuilt
     * by buildWeaponAttributes with the same 4 and -2.8.
     */
    public static final DeferredItem<Item> WATER_PICKAXE = ITEMS.registerItem("water_pickaxe", properties -> new WaterPickaxe(properties.rarity(YakurumEnumExtensions.YAKURUM_WATER.getValue()).pickaxe(YakurumItemTier.WATER, 4F, -2.8F).fireResistant().attributes(YakurumAttributeUtils.buildWeaponAttributes(YakurumItemTier.WATER, 4F, -2.8F, WaterPickaxe::createAttributes))));
    /**
     * axe() receives the integer 10, which widens to 10.0F; the same value is repeated for
     * buildWeaponAttributes.
     */
    public static final DeferredItem<Item> WATER_AXE = ITEMS.registerItem("water_axe", properties -> new WaterAxe(properties.rarity(YakurumEnumExtensions.YAKURUM_WATER.getValue()).axe(YakurumItemTier.WATER, 10, -3.2F).fireResistant().attributes(YakurumAttributeUtils.buildWeaponAttributes(YakurumItemTier.WATER, 10, -3.2F, WaterAxe::createAttributes))));
    /**
     * shovel() gets the int 5 and buildWeaponAttributes gets 5F; both mean 5.0 and must stay
     * equal.
     */
    public static final DeferredItem<Item> WATER_SHOVEL = ITEMS.registerItem("water_shovel", properties -> new WaterShovel(properties.rarity(YakurumEnumExtensions.YAKURUM_WATER.getValue()).shovel(YakurumItemTier.WATER, 5, -3F).fireResistant().attributes(YakurumAttributeUtils.buildWeaponAttributes(YakurumItemTier.WATER, 5F, -3F, WaterShovel::createAttributes))));
    /**
     * The hoe's -2.3 speed offset gives 4.0 − 2.3 = 1.7 swings per second from the player's base.
     */
    public static final DeferredItem<Item> WATER_HOE = ITEMS.registerItem("water_hoe", properties -> new WaterHoe(properties.rarity(YakurumEnumExtensions.YAKURUM_WATER.getValue()).hoe(YakurumItemTier.WATER, 1, -2.3F).fireResistant().attributes(YakurumAttributeUtils.buildWeaponAttributes(YakurumItemTier.WATER, 1, -2.3F, WaterHoe::createAttributes))));
    /**
     * A damage of -1F subtracts from the tier bonus and the player's base of 1; -1.6 speed gives
     * 2.4 swings per second.
     */
    public static final DeferredItem<Item> WATER_DAGGER = ITEMS.registerItem("water_dagger", properties -> new WaterDagger(properties.rarity(YakurumEnumExtensions.YAKURUM_WATER.getValue()).sword(YakurumItemTier.WATER, -1F, -1.6F).fireResistant().attributes(YakurumAttributeUtils.buildWeaponAttributes(YakurumItemTier.WATER, -1F, -1.6F, WaterDagger::createAttributes))));
    /**
     * The water needle has 5 damage and 4.0 − 2.6 = 1.4 swings per second, repeated in both calls.
     */
    public static final DeferredItem<Item> WATER_NEEDLE = ITEMS.registerItem("water_needle", properties -> new WaterNeedle(properties.rarity(YakurumEnumExtensions.YAKURUM_WATER.getValue()).sword(YakurumItemTier.WATER, 5F, -2.6F).fireResistant().attributes(YakurumAttributeUtils.buildWeaponAttributes(YakurumItemTier.WATER, 5F, -2.6F, WaterNeedle::createAttributes))));
    /**
     * The scythe is built with hoe(), so it gets hoe mining data while carrying 8 damage.
     */
    public static final DeferredItem<Item> WATER_SCYTHE = ITEMS.registerItem("water_scythe", properties -> new WaterScythe(properties.rarity(YakurumEnumExtensions.YAKURUM_WATER.getValue()).hoe(YakurumItemTier.WATER, 8F, -2.6F).fireResistant().attributes(YakurumAttributeUtils.buildWeaponAttributes(YakurumItemTier.WATER, 8F, -2.6F, WaterScythe::createAttributes))));
    /**
     * The big water blade trades speed for damage: 16 damage, and 4.0 − 3.4 = 0.6 swings per
     * second.
     */
    public static final DeferredItem<Item> BIG_WATER_BLADE = ITEMS.registerItem("big_water_blade", properties -> new WaterBlade(properties.rarity(YakurumEnumExtensions.YAKURUM_WATER.getValue()).sword(YakurumItemTier.WATER, 16F, -3.4F).fireResistant().attributes(YakurumAttributeUtils.buildWeaponAttributes(YakurumItemTier.WATER, 16F, -3.4F, WaterBlade::createAttributes))));
    /**
     * Battleaxe values 12 and -3.2 appear twice and must stay equal.
     */
    public static final DeferredItem<Item> WATER_BATTLEAXE = ITEMS.registerItem("water_battleaxe", properties -> new WaterBattleAxe(properties.rarity(YakurumEnumExtensions.YAKURUM_WATER.getValue()).axe(YakurumItemTier.WATER, 12, -3.2F).fireResistant().attributes(YakurumAttributeUtils.buildWeaponAttributes(YakurumItemTier.WATER, 12, -3.2F, WaterBattleAxe::createAttributes))));

    /**
     * BlocksAttacks makes the item a blocker: 0.25 s before blocking starts, 90° blocking arc,
     * full reduction (base 0 + factor 1 × damage), shield wear of floor(1 + damage) for hits of 3
     * or more, no block for damage types in BYPASSES_SHIELD. equippableUnswappable keeps it in the
     * offhand slot.
     */
    public static final DeferredItem<Item> WATER_SHIELD = ITEMS.registerItem("water_shield", properties -> new WaterShield(properties.rarity(YakurumEnumExtensions.YAKURUM_WATER.getValue()).sword(YakurumItemTier.WATER, 5F, -2.4F).fireResistant().equippableUnswappable(EquipmentSlot.OFFHAND).attributes(YakurumAttributeUtils.buildWeaponAttributes(YakurumItemTier.WATER, 5F, -2.4F, WaterShield::createAttributes)).component(DataComponents.BLOCKS_ATTACKS,new BlocksAttacks(0.25F, 1.0F, List.of(new BlocksAttacks.DamageReduction(90.0F, Optional.empty(), 0.0F, 1.0F)), new BlocksAttacks.ItemDamageFunction(3.0F, 1.0F, 1.0F), Optional.of(DamageTypeTags.BYPASSES_SHIELD), Optional.of(SoundEvents.SHIELD_BLOCK), Optional.of(SoundEvents.SHIELD_BREAK))).component(DataComponents.BREAK_SOUND, SoundEvents.SHIELD_BREAK)));

    // SWORDS
    public static final DeferredItem<Item> CURSE_SWORD = ITEMS.registerItem("curse_sword", properties -> new Item(properties.rarity(YakurumEnumExtensions.YAKURUM_LEGENDARY_WATER.getValue()).sword(YakurumItemTier.CRYSTAL_GEM, 4F, -2.4F)));
    /**
     * sword(4F, -2.4F) gives 4.0 − 2.4 = 1.6 swings per second and attack damage of 1 + 4 + the
     * material's bonus.
     */
    public static final DeferredItem<Item> LAUNCHER_SWORD = ITEMS.registerItem("launcher_sword", properties -> new Item(properties.rarity(YakurumEnumExtensions.YAKURUM_ENCHANTED.getValue()).sword(YakurumItemTier.CRYSTAL_GEM, 4F, -2.4F)));
    /**
     * fire_coral_blade uses the coral crystal gem tier with the standard sword numbers.
     */
    public static final DeferredItem<Item> FIRE_CORAL_BLADE = ITEMS.registerItem("fire_coral_blade", properties -> new Item(properties.rarity(YakurumEnumExtensions.YAKURUM_DARK_CORAL.getValue()).sword(YakurumItemTier.CORAL_CRYSTAL_GEM, 4F, -2.4F)));
    /**
     * 3F damage gives 1 + 3 + the tier bonus, one less than the other crystal swords.
     */
    public static final DeferredItem<Item> NIGHT_SWORD = ITEMS.registerItem("night_sword", properties -> new Item(properties.rarity(YakurumEnumExtensions.YAKURUM_LEGENDARY_WATER.getValue()).sword(YakurumToolMaterials.withDurability(YakurumItemTier.CORAL_CRYSTAL_GEM, 1240), 3F, -2.4F)));
    /**
     * troll_stick never calls sword(), so it has no weapon modifiers and hits like an empty hand.
     */
    public static final DeferredItem<Item> TROLL_STICK = ITEMS.registerItem("troll_stick", properties -> new Item(properties.stacksTo(1).rarity(YakurumEnumExtensions.YAKURUM_DARK_CORAL.getValue())));
    /**
     * The anchor's -3.4 speed leaves 0.6 swings per second, and 15F damage gives 1 + 15 + the
     * material's bonus per hit.
     */
    public static final DeferredItem<Item> ANCHOR = ITEMS.registerItem("anchor", properties -> new Item(properties.rarity(Rarity.RARE).sword(YakurumToolMaterials.withDurability(ToolMaterial.IRON, 340), 15F, -3.4F)));
    /**
     * The -2F speed gives 4.0 − 2.0 = 2.0 swings per second, faster than the -2.4 swords.
     */
    public static final DeferredItem<Item> FADING_DAGGER = ITEMS.registerItem("fading_dagger", properties -> new Item(properties.rarity(YakurumEnumExtensions.YAKURUM_ARCANE.getValue()).sword(YakurumItemTier.CRYSTAL_GEM, 4F, -2F)));
    /**
     * The sea shell sword uses the SEA_SHELL tier with standard sword numbers.
     */
    public static final DeferredItem<Item> SEA_SHELL_SWORD = ITEMS.registerItem("sea_shell_sword", properties -> new Item(properties.rarity(YakurumEnumExtensions.YAKURUM_SEASHELL.getValue()).sword(YakurumItemTier.SEA_SHELL, 4F, -2.4F)));
    /**
     * The -1.2 speed gives 2.8 swings per second, the fastest sword here.
     */
    public static final DeferredItem<Item> SILVER_CLAW = ITEMS.registerItem("silver_claw", properties -> new SilverClaw(properties.rarity(Rarity.RARE).sword(YakurumToolMaterials.withDurability(YakurumItemTier.FROSTARCE, 425), 5.0F, -1.2F)));
    /**
     * ThunderSword uses 5 damage and the standard -2.4 speed.
     */
    public static final DeferredItem<Item> THUNDER_SWORD = ITEMS.registerItem("thunder_sword", properties -> new ThunderSword(properties.rarity(YakurumEnumExtensions.YAKURUM_STORM.getValue()).sword(YakurumToolMaterials.withDurability(YakurumItemTier.CRYSTAL_GEM, 1125), 5.0F, -2.4F)));
    /**
     * The kraken blade's 14 damage and -2.4 speed appear in both sword() and
     * buildWeaponAttributes, which are given ToolMaterial.NETHERITE directly.
     */
    public static final DeferredItem<Item> KRAKEN_BLADE = ITEMS.registerItem("kraken_blade", properties -> new KrakenBlade(properties.rarity(YakurumEnumExtensions.YAKURUM_ENCHANTED.getValue()).sword(YakurumToolMaterials.withDurability(ToolMaterial.NETHERITE, 3480), 14.0F, -2.4F).attributes(YakurumAttributeUtils.buildWeaponAttributes(ToolMaterial.NETHERITE, 14.0F, -2.4F, KrakenBlade::createAttributes))));
    /**
     * The hockey stick's 4 damage and -2.0 speed are repeated for buildWeaponAttributes, like the
     * water weapons.
     */
    public static final DeferredItem<Item> HOCKEY_STICK = ITEMS.registerItem("hockey_stick", properties -> new HockeyStick(properties.sword(YakurumToolMaterials.withDurability(YakurumItemTier.PEARL, 165), 4.0F, -2.0F).attributes(YakurumAttributeUtils.buildWeaponAttributes(YakurumItemTier.PEARL, 4.0F, -2.0F, HockeyStick::createAttributes))));

    //TOOLS
    public static final DeferredItem<Item> ANCESTRAL_FISHING_ROD = ITEMS.registerItem("ancestral_fishing_rod", AncestralFishingRood::new, new Item.Properties().durability(128).enchantable(1));
    /**
     * Same BlocksAttacks values as the water shield: a 10-damage hit from the front is fully
     * blocked and costs floor(1 + 1 × 10) = 11 durability, while a 2-damage hit is under the
     * threshold of 3 and costs none. Attributes come straight from EmeraldShield.createAttributes.
     */
    public static final DeferredItem<Item> EMERALD_SHIELD = ITEMS.registerItem("emerald_shield", properties -> new ShieldItem(properties.rarity(YakurumEnumExtensions.YAKURUM_ARCANE.getValue()).durability(1580).equippableUnswappable(EquipmentSlot.OFFHAND).attributes(EmeraldShield.createAttributes(YakurumItemTier.CRYSTAL_GEM, 4F, -2.4F)).component(DataComponents.BLOCKS_ATTACKS, new BlocksAttacks(0.25F, 1.0F, List.of(new BlocksAttacks.DamageReduction(90.0F, Optional.empty(), 0.0F, 1.0F)), new BlocksAttacks.ItemDamageFunction(3.0F, 1.0F, 1.0F), Optional.of(DamageTypeTags.BYPASSES_SHIELD), Optional.of(SoundEvents.SHIELD_BLOCK), Optional.of(SoundEvents.SHIELD_BREAK))).component(DataComponents.BREAK_SOUND, SoundEvents.SHIELD_BREAK)));
    /**
     * The delta shield has 3240 durability and builds its attributes through buildWeaponAttributes
     * with 6 damage, unlike the emerald shield's direct call.
     */
    public static final DeferredItem<Item> DELTA_SHIELD = ITEMS.registerItem("delta_shield", properties -> new DeltaShield(properties.rarity(YakurumEnumExtensions.YAKURUM_ARCANE.getValue()).durability(3240).equippableUnswappable(EquipmentSlot.OFFHAND).attributes(YakurumAttributeUtils.buildWeaponAttributes(YakurumItemTier.CRYSTAL_GEM, 6F, -2.4F, DeltaShield::createAttributes)).component(DataComponents.BLOCKS_ATTACKS, new BlocksAttacks(0.25F, 1.0F, List.of(new BlocksAttacks.DamageReduction(90.0F, Optional.empty(), 0.0F, 1.0F)), new BlocksAttacks.ItemDamageFunction(3.0F, 1.0F, 1.0F), Optional.of(DamageTypeTags.BYPASSES_SHIELD), Optional.of(SoundEvents.SHIELD_BLOCK), Optional.of(SoundEvents.SHIELD_BREAK))).component(DataComponents.BREAK_SOUND, SoundEvents.SHIELD_BREAK)));
    /**
     * Speed offset 0.0 leaves the player's base of 4.0 swings per second, and 1.0 damage adds only
     * the tier bonus to the base.
     */
    public static final DeferredItem<Item> ILLAPA_DISMANTLER = ITEMS.registerItem("illapa_dismantler", properties -> new IllapaDismantler(properties.rarity(YakurumEnumExtensions.YAKURUM_CRYSTAL.getValue()).stacksTo(1).sword(YakurumToolMaterials.withDurability(YakurumItemTier.CRYSTAL_GEM, 230), 1.0F, 0.0F)));

    //FANCY SWORD
    public static final DeferredItem<Item> CORAL_SWORD = ITEMS.registerItem("coral_sword", properties -> new Item(properties.rarity(YakurumEnumExtensions.YAKURUM_CORAL.getValue()).sword(YakurumItemTier.CORAL_CRYSTAL_GEM, 4F, -2.4F)));
    /**
     * Sword and pickaxe use a plain Item with Properties.pickaxe/sword; axe, shovel and hoe below
     * use the vanilla subclasses.
     */
    public static final DeferredItem<Item> CORAL_PICKAXE = ITEMS.registerItem("coral_pickaxe", properties -> new Item(properties.rarity(YakurumEnumExtensions.YAKURUM_CORAL.getValue()).pickaxe(YakurumItemTier.CORAL_CRYSTAL_GEM, 2F, -2.8F)));
    /**
     * AxeItem, ShovelItem and HoeItem take material, damage and speed in their constructors and
     * keep right-click block behaviour such as stripping logs, making paths and tilling.
     */
    public static final DeferredItem<AxeItem> CORAL_AXE = ITEMS.registerItem("coral_axe", properties -> new AxeItem(YakurumItemTier.CORAL_CRYSTAL_GEM, 7F, -3.2F, properties.rarity(YakurumEnumExtensions.YAKURUM_CORAL.getValue())));
    /**
     * The shovel's -3.0 speed gives 1.0 swing per second.
     */
    public static final DeferredItem<ShovelItem> CORAL_SHOVEL = ITEMS.registerItem("coral_shovel", properties -> new ShovelItem(YakurumItemTier.CORAL_CRYSTAL_GEM, 3F, -3.0F, properties.rarity(YakurumEnumExtensions.YAKURUM_CORAL.getValue())));
    /**
     * The hoe's -1.85 speed gives 4.0 − 1.85 = 2.15 swings per second.
     */
    public static final DeferredItem<HoeItem> CORAL_HOE = ITEMS.registerItem("coral_hoe", properties -> new HoeItem(YakurumItemTier.CORAL_CRYSTAL_GEM, 1F, -1.85F, properties.rarity(YakurumEnumExtensions.YAKURUM_CORAL.getValue())));

    /**
     * Crystal sword with the standard 4 and -2.4.
     */
    public static final DeferredItem<Item> CRYSTAL_SWORD = ITEMS.registerItem("crystal_sword", properties -> new Item(properties.rarity(YakurumEnumExtensions.YAKURUM_CRYSTAL.getValue()).sword(YakurumItemTier.CRYSTAL_GEM, 4F, -2.4F)));
    /**
     * Crystal pickaxe uses 2 damage and 4.0 − 2.8 = 1.2 swings per second.
     */
    public static final DeferredItem<Item> CRYSTAL_PICKAXE = ITEMS.registerItem("crystal_pickaxe", properties -> new Item(properties.rarity(YakurumEnumExtensions.YAKURUM_CRYSTAL.getValue()).pickaxe(YakurumItemTier.CRYSTAL_GEM, 2F, -2.8F)));
    /**
     * The crystal axe has 6 damage, one less than the coral axe.
     */
    public static final DeferredItem<AxeItem> CRYSTAL_AXE = ITEMS.registerItem("crystal_axe", properties -> new AxeItem(YakurumItemTier.CRYSTAL_GEM, 6F, -3.2F, properties.rarity(YakurumEnumExtensions.YAKURUM_CRYSTAL.getValue())));
    /**
     * Crystal shovel uses the same 3 and -3.0 as the other shovels.
     */
    public static final DeferredItem<ShovelItem> CRYSTAL_SHOVEL = ITEMS.registerItem("crystal_shovel", properties -> new ShovelItem(YakurumItemTier.CRYSTAL_GEM, 3F, -3.0F, properties.rarity(YakurumEnumExtensions.YAKURUM_CRYSTAL.getValue())));
    /**
     * The crystal hoe's -1.4 gives 2.6 swings per second, the fastest hoe here.
     */
    public static final DeferredItem<HoeItem> CRYSTAL_HOE = ITEMS.registerItem("crystal_hoe", properties -> new HoeItem(YakurumItemTier.CRYSTAL_GEM, 1F, -1.4F, properties.rarity(YakurumEnumExtensions.YAKURUM_CRYSTAL.getValue())));

    /**
     * Guardian tools set no rarity, so they show as common.
     */
    public static final DeferredItem<Item> GUARDIAN_SWORD = ITEMS.registerItem("guardian_sword", properties -> new Item(properties.sword(YakurumItemTier.GUARDIAN, 4F, -2.4F)));
    /**
     * Guardian pickaxe with the standard 2 and -2.8.
     */
    public static final DeferredItem<Item> GUARDIAN_PICKAXE = ITEMS.registerItem("guardian_pickaxe", properties -> new Item(properties.pickaxe(YakurumItemTier.GUARDIAN, 2F, -2.8F)));
    /**
     * The properties pass into AxeItem unchanged, because there is no rarity to add.
     */
    public static final DeferredItem<AxeItem> GUARDIAN_AXE = ITEMS.registerItem("guardian_axe", properties -> new AxeItem(YakurumItemTier.GUARDIAN, 8F, -3.2F, properties));
    /**
     * Guardian shovel, constructor form with unchanged properties.
     */
    public static final DeferredItem<ShovelItem> GUARDIAN_SHOVEL = ITEMS.registerItem("guardian_shovel", properties -> new ShovelItem(YakurumItemTier.GUARDIAN, 3F, -3.0F, properties));
    /**
     * The guardian hoe's -2.0 speed gives 2.0 swings per second.
     */
    public static final DeferredItem<HoeItem> GUARDIAN_HOE = ITEMS.registerItem("guardian_hoe", properties -> new HoeItem(YakurumItemTier.GUARDIAN, 1F, -2.0F, properties));

    /**
     * Prismarine sword with the standard numbers.
     */
    public static final DeferredItem<Item> PRISMARINE_SWORD = ITEMS.registerItem("prismarine_sword", properties -> new Item(properties.rarity(YakurumEnumExtensions.YAKURUM_PRISMARINE.getValue()).sword(YakurumItemTier.PRISMARINE, 4F, -2.4F)));
    /**
     * Prismarine pickaxe with the standard numbers.
     */
    public static final DeferredItem<Item> PRISMARINE_PICKAXE = ITEMS.registerItem("prismarine_pickaxe", properties -> new Item(properties.rarity(YakurumEnumExtensions.YAKURUM_PRISMARINE.getValue()).pickaxe(YakurumItemTier.PRISMARINE, 2F, -2.8F)));
    /**
     * The prismarine axe takes a fractional 7.5 damage.
     */
    public static final DeferredItem<AxeItem> PRISMARINE_AXE = ITEMS.registerItem("prismarine_axe", properties -> new AxeItem(YakurumItemTier.PRISMARINE, 7.5F, -3.2F, properties.rarity(YakurumEnumExtensions.YAKURUM_PRISMARINE.getValue())));
    /**
     * Prismarine shovel with the standard numbers.
     */
    public static final DeferredItem<ShovelItem> PRISMARINE_SHOVEL = ITEMS.registerItem("prismarine_shovel", properties -> new ShovelItem(YakurumItemTier.PRISMARINE, 3F, -3.0F, properties.rarity(YakurumEnumExtensions.YAKURUM_PRISMARINE.getValue())));
    /**
     * The prismarine hoe's -1.7 gives 2.3 swings per second.
     */
    public static final DeferredItem<HoeItem> PRISMARINE_HOE = ITEMS.registerItem("prismarine_hoe", properties -> new HoeItem(YakurumItemTier.PRISMARINE, 1F, -1.7F, properties.rarity(YakurumEnumExtensions.YAKURUM_PRISMARINE.getValue())));

    //PEARL
    public static final DeferredItem<Item> PEARL_SWORD = ITEMS.registerItem("pearl_sword", properties -> new Item(properties.rarity(YakurumEnumExtensions.YAKURUM_PEARL.getValue()).sword(YakurumItemTier.PEARL, 4F, -2.4F)));
    /**
     * Pearl pickaxe uses the PEARL tier, the same tier as the hockey stick.
     */
    public static final DeferredItem<Item> PEARL_PICKAXE = ITEMS.registerItem("pearl_pickaxe", properties -> new Item(properties.rarity(YakurumEnumExtensions.YAKURUM_PEARL.getValue()).pickaxe(YakurumItemTier.PEARL, 2F, -2.8F)));
    /**
     * The pearl axe has 6 damage, like the crystal axe.
     */
    public static final DeferredItem<AxeItem> PEARL_AXE = ITEMS.registerItem("pearl_axe", properties -> new AxeItem(YakurumItemTier.PEARL, 6F, -3.2F, properties.rarity(YakurumEnumExtensions.YAKURUM_PEARL.getValue())));
    /**
     * Pearl shovel with the standard numbers.
     */
    public static final DeferredItem<ShovelItem> PEARL_SHOVEL = ITEMS.registerItem("pearl_shovel", properties -> new ShovelItem(YakurumItemTier.PEARL, 3F, -3.0F, properties.rarity(YakurumEnumExtensions.YAKURUM_PEARL.getValue())));
    /**
     * The pearl hoe's -1.65 gives 2.35 swings per second.
     */
    public static final DeferredItem<HoeItem> PEARL_HOE = ITEMS.registerItem("pearl_hoe", properties -> new HoeItem(YakurumItemTier.PEARL, 1F, -1.65F, properties.rarity(YakurumEnumExtensions.YAKURUM_PEARL.getValue())));

    //FROSTARCE
    public static final DeferredItem<FrostarceSword> FROSTARCE_SWORD = ITEMS.registerItem("frostarce_sword", properties -> new FrostarceSword(properties.sword(YakurumItemTier.FROSTARCE, 4F, -2.4F).rarity(YakurumEnumExtensions.YAKURUM_FROST.getValue())));
    /**
     * FrostarcePickaxe takes Properties already set by pickaxe(), while the frostarce axe, shovel
     * and hoe below take the material in their constructors.
     */
    public static final DeferredItem<FrostarcePickaxe> FROSTARCE_PICKAXE = ITEMS.registerItem("frostarce_pickaxe", properties -> new FrostarcePickaxe(properties.pickaxe(YakurumItemTier.FROSTARCE, 2F, -2.8F).rarity(YakurumEnumExtensions.YAKURUM_FROST.getValue())));
    /**
     * FrostarceAxe gets the tier, 8 damage and -3.2 speed directly, like the vanilla AxeItem
     * constructor.
     */
    public static final DeferredItem<FrostarceAxe> FROSTARCE_AXE = ITEMS.registerItem("frostarce_axe", properties -> new FrostarceAxe(YakurumItemTier.FROSTARCE, 8F, -3.2F, properties.rarity(YakurumEnumExtensions.YAKURUM_FROST.getValue())));
    /**
     * FrostarceShovel follows the shovel numbers 3 and -3.0.
     */
    public static final DeferredItem<FrostarceShovel> FROSTARCE_SHOVEL = ITEMS.registerItem("frostarce_shovel", properties -> new FrostarceShovel(YakurumItemTier.FROSTARCE, 3F, -3.0F, properties.rarity(YakurumEnumExtensions.YAKURUM_FROST.getValue())));
    /**
     * The frostarce hoe's -1.85 matches the coral hoe: 2.15 swings per second.
     */
    public static final DeferredItem<FrostarceHoe> FROSTARCE_HOE = ITEMS.registerItem("frostarce_hoe", properties -> new FrostarceHoe(YakurumItemTier.FROSTARCE, 1F, -1.85F, properties.rarity(YakurumEnumExtensions.YAKURUM_FROST.getValue())));

    //AQUAMARINE
    public static final DeferredItem<Item> AQUAMARINE_SWORD = ITEMS.registerItem("aquamarine_sword", properties -> new AquaItem(properties.sword(YakurumItemTier.AQUAMARINE, 4F, -2.4F).rarity(YakurumEnumExtensions.YAKURUM_AQUA.getValue())));
    /**
     * AquaItem backs both the aquamarine sword and pickaxe, with tool data from Properties.
     */
    public static final DeferredItem<Item> AQUAMARINE_PICKAXE = ITEMS.registerItem("aquamarine_pickaxe", properties -> new AquaItem(properties.pickaxe(YakurumItemTier.AQUAMARINE, 2F, -2.8F).rarity(YakurumEnumExtensions.YAKURUM_AQUA.getValue())));
    /**
     * The aquamarine shovel uses -3.2 speed, 0.8 swings per second, not the -3.0 used by the other
     * shovels.
     */
    public static final DeferredItem<ShovelItem> AQUAMARINE_SHOVEL = ITEMS.registerItem("aquamarine_shovel", properties -> new AquaShovel(YakurumItemTier.AQUAMARINE, 3F, -3.2F, properties.rarity(YakurumEnumExtensions.YAKURUM_AQUA.getValue())));
    /**
     * The aquamarine axe uses -3F speed, 1.0 swing per second, faster than the -3.2 axes.
     */
    public static final DeferredItem<AxeItem> AQUAMARINE_AXE = ITEMS.registerItem("aquamarine_axe", properties -> new AquaAxe(YakurumItemTier.AQUAMARINE, 8F, -3F, properties.rarity(YakurumEnumExtensions.YAKURUM_AQUA.getValue())));
    /**
     * AquaHoe with -2.2 speed gives 1.8 swings per second.
     */
    public static final DeferredItem<HoeItem> AQUAMARINE_HOE = ITEMS.registerItem("aquamarine_hoe", properties -> new AquaHoe(YakurumItemTier.AQUAMARINE, 1F, -2.2F, properties.rarity(YakurumEnumExtensions.YAKURUM_AQUA.getValue())));

    //SIMPLE BLOCKS
    public static final DeferredItem<StandingAndWallBlockItem> BITOMINOUS_TORCH = ITEMS.register(
            "bitominous_torch",
            key -> new StandingAndWallBlockItem(
                    YakurumBlocks.BITOMINOUS_TORCH.get(), // floor version
                    YakurumBlocks.WALL_BITOMINOUS_TORCH.get(), // wall version
                    Direction.DOWN, // placement dir
                    new Item.Properties()
                            .setId(ResourceKey.create(Registries.ITEM, key)) // REQUIRED
                            .useBlockDescriptionPrefix() // uses the block's description id ("block.modid.torch")
            )
    );
    /**
     * Plain register() does not set the item id, so setId is called by hand before BlockItem is
     * built, as for the torch above. The EQUIPPABLE component lets the block be worn on the head;
     * setSwappable(false) stops it swapping with worn headgear on use. GUARDIAN_BLOCK must be
     * registered when this runs.
     */
    public static final DeferredItem<BlockItem> GUARDIAN_BLOCK = ITEMS.register("guardian_block", key -> new BlockItem(YakurumBlocks.GUARDIAN_BLOCK.get(), new Item.Properties().component(DataComponents.EQUIPPABLE, Equippable.builder(EquipmentSlot.HEAD).setSwappable(false).build()).setId(ResourceKey.create(Registries.ITEM, key)).useBlockDescriptionPrefix()));

    //AMMO ITEMS
    public static final DeferredItem<AquaticBow> AQUATIC_BOW = ITEMS.registerItem("aquatic_bow", AquaticBow::new, new Item.Properties().stacksTo(1).durability(526));
    /**
     * bubble_bow gets 584 durability, slightly more than the aquatic bow's 526.
     */
    public static final DeferredItem<BubbleBow> BUBBLE_BOW = ITEMS.registerItem("bubble_bow", BubbleBow::new, new Item.Properties().stacksTo(1).durability(584));

    //MAGICAL ITEMS
    public static final DeferredItem<CobwebWand> COBWEB_WAND = ITEMS.registerItem("cobweb_wand", properties -> new CobwebWand(properties.rarity(YakurumEnumExtensions.YAKURUM_SHADOW.getValue()).stacksTo(1).sword(YakurumToolMaterials.withDurability(YakurumItemTier.CRYSTAL_GEM, 1500), 5F, -2.4F)));
    /**
     * TritonTrident uses the TRITON tier with 3 damage and the standard -2.4 speed.
     */
    public static final DeferredItem<TritonTrident> TRITON_TRIDENT = ITEMS.registerItem("triton_trident", properties -> new TritonTrident(properties.rarity(YakurumEnumExtensions.YAKURUM_TRITON.getValue()).stacksTo(1).sword(YakurumItemTier.TRITON, 3F, -2.4F)));
    /**
     * PoseidonTrident is set up like the triton trident but on the POSEIDON tier.
     */
    public static final DeferredItem<PoseidonTrident> POSEIDON_TRIDENT = ITEMS.registerItem("poseidon_trident", properties -> new PoseidonTrident(properties.rarity(YakurumEnumExtensions.YAKURUM_POSEIDON.getValue()).stacksTo(1).sword(YakurumItemTier.POSEIDON, 3F, -2.4F)));
    /**
     * The fantasia wand's 3 damage gives 1 + 3 + the tier's bonus per hit.
     */
    public static final DeferredItem<FantasiaWand> FANTASIA_WAND = ITEMS.registerItem("fantasia_wand", properties -> new FantasiaWand(properties.rarity(YakurumEnumExtensions.YAKURUM_ENCHANTED.getValue()).stacksTo(1).sword(YakurumToolMaterials.withDurability(YakurumItemTier.CRYSTAL_GEM, 1458), 3F, -2.4F)));
    /**
     * A damage of -6F gives 1 − 6 + the tier's bonus; if that sum drops below zero, the attack
     * damage attribute never goes lower than 0.
     */
    public static final DeferredItem<IntiWand> INTI_WAND = ITEMS.registerItem("inti_wand", properties -> new IntiWand(properties.rarity(YakurumEnumExtensions.YAKURUM_SOLAR.getValue()).stacksTo(1).sword(YakurumToolMaterials.withDurability(YakurumItemTier.POSEIDON, 2015), -6F, -2.4F)));
    /**
     * The TNT wand uses the crystal gem tier with 842 passed to withDurability.
     */
    public static final DeferredItem<TNTWand> TNT_WAND = ITEMS.registerItem("tnt_wand", properties -> new TNTWand(properties.rarity(YakurumEnumExtensions.YAKURUM_DARK_CORAL.getValue()).stacksTo(1).sword(YakurumToolMaterials.withDurability(YakurumItemTier.CRYSTAL_GEM, 842), 3F, -2.4F)));
    /**
     * The snow thrower sets durability directly and no tool data, so it has no weapon modifiers.
     */
    public static final DeferredItem<SnowIceThrower> SNOW_THROWER = ITEMS.registerItem("snow_thrower", properties -> new SnowIceThrower(properties.rarity(Rarity.UNCOMMON).stacksTo(1).durability(2480)));


    //MAGICAL TOOLS
    public static final DeferredItem<Item> HARPOON = ITEMS.registerItem("harpoon", Harpoon::new, (new Item.Properties()).rarity(YakurumEnumExtensions.YAKURUM_SHADOW.getValue()).durability(195).attributes(Harpoon.createAttributes()).component(DataComponents.TOOL, TridentItem.createToolProperties()).enchantable(1).component(DataComponents.WEAPON, new Weapon(1)));
    /**
     * The harpoon crossbow starts with empty CHARGED_PROJECTILES, like the water crossbow.
     */
    public static final DeferredItem<HarpoonCrossbow> HARPOON_CROSSBOW = ITEMS.registerItem("harpoon_crossbow", HarpoonCrossbow::new, new Item.Properties().rarity(YakurumEnumExtensions.YAKURUM_SHADOW.getValue()).stacksTo(1).durability(1295).component(DataComponents.CHARGED_PROJECTILES, ChargedProjectiles.EMPTY).enchantable(1));
    /**
     * The nautical crossbow has 875 durability and the same unloaded start and enchantability.
     */
    public static final DeferredItem<NauticalCrossbow> NAUTICAL_CROSSBOW = ITEMS.registerItem("nautical_crossbow", NauticalCrossbow::new, new Item.Properties().rarity(YakurumEnumExtensions.YAKURUM_SEASHELL.getValue()).stacksTo(1).durability(875).component(DataComponents.CHARGED_PROJECTILES, ChargedProjectiles.EMPTY).enchantable(1));


    //THROWABLE BALLS
    public static final DeferredItem<Item> ICE_BALL = ITEMS.registerItem("ice_ball", IceBallItem::new, new Item.Properties().rarity(Rarity.RARE));
    /**
     * Throwable items use the three-argument registerItem; their classes decide what happens when
     * thrown.
     */
    public static final DeferredItem<Item> WATER_BALL = ITEMS.registerItem("water_ball", WaterBallItem::new, new Item.Properties().rarity(YakurumEnumExtensions.YAKURUM_WATER.getValue()));
    /**
     * astral_star uses the storm rarity shared with zeus_thunder.
     */
    public static final DeferredItem<Item> ASTRAL_STAR = ITEMS.registerItem("astral_star", AstralStarItem::new, new Item.Properties().rarity(YakurumEnumExtensions.YAKURUM_STORM.getValue()));
    /**
     * The ink ball uses the shadow rarity, like the harpoon and cobweb wand.
     */
    public static final DeferredItem<Item> INK_BALL = ITEMS.registerItem("ink_ball", InkBallItem::new, new Item.Properties().rarity(YakurumEnumExtensions.YAKURUM_SHADOW.getValue()));
    /**
     * zeus_thunder has default stacking; only the rarity is set.
     */
    public static final DeferredItem<Item> ZEUS_THUNDER = ITEMS.registerItem("zeus_thunder", ZeusThunderItem::new, new Item.Properties().rarity(YakurumEnumExtensions.YAKURUM_STORM.getValue()));
    /**
     * The sea star shares the sea shell rarity.
     */
    public static final DeferredItem<Item> SEA_STAR = ITEMS.registerItem("sea_star", SeaStarItem::new, new Item.Properties().rarity(YakurumEnumExtensions.YAKURUM_SEASHELL.getValue()));
    /**
     * The TNT grenade has no rarity, so it shows as common and stacks to 64.
     */
    public static final DeferredItem<Item> TNT_GRENADE = ITEMS.registerItem("tnt_grenade", TntGrenadeItem::new, new Item.Properties());
    /**
     * The fantasia ball shares YAKURUM_ENCHANTED with the fantasia wand.
     */
    public static final DeferredItem<Item> FANTASIA_BALL = ITEMS.registerItem("fantasia_ball", FantasiaBallItem::new, new Item.Properties().rarity(YakurumEnumExtensions.YAKURUM_ENCHANTED.getValue()));
    /**
     * bubble_ball uses default Properties.
     */
    public static final DeferredItem<Item> BUBBLE_BALL = ITEMS.registerItem("bubble_ball", BubbleBallItem::new, new Item.Properties());
    /**
     * throwable_cobweb uses default Properties, like the bubble ball.
     */
    public static final DeferredItem<Item> THROWABLE_COBWEB = ITEMS.registerItem("throwable_cobweb", ThrowableCobwebItem::new, new Item.Properties());

    //ITEMS
    public static final DeferredItem<AquaticArrowItem> AQUATIC_ARROW = ITEMS.registerItem(
            "aquatic_arrow", // Arrow item id
            AquaticArrowItem::new, new Item.Properties() // item factory and properties
    );

    //BUCKETS
    public static final DeferredItem<Item> ANCHOVY_BUCKET = ITEMS.registerItem("anchovy_bucket", properties -> new MobBucketItem(YakurumEntities.ANCHOVY.get(), Fluids.WATER, SoundEvents.BUCKET_EMPTY_FISH, properties), new Item.Properties().stacksTo(1).component(DataComponents.BUCKET_ENTITY_DATA, CustomData.EMPTY));
    /**
     * MobBucketItem takes the entity type, the water fluid it places and the fish-emptying sound;
     * the empty BUCKET_ENTITY_DATA component gives it a value before a fish is caught. get() on
     * the entity holder runs inside the factory, so the type must be registered by then.
     */
    public static final DeferredItem<Item> YELLOW_COD_BUCKET = ITEMS.registerItem("yellow_cod_bucket", properties -> new MobBucketItem(YakurumEntities.YELLOW_COD.get(), Fluids.WATER, SoundEvents.BUCKET_EMPTY_FISH, properties), new Item.Properties().stacksTo(1).component(DataComponents.BUCKET_ENTITY_DATA, CustomData.EMPTY));
    /**
     * The paiche bucket follows the same construction as the anchovy and yellow cod buckets.
     */
    public static final DeferredItem<Item> PAICHE_BUCKET = ITEMS.registerItem("paiche_bucket", properties -> new MobBucketItem(YakurumEntities.PAICHE.get(), Fluids.WATER, SoundEvents.BUCKET_EMPTY_FISH, properties), new Item.Properties().stacksTo(1).component(DataComponents.BUCKET_ENTITY_DATA, CustomData.EMPTY));
    /**
     * The golden fish bucket is capped at one per stack, like the other fish buckets.
     */
    public static final DeferredItem<Item> GOLDEN_FISH_BUCKET = ITEMS.registerItem("golden_fish_bucket", properties -> new MobBucketItem(YakurumEntities.GOLDEN_FISH.get(), Fluids.WATER, SoundEvents.BUCKET_EMPTY_FISH, properties), new Item.Properties().stacksTo(1).component(DataComponents.BUCKET_ENTITY_DATA, CustomData.EMPTY));

    //SPAWN EGGS
    public static final DeferredItem<Item> FROZEN_ZOMBIE_SPAWN_EGG = ITEMS.registerItem("frozen_zombie_spawn_egg", properties -> new SpawnEggItem(YakurumEntities.FROZEN_ZOMBIE.get(), properties));
    /**
     * Vanilla SpawnEggItem takes the resolved EntityType at construction, so the entity holder
     * must be registered by then.
     */
    public static final DeferredItem<Item> ICY_CREEPER_SPAWN_EGG = ITEMS.registerItem("icy_creeper_spawn_egg", properties -> new SpawnEggItem(YakurumEntities.ICY_CREEPER.get(), properties));
    /**
     * Astral creeper egg, the same vanilla construction.
     */
    public static final DeferredItem<Item> ASTRAL_CREEPER_SPAWN_EGG = ITEMS.registerItem("astral_creeper_spawn_egg", properties -> new SpawnEggItem(YakurumEntities.ASTRAL_CREEPER.get(), properties));
    /**
     * tropical_slime_spawn_egg spawns the entity behind YakurumEntities.TROPICAL_SLIME.
     */
    public static final DeferredItem<Item> TROPICAL_SLIME_SPAWN_EGG = ITEMS.registerItem("tropical_slime_spawn_egg", properties -> new SpawnEggItem(YakurumEntities.TROPICAL_SLIME.get(), properties));
    /**
     * Sunken skeleton egg, same pattern.
     */
    public static final DeferredItem<Item> SUNKEN_SKELETON_SPAWN_EGG = ITEMS.registerItem("sunken_skeleton_spawn_egg", properties -> new SpawnEggItem(YakurumEntities.SUNKEN_SKELETON.get(), properties));
    /**
     * White enderman egg, same pattern.
     */
    public static final DeferredItem<Item> WHITE_ENDERMAN_SPAWN_EGG = ITEMS.registerItem("white_enderman_spawn_egg", properties -> new SpawnEggItem(YakurumEntities.WHITE_ENDERMAN.get(), properties));
    /**
     * Water spider egg, same pattern.
     */
    public static final DeferredItem<Item> WATER_SPIDER_SPAWN_EGG = ITEMS.registerItem("water_spider_spawn_egg", properties -> new SpawnEggItem(YakurumEntities.WATER_SPIDER.get(), properties));
    /**
     * Damp egg, same pattern.
     */
    public static final DeferredItem<Item> DAMP_SPAWN_EGG = ITEMS.registerItem("damp_spawn_egg", properties -> new SpawnEggItem(YakurumEntities.DAMP.get(), properties));
    /**
     * Octopus egg, same pattern.
     */
    public static final DeferredItem<Item> OCTOPUS_SPAWN_EGG = ITEMS.registerItem("octopus_spawn_egg", properties -> new SpawnEggItem(YakurumEntities.OCTOPUS.get(), properties));
    /**
     * Pirate skeleton egg, same pattern.
     */
    public static final DeferredItem<Item> PIRATE_SKELETON_SPAWN_EGG = ITEMS.registerItem("pirate_skeleton_spawn_egg", properties -> new SpawnEggItem(YakurumEntities.PIRATE_SKELETON.get(), properties));
    /**
     * Cecaelia egg, same pattern.
     */
    public static final DeferredItem<Item> CECAELIA_SPAWN_EGG = ITEMS.registerItem("cecaelia_spawn_egg", properties -> new SpawnEggItem(YakurumEntities.CECAELIA.get(), properties));
    /**
     * Kraken egg, same pattern.
     */
    public static final DeferredItem<Item> KRAKEN_SPAWN_EGG = ITEMS.registerItem("kraken_spawn_egg", properties -> new SpawnEggItem(YakurumEntities.KRAKEN.get(), properties));
    /**
     * Drowned villager egg, same pattern.
     */
    public static final DeferredItem<Item> DROWNED_VILLAGER_SPAWN_EGG = ITEMS.registerItem("drowned_villager_spawn_egg", properties -> new SpawnEggItem(YakurumEntities.DROWNED_VILLAGER.get(), properties));
    /**
     * Triton egg, same pattern.
     */
    public static final DeferredItem<Item> TRITON_SPAWN_EGG = ITEMS.registerItem("triton_spawn_egg", properties -> new SpawnEggItem(YakurumEntities.TRITON.get(), properties));
    /**
     * Poseidon egg, same pattern.
     */
    public static final DeferredItem<Item> POSEIDON_SPAWN_EGG = ITEMS.registerItem("poseidon_spawn_egg", properties -> new SpawnEggItem(YakurumEntities.POSEIDON.get(), properties));
    /**
     * King triton egg, same pattern.
     */
    public static final DeferredItem<Item> KING_TRITON_SPAWN_EGG = ITEMS.registerItem("king_triton_spawn_egg", properties -> new SpawnEggItem(YakurumEntities.KING_TRITON.get(), properties));
    /**
     * Water master egg, same pattern.
     */
    public static final DeferredItem<Item> WATER_MASTER_SPAWN_EGG = ITEMS.registerItem("water_master_spawn_egg", properties -> new SpawnEggItem(YakurumEntities.WATER_MASTER.get(), properties));
    /**
     * The anchovy egg and anchovy_bucket both resolve YakurumEntities.ANCHOVY, so both yield the
     * same entity type.
     */
    public static final DeferredItem<Item> ANCHOVY_SPAWN_EGG = ITEMS.registerItem("anchovy_spawn_egg", properties -> new SpawnEggItem(YakurumEntities.ANCHOVY.get(), properties));
    /**
     * Yellow cod egg, paired with its bucket above.
     */
    public static final DeferredItem<Item> YELLOW_COD_SPAWN_EGG = ITEMS.registerItem("yellow_cod_spawn_egg", properties -> new SpawnEggItem(YakurumEntities.YELLOW_COD.get(), properties));
    /**
     * Paiche egg, paired with its bucket.
     */
    public static final DeferredItem<Item> PAICHE_SPAWN_EGG = ITEMS.registerItem("paiche_spawn_egg", properties -> new SpawnEggItem(YakurumEntities.PAICHE.get(), properties));
    /**
     * Golden fish egg, paired with its bucket.
     */
    public static final DeferredItem<Item> GOLDEN_FISH_SPAWN_EGG = ITEMS.registerItem("golden_fish_spawn_egg", properties -> new SpawnEggItem(YakurumEntities.GOLDEN_FISH.get(), properties));

    //GOLEM EGGS
    public static final DeferredItem<Item> ROBOT_GUARDIAN_ON = ITEMS.registerItem("robot_guardian_on", properties -> new YakurumSpawnEggItem(YakurumEntities.ROBOT_GUARDIAN.get(), properties));
    /**
     * Golem eggs use YakurumSpawnEggItem instead of the vanilla SpawnEggItem, so that class
     * decides how they spawn.
     */
    public static final DeferredItem<Item> CORAL_GOLEM_SPAWN_EGG = ITEMS.registerItem("coral_golem_spawn_egg", properties -> new YakurumSpawnEggItem(YakurumEntities.CORAL_GOLEM.get(), properties));
    /**
     * Aquamarine golem egg, same YakurumSpawnEggItem construction.
     */
    public static final DeferredItem<Item> AQUAMARINE_GOLEM_SPAWN_EGG = ITEMS.registerItem("aquamarine_golem_spawn_egg", properties -> new YakurumSpawnEggItem(YakurumEntities.AQUAMARINE_GOLEM.get(), properties));
    /**
     * Pearl golem egg.
     */
    public static final DeferredItem<Item> PEARL_GOLEM_SPAWN_EGG = ITEMS.registerItem("pearl_golem_spawn_egg", properties -> new YakurumSpawnEggItem(YakurumEntities.PEARL_GOLEM.get(), properties));
    /**
     * Prismarine golem egg.
     */
    public static final DeferredItem<Item> PRISMARINE_GOLEM_SPAWN_EGG = ITEMS.registerItem("prismarine_golem_spawn_egg", properties -> new YakurumSpawnEggItem(YakurumEntities.PRISMARINE_GOLEM.get(), properties));
    /**
     * Sea shell golem egg.
     */
    public static final DeferredItem<Item> SEA_SHELL_GOLEM_SPAWN_EGG = ITEMS.registerItem("sea_shell_golem_spawn_egg", properties -> new YakurumSpawnEggItem(YakurumEntities.SEA_SHELL_GOLEM.get(), properties));

    //GUARDIAN EGGS
    public static final DeferredItem<Item> MECHANIC_GUARDIAN_EYE_SPAWN = ITEMS.registerItem("mechanic_guardian_eye", properties -> new YakurumSpawnEggItem(YakurumEntities.GUARDIAN_EYE.get(), properties));
    /**
     * From here the guardian eggs switch back to vanilla SpawnEggItem; only mechanic_guardian_eye
     * above uses YakurumSpawnEggItem.
     */
    public static final DeferredItem<Item> QUICK_GUARDIAN_SPAWN_EGG = ITEMS.registerItem("quick_guardian_spawn_egg", properties -> new SpawnEggItem(YakurumEntities.QUICK_GUARDIAN.get(), properties));
    /**
     * Mini guardian egg, vanilla construction.
     */
    public static final DeferredItem<Item> MINI_GUARDIAN_SPAWN_EGG = ITEMS.registerItem("mini_guardian_spawn_egg", properties -> new SpawnEggItem(YakurumEntities.MINI_GUARDIAN.get(), properties));
    /**
     * Shiny guardian egg.
     */
    public static final DeferredItem<Item> SHINY_GUARDIAN_SPAWN_EGG = ITEMS.registerItem("shiny_guardian_spawn_egg", properties -> new SpawnEggItem(YakurumEntities.SHINY_GUARDIAN.get(), properties));
    /**
     * Flying guardian egg.
     */
    public static final DeferredItem<Item> FLYING_GUARDIAN_SPAWN_EGG = ITEMS.registerItem("flying_guardian_spawn_egg", properties -> new SpawnEggItem(YakurumEntities.FLYING_GUARDIAN.get(), properties));
    /**
     * Creeper guardian egg.
     */
    public static final DeferredItem<Item> CREEPER_GUARDIAN_SPAWN_EGG = ITEMS.registerItem("creeper_guardian_spawn_egg", properties -> new SpawnEggItem(YakurumEntities.CREEPER_GUARDIAN.get(), properties));
    /**
     * Skeleton guardian egg.
     */
    public static final DeferredItem<Item> SKELETON_GUARDIAN_SPAWN_EGG = ITEMS.registerItem("skeleton_guardian_spawn_egg", properties -> new SpawnEggItem(YakurumEntities.SKELETON_GUARDIAN.get(), properties));
    /**
     * Frozen guardian egg.
     */
    public static final DeferredItem<Item> FROZEN_GUARDIAN_SPAWN_EGG = ITEMS.registerItem("frozen_guardian_spawn_egg", properties -> new SpawnEggItem(YakurumEntities.FROZEN_GUARDIAN.get(), properties));
    /**
     * Zombie guardian egg.
     */
    public static final DeferredItem<Item> ZOMBIE_GUARDIAN_SPAWN_EGG = ITEMS.registerItem("zombie_guardian_spawn_egg", properties -> new SpawnEggItem(YakurumEntities.ZOMBIE_GUARDIAN.get(), properties));
    /**
     * Wither skeleton guardian egg.
     */
    public static final DeferredItem<Item> WITHER_SKELETON_GUARDIAN_SPAWN_EGG = ITEMS.registerItem("wither_skeleton_guardian_spawn_egg", properties -> new SpawnEggItem(YakurumEntities.WITHER_SKELETON_GUARDIAN.get(), properties));
    /**
     * Ender guardian egg.
     */
    public static final DeferredItem<Item> ENDER_GUARDIAN_SPAWN_EGG = ITEMS.registerItem("ender_guardian_spawn_egg", properties -> new SpawnEggItem(YakurumEntities.ENDER_GUARDIAN.get(), properties));
    /**
     * Infernal guardian egg.
     */
    public static final DeferredItem<Item> INFERNAL_GUARDIAN_SPAWN_EGG = ITEMS.registerItem("infernal_guardian_spawn_egg", properties -> new SpawnEggItem(YakurumEntities.INFERNAL_GUARDIAN.get(), properties));
    /**
     * Ancient guardian egg.
     */
    public static final DeferredItem<Item> ANCIENT_GUARDIAN_SPAWN_EGG = ITEMS.registerItem("ancient_guardian_spawn_egg", properties -> new SpawnEggItem(YakurumEntities.ANCIENT_GUARDIAN.get(), properties));
    /**
     * Wither guardian egg.
     */
    public static final DeferredItem<Item> WITHER_GUARDIAN_SPAWN_EGG = ITEMS.registerItem("wither_guardian_spawn_egg", properties -> new SpawnEggItem(YakurumEntities.WITHER_GUARDIAN.get(), properties));
    /**
     * Biped guardian egg, the last registration before the helpers.
     */
    public static final DeferredItem<Item> BIPED_GUARDIAN_SPAWN_EGG = ITEMS.registerItem("biped_guardian_spawn_egg", properties -> new SpawnEggItem(YakurumEntities.BIPED_GUARDIAN.get(), properties));

    /**
     * Ids land in the minecraft namespace: prefix crystal with EquipmentSlotGroup.FEET gives
     * minecraft:crystal.feet. Callers adding two modifiers to one slot must use different
     * prefixes, as the poseidon pieces do, or both get the same id.
     */
    private static ResourceLocation armorModifierId(String prefix, EquipmentSlotGroup slot) {
        // The dot separator is a legal path character, and getSerializedName supplies the
        // lowercase slot name such as head, chest, legs or feet.
        return ResourceLocation.withDefaultNamespace(prefix + "." + slot.getSerializedName());
    }

    /**
     * Needed because setting DataComponents.ATTRIBUTE_MODIFIERS replaces the set humanoidArmor
     * built; the material and type passed here must match that call, or the piece ends up with
     * another slot's armour values.
     */
    private static ItemAttributeModifiers buildArmorAttributes(
        ArmorMaterial material,
        ArmorType type,
        Consumer<ItemAttributeModifiers.Builder> customizer
    ) {
        // A new builder on each call, so modifiers never carry over between pieces built from the
        // same material.
        ItemAttributeModifiers.Builder builder = ItemAttributeModifiers.builder();
        // createAttributes(type) produces armour, toughness and any knockback entries for the
        // type's slot group; forEach with that same group visits the entries tagged with it and
        // re-adds them under the same group, reproducing what humanoidArmor set.
        material.createAttributes(type).forEach(
            EquipmentSlotGroup.bySlot(type.getSlot()),
            (attribute, modifier) -> builder.add(attribute, modifier, EquipmentSlotGroup.bySlot(type.getSlot()))
        );
        // The customizer runs after the copy, so its entries come last; one that adds nothing
        // returns just the material's modifiers.
        customizer.accept(builder);
        // build() turns the collected entries into the immutable component value stored on the
        // item.
        return builder.build();
    }

    //PUBLIC METHOD FOR REGISTRY OF THE ITEMS
    public static void register(IEventBus event) {
        // Attaches ITEMS to the given bus so the factories run when the item registry event fires;
        // it should receive the mod event bus, and a DeferredRegister can be attached to only one
        // bus.
        ITEMS.register(event);
    }
}
