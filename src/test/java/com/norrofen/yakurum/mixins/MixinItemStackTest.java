/*
 * Checks a rarity rule on ItemStack. An item registered with namespace "lucky" and path
 * water_lucky_block should report the mod's water rarity, while a vanilla potion stays common. The
 * host is started inside the test because this class has no shared setup.
 */
package com.norrofen.yakurum.mixins;

import static org.junit.jupiter.api.Assertions.assertSame;

import com.norrofen.yakurum.YakurumEnumExtensions;
import com.norrofen.yakurum.example.ExampleHost;

import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.Rarity;
import net.neoforged.api.distmarker.Dist;

import org.junit.jupiter.api.Test;

class MixinItemStackTest {
    @Test
    void waterLuckyBlocksOfTheLuckyModGetTheWaterRarity() throws Throwable {
        ExampleHost.start(Dist.DEDICATED_SERVER);
        // The item is registered straight into the built-in item registry with default properties,
        // so only its id can decide its rarity.
        Item luckyBlock = Registry.register(BuiltInRegistries.ITEM, ResourceLocation.fromNamespaceAndPath("lucky", "water_lucky_block"), new Item(new Item.Properties()));

        assertSame(YakurumEnumExtensions.YAKURUM_WATER.getValue(), new ItemStack(luckyBlock).getRarity());
        assertSame(Rarity.COMMON, new ItemStack(Items.POTION).getRarity());
    }
}
