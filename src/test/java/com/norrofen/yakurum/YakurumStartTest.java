/*
 * Starts one dedicated-server host for the whole class and checks what the mod's startup leaves
 * behind: registry entries under yakurum ids, registry sizes, the Rarity added by enum extension,
 * that no server handler reacts to a client event, and how calculateShapes turns a north-facing
 * shape.
 */
package com.norrofen.yakurum;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.norrofen.yakurum.example.ExampleHost;
import com.norrofen.yakurum.init.YakurumComponents;
import com.norrofen.yakurum.init.YakurumRecipes;

import java.util.List;

import net.minecraft.ChatFormatting;
import net.minecraft.core.Direction;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.network.chat.Style;
import net.minecraft.world.item.Rarity;
import net.minecraft.world.item.crafting.RecipeMap;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.shapes.Shapes;
import net.minecraft.world.phys.shapes.VoxelShape;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.neoforge.client.event.RecipesReceivedEvent;
import net.neoforged.neoforge.common.NeoForge;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

class YakurumStartTest {
    /**
     * Shared by every test and started once, before any of them runs.
     */
    private static ExampleHost host;

    @BeforeAll
    static void start() throws Throwable {
        host = ExampleHost.start(Dist.DEDICATED_SERVER);
    }

    @Test
    void startRegistersTheFirstPartUnderYakurumIds() {
        // assertSame checks that the registry holds the very objects the mod's holders give, not
        // equal copies.
        assertSame(YakurumRecipes.ABYSSAL_ALTAR_TYPE.get(), BuiltInRegistries.RECIPE_TYPE.getValue(YakurumMod.identifier("abyssal_altar")));
        assertSame(YakurumRecipes.PEDESTAL_SERIALIZER.get(), BuiltInRegistries.RECIPE_SERIALIZER.getValue(YakurumMod.identifier("pedestal_crafting")));
        assertSame(YakurumComponents.COOLDOWN_END_TICK.get(), BuiltInRegistries.DATA_COMPONENT_TYPE.getValue(YakurumMod.identifier("cooldown_end_tick")));
        // These pin how many entries the host saw registered per registry, so adding or removing
        // one there changes them.
        assertEquals(14L, host.registered().get("minecraft:data_component_type"));
        assertEquals(13L, host.registered().get("minecraft:particle_type"));
        assertEquals(2L, host.registered().get("neoforge:global_loot_modifier_serializers"));
    }

    @Test
    void enumExtensionGivesTheProxysRarity() {
        Rarity water = YakurumEnumExtensions.YAKURUM_WATER.getValue();
        Style style = water.getStyleModifier().apply(Style.EMPTY);

        assertEquals("YAKURUM_WATER", water.name());
        assertEquals("yakurum:aquatic", water.getSerializedName());
        assertEquals(ChatFormatting.BLUE, style.color());
        assertTrue(style.isBold());
    }

    @Test
    void clientOnlySubscribersStayOffTheServer() {
        // The test passes only while nothing on the server's bus fills YakurumRecipes.recipes in
        // answer to this client event.
        NeoForge.EVENT_BUS.post(new RecipesReceivedEvent(RecipeMap.create(List.of())));

        assertNull(YakurumRecipes.recipes);
    }

    @Test
    void shapesTurnFromNorthToEachSide() {
        // A box 0.25 deep at the north edge; turned east it spans x 0.75 to 1, turned south z 0.75
        // to 1, and turned west x 0 to 0.25.
        VoxelShape north = Shapes.box(0, 0, 0, 1, 1, 0.25);

        assertEquals(List.of(new AABB(0.75, 0, 0, 1, 1, 1)), YakurumMod.calculateShapes(Direction.EAST, north).toAabbs());
        assertEquals(List.of(new AABB(0, 0, 0.75, 1, 1, 1)), YakurumMod.calculateShapes(Direction.SOUTH, north).toAabbs());
        assertEquals(List.of(new AABB(0, 0, 0, 0.25, 1, 1)), YakurumMod.calculateShapes(Direction.WEST, north).toAabbs());
        // UP gives back the same instance.
        assertSame(north, YakurumMod.calculateShapes(Direction.UP, north));
    }
}
