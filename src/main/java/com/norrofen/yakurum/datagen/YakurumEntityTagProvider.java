/*
 * Generates entity type tag data during data generation, placing the mod's entity types into
 * NeoForge common tags, vanilla behaviour tags and one mod tag. Each tag(...) call returns an
 * appender for one tag key, and add(...) appends entries to it. One type can be listed under
 * several tags, because each tag is built separately. Mod entries are resolved through get() at
 * the moment addTags runs, so their entity types must already be registered by then.
 */
package com.norrofen.yakurum.datagen;

import com.norrofen.yakurum.init.YakurumEntities;
import com.norrofen.yakurum.init.YakurumTags;

import java.util.concurrent.CompletableFuture;

import net.minecraft.core.HolderLookup;
import net.minecraft.data.PackOutput;
import net.minecraft.data.tags.EntityTypeTagsProvider;
import net.minecraft.tags.EntityTypeTags;
import net.minecraft.world.entity.EntityType;
import net.neoforged.neoforge.common.Tags;

import org.jetbrains.annotations.NotNull;

public class YakurumEntityTagProvider extends EntityTypeTagsProvider {


    public YakurumEntityTagProvider(PackOutput output, CompletableFuture<HolderLookup.Provider> provider) {
        // Passes yakurum as the mod id, which is the namespace for tags this provider owns.
        super(output, provider, "yakurum");
    }
    @Override
    protected void addTags(HolderLookup.@NotNull Provider provider) {

        // Uses the NeoForge common bosses tag, which is shared across mods, rather than a vanilla
        // tag.
        tag(Tags.EntityTypes.BOSSES).add(YakurumEntities.WITHER_GUARDIAN.get(), YakurumEntities.KRAKEN.get(), YakurumEntities.ANCIENT_GUARDIAN.get(), YakurumEntities.KING_TRITON.get(), YakurumEntities.POSEIDON.get(), YakurumEntities.WATER_MASTER.get());
        // The harpoon is listed with the two arrow types in the vanilla arrows tag.
        tag(EntityTypeTags.ARROWS).add(YakurumEntities.AQUATIC_ARROW_ENTITY.get(), YakurumEntities.NAUTICAL_ARROW_ENTITY.get(), YakurumEntities.HARPOON_ENTITY.get());
        // Adds these eleven thrown or shot types to the vanilla impact projectiles tag.
        tag(EntityTypeTags.IMPACT_PROJECTILES).add(YakurumEntities.WATER_BALL_ENTITY.get(), YakurumEntities.BUBBLE_BALL_ENTITY.get(), YakurumEntities.FANTASIA_BALL_ENTITY.get(), YakurumEntities.SEA_STAR_ENTITY.get(), YakurumEntities.WATER_SHURIKEN_ENTITY.get(), YakurumEntities.ASTRAL_STAR_ENTITY.get(), YakurumEntities.THROWABLE_COBWEB_ENTITY.get(), YakurumEntities.INK_BALL_ENTITY.get(), YakurumEntities.ICE_BALL_ENTITY.get(), YakurumEntities.TNT_GRENADE_ENTITY.get(), YakurumEntities.ZEUS_THUNDER_ENTITY.get());

        // The frozen zombie and the icy creeper are also in the frostarce tag below. This vanilla
        // tag is the one that exempts them from freezing damage.
        tag(EntityTypeTags.FREEZE_IMMUNE_ENTITY_TYPES).add(YakurumEntities.FROZEN_ZOMBIE.get(), YakurumEntities.ICY_CREEPER.get());

        // Lets frogs treat the tropical slime as prey, as they do vanilla slimes.
        tag(EntityTypeTags.FROG_FOOD).add(YakurumEntities.TROPICAL_SLIME.get());
        tag(EntityTypeTags.SKELETONS).add(YakurumEntities.SKELETON_GUARDIAN.get(), YakurumEntities.WITHER_SKELETON_GUARDIAN.get(), YakurumEntities.PIRATE_SKELETON.get(), YakurumEntities.SUNKEN_SKELETON.get());

        tag(EntityTypeTags.UNDEAD).add(YakurumEntities.WITHER_GUARDIAN.get());
        tag(EntityTypeTags.ZOMBIES).add(YakurumEntities.ZOMBIE_GUARDIAN.get(), YakurumEntities.FROZEN_ZOMBIE.get(), YakurumEntities.DROWNED_VILLAGER.get());
        // Puts the infernal guardian among the types that take extra damage from freezing.
        tag(EntityTypeTags.FREEZE_HURTS_EXTRA_TYPES).add(YakurumEntities.INFERNAL_GUARDIAN.get());

        tag(EntityTypeTags.FALL_DAMAGE_IMMUNE).add(YakurumEntities.AQUAMARINE_GOLEM.get(), YakurumEntities.CORAL_GOLEM.get(), YakurumEntities.PEARL_GOLEM.get(), YakurumEntities.PRISMARINE_GOLEM.get(), YakurumEntities.SEA_SHELL_GOLEM.get(), YakurumEntities.FLYING_GUARDIAN.get(), YakurumEntities.WITHER_GUARDIAN.get(), YakurumEntities.ANCIENT_GUARDIAN.get(), YakurumEntities.ASTRAL_CREEPER.get());
        // The next tag repeats this whole list in the same order, after four extra leading types.
        // An edit here does not carry over to it.
        tag(EntityTypeTags.AQUATIC).add(YakurumEntities.ROBOT_GUARDIAN.get(), YakurumEntities.BIPED_GUARDIAN.get(), YakurumEntities.WITHER_GUARDIAN.get(), YakurumEntities.INFERNAL_GUARDIAN.get(), YakurumEntities.WITHER_SKELETON_GUARDIAN.get(), YakurumEntities.ANCIENT_GUARDIAN.get(), YakurumEntities.ENDER_GUARDIAN.get(), YakurumEntities.QUICK_GUARDIAN.get(),  YakurumEntities.SHINY_GUARDIAN.get(), YakurumEntities.ZOMBIE_GUARDIAN.get(), YakurumEntities.FROZEN_GUARDIAN.get(), YakurumEntities.CREEPER_GUARDIAN.get(), YakurumEntities.FLYING_GUARDIAN.get(), YakurumEntities.MINI_GUARDIAN.get(), YakurumEntities.SKELETON_GUARDIAN.get(), YakurumEntities.OCTOPUS.get(), YakurumEntities.CECAELIA.get(), YakurumEntities.KRAKEN.get(), YakurumEntities.ANCHOVY.get(), YakurumEntities.GOLDEN_FISH.get(), YakurumEntities.PAICHE.get(), YakurumEntities.YELLOW_COD.get(), YakurumEntities.GUARDIAN_EYE.get(), YakurumEntities.TRITON.get(), YakurumEntities.POSEIDON.get(), YakurumEntities.KING_TRITON.get(), YakurumEntities.WATER_MASTER.get());

        // The four leading types can breathe under water without being tagged aquatic.
        tag(EntityTypeTags.CAN_BREATHE_UNDER_WATER).add(YakurumEntities.SUNKEN_SKELETON.get(), YakurumEntities.DAMP.get(), YakurumEntities.OCTOPUS.get(), YakurumEntities.WATER_SPIDER.get(), YakurumEntities.ROBOT_GUARDIAN.get(), YakurumEntities.BIPED_GUARDIAN.get(), YakurumEntities.WITHER_GUARDIAN.get(), YakurumEntities.INFERNAL_GUARDIAN.get(), YakurumEntities.WITHER_SKELETON_GUARDIAN.get(), YakurumEntities.ANCIENT_GUARDIAN.get(), YakurumEntities.ENDER_GUARDIAN.get(), YakurumEntities.QUICK_GUARDIAN.get(),  YakurumEntities.SHINY_GUARDIAN.get(), YakurumEntities.ZOMBIE_GUARDIAN.get(), YakurumEntities.FROZEN_GUARDIAN.get(), YakurumEntities.CREEPER_GUARDIAN.get(), YakurumEntities.FLYING_GUARDIAN.get(), YakurumEntities.MINI_GUARDIAN.get(), YakurumEntities.SKELETON_GUARDIAN.get(), YakurumEntities.OCTOPUS.get(), YakurumEntities.CECAELIA.get(), YakurumEntities.KRAKEN.get(), YakurumEntities.ANCHOVY.get(), YakurumEntities.GOLDEN_FISH.get(), YakurumEntities.PAICHE.get(), YakurumEntities.YELLOW_COD.get(), YakurumEntities.GUARDIAN_EYE.get(), YakurumEntities.TRITON.get(), YakurumEntities.POSEIDON.get(), YakurumEntities.KING_TRITON.get(), YakurumEntities.WATER_MASTER.get());

        // This mod tag mixes mod types with the vanilla stray. STRAY is already an EntityType
        // constant, so it takes no get() call.
        tag(YakurumTags.Entities.FROSTARCE_ENTITY).add(YakurumEntities.FROZEN_GUARDIAN.get(), YakurumEntities.FROZEN_ZOMBIE.get(), YakurumEntities.ICY_CREEPER.get(), EntityType.STRAY);

    }
}
