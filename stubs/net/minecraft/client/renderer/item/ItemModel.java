// Stand-in for Minecraft: how an item is drawn, as given by its item model definition.
package net.minecraft.client.renderer.item;

import com.mojang.serialization.MapCodec;

public interface ItemModel {
    interface Unbaked {
        MapCodec<? extends Unbaked> type();
    }
}
