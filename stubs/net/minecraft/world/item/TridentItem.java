// Stand-in for Minecraft: the trident's tool settings.
package net.minecraft.world.item;

import java.util.List;

import net.minecraft.world.item.component.Tool;

public class TridentItem extends Item {
    public TridentItem(Item.Properties properties) {
        super(properties);
    }

    public static Tool createToolProperties() {
        return new Tool(List.of(), 1.0F, 2, false);
    }
}
