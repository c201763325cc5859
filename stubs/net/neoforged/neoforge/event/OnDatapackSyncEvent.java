// Stand-in for NeoForge: posted when the server sends its data to joining players.
package net.neoforged.neoforge.event;

import java.util.LinkedHashSet;
import java.util.Set;

import net.minecraft.world.item.crafting.RecipeType;
import net.neoforged.bus.api.Event;

public class OnDatapackSyncEvent extends Event {
    private final Set<RecipeType<?>> recipeTypesToSend = new LinkedHashSet<>();

    public void sendRecipes(RecipeType<?>... types) {
        this.recipeTypesToSend.addAll(Set.of(types));
    }

    public Set<RecipeType<?>> getRecipeTypesToSend() {
        return this.recipeTypesToSend;
    }
}
