// Stand-in for Minecraft: a axe made of a tool material.
package net.minecraft.world.item;

/**
 * Unlike Minecraft's axe, this stub strips, scrapes and unwaxes nothing when used on a block.
 */
public class AxeItem extends Item {
    public AxeItem(ToolMaterial material, float attackDamage, float attackSpeed, Item.Properties properties) {
        super(properties.axe(material, attackDamage, attackSpeed));
    }
}
