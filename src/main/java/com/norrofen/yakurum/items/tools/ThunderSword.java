/*
 * Item with no behaviour beyond what its properties give it.
 */
package com.norrofen.yakurum.items.tools;

import net.minecraft.world.item.Item;

public class ThunderSword extends Item {

    public ThunderSword(Item.Properties properties) {
        super(properties);
    }
}
