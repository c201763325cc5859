/*
 * Starts the example host as a client, posts a recipes-received event carrying a new empty recipe
 * map, and checks that the mod's recipe holder then points at that very map instance, so the start
 * must register a client subscriber for that event.
 */
package com.norrofen.yakurum.client;

import static org.junit.jupiter.api.Assertions.assertSame;

import com.norrofen.yakurum.example.ExampleHost;
import com.norrofen.yakurum.init.YakurumRecipes;

import java.util.List;

import net.minecraft.world.item.crafting.RecipeMap;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.neoforge.client.event.RecipesReceivedEvent;
import net.neoforged.neoforge.common.NeoForge;

import org.junit.jupiter.api.Test;

class YakurumClientStartTest {
    @Test
    void clientSubscribersReceiveTheServersRecipes() throws Throwable {
        ExampleHost.start(Dist.CLIENT);
        RecipeMap recipes = RecipeMap.create(List.of());

        NeoForge.EVENT_BUS.post(new RecipesReceivedEvent(recipes));

        assertSame(recipes, YakurumRecipes.recipes);
    }
}
