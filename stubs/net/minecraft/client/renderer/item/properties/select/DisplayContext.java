// Stand-in for Minecraft: where the item is shown (hand, GUI, ground, frame...).
package net.minecraft.client.renderer.item.properties.select;

import java.util.Locale;

import com.mojang.serialization.Codec;
import com.mojang.serialization.MapCodec;

import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.ItemDisplayContext;
import net.minecraft.world.item.ItemStack;

import org.jetbrains.annotations.Nullable;

public record DisplayContext() implements SelectItemModelProperty<ItemDisplayContext> {
    /**
     * Names are the enum constant names lowercased, while Minecraft's codec uses each context's
     * serialized name, which can differ (firstperson_righthand).
     */
    public static final Codec<ItemDisplayContext> VALUE_CODEC = Codec.STRING.xmap(
            name -> ItemDisplayContext.valueOf(name.toUpperCase(Locale.ROOT)), context -> context.name().toLowerCase(Locale.ROOT));
    public static final Type<DisplayContext, ItemDisplayContext> TYPE = Type.create(MapCodec.unit(new DisplayContext()), VALUE_CODEC);

    @Override
    public ItemDisplayContext get(ItemStack stack, @Nullable ClientLevel level, @Nullable LivingEntity entity, int seed, ItemDisplayContext displayContext) {
        return displayContext;
    }

    @Override
    public Codec<ItemDisplayContext> valueCodec() {
        return VALUE_CODEC;
    }

    @Override
    public Type<DisplayContext, ItemDisplayContext> type() {
        return TYPE;
    }
}
