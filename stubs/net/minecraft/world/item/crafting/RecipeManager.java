// Stand-in for Minecraft: the server's recipes, looked up by type and input.
package net.minecraft.world.item.crafting;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Map;
import java.util.Optional;

import net.minecraft.core.HolderLookup;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.RegistryDataLoader;
import net.minecraft.resources.RegistryOps;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.packs.resources.MultiPackResourceManager;
import net.minecraft.world.level.Level;

public class RecipeManager {
    private final HolderLookup.Provider registries;
    private RecipeMap recipes = RecipeMap.EMPTY;

    public RecipeManager(HolderLookup.Provider registries) {
        this.registries = registries;
    }

    public void replaceRecipes(Collection<RecipeHolder<?>> recipes) {
        this.recipes = RecipeMap.create(recipes);
    }

    /** Reads every recipe of the data packs (data/<namespace>/recipe/<path>.json) with the codec of its serializer. */
    @SuppressWarnings("unchecked")
    public void load(MultiPackResourceManager resources) {
        List<RecipeHolder<?>> loaded = new ArrayList<>();
        for (Map.Entry<ResourceLocation, JsonElement> file : resources.listJson(RegistryDataLoader.registryDirPath(Registries.RECIPE)).entrySet()) {
            try {
                JsonObject json = file.getValue().getAsJsonObject();
                ResourceLocation type = ResourceLocation.parse(json.get("type").getAsString());
                RecipeSerializer<?> serializer = BuiltInRegistries.RECIPE_SERIALIZER.getOptional(type)
                        .orElseThrow(() -> new IllegalStateException("Unknown recipe serializer " + type));
                Recipe<?> recipe = RegistryOps.withLookup(this.registries, () -> serializer.codec().decode(json));
                loaded.add(new RecipeHolder<>(ResourceKey.create(Registries.RECIPE, file.getKey()), recipe));
            } catch (RuntimeException e) {
                // One unreadable recipe aborts the whole load here, whereas Minecraft logs the
                // error and skips only that recipe.
                throw new IllegalStateException("Cannot read recipe " + file.getKey(), e);
            }
        }
        this.replaceRecipes(loaded);
    }

    public RecipeMap recipeMap() {
        return this.recipes;
    }

    public <I extends RecipeInput, T extends Recipe<I>> Optional<RecipeHolder<T>> getRecipeFor(RecipeType<T> type, I input, Level level) {
        return this.recipes.getRecipesFor(type, input, level).findFirst();
    }
}
