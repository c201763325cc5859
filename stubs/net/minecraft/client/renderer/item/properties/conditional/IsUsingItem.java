// Stand-in for Minecraft: whether the holder is using the item right now.
package net.minecraft.client.renderer.item.properties.conditional;

import com.mojang.serialization.MapCodec;

public record IsUsingItem() implements ConditionalItemModelProperty {
    public static final MapCodec<IsUsingItem> MAP_CODEC = MapCodec.unit(new IsUsingItem());

    @Override
    public MapCodec<IsUsingItem> type() {
        return MAP_CODEC;
    }
}
