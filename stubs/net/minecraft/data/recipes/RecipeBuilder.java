// Stand-in for Minecraft: builds one recipe and hands it to a recipe output, by default under its result's id.
package net.minecraft.data.recipes;

import net.minecraft.advancements.Criterion;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.crafting.Recipe;
import net.minecraft.world.level.ItemLike;

import org.jetbrains.annotations.Nullable;

public interface RecipeBuilder {
    RecipeBuilder unlockedBy(String name, Criterion<?> criterion);

    RecipeBuilder group(@Nullable String group);

    Item getResult();

    void save(RecipeOutput output, ResourceKey<Recipe<?>> key);

    default void save(RecipeOutput output) {
        this.save(output, ResourceKey.create(Registries.RECIPE, getDefaultRecipeId(this.getResult())));
    }

    default void save(RecipeOutput output, String name) {
        ResourceKey<Recipe<?>> key = ResourceKey.create(Registries.RECIPE, ResourceLocation.parse(name));
        if (key.location().equals(getDefaultRecipeId(this.getResult()))) {
            throw new IllegalStateException("Recipe " + name + " should remove its 'save' argument as it is equal to default one");
        }
        this.save(output, key);
    }

    static ResourceLocation getDefaultRecipeId(ItemLike item) {
        return BuiltInRegistries.ITEM.getKey(item.asItem());
    }
}
