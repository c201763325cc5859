/*
 * Defines a plain item type with no behaviour beyond that of the base item.
 */
package com.norrofen.yakurum.items;

import net.minecraft.world.item.Item;

public class WaterRelic extends Item {

    public WaterRelic(Item.Properties properties) {
        super(properties);
    }
}
