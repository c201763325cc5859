/*
 * Produces the mod's block states, block models and item models during data generation by making a
 * fixed series of calls on the vanilla BlockModelGenerators and ItemModelGenerators, plus two
 * mod-specific generator wrappers built from them. registerModels is the only method that produces
 * output. The two exclusion sets and their filter helpers only shape the streams returned by
 * getKnownBlocks and getKnownItems. The base ModelProvider compares those streams with what
 * registerModels produced, so each entry of the mod's registers must either get a definition in
 * registerModels or be filtered out here. Excluding a block also filters out any BlockItem that
 * places that block.
 */
package com.norrofen.yakurum.datagen;

import com.norrofen.yakurum.blocks.sea_lantern.SeaLanternChestRenderer;
import com.norrofen.yakurum.core.YakurumArmorTier;
import com.norrofen.yakurum.init.YakurumBlocks;
import com.norrofen.yakurum.init.YakurumItems;
import com.norrofen.yakurum.utils.generators.YakurumBlockModelGenerators;
import com.norrofen.yakurum.utils.generators.YakurumItemModelGenerators;

import java.util.Set;
import java.util.stream.Stream;

import net.minecraft.client.data.models.BlockModelGenerators;
import net.minecraft.client.data.models.ItemModelGenerators;
import net.minecraft.client.data.models.ModelProvider;
import net.minecraft.client.data.models.model.ModelTemplates;
import net.minecraft.client.data.models.model.TextureMapping;
import net.minecraft.client.data.models.model.TexturedModel;
import net.minecraft.core.Holder;
import net.minecraft.data.PackOutput;
import net.minecraft.world.item.BlockItem;
import net.minecraft.world.item.Item;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.neoforged.neoforge.registries.DeferredBlock;
import net.neoforged.neoforge.registries.DeferredItem;

import org.jetbrains.annotations.NotNull;

import static com.norrofen.yakurum.init.YakurumBlocks.*;
import static com.norrofen.yakurum.init.YakurumItems.*;

public class YakurumModelProvider extends ModelProvider {

    /**
     * Items dropped from getKnownItems, so the base provider does not expect a generated
     * definition for them; none of them receives a call in registerModels. The match is made by
     * registry key in isItemsExcludedFromModel, so an item added here stops being checked even if
     * it is later given a model below. Set.of throws when the class initialises if an entry is
     * listed twice or is null, which stops the whole provider before any file is written.
     */
    private static final Set<DeferredItem<? extends Item>> EXCLUDED_ITEMS =
            Set.of(SILVER_CLAW,
                    TRITON_TRIDENT,
                    WATER_NEEDLE,
                    WATER_KATANA,
                    WATER_SCYTHE,
                    WATER_BATTLEAXE,
                    BIG_WATER_BLADE,
                    WATER_TRIPLE_LONGBOW,
                    WATER_SHURIKEN,
                    ZEUS_THUNDER,
                    WATER_GUN,
                    WATER_SHIELD,
                    HARPOON_CROSSBOW,
                    ANCHOR,
                    THUNDER_SWORD,
                    NAUTICAL_CROSSBOW,
                    PEARL_SWORD,
                    PEARL_PICKAXE,
                    PEARL_AXE,
                    PEARL_SHOVEL,
                    PEARL_HOE,
                    TNT_WAND,
                    GUARDIAN_LAZER,
                    POSEIDON_TRIDENT,
                    GUARDIAN_BATTERY,
                    COBWEB_WAND,
                    KRAKEN_BLADE,
                    FANTASIA_WAND,
                    BUBBLE_BOW,
                    SNOW_THROWER,
                    HOCKEY_STICK,
                    DELTA_SHIELD,
                    EMERALD_SHIELD,
                    ILLAPA_DISMANTLER,
                    INTI_WAND);

    /**
     * Blocks dropped from getKnownBlocks; none of them receives a call in registerModels.
     * isItemsExcludedFromModel also consults this set for BlockItems, so listing a block here
     * removes both the block and any item that places it from the check. The same Set.of rules
     * apply: a repeated or null entry fails at class initialisation.
     */
    private static final Set<DeferredBlock<? extends Block>> EXCLUDED_BLOCKS =
            Set.of(CLAM_BLOCK,
                    SEA_SHELL_BLOCK,
                    GUARDIAN_STATUE_BLOCK,
                    NETHER_GUARDIAN_STATUE_BLOCK,
                    POSEIDON_STATUE,
                    ABYSSAL_ALTAR,
                    SEA_PEDESTAL,
                    FISH_TANK_BLOCK,
                    SEA_KING_PEDESTAL);

    public YakurumModelProvider(PackOutput output) {
        // The mod id passed to the base provider sets the namespace of the generated model and
        // block state files.
        super(output, "yakurum");
    }

