// Stand-in for Minecraft: fills an item render state from an item stack.
package net.minecraft.client.renderer.item;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.item.ItemDisplayContext;
import net.minecraft.world.item.ItemStack;

public class ItemModelResolver {
    public void updateForNonLiving(ItemStackRenderState renderState, ItemStack stack, ItemDisplayContext displayContext, Entity entity) {
        renderState.clear();
        // Only the display context and item are recorded; Minecraft also resolves the item's model
        // layers.
        if (!stack.isEmpty()) {
            renderState.displayContext = displayContext;
            renderState.item = stack.getItem();
        }
    }
}
