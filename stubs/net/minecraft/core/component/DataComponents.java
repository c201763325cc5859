// Stand-in for Minecraft: the vanilla data component types.
package net.minecraft.core.component;

import com.mojang.serialization.Codec;

import java.util.function.UnaryOperator;

import net.minecraft.core.Holder;
import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.util.Unit;
import net.minecraft.world.food.FoodProperties;
import net.minecraft.world.item.JukeboxSong;
import net.minecraft.world.item.Rarity;
import net.minecraft.world.item.alchemy.PotionContents;
import net.minecraft.world.item.component.BlocksAttacks;
import net.minecraft.world.item.component.ChargedProjectiles;
import net.minecraft.world.item.component.Consumable;
import net.minecraft.world.item.component.CustomData;
import net.minecraft.world.item.component.DamageResistant;
import net.minecraft.world.item.component.DyedItemColor;
import net.minecraft.world.item.component.ItemAttributeModifiers;
import net.minecraft.world.item.component.Tool;
import net.minecraft.world.item.component.Weapon;
import net.minecraft.world.item.enchantment.Enchantable;
import net.minecraft.world.item.enchantment.ItemEnchantments;
import net.minecraft.world.item.equipment.Equippable;
import net.minecraft.world.item.equipment.trim.ArmorTrim;

public final class DataComponents {
    /**
     * Minecraft limits stack size to 1 through 99, max damage to positive ints and damage to
     * non-negative ints, and syncs all three, but here Codec.INT takes any int and no stream codec
     * is set.
     */
    public static final DataComponentType<Integer> MAX_STACK_SIZE = register("max_stack_size", builder -> builder.persistent(Codec.INT));
    public static final DataComponentType<Integer> MAX_DAMAGE = register("max_damage", builder -> builder.persistent(Codec.INT));
    public static final DataComponentType<Integer> DAMAGE = register("damage", builder -> builder.persistent(Codec.INT));
    /**
     * From here on no codec is set, so codec() gives null, while each of these types in Minecraft
     * has both a saving codec and a syncing codec.
     */
    public static final DataComponentType<Component> CUSTOM_NAME = register("custom_name", builder -> builder);
    public static final DataComponentType<Rarity> RARITY = register("rarity", builder -> builder);
    public static final DataComponentType<ItemEnchantments> ENCHANTMENTS = register("enchantments", builder -> builder);
    public static final DataComponentType<ItemEnchantments> STORED_ENCHANTMENTS = register("stored_enchantments", builder -> builder);
    public static final DataComponentType<PotionContents> POTION_CONTENTS = register("potion_contents", builder -> builder);
    public static final DataComponentType<FoodProperties> FOOD = register("food", builder -> builder);
    public static final DataComponentType<Consumable> CONSUMABLE = register("consumable", builder -> builder);
    public static final DataComponentType<DamageResistant> DAMAGE_RESISTANT = register("damage_resistant", builder -> builder);
    public static final DataComponentType<ItemAttributeModifiers> ATTRIBUTE_MODIFIERS = register("attribute_modifiers", builder -> builder);
    public static final DataComponentType<Enchantable> ENCHANTABLE = register("enchantable", builder -> builder);
    public static final DataComponentType<Equippable> EQUIPPABLE = register("equippable", builder -> builder);
    public static final DataComponentType<ResourceKey<JukeboxSong>> JUKEBOX_PLAYABLE = register("jukebox_playable", builder -> builder);
    public static final DataComponentType<Tool> TOOL = register("tool", builder -> builder);
    public static final DataComponentType<Weapon> WEAPON = register("weapon", builder -> builder);
    public static final DataComponentType<Unit> GLIDER = register("glider", builder -> builder);
    public static final DataComponentType<BlocksAttacks> BLOCKS_ATTACKS = register("blocks_attacks", builder -> builder);
    public static final DataComponentType<Holder<SoundEvent>> BREAK_SOUND = register("break_sound", builder -> builder);
    public static final DataComponentType<ChargedProjectiles> CHARGED_PROJECTILES = register("charged_projectiles", builder -> builder);
    public static final DataComponentType<CustomData> BUCKET_ENTITY_DATA = register("bucket_entity_data", builder -> builder);
    public static final DataComponentType<DyedItemColor> DYED_COLOR = register("dyed_color", builder -> builder);
    public static final DataComponentType<ArmorTrim> TRIM = register("trim", builder -> builder);

    private DataComponents() {
    }

    private static <T> DataComponentType<T> register(String name, UnaryOperator<DataComponentType.Builder<T>> builder) {
        return Registry.register(BuiltInRegistries.DATA_COMPONENT_TYPE, ResourceLocation.withDefaultNamespace(name), builder.apply(DataComponentType.builder()).build());
    }
}
