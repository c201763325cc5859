// Stand-in for Minecraft: where the tint color of an item model layer comes from.
package net.minecraft.client.color.item;

import com.mojang.serialization.MapCodec;

public interface ItemTintSource {
    MapCodec<? extends ItemTintSource> type();
}
