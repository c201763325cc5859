// Stand-in for Minecraft: the vanilla sounds the mod uses.
package net.minecraft.sounds;

import net.minecraft.core.Holder;
import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;

/**
 * Registers each listed sound once, when the class is first loaded, in the built-in sound registry
 * under the vanilla namespace, with an id made from its name and a variable range. The constants
 * typed as holders keep the registry's reference, and the plain ones keep only the sound taken
 * from it, so every constant is registered the same way. Only the sounds named here exist in this
 * stub, unlike the game's class, which registers every vanilla sound.
 */
public final class SoundEvents {
    public static final Holder.Reference<SoundEvent> ARMOR_EQUIP_DIAMOND = registerForHolder("armor_equip_diamond");
    public static final Holder.Reference<SoundEvent> ARMOR_EQUIP_ELYTRA = registerForHolder("armor_equip_elytra");
    public static final Holder.Reference<SoundEvent> ARMOR_EQUIP_GENERIC = registerForHolder("armor_equip_generic");
    public static final Holder.Reference<SoundEvent> ARMOR_EQUIP_GOLD = registerForHolder("armor_equip_gold");
    public static final Holder.Reference<SoundEvent> ARMOR_EQUIP_IRON = registerForHolder("armor_equip_iron");
    public static final Holder.Reference<SoundEvent> ARMOR_EQUIP_LEATHER = registerForHolder("armor_equip_leather");
    public static final Holder.Reference<SoundEvent> ARMOR_EQUIP_NETHERITE = registerForHolder("armor_equip_netherite");
    public static final Holder.Reference<SoundEvent> ARMOR_EQUIP_TURTLE = registerForHolder("armor_equip_turtle");
    public static final SoundEvent ARROW_HIT = register("arrow_hit");
    public static final SoundEvent ARROW_SHOOT = register("arrow_shoot");
    public static final SoundEvent AXE_SCRAPE = register("axe_scrape");
    public static final SoundEvent AXE_STRIP = register("axe_strip");
    public static final SoundEvent AXE_WAX_OFF = register("axe_wax_off");
    public static final SoundEvent BUCKET_EMPTY = register("bucket_empty");
    public static final SoundEvent BUCKET_EMPTY_FISH = register("bucket_empty_fish");
    public static final SoundEvent BUCKET_FILL = register("bucket_fill");
    public static final SoundEvent BUCKET_FILL_POWDER_SNOW = register("bucket_fill_powder_snow");
    public static final SoundEvent COD_FLOP = register("cod_flop");
    public static final SoundEvent CORAL_BLOCK_PLACE = register("coral_block_place");
    public static final SoundEvent CREEPER_PRIMED = register("creeper_primed");
    public static final SoundEvent CROSSBOW_HIT = register("crossbow_hit");
    public static final SoundEvent DROWNED_AMBIENT = register("drowned_ambient");
    public static final SoundEvent DROWNED_AMBIENT_WATER = register("drowned_ambient_water");
    public static final SoundEvent DROWNED_DEATH = register("drowned_death");
    public static final SoundEvent DROWNED_DEATH_WATER = register("drowned_death_water");
    public static final SoundEvent DROWNED_HURT = register("drowned_hurt");
    public static final SoundEvent DROWNED_HURT_WATER = register("drowned_hurt_water");
    public static final SoundEvent DROWNED_SHOOT = register("drowned_shoot");
    public static final SoundEvent DROWNED_STEP = register("drowned_step");
    public static final SoundEvent DROWNED_SWIM = register("drowned_swim");
    public static final SoundEvent ELYTRA_FLYING = register("elytra_flying");
    public static final SoundEvent ENDERMAN_TELEPORT = register("enderman_teleport");
    public static final SoundEvent EXPERIENCE_ORB_PICKUP = register("experience_orb_pickup");
    public static final SoundEvent FIRECHARGE_USE = register("firecharge_use");
    public static final SoundEvent FIRE_EXTINGUISH = register("fire_extinguish");
    public static final SoundEvent FISHING_BOBBER_RETRIEVE = register("fishing_bobber_retrieve");
    public static final SoundEvent FISHING_BOBBER_THROW = register("fishing_bobber_throw");
    public static final SoundEvent FURNACE_FIRE_CRACKLE = register("furnace_fire_crackle");
    public static final SoundEvent GENERIC_SWIM = register("generic_swim");
    public static final SoundEvent GUARDIAN_AMBIENT = register("guardian_ambient");
    public static final SoundEvent GUARDIAN_AMBIENT_LAND = register("guardian_ambient_land");
    public static final SoundEvent GUARDIAN_ATTACK = register("guardian_attack");
    public static final SoundEvent GUARDIAN_DEATH = register("guardian_death");
    public static final SoundEvent GUARDIAN_DEATH_LAND = register("guardian_death_land");
    public static final SoundEvent GUARDIAN_FLOP = register("guardian_flop");
    public static final SoundEvent GUARDIAN_HURT = register("guardian_hurt");
    public static final SoundEvent GUARDIAN_HURT_LAND = register("guardian_hurt_land");
    public static final SoundEvent HOE_TILL = register("hoe_till");
    public static final SoundEvent INK_SAC_USE = register("ink_sac_use");
    public static final SoundEvent IRON_GOLEM_ATTACK = register("iron_golem_attack");
    public static final SoundEvent IRON_GOLEM_DAMAGE = register("iron_golem_damage");
    public static final SoundEvent IRON_GOLEM_DEATH = register("iron_golem_death");
    public static final SoundEvent IRON_GOLEM_HURT = register("iron_golem_hurt");
    public static final SoundEvent IRON_GOLEM_REPAIR = register("iron_golem_repair");
    public static final SoundEvent ITEM_FRAME_ADD_ITEM = register("item_frame_add_item");
    public static final SoundEvent ITEM_FRAME_REMOVE_ITEM = register("item_frame_remove_item");
    public static final SoundEvent LIGHTNING_BOLT_THUNDER = register("lightning_bolt_thunder");
    public static final SoundEvent PLAYER_SPLASH = register("player_splash");
    public static final SoundEvent SALMON_FLOP = register("salmon_flop");
    public static final Holder.Reference<SoundEvent> SHIELD_BLOCK = registerForHolder("shield_block");
    public static final Holder.Reference<SoundEvent> SHIELD_BREAK = registerForHolder("shield_break");
    public static final SoundEvent SHOVEL_FLATTEN = register("shovel_flatten");
    public static final SoundEvent SKELETON_AMBIENT = register("skeleton_ambient");
    public static final SoundEvent SKELETON_CONVERTED_TO_STRAY = register("skeleton_converted_to_stray");
    public static final SoundEvent SKELETON_DEATH = register("skeleton_death");
    public static final SoundEvent SKELETON_HURT = register("skeleton_hurt");
    public static final SoundEvent SKELETON_SHOOT = register("skeleton_shoot");
    public static final SoundEvent SKELETON_STEP = register("skeleton_step");
    public static final SoundEvent SNOWBALL_THROW = register("snowball_throw");
    public static final SoundEvent SPONGE_ABSORB = register("sponge_absorb");
    public static final SoundEvent SQUID_AMBIENT = register("squid_ambient");
    public static final SoundEvent SQUID_DEATH = register("squid_death");
    public static final SoundEvent SQUID_HURT = register("squid_hurt");
    public static final SoundEvent TNT_PRIMED = register("tnt_primed");
    public static final SoundEvent TOTEM_USE = register("totem_use");
    public static final SoundEvent TRIDENT_HIT = register("trident_hit");
    public static final SoundEvent TRIDENT_HIT_GROUND = register("trident_hit_ground");
    public static final Holder.Reference<SoundEvent> TRIDENT_THROW = registerForHolder("trident_throw");
    public static final SoundEvent TROPICAL_FISH_AMBIENT = register("tropical_fish_ambient");
    public static final SoundEvent TROPICAL_FISH_DEATH = register("tropical_fish_death");
    public static final SoundEvent TROPICAL_FISH_FLOP = register("tropical_fish_flop");
    public static final SoundEvent TROPICAL_FISH_HURT = register("tropical_fish_hurt");
    public static final SoundEvent VILLAGER_WORK_FISHERMAN = register("villager_work_fisherman");
    public static final SoundEvent WATER_AMBIENT = register("water_ambient");
    public static final SoundEvent WET_SPONGE_DRIES = register("wet_sponge_dries");
    public static final SoundEvent ZOMBIE_CONVERTED_TO_DROWNED = register("zombie_converted_to_drowned");

    private SoundEvents() {
    }

    private static SoundEvent register(String name) {
        return registerForHolder(name).value();
    }

    private static Holder.Reference<SoundEvent> registerForHolder(String name) {
        ResourceLocation id = ResourceLocation.withDefaultNamespace(name);
        return Registry.registerForHolder(BuiltInRegistries.SOUND_EVENT, id, SoundEvent.createVariableRangeEvent(id));
    }
}
