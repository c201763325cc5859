// Stand-in for Minecraft: receives the item model definition generated for each item.
package net.minecraft.client.data.models;

import net.minecraft.client.renderer.item.ItemModel;
import net.minecraft.world.item.Item;

@FunctionalInterface
public interface ItemModelOutput {
    void accept(Item item, ItemModel.Unbaked model);
}
