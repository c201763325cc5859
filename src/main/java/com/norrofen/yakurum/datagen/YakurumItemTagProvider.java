/*
 * Generates the mod's item tag data as a NeoForge data-generation provider. It records which of
 * the mod's items and block items belong to its own tags and to vanilla and common tags, and these
 * are written out as tag files. All entries are declared in a single addTags pass, where each
 * tag(...) call yields a builder that collects plain item entries, references to other tags, or
 * removals. Tag references are stored by key and resolved only when tags load, so a tag can
 * include another that is filled later in the method. Because several vanilla tags are extended
 * here, the mod's items also reach any tag that includes those vanilla tags.
 */
package com.norrofen.yakurum.datagen;

import com.norrofen.yakurum.init.YakurumBlocks;
import com.norrofen.yakurum.init.YakurumItems;
import com.norrofen.yakurum.init.YakurumTags;

import java.util.concurrent.CompletableFuture;

import net.minecraft.core.HolderLookup;
import net.minecraft.data.PackOutput;
import net.minecraft.tags.ItemTags;
import net.neoforged.neoforge.common.Tags;
import net.neoforged.neoforge.common.data.ItemTagsProvider;

import org.jetbrains.annotations.NotNull;

import static com.norrofen.yakurum.init.YakurumTags.Items.*;

/**
 * Item tag provider for the yakurum namespace; the superclass supplies tag(...) and the output
 * step, and this class only supplies the entries.
 */
public class YakurumItemTagProvider extends ItemTagsProvider {

    /**
     * Hands the lookup future to the superclass, which waits for it before calling addTags; the
     * string is the mod id this provider generates tags under.
     */
    public YakurumItemTagProvider(PackOutput output, CompletableFuture<HolderLookup.Provider> lookupProvider) {
        super(output, lookupProvider, "yakurum");
    }

