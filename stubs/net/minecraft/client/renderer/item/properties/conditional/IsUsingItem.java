// Stand-in for Minecraft: whether the holder is using the item right now.
package net.minecraft.client.renderer.item.properties.conditional;

import com.mojang.serialization.MapCodec;

import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.ItemDisplayContext;
import net.minecraft.world.item.ItemStack;

import org.jetbrains.annotations.Nullable;

public record IsUsingItem() implements ConditionalItemModelProperty {
    public static final MapCodec<IsUsingItem> MAP_CODEC = MapCodec.unit(new IsUsingItem());

    @Override
    public boolean get(ItemStack stack, @Nullable ClientLevel level, @Nullable LivingEntity entity, int seed, ItemDisplayContext displayContext) {
        return entity != null && entity.isUsingItem() && entity.getUseItem() == stack;
    }

    @Override
    public MapCodec<IsUsingItem> type() {
        return MAP_CODEC;
    }
}
