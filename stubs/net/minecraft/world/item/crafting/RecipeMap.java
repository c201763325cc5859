// Stand-in for Minecraft: recipes grouped by type.
package net.minecraft.world.item.crafting;

import java.util.ArrayList;
import java.util.Collection;
import java.util.IdentityHashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Stream;

import net.minecraft.world.level.Level;

public class RecipeMap {
    public static final RecipeMap EMPTY = new RecipeMap(List.of());

    private final Map<RecipeType<?>, List<RecipeHolder<?>>> byType = new IdentityHashMap<>();

    private RecipeMap(Collection<RecipeHolder<?>> recipes) {
        for (RecipeHolder<?> recipe : recipes) {
            this.byType.computeIfAbsent(recipe.value().getType(), type -> new ArrayList<>()).add(recipe);
        }
    }

    public static RecipeMap create(Collection<RecipeHolder<?>> recipes) {
        return new RecipeMap(recipes);
    }

    @SuppressWarnings("unchecked")
    public <I extends RecipeInput, T extends Recipe<I>> Collection<RecipeHolder<T>> byType(RecipeType<T> type) {
        return (Collection<RecipeHolder<T>>) (Collection<?>) this.byType.getOrDefault(type, List.of());
    }

    public <I extends RecipeInput, T extends Recipe<I>> Stream<RecipeHolder<T>> getRecipesFor(RecipeType<T> type, I input, Level level) {
        // There is no empty-input check: Minecraft yields no recipes for an empty input, while
        // this stub still tests every recipe of the type.
        return this.byType(type).stream().filter(recipe -> recipe.value().matches(input, level));
    }
}