    /**
     * Called once by the base provider with the vanilla generators whose outputs it collects, and
     * every call below adds to those outputs. The collectors keep one definition per block and per
     * item, so generating the same entry twice here makes generation throw instead of silently
     * overwriting it.
     */
    @Override
    protected void registerModels(@NotNull BlockModelGenerators blockModels, @NotNull ItemModelGenerators itemModels) {
        // Both wrappers are built from the generators passed in, and are used only for the shapes
        // the vanilla generators lack: dyeable hockey armour, triton boots, the harpoon, the
        // prismarine lamp and the guardian block.
        YakurumItemModelGenerators itemModelGenerators = new YakurumItemModelGenerators(itemModels);
        YakurumBlockModelGenerators blockModelGenerators = new YakurumBlockModelGenerators(blockModels);

        //ITEMS
        itemModels.generateFlatItem(ANGEL_WINGS.get(), ModelTemplates.FLAT_ITEM);
        // generateFlatItem with FLAT_ITEM writes an item/generated model whose single layer0
        // texture path is derived from the item's registry name, plus a plain item definition
        // pointing at it. Every entry in this run therefore needs a matching item texture in the
        // mod's resources.
        itemModels.generateFlatItem(TEMPORAL_WATER_BUCKET.get(), ModelTemplates.FLAT_ITEM);
        itemModels.generateFlatItem(WATER_DIAMOND.get(), ModelTemplates.FLAT_ITEM);
        itemModels.generateFlatItem(WATER_ESSENCE.get(), ModelTemplates.FLAT_ITEM);
        itemModels.generateFlatItem(SEA_KING_FRAGMENT.get(), ModelTemplates.FLAT_ITEM);
        itemModels.generateFlatItem(CORAL_CRYSTAL.get(), ModelTemplates.FLAT_ITEM);
        itemModels.generateFlatItem(CORAL_CRYSTAL_GEM.get(), ModelTemplates.FLAT_ITEM);
        itemModels.generateFlatItem(CRYSTAL_GEM.get(), ModelTemplates.FLAT_ITEM);
        itemModels.generateFlatItem(AQUAMARINE.get(), ModelTemplates.FLAT_ITEM);
        itemModels.generateFlatItem(GUARDIAN_RUNIC.get(), ModelTemplates.FLAT_ITEM);
        itemModels.generateFlatItem(PRISMARINE_GEM.get(), ModelTemplates.FLAT_ITEM);
        itemModels.generateFlatItem(FROSTARCE_FRAGMENT.get(), ModelTemplates.FLAT_ITEM);
        itemModels.generateFlatItem(FROSTARCE_PEARL.get(), ModelTemplates.FLAT_ITEM);
        itemModels.generateFlatItem(PEARL.get(), ModelTemplates.FLAT_ITEM);
        itemModels.generateFlatItem(BITOMINOUS_COAL.get(), ModelTemplates.FLAT_ITEM);
        itemModels.generateFlatItem(BITOMINOUS_DUST.get(), ModelTemplates.FLAT_ITEM);
        itemModels.generateFlatItem(TRITON_SCALE.get(), ModelTemplates.FLAT_ITEM);
        itemModels.generateFlatItem(TRITON_SCALE_SHARD.get(), ModelTemplates.FLAT_ITEM);
        itemModels.generateFlatItem(SPIDER_LEATHER.get(), ModelTemplates.FLAT_ITEM);
        itemModels.generateFlatItem(TROPICAL_SLIME_BALL.get(), ModelTemplates.FLAT_ITEM);
        itemModels.generateFlatItem(CHARGED_CREEPER_SCALE.get(), ModelTemplates.FLAT_ITEM);
        itemModels.generateFlatItem(KRAKEN_HEART.get(), ModelTemplates.FLAT_ITEM);
        itemModels.generateFlatItem(WATER_RELIC.get(), ModelTemplates.FLAT_ITEM);
        itemModels.generateFlatItem(GUARDIAN_EYE.get(), ModelTemplates.FLAT_ITEM);
        itemModels.generateFlatItem(GUARDIAN_THORN.get(), ModelTemplates.FLAT_ITEM);
        itemModels.generateFlatItem(DAMP_CASE_SHARD.get(), ModelTemplates.FLAT_ITEM);
        itemModels.generateFlatItem(EMERALD_SHARD.get(), ModelTemplates.FLAT_ITEM);
        itemModels.generateFlatItem(PINK_ORB.get(), ModelTemplates.FLAT_ITEM);
        itemModels.generateFlatItem(SERKHET_RELIC.get(), ModelTemplates.FLAT_ITEM);
        itemModels.generateFlatItem(KING_TRITON_AMULET.get(), ModelTemplates.FLAT_ITEM);
        itemModels.generateFlatItem(OCEAN_RUNIC.get(), ModelTemplates.FLAT_ITEM);
        itemModels.generateFlatItem(PANDILLA_TOTEM.get(), ModelTemplates.FLAT_ITEM);

        //HORSE ARMOR
        itemModels.generateFlatItem(AQUAMARINE_HORSE_ARMOR.get(), ModelTemplates.FLAT_ITEM);
        // Horse armour gets plain flat sprites; unlike the worn armour further down, no trim or
        // equipment data is attached to these item models.
        itemModels.generateFlatItem(PRISMARINE_GEM_HORSE_ARMOR.get(), ModelTemplates.FLAT_ITEM);
        itemModels.generateFlatItem(PEARL_HORSE_ARMOR.get(), ModelTemplates.FLAT_ITEM);
        itemModels.generateFlatItem(CORAL_HORSE_ARMOR.get(), ModelTemplates.FLAT_ITEM);
        itemModels.generateFlatItem(FROSTARCE_HORSE_ARMOR.get(), ModelTemplates.FLAT_ITEM);

        //MECHANIC
        itemModels.generateFlatItem(ROBOT_GUARDIAN_ON.get(), ModelTemplates.FLAT_ITEM);
        // The on and off robots are separate items, so each gets its own flat model and needs its
        // own texture.
        itemModels.generateFlatItem(ROBOT_GUARDIAN_OFF.get(), ModelTemplates.FLAT_ITEM);
        itemModels.generateFlatItem(MECHANIC_GUARDIAN_EYE_SPAWN.get(), ModelTemplates.FLAT_ITEM);

        //MUSIC DISC
        itemModels.generateFlatItem(OCEAN_WHISPERS_MUSIC_DISC.get(), ModelTemplates.MUSIC_DISC);
        // The disc above uses the MUSIC_DISC template rather than FLAT_ITEM, while SACRED_HEART
        // uses the ordinary flat template despite sitting under the same heading.
        itemModels.generateFlatItem(SACRED_HEART.get(), ModelTemplates.FLAT_ITEM);

        //FOODS
        itemModels.generateFlatItem(WATER_APPLE.get(), ModelTemplates.FLAT_ITEM);
        // The three-argument overload writes a model for the first item but takes its layer0
        // texture from the second. For example, ENCHANTED_WATER_APPLE ends up drawn with
        // WATER_APPLE's texture, so no separate texture file is needed for it.
        itemModels.generateFlatItem(ENCHANTED_WATER_APPLE.get(), WATER_APPLE.get(), ModelTemplates.FLAT_ITEM);
        itemModels.generateFlatItem(DEW_GOUT.get(), ModelTemplates.FLAT_ITEM);
        itemModels.generateFlatItem(PAICHE.get(), ModelTemplates.FLAT_ITEM);
        itemModels.generateFlatItem(SUSHI.get(), ModelTemplates.FLAT_ITEM);
        itemModels.generateFlatItem(COOKED_PAICHE.get(), ModelTemplates.FLAT_ITEM);
        itemModels.generateFlatItem(YELLOW_COD.get(), ModelTemplates.FLAT_ITEM);
        itemModels.generateFlatItem(COOKED_YELLOW_COD.get(), ModelTemplates.FLAT_ITEM);
        itemModels.generateFlatItem(GOLDEN_FISH.get(), ModelTemplates.FLAT_ITEM);
        itemModels.generateFlatItem(ANCHOVY.get(), ModelTemplates.FLAT_ITEM);
        // Same texture-sharing overload: ENCHANTED_GOLDEN_FISH reuses GOLDEN_FISH's sprite.
        itemModels.generateFlatItem(ENCHANTED_GOLDEN_FISH.get(), GOLDEN_FISH.get(), ModelTemplates.FLAT_ITEM);
        itemModels.generateFlatItem(MAGIC_CORAL.get(), ModelTemplates.FLAT_ITEM);
        itemModels.generateFlatItem(SPIRAL_COOKIE.get(), ModelTemplates.FLAT_ITEM);
        itemModels.generateFlatItem(INVERSIBERRIES.get(), ModelTemplates.FLAT_ITEM);
        itemModels.generateFlatItem(DIAMOND_APPLE.get(), ModelTemplates.FLAT_ITEM);
        // ENCHANTED_DIAMOND_APPLE likewise reuses DIAMOND_APPLE's sprite. These three are the only
        // items in this method built from another item's texture.
        itemModels.generateFlatItem(ENCHANTED_DIAMOND_APPLE.get(), DIAMOND_APPLE.get(), ModelTemplates.FLAT_ITEM);

        //ARMOR
        itemModels.generateTrimmableItem(WATER_HELMET.get(), YakurumArmorTier.WATER, ItemModelGenerators.TRIM_PREFIX_HELMET, false);
        // generateTrimmableItem writes the base armour sprite plus one overlay model per vanilla
        // trim material, and an item definition that selects between them by the trim on the
        // stack. The prefix picks which trim overlay textures are used. The armour-tier key lets a
        // trim material switch to its override variant when it declares one for that key. The
        // final false means no dye tint layer is added.
        itemModels.generateTrimmableItem(WATER_CHESTPLATE.get(), YakurumArmorTier.WATER, ItemModelGenerators.TRIM_PREFIX_CHESTPLATE, false);
        itemModels.generateTrimmableItem(WATER_LEGGINGS.get(), YakurumArmorTier.WATER, ItemModelGenerators.TRIM_PREFIX_LEGGINGS, false);
        itemModels.generateTrimmableItem(WATER_BOOTS.get(), YakurumArmorTier.WATER, ItemModelGenerators.TRIM_PREFIX_BOOTS, false);

        itemModels.generateTrimmableItem(CORAL_HELMET.get(), YakurumArmorTier.CORAL, ItemModelGenerators.TRIM_PREFIX_HELMET, false);
        itemModels.generateTrimmableItem(CORAL_CHESTPLATE.get(), YakurumArmorTier.CORAL, ItemModelGenerators.TRIM_PREFIX_CHESTPLATE, false);
        itemModels.generateTrimmableItem(CORAL_LEGGINGS.get(), YakurumArmorTier.CORAL, ItemModelGenerators.TRIM_PREFIX_LEGGINGS, false);
        itemModels.generateTrimmableItem(CORAL_BOOTS.get(), YakurumArmorTier.CORAL, ItemModelGenerators.TRIM_PREFIX_BOOTS, false);

        itemModels.generateTrimmableItem(CRYSTAL_HELMET.get(), YakurumArmorTier.CRYSTAL, ItemModelGenerators.TRIM_PREFIX_HELMET, false);
        itemModels.generateTrimmableItem(CRYSTAL_CHESTPLATE.get(), YakurumArmorTier.CRYSTAL, ItemModelGenerators.TRIM_PREFIX_CHESTPLATE, false);
        itemModels.generateTrimmableItem(CRYSTAL_LEGGINGS.get(), YakurumArmorTier.CRYSTAL, ItemModelGenerators.TRIM_PREFIX_LEGGINGS, false);
        itemModels.generateTrimmableItem(CRYSTAL_BOOTS.get(), YakurumArmorTier.CRYSTAL, ItemModelGenerators.TRIM_PREFIX_BOOTS, false);

        itemModels.generateTrimmableItem(AQUAMARINE_HELMET.get(), YakurumArmorTier.AQUAMARINE, ItemModelGenerators.TRIM_PREFIX_HELMET, false);
        itemModels.generateTrimmableItem(AQUAMARINE_CHESTPLATE.get(), YakurumArmorTier.AQUAMARINE, ItemModelGenerators.TRIM_PREFIX_CHESTPLATE, false);
        itemModels.generateTrimmableItem(AQUAMARINE_LEGGINGS.get(), YakurumArmorTier.AQUAMARINE, ItemModelGenerators.TRIM_PREFIX_LEGGINGS, false);
        itemModels.generateTrimmableItem(AQUAMARINE_BOOTS.get(), YakurumArmorTier.AQUAMARINE, ItemModelGenerators.TRIM_PREFIX_BOOTS, false);

        itemModels.generateTrimmableItem(GUARDIAN_HELMET.get(), YakurumArmorTier.GUARDIAN, ItemModelGenerators.TRIM_PREFIX_HELMET, false);
        itemModels.generateTrimmableItem(GUARDIAN_CHESTPLATE.get(), YakurumArmorTier.WATER, ItemModelGenerators.TRIM_PREFIX_CHESTPLATE, false);
        itemModels.generateTrimmableItem(GUARDIAN_LEGGINGS.get(), YakurumArmorTier.WATER, ItemModelGenerators.TRIM_PREFIX_LEGGINGS, false);
        itemModels.generateTrimmableItem(GUARDIAN_BOOTS.get(), YakurumArmorTier.WATER, ItemModelGenerators.TRIM_PREFIX_BOOTS, false);

        itemModels.generateTrimmableItem(PRISMARINE_HELMET.get(), YakurumArmorTier.PRISMARINE, ItemModelGenerators.TRIM_PREFIX_HELMET, false);
        itemModels.generateTrimmableItem(PRISMARINE_CHESTPLATE.get(), YakurumArmorTier.PRISMARINE, ItemModelGenerators.TRIM_PREFIX_CHESTPLATE, false);
        itemModels.generateTrimmableItem(PRISMARINE_LEGGINGS.get(), YakurumArmorTier.PRISMARINE, ItemModelGenerators.TRIM_PREFIX_LEGGINGS, false);
        itemModels.generateTrimmableItem(PRISMARINE_BOOTS.get(), YakurumArmorTier.PRISMARINE, ItemModelGenerators.TRIM_PREFIX_BOOTS, false);

        itemModels.generateTrimmableItem(FROSTARCE_HELMET.get(), YakurumArmorTier.FROSTARCE, ItemModelGenerators.TRIM_PREFIX_HELMET, false);
        itemModels.generateTrimmableItem(FROSTARCE_CHESTPLATE.get(), YakurumArmorTier.FROSTARCE, ItemModelGenerators.TRIM_PREFIX_CHESTPLATE, false);
        itemModels.generateTrimmableItem(FROSTARCE_LEGGINGS.get(), YakurumArmorTier.FROSTARCE, ItemModelGenerators.TRIM_PREFIX_LEGGINGS, false);
        itemModels.generateTrimmableItem(FROSTARCE_BOOTS.get(), YakurumArmorTier.FROSTARCE, ItemModelGenerators.TRIM_PREFIX_BOOTS, false);

        itemModels.generateTrimmableItem(SEA_SHELL_HELMET.get(), YakurumArmorTier.SEA_SHELL, ItemModelGenerators.TRIM_PREFIX_HELMET, false);
        itemModels.generateTrimmableItem(SEA_SHELL_CHESTPLATE.get(), YakurumArmorTier.SEA_SHELL, ItemModelGenerators.TRIM_PREFIX_CHESTPLATE, false);
        itemModels.generateTrimmableItem(SEA_SHELL_LEGGINGS.get(), YakurumArmorTier.SEA_SHELL, ItemModelGenerators.TRIM_PREFIX_LEGGINGS, false);
        itemModels.generateTrimmableItem(SEA_SHELL_BOOTS.get(), YakurumArmorTier.SEA_SHELL, ItemModelGenerators.TRIM_PREFIX_BOOTS, false);

        itemModels.generateTrimmableItem(SPIDER_HELMET.get(), YakurumArmorTier.SPIDER, ItemModelGenerators.TRIM_PREFIX_HELMET, false);
        itemModels.generateTrimmableItem(SPIDER_CHESTPLATE.get(), YakurumArmorTier.SPIDER, ItemModelGenerators.TRIM_PREFIX_CHESTPLATE, false);
        itemModels.generateTrimmableItem(SPIDER_LEGGINGS.get(), YakurumArmorTier.SPIDER, ItemModelGenerators.TRIM_PREFIX_LEGGINGS, false);
        itemModels.generateTrimmableItem(SPIDER_BOOTS.get(), YakurumArmorTier.SPIDER, ItemModelGenerators.TRIM_PREFIX_BOOTS, false);

        itemModelGenerators.generateDyeTrimmableItem(HOCKEY_HELMET.get(), YakurumArmorTier.HOCKEY, ItemModelGenerators.TRIM_PREFIX_HELMET, true);
        itemModelGenerators.generateDyeTrimmableItem(HOCKEY_CHESTPLATE.get(), YakurumArmorTier.HOCKEY, ItemModelGenerators.TRIM_PREFIX_CHESTPLATE, true);
        itemModelGenerators.generateDyeTrimmableItem(HOCKEY_LEGGINGS.get(), YakurumArmorTier.HOCKEY, ItemModelGenerators.TRIM_PREFIX_LEGGINGS, true);
        // HOCKEY_BOOTS goes through the vanilla method with dyeable false, so this call gives it
        // only the plain base layer and trim overlays, not the dye handling that the three wrapper
        // calls above receive.
        itemModels.generateTrimmableItem(HOCKEY_BOOTS.get(), YakurumArmorTier.HOCKEY, ItemModelGenerators.TRIM_PREFIX_BOOTS, false);

        itemModels.generateTrimmableItem(PEARL_HELMET.get(), YakurumArmorTier.PEARL, ItemModelGenerators.TRIM_PREFIX_HELMET, false);
        itemModels.generateTrimmableItem(PEARL_CHESTPLATE.get(), YakurumArmorTier.PEARL, ItemModelGenerators.TRIM_PREFIX_CHESTPLATE, false);
        itemModels.generateTrimmableItem(PEARL_LEGGINGS.get(), YakurumArmorTier.PEARL, ItemModelGenerators.TRIM_PREFIX_LEGGINGS, false);
        itemModels.generateTrimmableItem(PEARL_BOOTS.get(), YakurumArmorTier.PEARL, ItemModelGenerators.TRIM_PREFIX_BOOTS, false);

        itemModels.generateTrimmableItem(TRITON_HELMET.get(), YakurumArmorTier.TRITON, ItemModelGenerators.TRIM_PREFIX_HELMET, false);
        itemModels.generateTrimmableItem(TRITON_CHESTPLATE.get(), YakurumArmorTier.TRITON, ItemModelGenerators.TRIM_PREFIX_CHESTPLATE, false);
        itemModels.generateTrimmableItem(TRITON_LEGGINGS.get(), YakurumArmorTier.TRITON, ItemModelGenerators.TRIM_PREFIX_LEGGINGS, false);
        // The triton boots go through the wrapper's own method, which takes no dyeable flag; the
        // rest of the triton set uses the vanilla trimmable path.
        itemModelGenerators.generateTrimmableTritonBootsItem(TRITON_BOOTS.get(), YakurumArmorTier.TRITON, ItemModelGenerators.TRIM_PREFIX_BOOTS);

        // These worn pieces get only flat item models with a plain definition, so unlike the
        // trimmable sets above, their item sprite does not select trim overlays.
        itemModels.generateFlatItem(POSEIDON_CROWN.get(), ModelTemplates.FLAT_ITEM);
        itemModels.generateFlatItem(POSEIDON_HIMATION.get(), ModelTemplates.FLAT_ITEM);
        itemModels.generateFlatItem(POSEIDON_PEPLO.get(), ModelTemplates.FLAT_ITEM);
        itemModels.generateFlatItem(POSEIDON_BOOTS.get(), ModelTemplates.FLAT_ITEM);
        itemModels.generateFlatItem(OMEGA_BOOTS.get(), ModelTemplates.FLAT_ITEM);
        itemModels.generateFlatItem(PEARL_NECKLACE.get(), ModelTemplates.FLAT_ITEM);
        itemModels.generateFlatItem(RAINBOW_BOOTS.get(), ModelTemplates.FLAT_ITEM);
        itemModels.generateFlatItem(DAMP_HELMET.get(), ModelTemplates.FLAT_ITEM);
        itemModels.generateFlatItem(HADES_HELMET.get(), ModelTemplates.FLAT_ITEM);
        itemModels.generateFlatItem(ANTICREEPER_CHESTPLATE.get(), ModelTemplates.FLAT_ITEM);

        //TOOLS
        itemModels.generateFlatItem(WATER_SWORD.get(), ModelTemplates.FLAT_HANDHELD_ITEM);
        // FLAT_HANDHELD_ITEM uses the same texture naming as FLAT_ITEM but parents the model on
        // item/handheld, so the item is posed like a vanilla tool when held.
        itemModels.generateFlatItem(WATER_PICKAXE.get(), ModelTemplates.FLAT_HANDHELD_ITEM);
        itemModels.generateFlatItem(WATER_AXE.get(), ModelTemplates.FLAT_HANDHELD_ITEM);
        itemModels.generateFlatItem(WATER_SHOVEL.get(), ModelTemplates.FLAT_HANDHELD_ITEM);
        itemModels.generateFlatItem(WATER_HOE.get(), ModelTemplates.FLAT_HANDHELD_ITEM);
        itemModels.generateFlatItem(WATER_DAGGER.get(), ModelTemplates.FLAT_HANDHELD_ITEM);
        // createFlatItemModel writes the bow's base model from the BOW template. generateBow then
        // adds the pulling-stage models and the item definition that picks a stage while the bow
        // is drawn. Both calls are needed for the full set of bow models.
        itemModels.createFlatItemModel(WATER_BOW.get(), ModelTemplates.BOW);
        itemModels.generateBow(WATER_BOW.get());
        // Same split for the crossbow: the base model comes from the CROSSBOW template, and
        // generateCrossbow adds the charging and loaded states together with the definition that
        // selects between them.
        itemModels.createFlatItemModel(WATER_CROSSBOW.get(), ModelTemplates.CROSSBOW);
        itemModels.generateCrossbow(WATER_CROSSBOW.get());

        itemModels.generateFlatItem(CORAL_SWORD.get(), ModelTemplates.FLAT_HANDHELD_ITEM);
        itemModels.generateFlatItem(CORAL_PICKAXE.get(), ModelTemplates.FLAT_HANDHELD_ITEM);
        itemModels.generateFlatItem(CORAL_AXE.get(), ModelTemplates.FLAT_HANDHELD_ITEM);
        itemModels.generateFlatItem(CORAL_SHOVEL.get(), ModelTemplates.FLAT_HANDHELD_ITEM);
        itemModels.generateFlatItem(CORAL_HOE.get(), ModelTemplates.FLAT_HANDHELD_ITEM);

        itemModels.generateFlatItem(CRYSTAL_SWORD.get(), ModelTemplates.FLAT_HANDHELD_ITEM);
        itemModels.generateFlatItem(CRYSTAL_PICKAXE.get(), ModelTemplates.FLAT_HANDHELD_ITEM);
        itemModels.generateFlatItem(CRYSTAL_AXE.get(), ModelTemplates.FLAT_HANDHELD_ITEM);
        itemModels.generateFlatItem(CRYSTAL_SHOVEL.get(), ModelTemplates.FLAT_HANDHELD_ITEM);
        itemModels.generateFlatItem(CRYSTAL_HOE.get(), ModelTemplates.FLAT_HANDHELD_ITEM);

        itemModels.generateFlatItem(AQUAMARINE_SWORD.get(), ModelTemplates.FLAT_HANDHELD_ITEM);
        itemModels.generateFlatItem(AQUAMARINE_PICKAXE.get(), ModelTemplates.FLAT_HANDHELD_ITEM);
        itemModels.generateFlatItem(AQUAMARINE_AXE.get(), ModelTemplates.FLAT_HANDHELD_ITEM);
        itemModels.generateFlatItem(AQUAMARINE_SHOVEL.get(), ModelTemplates.FLAT_HANDHELD_ITEM);
        itemModels.generateFlatItem(AQUAMARINE_HOE.get(), ModelTemplates.FLAT_HANDHELD_ITEM);

        itemModels.generateFlatItem(GUARDIAN_SWORD.get(), ModelTemplates.FLAT_HANDHELD_ITEM);
        itemModels.generateFlatItem(GUARDIAN_PICKAXE.get(), ModelTemplates.FLAT_HANDHELD_ITEM);
        itemModels.generateFlatItem(GUARDIAN_AXE.get(), ModelTemplates.FLAT_HANDHELD_ITEM);
        itemModels.generateFlatItem(GUARDIAN_SHOVEL.get(), ModelTemplates.FLAT_HANDHELD_ITEM);
        itemModels.generateFlatItem(GUARDIAN_HOE.get(), ModelTemplates.FLAT_HANDHELD_ITEM);

        itemModels.generateFlatItem(PRISMARINE_SWORD.get(), ModelTemplates.FLAT_HANDHELD_ITEM);
        itemModels.generateFlatItem(PRISMARINE_PICKAXE.get(), ModelTemplates.FLAT_HANDHELD_ITEM);
        itemModels.generateFlatItem(PRISMARINE_AXE.get(), ModelTemplates.FLAT_HANDHELD_ITEM);
        itemModels.generateFlatItem(PRISMARINE_SHOVEL.get(), ModelTemplates.FLAT_HANDHELD_ITEM);
        itemModels.generateFlatItem(PRISMARINE_HOE.get(), ModelTemplates.FLAT_HANDHELD_ITEM);

        itemModels.generateFlatItem(FROSTARCE_SWORD.get(), ModelTemplates.FLAT_HANDHELD_ITEM);
        itemModels.generateFlatItem(FROSTARCE_PICKAXE.get(), ModelTemplates.FLAT_HANDHELD_ITEM);
        itemModels.generateFlatItem(FROSTARCE_AXE.get(), ModelTemplates.FLAT_HANDHELD_ITEM);
        itemModels.generateFlatItem(FROSTARCE_SHOVEL.get(), ModelTemplates.FLAT_HANDHELD_ITEM);
        itemModels.generateFlatItem(FROSTARCE_HOE.get(), ModelTemplates.FLAT_HANDHELD_ITEM);

        // Unique weapons outside the material sets still use the handheld parent so they are held
        // like the tools above.
        itemModels.generateFlatItem(CURSE_SWORD.get(), ModelTemplates.FLAT_HANDHELD_ITEM);
        itemModels.generateFlatItem(LAUNCHER_SWORD.get(), ModelTemplates.FLAT_HANDHELD_ITEM);
        itemModels.generateFlatItem(FIRE_CORAL_BLADE.get(), ModelTemplates.FLAT_HANDHELD_ITEM);
        itemModels.generateFlatItem(NIGHT_SWORD.get(), ModelTemplates.FLAT_HANDHELD_ITEM);
        itemModels.generateFlatItem(TROLL_STICK.get(), ModelTemplates.FLAT_HANDHELD_ITEM);
        itemModels.generateFlatItem(SEA_SHELL_SWORD.get(), ModelTemplates.FLAT_HANDHELD_ITEM);
        itemModels.generateFlatItem(FADING_DAGGER.get(), ModelTemplates.FLAT_HANDHELD_ITEM);

        // AQUATIC_BOW repeats the WATER_BOW pair: base model first, then the draw stages and
        // definition.
        itemModels.createFlatItemModel(AQUATIC_BOW.get(), ModelTemplates.BOW);
        itemModels.generateBow(AQUATIC_BOW.get());
        // The harpoon comes from the wrapper. The fishing rod uses the vanilla generator, which
        // adds a cast model and switches to it while the line is out.
        itemModelGenerators.generateHarpoon(HARPOON.get());
        itemModels.generateFishingRod(ANCESTRAL_FISHING_ROD.get());

        //PROJECTILE
        itemModels.generateFlatItem(ICE_BALL.get(), ModelTemplates.FLAT_ITEM);
        // Throwables are flat sprites held like ordinary items; SEA_STAR, a few lines down, is the
        // one exception and uses the handheld parent.
        itemModels.generateFlatItem(WATER_BALL.get(), ModelTemplates.FLAT_ITEM);
        itemModels.generateFlatItem(ASTRAL_STAR.get(), ModelTemplates.FLAT_ITEM);
        itemModels.generateFlatItem(INK_BALL.get(), ModelTemplates.FLAT_ITEM);
        itemModels.generateFlatItem(AQUATIC_ARROW.get(), ModelTemplates.FLAT_ITEM);
        itemModels.generateFlatItem(TNT_GRENADE.get(), ModelTemplates.FLAT_ITEM);
        itemModels.generateFlatItem(SEA_STAR.get(), ModelTemplates.FLAT_HANDHELD_ITEM);
        itemModels.generateFlatItem(BUBBLE_BALL.get(), ModelTemplates.FLAT_ITEM);
        itemModels.generateFlatItem(FANTASIA_BALL.get(), ModelTemplates.FLAT_ITEM);
        itemModels.generateFlatItem(THROWABLE_COBWEB.get(), ModelTemplates.FLAT_ITEM);

        //MISC
        itemModels.generateFlatItem(ANCHOVY_BUCKET.get(), ModelTemplates.FLAT_ITEM);
        // Each bucketed fish is its own item with its own flat texture; nothing here layers a fish
        // sprite over a shared bucket texture.
        itemModels.generateFlatItem(YELLOW_COD_BUCKET.get(), ModelTemplates.FLAT_ITEM);
        itemModels.generateFlatItem(PAICHE_BUCKET.get(), ModelTemplates.FLAT_ITEM);
        itemModels.generateFlatItem(GOLDEN_FISH_BUCKET.get(), ModelTemplates.FLAT_ITEM);

        //SPAWN EGG
        itemModels.generateFlatItem(ANCHOVY_SPAWN_EGG.get(), ModelTemplates.FLAT_ITEM);
        // Spawn eggs are generated as plain flat sprites, so each egg needs its own texture file;
        // nothing in this method tints a shared egg texture.
        itemModels.generateFlatItem(YELLOW_COD_SPAWN_EGG.get(), ModelTemplates.FLAT_ITEM);
        itemModels.generateFlatItem(PAICHE_SPAWN_EGG.get(), ModelTemplates.FLAT_ITEM);
        itemModels.generateFlatItem(GOLDEN_FISH_SPAWN_EGG.get(), ModelTemplates.FLAT_ITEM);
        itemModels.generateFlatItem(FLYING_GUARDIAN_SPAWN_EGG.get(), ModelTemplates.FLAT_ITEM);
        itemModels.generateFlatItem(MINI_GUARDIAN_SPAWN_EGG.get(), ModelTemplates.FLAT_ITEM);
        itemModels.generateFlatItem(QUICK_GUARDIAN_SPAWN_EGG.get(), ModelTemplates.FLAT_ITEM);
        itemModels.generateFlatItem(SHINY_GUARDIAN_SPAWN_EGG.get(), ModelTemplates.FLAT_ITEM);
        itemModels.generateFlatItem(FROZEN_GUARDIAN_SPAWN_EGG.get(), ModelTemplates.FLAT_ITEM);
        itemModels.generateFlatItem(SKELETON_GUARDIAN_SPAWN_EGG.get(), ModelTemplates.FLAT_ITEM);
        itemModels.generateFlatItem(CREEPER_GUARDIAN_SPAWN_EGG.get(), ModelTemplates.FLAT_ITEM);
        itemModels.generateFlatItem(ZOMBIE_GUARDIAN_SPAWN_EGG.get(), ModelTemplates.FLAT_ITEM);
        itemModels.generateFlatItem(WITHER_SKELETON_GUARDIAN_SPAWN_EGG.get(), ModelTemplates.FLAT_ITEM);
        itemModels.generateFlatItem(ENDER_GUARDIAN_SPAWN_EGG.get(), ModelTemplates.FLAT_ITEM);
        itemModels.generateFlatItem(INFERNAL_GUARDIAN_SPAWN_EGG.get(), ModelTemplates.FLAT_ITEM);
        itemModels.generateFlatItem(ANCIENT_GUARDIAN_SPAWN_EGG.get(), ModelTemplates.FLAT_ITEM);
        itemModels.generateFlatItem(WITHER_GUARDIAN_SPAWN_EGG.get(), ModelTemplates.FLAT_ITEM);
        itemModels.generateFlatItem(BIPED_GUARDIAN_SPAWN_EGG.get(), ModelTemplates.FLAT_ITEM);
        itemModels.generateFlatItem(FROZEN_ZOMBIE_SPAWN_EGG.get(), ModelTemplates.FLAT_ITEM);
        itemModels.generateFlatItem(ICY_CREEPER_SPAWN_EGG.get(), ModelTemplates.FLAT_ITEM);
        itemModels.generateFlatItem(ASTRAL_CREEPER_SPAWN_EGG.get(), ModelTemplates.FLAT_ITEM);
        itemModels.generateFlatItem(TROPICAL_SLIME_SPAWN_EGG.get(), ModelTemplates.FLAT_ITEM);
        itemModels.generateFlatItem(SUNKEN_SKELETON_SPAWN_EGG.get(), ModelTemplates.FLAT_ITEM);
        itemModels.generateFlatItem(WHITE_ENDERMAN_SPAWN_EGG.get(), ModelTemplates.FLAT_ITEM);
        itemModels.generateFlatItem(WATER_SPIDER_SPAWN_EGG.get(), ModelTemplates.FLAT_ITEM);
        itemModels.generateFlatItem(DAMP_SPAWN_EGG.get(), ModelTemplates.FLAT_ITEM);
        itemModels.generateFlatItem(OCTOPUS_SPAWN_EGG.get(), ModelTemplates.FLAT_ITEM);
        itemModels.generateFlatItem(PIRATE_SKELETON_SPAWN_EGG.get(), ModelTemplates.FLAT_ITEM);
        itemModels.generateFlatItem(CECAELIA_SPAWN_EGG.get(), ModelTemplates.FLAT_ITEM);
        itemModels.generateFlatItem(KRAKEN_SPAWN_EGG.get(), ModelTemplates.FLAT_ITEM);
        itemModels.generateFlatItem(DROWNED_VILLAGER_SPAWN_EGG.get(), ModelTemplates.FLAT_ITEM);
        itemModels.generateFlatItem(TRITON_SPAWN_EGG.get(), ModelTemplates.FLAT_ITEM);
        itemModels.generateFlatItem(POSEIDON_SPAWN_EGG.get(), ModelTemplates.FLAT_ITEM);
        itemModels.generateFlatItem(KING_TRITON_SPAWN_EGG.get(), ModelTemplates.FLAT_ITEM);
        itemModels.generateFlatItem(WATER_MASTER_SPAWN_EGG.get(), ModelTemplates.FLAT_ITEM);

        // The golem eggs follow the same flat-sprite rule as the list above.
        itemModels.generateFlatItem(AQUAMARINE_GOLEM_SPAWN_EGG.get(), ModelTemplates.FLAT_ITEM);
        itemModels.generateFlatItem(CORAL_GOLEM_SPAWN_EGG.get(), ModelTemplates.FLAT_ITEM);
        itemModels.generateFlatItem(PEARL_GOLEM_SPAWN_EGG.get(), ModelTemplates.FLAT_ITEM);
        itemModels.generateFlatItem(PRISMARINE_GOLEM_SPAWN_EGG.get(), ModelTemplates.FLAT_ITEM);
        itemModels.generateFlatItem(SEA_SHELL_GOLEM_SPAWN_EGG.get(), ModelTemplates.FLAT_ITEM);

        //BLOCKS
        blockModels.createTrivialCube(AQUAMARINE_BLOCK.get());
        // createTrivialCube writes a cube_all model that uses one texture, named after the block,
        // on all six faces, plus a block state with a single variant. Ores and storage blocks
        // alike only need that one texture.
        blockModels.createTrivialCube(ANDESITE_AQUAMARINE_ORE.get());
        blockModels.createTrivialCube(GRANITE_AQUAMARINE_ORE.get());
        blockModels.createTrivialCube(DIORITE_AQUAMARINE_ORE.get());

        blockModels.createTrivialCube(PRISMARINE_GEM_BLOCK.get());

        blockModels.createTrivialCube(CRYSTAL_BLOCK.get());
        blockModels.createTrivialCube(CRYSTAL_ORE.get());
        blockModels.createTrivialCube(DEEPSLATE_CRYSTAL_ORE.get());

        blockModels.createTrivialCube(CORAL_CRYSTAL_BLOCK.get());
        blockModels.createTrivialCube(WATER_DIAMOND_BLOCK.get());
        blockModels.createTrivialCube(PEARL_BLOCK.get());
        blockModels.createTrivialCube(FROSTARCE_PEARL_BLOCK.get());
        // createLantern writes standing and hanging models and a block state that switches between
        // them on the block's hanging property, so BITOMINOUS_LANTERN must carry that property.
        blockModels.createLantern(BITOMINOUS_LANTERN.get());
        blockModels.createTrivialCube(BITOMINOUS_COAL_BLOCK.get());
        blockModels.createTrivialCube(BITOMINOUS_COAL_ORE.get());
        // The torch and its wall form are two separate blocks handled in one call. The wall
        // variant's block state rotates its model by facing, so both blocks need to be registered
        // with those vanilla-style properties.
        blockModels.createNormalTorch(YakurumBlocks.BITOMINOUS_TORCH.get(), WALL_BITOMINOUS_TORCH.get());
        // createNonTemplateModelBlock writes only a block state that points at a block model named
        // after the block; no model file is generated. The slime block's model must therefore
        // already exist among the mod's resources.
        blockModels.createNonTemplateModelBlock(TROPICAL_SLIME_BLOCK.get());
        blockModels.createTrivialCube(TEMPORAL_RAINBOW_GLASS.get());
        blockModels.createTrivialCube(TRITON_SCALE_BLOCK.get());
        blockModels.createTrivialCube(SEA_SHELL_FULL_BLOCK.get());
        blockModels.createTrivialCube(SLIPPERY_OBSIDIAN_BLOCK.get());
        blockModels.createTrivialCube(KRAKEN_SPAWN_BLOCK.get());
        // The prismarine lamp's models and block state come from the wrapper rather than from a
        // vanilla template.
        blockModelGenerators.createLamp(PRISMARINE_LAMP.get());

        blockModels.createTrivialCube(ULTRA_SPONGE.get());
        // The dry and wet sponges are separate blocks, so each gets its own cube model and
        // texture; nothing here links them.
        blockModels.createTrivialCube(WET_ULTRA_SPONGE.get());

        // createCrossBlockWithDefaultItem writes a crossed-plane model, and a flat item sprite
        // built from the block texture. NOT_TINTED keeps biome colour off both.
        blockModels.createCrossBlockWithDefaultItem(CORAL_PLANT.get(), BlockModelGenerators.PlantType.NOT_TINTED);
        blockModels.createCrossBlockWithDefaultItem(SEA_KING_STAR.get(), BlockModelGenerators.PlantType.NOT_TINTED);

        // Each flower call also covers its potted form, writing a flower-pot model that reuses the
        // plant's texture, so the potted block needs no separate entry.
        blockModels.createPlantWithDefaultItem(
                ATROSANGUINEAN_COSMOS.get(),
                POTTED_ATROSANGUINEAN_COSMOS.get(),
                BlockModelGenerators.PlantType.NOT_TINTED);

        blockModels.createPlantWithDefaultItem(
                LIMEBELL.get(),
                POTTED_LIMEBELL.get(),
                BlockModelGenerators.PlantType.NOT_TINTED);

        blockModels.createPlantWithDefaultItem(
                FROSTY_ROSE.get(),
                POTTED_FROSTY_ROSE.get(),
                BlockModelGenerators.PlantType.NOT_TINTED);

        // The double plant gets separate upper and lower half models, chosen by the block's half
        // property, together with its item model.
        blockModels.createDoublePlantWithDefaultItem(INVERSIBLOOM.get(), BlockModelGenerators.PlantType.NOT_TINTED);

        // The family starts from vanilla PRISMARINE_BRICKS, so the new wall and chiseled variant
        // are built alongside the base block's textured model. The wall reuses the base block's
        // textures, while fullBlockVariant gives the chiseled block a plain cube model of its own.
        blockModels.family(Blocks.PRISMARINE_BRICKS)
                .wall(PRISMARINE_BRICKS_WALL.get())
                .fullBlockVariant(CHISELED_PRISMARINE_BRICKS.get());

        blockModels.family(Blocks.DARK_PRISMARINE)
                .wall(DARK_PRISMARINE_WALL.get())
                .fullBlockVariant(CHISELED_DARK_PRISMARINE.get());

        // For plain prismarine only the chiseled variant is added; no wall is generated from this
        // family.
        blockModels.family(Blocks.PRISMARINE)
                .fullBlockVariant(CHISELED_PRISMARINE.get());

        // Only a block state is written for TEMPORAL_WATER; its model file has to exist in the
        // resources, as with the slime block.
        blockModels.createNonTemplateModelBlock(TEMPORAL_WATER.get());

        // The guardian block's block state and model shape come entirely from the wrapper.
        blockModelGenerators.createGuardianBlock(YakurumBlocks.GUARDIAN_BLOCK.get());

        //CUSTOM BLOCK ENTITIES
        blockModels.createCraftingTableLike(SEA_LANTERN_CRAFTING_TABLE.get(), Blocks.SEA_LANTERN, TextureMapping::craftingTable);
        // The crafting table above passes Blocks.SEA_LANTERN as the second argument to
        // TextureMapping::craftingTable, which fills the texture slots that the mapping takes from
        // that block. createFurnace here uses the orientable-only-top shape and writes separate
        // unlit and lit front models, with a block state chosen by facing and lit.
        blockModels.createFurnace(SEA_LANTERN_FURNACE.get(), TexturedModel.ORIENTABLE_ONLY_TOP);
        // createChest writes a particle-only block state that uses the sea lantern texture, while
        // the chest's look comes from the special renderer texture named here. The last argument
        // is passed to the vanilla generator as false.
        blockModels.createChest(SEA_LANTERN_CHEST.get(), Blocks.SEA_LANTERN, SeaLanternChestRenderer.SEA_LANTERN_CHEST_TEXTURE, false);

    }

