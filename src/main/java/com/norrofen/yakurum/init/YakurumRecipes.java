/*
 * Registers the abyssal altar recipe type and its serializer, and asks the server to include that
 * type when datapack recipes are synced to clients. On the client it stores the received recipe
 * map in the static recipes field. That field holds a map from the time recipes arrive until the
 * player logs out, and is null otherwise, so every reader must check for null.
 */
package com.norrofen.yakurum.init;

import com.norrofen.yakurum.recipes.AbyssalAltarRecipe;

import net.minecraft.core.registries.Registries;
import net.minecraft.world.item.crafting.RecipeMap;
import net.minecraft.world.item.crafting.RecipeSerializer;
import net.minecraft.world.item.crafting.RecipeType;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.client.event.ClientPlayerNetworkEvent;
import net.neoforged.neoforge.client.event.RecipesReceivedEvent;
import net.neoforged.neoforge.event.OnDatapackSyncEvent;
import net.neoforged.neoforge.registries.DeferredHolder;
import net.neoforged.neoforge.registries.DeferredRegister;

@EventBusSubscriber
public class YakurumRecipes {

    public static final DeferredRegister<RecipeSerializer<?>> SERIALIZERS = DeferredRegister.create(Registries.RECIPE_SERIALIZER, "yakurum");
    public static final DeferredRegister<RecipeType<?>> TYPES = DeferredRegister.create(Registries.RECIPE_TYPE, "yakurum");

    public static RecipeMap recipes = null;

    /**
     * The serializer's registry path is pedestal_crafting, not abyssal_altar, so recipe data must
     * name the serializer by that id. Serializer::new acts as the supplier.
     */
    public static final DeferredHolder<RecipeSerializer<?>, RecipeSerializer<AbyssalAltarRecipe>> PEDESTAL_SERIALIZER =
            SERIALIZERS.register("pedestal_crafting", AbyssalAltarRecipe.Serializer::new);

    public static final DeferredHolder<RecipeType<?>, RecipeType<AbyssalAltarRecipe>> ABYSSAL_ALTAR_TYPE =
            TYPES.register("abyssal_altar",
                    () -> new RecipeType<AbyssalAltarRecipe>() {
                        // Gives logs and debug output a readable name instead of the anonymous
                        // class name.
                        @Override
                        public String toString() {
                            return "abyssal_altar";
                        }
                    });

    public static void register(IEventBus eventBus) {
        SERIALIZERS.register(eventBus);
        TYPES.register(eventBus);
    }

    @SubscribeEvent
    public static void syncRecipes(OnDatapackSyncEvent event) {
        // Recipes reach clients only for the types requested here, so without this call the client
        // map would hold no altar recipes.
        event.sendRecipes(ABYSSAL_ALTAR_TYPE.get());
    }

    /**
     * Limited to the physical client, so client-only event classes are never loaded on a dedicated
     * server.
     */
    @EventBusSubscriber(Dist.CLIENT)
    public static class RecipeReceiver {
        
        @SubscribeEvent
        public static void receiveRecipes(RecipesReceivedEvent event) {
            YakurumRecipes.recipes = event.getRecipeMap();
        }

        @SubscribeEvent
        public static void clearRecipes(ClientPlayerNetworkEvent.LoggingOut event) {
            // Clearing on logout keeps one server's recipes from lingering after the player joins
            // another world or server.
            YakurumRecipes.recipes = null;
        }
    }

}
