/*
 * Horse armor item that can build its texture location from a short name.
 */
package com.norrofen.yakurum.items;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.HorseArmorItem;
import net.minecraft.world.item.Item;

public class YakHorseArmorItem extends HorseArmorItem {
    public YakHorseArmorItem(int protection, String name, Item.Properties prop) {
        // The name is put into a fixed path, so "gold" gives
        // yakurum:textures/entity/horse/armor/horse_armor_gold.png.
        this(protection, new ResourceLocation("yakurum", "textures/entity/horse/armor/horse_armor_" + name + ".png"), prop);
    }

    public YakHorseArmorItem(int protection, ResourceLocation location, Item.Properties prop) {
        super(protection, location, prop);
    }
}