    /**
     * Decides whether an item is left out of the known-item stream. It first compares registry
     * keys against EXCLUDED_ITEMS. If the item is a BlockItem, it then checks the block it places
     * against EXCLUDED_BLOCKS. Example: an item whose getBlock() returns the CLAM_BLOCK block is
     * not listed in EXCLUDED_ITEMS, but the second check still returns true for it.
     */
    private static boolean isItemsExcludedFromModel(Holder<Item> item) {
        // Comparing by key needs only the holder's identity, so this first check works without
        // looking up the item value.
        if (EXCLUDED_ITEMS.stream().anyMatch(excludedItem -> item.is(excludedItem.getKey())))
            return true;

        // value() resolves the registered item; this is safe here because data generation runs
        // after registration has completed.
        Item temp = item.value();

        if (temp instanceof BlockItem blockItem) {
            Block block = blockItem.getBlock();

            // Blocks are compared by identity, with each DeferredBlock resolved through get().
            // This works because each registered block is a single instance, so an
            // equal-but-different block object can never match.
            return EXCLUDED_BLOCKS.stream().anyMatch(excluded -> block == excluded.get());
        }

        // Any item that is neither listed by key nor places an excluded block stays in the stream
        // and must have a definition from registerModels.
        return false;
    }

    /**
     * Blocks are matched by registry key alone; unlike items, there is no second check through a
     * related entry.
     */
    private static boolean isBlocksExcludedFromModel(Holder<Block> block) {
        return EXCLUDED_BLOCKS.stream().anyMatch(excluded -> block.is(excluded.getKey()));
    }

    /**
     * Streams every entry of the mod's block register except the excluded ones; this is the set
     * the base provider expects block state definitions for. A new stream is built on each call,
     * so the filter always reflects the current contents of the register.
     */
    @Deprecated
    @NotNull
    protected Stream<? extends Holder<Block>> getKnownBlocks() {
        return YakurumBlocks.BLOCKS.getEntries().stream()
                .filter(block -> !isBlocksExcludedFromModel(block));
    }

    /**
     * Streams every entry of the mod's item register except those filtered by
     * isItemsExcludedFromModel, including BlockItems of excluded blocks. The base provider expects
     * an item definition for each item that remains.
     */
    @Deprecated
    @NotNull
    protected Stream<? extends Holder<Item>> getKnownItems() {
        return YakurumItems.ITEMS.getEntries().stream()
                .filter(item -> !isItemsExcludedFromModel(item));
    }

}
