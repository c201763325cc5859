/*
 * Deferred registry of the codecs for the mod's custom enchantment entity effects under the
 * yakurum namespace. Each entry maps an id to the static CODEC of an effect class, so enchantment
 * definitions using those effects can be encoded and decoded; hydroefficiency needs no entry
 * because it uses the built-in attribute effect. register must be called with the mod event bus
 * for the entries to be added when the registry is built.
 */
package com.norrofen.yakurum.enchantment;

import com.mojang.serialization.MapCodec;
import com.norrofen.yakurum.enchantment.enchantments.AquaticAspectEnchantment;
import com.norrofen.yakurum.enchantment.enchantments.ArcticAspectEnchantment;
import com.norrofen.yakurum.enchantment.enchantments.BlastArrowEnchantment;
import com.norrofen.yakurum.enchantment.enchantments.FrostbiteEnchantment;
import com.norrofen.yakurum.enchantment.enchantments.MaritimeRestorationEnchantment;

import java.util.function.Supplier;

import net.minecraft.core.registries.Registries;
import net.minecraft.world.item.enchantment.effects.EnchantmentEntityEffect;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.neoforge.registries.DeferredRegister;

public class YakurumEnchantmentEffects {
    public static final DeferredRegister<MapCodec<? extends  EnchantmentEntityEffect>> ENTITY_ENCHANTMENT_EFFECTS =
            DeferredRegister.create(Registries.ENCHANTMENT_ENTITY_EFFECT_TYPE, "yakurum");


    /**
     * Each codec lambda runs only at registration, and these suppliers resolve only after that
     * registry event has run.
     */
    public static final Supplier<MapCodec<? extends EnchantmentEntityEffect>> ARCTIC_ASPECT = ENTITY_ENCHANTMENT_EFFECTS.register("arctic_aspect", () -> ArcticAspectEnchantment.CODEC);
    public static final Supplier<MapCodec<? extends EnchantmentEntityEffect>> AQUATIC_ASPECT = ENTITY_ENCHANTMENT_EFFECTS.register("aquatic_aspect", () -> AquaticAspectEnchantment.CODEC);
    public static final Supplier<MapCodec<? extends EnchantmentEntityEffect>> FROSTBITE = ENTITY_ENCHANTMENT_EFFECTS.register("frostbite", () -> FrostbiteEnchantment.CODEC);
    public static final Supplier<MapCodec<? extends EnchantmentEntityEffect>> MARITIME_RESTORATION = ENTITY_ENCHANTMENT_EFFECTS.register("maritime_restoration", () -> MaritimeRestorationEnchantment.CODEC);
    public static final Supplier<MapCodec<? extends EnchantmentEntityEffect>> BLAST_ARROW = ENTITY_ENCHANTMENT_EFFECTS.register("blast_arrow", () -> BlastArrowEnchantment.CODEC);

    public static void register(IEventBus eventBus) {
        ENTITY_ENCHANTMENT_EFFECTS.register(eventBus);
    }
}
