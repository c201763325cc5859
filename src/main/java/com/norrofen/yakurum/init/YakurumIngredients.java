/*
 * Registers one custom ingredient type, yakurum:empty, bound to EmptyIngredient.CODEC, so that
 * recipe data naming that type is decoded into an EmptyIngredient.
 */
package com.norrofen.yakurum.init;

import com.norrofen.yakurum.utils.EmptyIngredient;

import net.neoforged.bus.api.IEventBus;
import net.neoforged.neoforge.common.crafting.IngredientType;
import net.neoforged.neoforge.registries.DeferredHolder;
import net.neoforged.neoforge.registries.DeferredRegister;
import net.neoforged.neoforge.registries.NeoForgeRegistries;

public class YakurumIngredients {
	public static final DeferredRegister<IngredientType<?>> INGREDIENT_TYPES = DeferredRegister.create(NeoForgeRegistries.INGREDIENT_TYPES, "yakurum");
	
	//Empty Ingredient
    public static final DeferredHolder<IngredientType<?>, IngredientType<EmptyIngredient>> EMPTY = INGREDIENT_TYPES.register("empty", () -> new IngredientType<EmptyIngredient>(EmptyIngredient.CODEC));
	
    /**
     * Without this call on the mod event bus the type is never added, and recipes naming
     * yakurum:empty cannot be decoded.
     */
    public static void register(IEventBus eventBus) {
        INGREDIENT_TYPES.register(eventBus);
    }
}
