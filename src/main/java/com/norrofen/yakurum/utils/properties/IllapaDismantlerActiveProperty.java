/*
 * Supplies a numeric item-model property that reads a boolean data component from the stack and
 * yields 1 when it is true and 0 when it is false or absent, so a range-select model can switch on
 * it.
 */
package com.norrofen.yakurum.utils.properties;

import com.mojang.serialization.MapCodec;
import com.norrofen.yakurum.init.YakurumComponents;

import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.renderer.item.properties.numeric.RangeSelectItemModelProperty;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.ItemStack;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Item property for the Illapa Dismantler active state.
 *
 * <p>Returns 1.0 when {@link YakurumComponents#DISMANTLER_ACTIVE_COMPONENT} is true,
 * 0.0 otherwise.
 */
public class IllapaDismantlerActiveProperty implements RangeSelectItemModelProperty {

    /**
     * The property holds no fields, so a unit codec encodes nothing and decodes to this one
     * instance.
     */
    public static final MapCodec<IllapaDismantlerActiveProperty> CODEC =
            MapCodec.unit(new IllapaDismantlerActiveProperty());

    @Override
    public float get(ItemStack stack, @Nullable ClientLevel level, @Nullable LivingEntity entity, int seed) {
        // A missing component comes back as null, which fails the equality test and gives 0, the
        // same as false.
        return Boolean.TRUE.equals(stack.get(YakurumComponents.DISMANTLER_ACTIVE_COMPONENT.get())) ? 1f : 0f;
    }

    @Override
    public @NotNull MapCodec<? extends RangeSelectItemModelProperty> type() {
        return CODEC;
    }

}