    /**
     * Declares every tag entry in one pass with the resolved lookup, which the body never reads
     * because every entry comes from the mod's own registered objects or from tag keys. Each
     * .get() needs its deferred item to be registered already. The order of the tag(...) blocks
     * does not matter, since tag-to-tag links are kept as references and resolved at load time.
     */
    @Override
    protected void addTags(HolderLookup.@NotNull Provider provider) {

        // Single-entry repair tags, eleven in all: nine take a registered item and two, sea shell
        // and triton, take the item form of a block.
        tag(WATER_DIAMOND_REPAIRABLE)
                .add(YakurumItems.WATER_DIAMOND.get());

        tag(CORAL_CRYSTAL_GEM_REPAIRABLE)
                .add(YakurumItems.CORAL_CRYSTAL_GEM.get());

        tag(AQUAMARINE_REPAIRABLE)
                .add(YakurumItems.AQUAMARINE.get());

        tag(CRYSTAL_GEM_REPAIRABLE)
                .add(YakurumItems.CRYSTAL_GEM.get());

        tag(PRISMARINE_REPAIRABLE)
                .add(YakurumItems.PRISMARINE_GEM.get());

        tag(FROSTARCE_REPAIRABLE)
                .add(YakurumItems.FROSTARCE_PEARL.get());

        tag(PEARL_REPAIRABLE)
                .add(YakurumItems.PEARL.get());

        // The block field is used directly with asItem(), unlike the flowers below, which call
        // .get().asItem(); either way the entry is whatever item the block reports as its own.
        tag(SEA_SHELL_REPAIRABLE)
                .add(YakurumBlocks.SEA_SHELL_BLOCK.asItem());

        tag(SPIDER_LEATHER_REPAIRABLE)
                .add(YakurumItems.SPIDER_LEATHER.get());

        tag(TRITON_REPAIRABLE)
                .add(YakurumBlocks.TRITON_SCALE_BLOCK.asItem());

        tag(POSEIDON_REPAIRABLE)
                .add(YakurumItems.SEA_KING_FRAGMENT.get());



        // All four flowers go into FLOWERS but only three into SMALL_FLOWERS, so INVERSIBLOOM
        // matches the broad flower tag and not the small-flower one.
        tag(ItemTags.FLOWERS)
                .add(YakurumBlocks.ATROSANGUINEAN_COSMOS.get().asItem())
                .add(YakurumBlocks.LIMEBELL.get().asItem())
                .add(YakurumBlocks.FROSTY_ROSE.get().asItem())
                .add(YakurumBlocks.INVERSIBLOOM.get().asItem());

        tag(ItemTags.SMALL_FLOWERS)
                .add(YakurumBlocks.ATROSANGUINEAN_COSMOS.get().asItem())
                .add(YakurumBlocks.LIMEBELL.get().asItem())
                .add(YakurumBlocks.FROSTY_ROSE.get().asItem());



        // ALL_WEAPONS holds only tag references and no items. SWORDS, AXES, PICKAXES, SHOVELS,
        // HOES and the bow, crossbow and trident enchantable tags are all extended further down,
        // so each mod item added there ends up in ALL_WEAPONS once tags load. For example,
        // CORAL_SWORD arrives through SWORDS and HARPOON through TRIDENT_ENCHANTABLE.
        tag(ALL_WEAPONS)
                .addTags(ItemTags.CROSSBOW_ENCHANTABLE,
                        ItemTags.BOW_ENCHANTABLE,
                        ItemTags.TRIDENT_ENCHANTABLE,
                        ItemTags.AXES,
                        ItemTags.SWORDS,
                        ItemTags.PICKAXES,
                        ItemTags.SHOVELS,
                        ItemTags.HOES);

        // Union of the bow and crossbow enchantable tags. It covers the thirteen items added to
        // BOW_ENCHANTABLE and the three added to CROSSBOW_ENCHANTABLE below, with HARPOON_CROSSBOW
        // in both, giving fifteen distinct mod items plus whatever other packs put in those tags.
        tag(YAKURUM_BLAST_ARROW)
                .addTags(ItemTags.BOW_ENCHANTABLE,
                        ItemTags.CROSSBOW_ENCHANTABLE
                );

        // Pulls the same bow and crossbow sets in by reference, then adds three items that sit in
        // neither of those tags. ANCESTRAL_FISHING_ROD also gets the fishing tag below, and
        // ANGEL_WINGS gets the equippable tag at the end.
        tag(ItemTags.DURABILITY_ENCHANTABLE)
                .addTags(ItemTags.BOW_ENCHANTABLE,
                        ItemTags.CROSSBOW_ENCHANTABLE
                )
                .add(
                        YakurumItems.ANGEL_WINGS.get(),
                        YakurumItems.ANCESTRAL_FISHING_ROD.get(),
                        YakurumItems.ILLAPA_DISMANTLER.get()
                        );


        // The rod's only other enchantment tag here is the durability one above.
        tag(ItemTags.FISHING_ENCHANTABLE)
                .add(YakurumItems.ANCESTRAL_FISHING_ROD.get());

        // Appends to the vanilla SWORDS tag, which also feeds ALL_WEAPONS. Membership is by item,
        // not by class, so the shields, wands, ANCHOR and tridents listed here carry the sword tag
        // like any blade. SILVER_CLAW is also in AXES and WATER_SCYTHE is also in HOES, so each of
        // those two carries both tags.
        tag(ItemTags.SWORDS)
                .add(YakurumItems.CORAL_SWORD.get(),
                        YakurumItems.FROSTARCE_SWORD.get(),
                        YakurumItems.AQUAMARINE_SWORD.get(),
                        YakurumItems.CRYSTAL_SWORD.get(),
                        YakurumItems.PRISMARINE_SWORD.get(),
                        YakurumItems.GUARDIAN_SWORD.get(),
                        YakurumItems.PEARL_SWORD.get(),
                        YakurumItems.SILVER_CLAW.get(),
                        YakurumItems.KRAKEN_BLADE.get(),
                        YakurumItems.WATER_SWORD.get(),
                        YakurumItems.WATER_DAGGER.get(),
                        YakurumItems.WATER_SCYTHE.get(),
                        YakurumItems.BIG_WATER_BLADE.get(),
                        YakurumItems.WATER_NEEDLE.get(),
                        YakurumItems.WATER_SHURIKEN.get(),
                        YakurumItems.WATER_SHIELD.get(),
                        YakurumItems.WATER_KATANA.get(),
                        YakurumItems.SEA_SHELL_SWORD.get(),
                        YakurumItems.THUNDER_SWORD.get(),
                        YakurumItems.NIGHT_SWORD.get(),
                        YakurumItems.LAUNCHER_SWORD.get(),
                        YakurumItems.CURSE_SWORD.get(),
                        YakurumItems.FIRE_CORAL_BLADE.get(),
                        YakurumItems.ANCHOR.get(),
                        YakurumItems.TRITON_TRIDENT.get(),
                        YakurumItems.TNT_WAND.get(),
                        YakurumItems.POSEIDON_TRIDENT.get(),
                        YakurumItems.COBWEB_WAND.get(),
                        YakurumItems.FANTASIA_WAND.get(),
                        YakurumItems.HOCKEY_STICK.get(),
                        YakurumItems.EMERALD_SHIELD.get(),
                        YakurumItems.DELTA_SHIELD.get(),
                        YakurumItems.INTI_WAND.get()
                );

        // Puts the disc in the common music disc tag, so anything checking Tags.Items.MUSIC_DISCS
        // matches it.
        tag(Tags.Items.MUSIC_DISCS)
                .add(YakurumItems.OCEAN_WHISPERS_MUSIC_DISC.get());


        // HARPOON is placed one tag at a time in the sharp-weapon, weapon and trident enchantable
        // tags and the common spear tool tag. The trident tag is the one that also brings it into
        // ALL_WEAPONS.
        tag(ItemTags.SHARP_WEAPON_ENCHANTABLE)
                .add(YakurumItems.HARPOON.get());

        tag(ItemTags.WEAPON_ENCHANTABLE)
                .add(YakurumItems.HARPOON.get());

        tag(ItemTags.TRIDENT_ENCHANTABLE)
                .add(YakurumItems.HARPOON.get());

        tag(Tags.Items.TOOLS_SPEAR)
                .add(YakurumItems.HARPOON.get());

        // The pickaxe, shovel, axe and hoe tags each list the eight per-material tools: coral,
        // frostarce, aquamarine, crystal, prismarine, guardian, water and pearl. AXES adds
        // WATER_BATTLEAXE and SILVER_CLAW for ten entries, and HOES adds WATER_SCYTHE for nine.
        tag(ItemTags.PICKAXES)
                .add(YakurumItems.CORAL_PICKAXE.get(),
                        YakurumItems.FROSTARCE_PICKAXE.get(),
                        YakurumItems.AQUAMARINE_PICKAXE.get(),
                        YakurumItems.CRYSTAL_PICKAXE.get(),
                        YakurumItems.PRISMARINE_PICKAXE.get(),
                        YakurumItems.GUARDIAN_PICKAXE.get(),
                        YakurumItems.WATER_PICKAXE.get(),
                        YakurumItems.PEARL_PICKAXE.get()
                );

        tag(ItemTags.SHOVELS)
                .add(YakurumItems.CORAL_SHOVEL.get(),
                        YakurumItems.FROSTARCE_SHOVEL.get(),
                        YakurumItems.AQUAMARINE_SHOVEL.get(),
                        YakurumItems.CRYSTAL_SHOVEL.get(),
                        YakurumItems.PRISMARINE_SHOVEL.get(),
                        YakurumItems.GUARDIAN_SHOVEL.get(),
                        YakurumItems.WATER_SHOVEL.get(),
                        YakurumItems.PEARL_SHOVEL.get()
                );

        // Unlike the pickaxe and shovel lists, this one puts PEARL_AXE before WATER_AXE; the order
        // has no effect on membership.
        tag(ItemTags.AXES)
                .add(YakurumItems.CORAL_AXE.get(),
                        YakurumItems.FROSTARCE_AXE.get(),
                        YakurumItems.AQUAMARINE_AXE.get(),
                        YakurumItems.CRYSTAL_AXE.get(),
                        YakurumItems.PRISMARINE_AXE.get(),
                        YakurumItems.GUARDIAN_AXE.get(),
                        YakurumItems.PEARL_AXE.get(),
                        YakurumItems.WATER_AXE.get(),
                        YakurumItems.WATER_BATTLEAXE.get(),
                        YakurumItems.SILVER_CLAW.get()
                );

        tag(ItemTags.HOES)
                .add(YakurumItems.CORAL_HOE.get(),
                        YakurumItems.FROSTARCE_HOE.get(),
                        YakurumItems.AQUAMARINE_HOE.get(),
                        YakurumItems.CRYSTAL_HOE.get(),
                        YakurumItems.PRISMARINE_HOE.get(),
                        YakurumItems.GUARDIAN_HOE.get(),
                        YakurumItems.WATER_HOE.get(),
                        YakurumItems.WATER_SCYTHE.get(),
                        YakurumItems.PEARL_HOE.get()
                );


        // CUSTOM_CROSSBOWS and CROSSBOW_ENCHANTABLE get the same three crossbows. The mod tag
        // names them as a group, while the vanilla tag is what crossbow enchantments check, so a
        // new crossbow belongs in both lists.
        tag(YakurumTags.Items.CUSTOM_CROSSBOWS)
                .add(YakurumItems.HARPOON_CROSSBOW.get(),
                YakurumItems.WATER_CROSSBOW.get(),
                        YakurumItems.NAUTICAL_CROSSBOW.get());

        tag(ItemTags.CROSSBOW_ENCHANTABLE)
                .add(YakurumItems.HARPOON_CROSSBOW.get(),
                YakurumItems.WATER_CROSSBOW.get(),
                        YakurumItems.NAUTICAL_CROSSBOW.get());

        // Thirteen items, several of which are also in SWORDS: WATER_SHURIKEN, both tridents, and
        // the TNT, cobweb and fantasia wands. Those items therefore sit in both tags.
        // HARPOON_CROSSBOW is here as well as in the two crossbow tags.
        tag(ItemTags.BOW_ENCHANTABLE)
                .add(YakurumItems.WATER_BOW.get(),
                        YakurumItems.WATER_SHURIKEN.get(),
                        YakurumItems.TRITON_TRIDENT.get(),
                        YakurumItems.TNT_WAND.get(),
                        YakurumItems.HARPOON_CROSSBOW.get(),
                        YakurumItems.AQUATIC_BOW.get(),
                        YakurumItems.POSEIDON_TRIDENT.get(),
                        YakurumItems.WATER_TRIPLE_LONGBOW.get(),
                        YakurumItems.WATER_GUN.get(),
                        YakurumItems.COBWEB_WAND.get(),
                        YakurumItems.FANTASIA_WAND.get(),
                        YakurumItems.BUBBLE_BOW.get(),
                        YakurumItems.SNOW_THROWER.get()
                );

        // Removal entries take these ten pieces out of the trimmable tag whatever else would pull
        // them in. Each of the ten is added to one of the slot armor tags just below: for example,
        // POSEIDON_CROWN is in HEAD_ARMOR, and PEARL_NECKLACE is in CHEST_ARMOR.
        tag(ItemTags.TRIMMABLE_ARMOR)
                .remove(YakurumItems.POSEIDON_BOOTS.get(),
                        YakurumItems.POSEIDON_PEPLO.get(),
                        YakurumItems.POSEIDON_HIMATION.get(),
                        YakurumItems.POSEIDON_CROWN.get(),
                        YakurumItems.RAINBOW_BOOTS.get(),
                        YakurumItems.DAMP_HELMET.get(),
                        YakurumItems.ANTICREEPER_CHESTPLATE.get(),
                        YakurumItems.OMEGA_BOOTS.get(),
                        YakurumItems.PEARL_NECKLACE.get(),
                        YakurumItems.HADES_HELMET.get()
                );



        // Slot armor tags. Each of these four lists is repeated item for item in the matching
        // *_ENCHANTABLE tag further down, with 15 head, 15 chest, 13 leg and 15 foot entries.
        tag(ItemTags.HEAD_ARMOR)
                .add(YakurumItems.AQUAMARINE_HELMET.get(),
                        YakurumItems.HOCKEY_HELMET.get(),
                        YakurumItems.FROSTARCE_HELMET.get(),
                        YakurumItems.CORAL_HELMET.get(),
                        YakurumItems.WATER_HELMET.get(),
                        YakurumItems.CRYSTAL_HELMET.get(),
                        YakurumItems.GUARDIAN_HELMET.get(),
                        YakurumItems.PEARL_HELMET.get(),
                        YakurumItems.PRISMARINE_HELMET.get(),
                        YakurumItems.SPIDER_HELMET.get(),
                        YakurumItems.TRITON_HELMET.get(),
                        YakurumItems.SEA_SHELL_HELMET.get(),
                        YakurumItems.POSEIDON_CROWN.get(),
                        YakurumItems.DAMP_HELMET.get(),
                        YakurumItems.HADES_HELMET.get()
                );

        // PEARL_NECKLACE and ANTICREEPER_CHESTPLATE are counted as chest armor here and in the
        // chest enchantable tag.
        tag(ItemTags.CHEST_ARMOR)
                .add(YakurumItems.AQUAMARINE_CHESTPLATE.get(),
                        YakurumItems.HOCKEY_CHESTPLATE.get(),
                        YakurumItems.FROSTARCE_CHESTPLATE.get(),
                        YakurumItems.CORAL_CHESTPLATE.get(),
                        YakurumItems.WATER_CHESTPLATE.get(),
                        YakurumItems.CRYSTAL_CHESTPLATE.get(),
                        YakurumItems.GUARDIAN_CHESTPLATE.get(),
                        YakurumItems.PEARL_CHESTPLATE.get(),
                        YakurumItems.PRISMARINE_CHESTPLATE.get(),
                        YakurumItems.SPIDER_CHESTPLATE.get(),
                        YakurumItems.TRITON_CHESTPLATE.get(),
                        YakurumItems.SEA_SHELL_CHESTPLATE.get(),
                        YakurumItems.POSEIDON_HIMATION.get(),
                        YakurumItems.ANTICREEPER_CHESTPLATE.get(),
                        YakurumItems.PEARL_NECKLACE.get()
                );

        // The leg list is two shorter than the others because none of the one-off pieces, such as
        // DAMP, HADES, RAINBOW, OMEGA, ANTICREEPER or the necklace, have a leg slot;
        // POSEIDON_PEPLO is the Poseidon leg piece.
        tag(ItemTags.LEG_ARMOR)
                .add(YakurumItems.AQUAMARINE_LEGGINGS.get(),
                        YakurumItems.HOCKEY_LEGGINGS.get(),
                        YakurumItems.FROSTARCE_LEGGINGS.get(),
                        YakurumItems.CORAL_LEGGINGS.get(),
                        YakurumItems.WATER_LEGGINGS.get(),
                        YakurumItems.CRYSTAL_LEGGINGS.get(),
                        YakurumItems.GUARDIAN_LEGGINGS.get(),
                        YakurumItems.PEARL_LEGGINGS.get(),
                        YakurumItems.PRISMARINE_LEGGINGS.get(),
                        YakurumItems.SPIDER_LEGGINGS.get(),
                        YakurumItems.TRITON_LEGGINGS.get(),
                        YakurumItems.SEA_SHELL_LEGGINGS.get(),
                        YakurumItems.POSEIDON_PEPLO.get()
                );

        // Three boots beyond the per-material sets, POSEIDON, RAINBOW and OMEGA, make this list
        // fifteen long.
        tag(ItemTags.FOOT_ARMOR)
                .add(YakurumItems.AQUAMARINE_BOOTS.get(),
                        YakurumItems.HOCKEY_BOOTS.get(),
                        YakurumItems.FROSTARCE_BOOTS.get(),
                        YakurumItems.CORAL_BOOTS.get(),
                        YakurumItems.WATER_BOOTS.get(),
                        YakurumItems.CRYSTAL_BOOTS.get(),
                        YakurumItems.GUARDIAN_BOOTS.get(),
                        YakurumItems.PEARL_BOOTS.get(),
                        YakurumItems.PRISMARINE_BOOTS.get(),
                        YakurumItems.SPIDER_BOOTS.get(),
                        YakurumItems.TRITON_BOOTS.get(),
                        YakurumItems.SEA_SHELL_BOOTS.get(),
                        YakurumItems.POSEIDON_BOOTS.get(),
                        YakurumItems.RAINBOW_BOOTS.get(),
                        YakurumItems.OMEGA_BOOTS.get()
                );


        // Same lists as the slot tags above. Adding armor to one group and not the other leaves it
        // in a slot tag without that slot's enchantments, or the reverse.
        tag(ItemTags.HEAD_ARMOR_ENCHANTABLE)
                .add(YakurumItems.AQUAMARINE_HELMET.get(),
                        YakurumItems.HOCKEY_HELMET.get(),
                        YakurumItems.FROSTARCE_HELMET.get(),
                        YakurumItems.CORAL_HELMET.get(),
                        YakurumItems.WATER_HELMET.get(),
                        YakurumItems.CRYSTAL_HELMET.get(),
                        YakurumItems.GUARDIAN_HELMET.get(),
                        YakurumItems.PEARL_HELMET.get(),
                        YakurumItems.PRISMARINE_HELMET.get(),
                        YakurumItems.SPIDER_HELMET.get(),
                        YakurumItems.TRITON_HELMET.get(),
                        YakurumItems.SEA_SHELL_HELMET.get(),
                        YakurumItems.POSEIDON_CROWN.get(),
                        YakurumItems.DAMP_HELMET.get(),
                        YakurumItems.HADES_HELMET.get()
                );

        tag(ItemTags.CHEST_ARMOR_ENCHANTABLE)
                .add(YakurumItems.AQUAMARINE_CHESTPLATE.get(),
                        YakurumItems.HOCKEY_CHESTPLATE.get(),
                        YakurumItems.FROSTARCE_CHESTPLATE.get(),
                        YakurumItems.CORAL_CHESTPLATE.get(),
                        YakurumItems.WATER_CHESTPLATE.get(),
                        YakurumItems.CRYSTAL_CHESTPLATE.get(),
                        YakurumItems.GUARDIAN_CHESTPLATE.get(),
                        YakurumItems.PEARL_CHESTPLATE.get(),
                        YakurumItems.PRISMARINE_CHESTPLATE.get(),
                        YakurumItems.SPIDER_CHESTPLATE.get(),
                        YakurumItems.TRITON_CHESTPLATE.get(),
                        YakurumItems.SEA_SHELL_CHESTPLATE.get(),
                        YakurumItems.POSEIDON_HIMATION.get(),
                        YakurumItems.ANTICREEPER_CHESTPLATE.get(),
                        YakurumItems.PEARL_NECKLACE.get()
                );

        tag(ItemTags.LEG_ARMOR_ENCHANTABLE)
                .add(YakurumItems.AQUAMARINE_LEGGINGS.get(),
                        YakurumItems.HOCKEY_LEGGINGS.get(),
                        YakurumItems.FROSTARCE_LEGGINGS.get(),
                        YakurumItems.CORAL_LEGGINGS.get(),
                        YakurumItems.WATER_LEGGINGS.get(),
                        YakurumItems.CRYSTAL_LEGGINGS.get(),
                        YakurumItems.GUARDIAN_LEGGINGS.get(),
                        YakurumItems.PEARL_LEGGINGS.get(),
                        YakurumItems.PRISMARINE_LEGGINGS.get(),
                        YakurumItems.SPIDER_LEGGINGS.get(),
                        YakurumItems.TRITON_LEGGINGS.get(),
                        YakurumItems.SEA_SHELL_LEGGINGS.get(),
                        YakurumItems.POSEIDON_PEPLO.get()
                );

        tag(ItemTags.FOOT_ARMOR_ENCHANTABLE)
                .add(YakurumItems.AQUAMARINE_BOOTS.get(),
                        YakurumItems.HOCKEY_BOOTS.get(),
                        YakurumItems.FROSTARCE_BOOTS.get(),
                        YakurumItems.CORAL_BOOTS.get(),
                        YakurumItems.WATER_BOOTS.get(),
                        YakurumItems.CRYSTAL_BOOTS.get(),
                        YakurumItems.GUARDIAN_BOOTS.get(),
                        YakurumItems.PEARL_BOOTS.get(),
                        YakurumItems.PRISMARINE_BOOTS.get(),
                        YakurumItems.SPIDER_BOOTS.get(),
                        YakurumItems.TRITON_BOOTS.get(),
                        YakurumItems.SEA_SHELL_BOOTS.get(),
                        YakurumItems.POSEIDON_BOOTS.get(),
                        YakurumItems.RAINBOW_BOOTS.get(),
                        YakurumItems.OMEGA_BOOTS.get()
                );


        // Refers to YAKURUM_FROSTARCE_TOOLS before that tag is filled below. This works because
        // references resolve at load, so the group is the five frostarce tools plus these eight
        // entries, thirteen in all, including the horse armor, the fragment and the pearl block's
        // item.
        tag(YAKURUM_FROSTARCE_ITEMS)
                .addTags(YAKURUM_FROSTARCE_TOOLS)
                .add(YakurumItems.FROSTARCE_HELMET.get(),
                        YakurumItems.FROSTARCE_CHESTPLATE.get(),
                        YakurumItems.FROSTARCE_LEGGINGS.get(),
                        YakurumItems.FROSTARCE_BOOTS.get(),
                        YakurumItems.FROSTARCE_HORSE_ARMOR.get(),
                        YakurumItems.FROSTARCE_PEARL.get(),
                        YakurumItems.FROSTARCE_FRAGMENT.get(),
                        YakurumBlocks.FROSTARCE_PEARL_BLOCK.asItem()
                );

        // Tool subset of the frostarce group; a tool added here shows up in
        // YAKURUM_FROSTARCE_ITEMS without being listed there.
        tag(YAKURUM_FROSTARCE_TOOLS)
                .add(YakurumItems.FROSTARCE_SWORD.get(),
                        YakurumItems.FROSTARCE_PICKAXE.get(),
                        YakurumItems.FROSTARCE_AXE.get(),
                        YakurumItems.FROSTARCE_SHOVEL.get(),
                        YakurumItems.FROSTARCE_HOE.get()
                );

        // Water items nest three deep: this tag includes YAKURUM_WATER_WEAPONS, which includes
        // YAKURUM_WATER_TOOLS. It resolves to 6 tools plus 11 weapons plus the 9 entries listed
        // here, 26 in all, with armor, food, essence and the diamond block's item as direct
        // entries.
        tag(YAKURUM_WATER_ITEMS)
                .addTags(YAKURUM_WATER_WEAPONS)
                .add(YakurumItems.WATER_HELMET.get(),
                        YakurumItems.WATER_CHESTPLATE.get(),
                        YakurumItems.WATER_LEGGINGS.get(),
                        YakurumItems.WATER_BOOTS.get(),
                        YakurumItems.WATER_DIAMOND.get(),
                        YakurumItems.WATER_APPLE.get(),
                        YakurumItems.ENCHANTED_WATER_APPLE.get(),
                        YakurumItems.WATER_ESSENCE.get(),
                        YakurumBlocks.WATER_DIAMOND_BLOCK.asItem()
                );

        // WATER_SCYTHE and WATER_BATTLEAXE are not listed here; they come in through
        // YAKURUM_WATER_TOOLS, so each inner item is declared in one place only.
        tag(YAKURUM_WATER_WEAPONS)
                .addTags(YAKURUM_WATER_TOOLS)
                .add(YakurumItems.WATER_SWORD.get(),
                        YakurumItems.BIG_WATER_BLADE.get(),
                        YakurumItems.WATER_NEEDLE.get(),
                        YakurumItems.WATER_BOW.get(),
                        YakurumItems.WATER_SHURIKEN.get(),
                        YakurumItems.WATER_SHIELD.get(),
                        YakurumItems.WATER_DAGGER.get(),
                        YakurumItems.WATER_KATANA.get(),
                        YakurumItems.WATER_CROSSBOW.get(),
                        YakurumItems.WATER_TRIPLE_LONGBOW.get(),
                        YakurumItems.WATER_GUN.get()
                );

        // Innermost water tag: the four standard tools plus the battleaxe and scythe, which are
        // also in AXES and HOES respectively.
        tag(YAKURUM_WATER_TOOLS)
                .add(YakurumItems.WATER_PICKAXE.get(),
                        YakurumItems.WATER_AXE.get(),
                        YakurumItems.WATER_SHOVEL.get(),
                        YakurumItems.WATER_HOE.get(),
                        YakurumItems.WATER_BATTLEAXE.get(),
                        YakurumItems.WATER_SCYTHE.get()
                );

        // Only three hockey pieces are dyeable; HOCKEY_BOOTS is in the foot armor tags but not in
        // this one.
        tag(ItemTags.DYEABLE)
                .add(YakurumItems.HOCKEY_HELMET.get(),
                        YakurumItems.HOCKEY_CHESTPLATE.get(),
                        YakurumItems.HOCKEY_LEGGINGS.get()
                );


        // Raw fish only. CAT_FOOD below repeats these four and adds cooked paiche, cooked cod and
        // SUSHI, for seven entries.
        tag(ItemTags.FISHES)
                .add(YakurumItems.ANCHOVY.get(),
                        YakurumItems.GOLDEN_FISH.get(),
                        YakurumItems.PAICHE.get(),
                        YakurumItems.YELLOW_COD.get()
                );


        tag(ItemTags.CAT_FOOD)
                .add(YakurumItems.ANCHOVY.get(),
                        YakurumItems.GOLDEN_FISH.get(),
                        YakurumItems.PAICHE.get(),
                        YakurumItems.COOKED_PAICHE.get(),
                        YakurumItems.YELLOW_COD.get(),
                        YakurumItems.COOKED_YELLOW_COD.get(),
                        YakurumItems.SUSHI.get()
                );


        // ANGEL_WINGS is in no slot armor tag here, so this entry and the durability one above are
        // the only enchantment tags it gets from this provider.
        tag(ItemTags.EQUIPPABLE_ENCHANTABLE)
                .add(YakurumItems.ANGEL_WINGS.get());

    }
}
