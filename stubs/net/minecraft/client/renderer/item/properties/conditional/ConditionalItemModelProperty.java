// Stand-in for Minecraft: a true/false value read from an item stack that picks an item model.
package net.minecraft.client.renderer.item.properties.conditional;

import com.mojang.serialization.MapCodec;

/**
 * Unlike Minecraft's interface, this one has no get method, so no true/false value is read from a
 * stack.
 */
public interface ConditionalItemModelProperty {
    MapCodec<? extends ConditionalItemModelProperty> type();
}
