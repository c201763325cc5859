/*
 * A custom ingredient that matches only an empty slot. It is kept as one shared instance whose
 * codec has no fields and always decodes to that instance. It lists no items and shows an empty
 * slot display, so a recipe can use it to require that a slot stay empty.
 */
package com.norrofen.yakurum.utils;

import com.mojang.serialization.MapCodec;
import com.norrofen.yakurum.init.YakurumIngredients;

import java.util.stream.Stream;

import net.minecraft.core.Holder;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.crafting.display.SlotDisplay;
import net.neoforged.neoforge.common.crafting.ICustomIngredient;
import net.neoforged.neoforge.common.crafting.IngredientType;

import org.jetbrains.annotations.NotNull;

public class EmptyIngredient implements ICustomIngredient {

    public static final EmptyIngredient INSTANCE = new EmptyIngredient();
    public static final MapCodec<EmptyIngredient> CODEC = MapCodec.unit(INSTANCE);

    private EmptyIngredient() {}

    @Override
    public boolean test(ItemStack stack) {
        // An empty stack passes and any stack holding an item fails.
        return stack.isEmpty();
    }

    @Override
    public @NotNull Stream<Holder<Item>> items() {
        return Stream.empty();
    }

    @Override
    public boolean isSimple() {
        return true;
    }

    @Override
    public @NotNull IngredientType<?> getType() {
        return YakurumIngredients.EMPTY.get();
    }

    @Override
    public @NotNull SlotDisplay display() {
        return SlotDisplay.Empty.INSTANCE;
    }
}
