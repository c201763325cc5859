/*
 * Supplies a select-style item-model property that reports whether a boolean data component on the
 * stack is true, so a model can pick its variant by a true or false case. One shared instance is
 * exposed, along with a unit codec and a type that pairs that codec with the boolean value codec.
 */
package com.norrofen.yakurum.utils.properties;

import com.mojang.serialization.Codec;
import com.mojang.serialization.MapCodec;
import com.norrofen.yakurum.init.YakurumComponents;

import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.renderer.item.properties.select.SelectItemModelProperty;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.ItemDisplayContext;
import net.minecraft.world.item.ItemStack;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * {@code select}-axis property for Triton Boots.
 *
 * <p>Returns {@code true} when {@link YakurumComponents#IS_TRITON_BOOTS_ACTIVE} is {@code true},
 * {@code false} otherwise.
 */
public final class TritonBootsActiveProperty implements SelectItemModelProperty<Boolean> {

    public static final TritonBootsActiveProperty INSTANCE = new TritonBootsActiveProperty();

    /**
     * The unit codec decodes every use of this property to INSTANCE.
     */
    public static final MapCodec<TritonBootsActiveProperty> CODEC = MapCodec.unit(INSTANCE);

    /**
     * The type joins the property's own codec with Codec.BOOL, the codec used for the case values
     * a model lists.
     */
    public static final SelectItemModelProperty.Type<TritonBootsActiveProperty, Boolean> TYPE =
            SelectItemModelProperty.Type.create(CODEC, Codec.BOOL);

    /**
     * A private constructor keeps INSTANCE the only object.
     */
    private TritonBootsActiveProperty() {}

    @Override
    public @NotNull Boolean get(ItemStack stack, @Nullable ClientLevel level, @Nullable LivingEntity entity,
                                int seed, @NotNull ItemDisplayContext displayContext) {
        // Boolean.TRUE.equals turns a missing component into false rather than null, which keeps
        // the @NotNull return.
        return Boolean.TRUE.equals(stack.get(YakurumComponents.IS_TRITON_BOOTS_ACTIVE.get()));
    }

    @Override
    public @NotNull Codec<Boolean> valueCodec() {
        return Codec.BOOL;
    }

    @Override
    public SelectItemModelProperty.@NotNull Type<TritonBootsActiveProperty, Boolean> type() { return TYPE; }

}
