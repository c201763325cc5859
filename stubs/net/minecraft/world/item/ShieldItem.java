// Stand-in for Minecraft: a shield; its blocking comes from its blocks-attacks component.
package net.minecraft.world.item;

public class ShieldItem extends Item {
    public ShieldItem(Item.Properties properties) {
        super(properties);
    }
}
