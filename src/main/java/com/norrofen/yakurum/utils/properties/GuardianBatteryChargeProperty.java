package com.norrofen.yakurum.utils.properties;

import com.mojang.serialization.MapCodec;
import com.norrofen.yakurum.init.YakurumComponents;
import com.norrofen.yakurum.items.GuardianBattery;

import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.renderer.item.properties.numeric.RangeSelectItemModelProperty;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.ItemStack;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Item property for the guardian battery charge state.
 *
 * <p>Returns 1.0 when the battery has at least one charge point,
 * 0.0 when empty.
 */
public class GuardianBatteryChargeProperty implements RangeSelectItemModelProperty {

    /** Shared codec instance used during {@code ItemModel} deserialization. */
    public static final MapCodec<GuardianBatteryChargeProperty> CODEC =
            MapCodec.unit(new GuardianBatteryChargeProperty());

    /**
     * Returns 1.0 if the battery has at least one charge point, 0.0 otherwise.
     *
     * @param stack  the guardian battery item being rendered
     * @param level  the world the item is being rendered in, may be {@code null}
     * @param entity the entity holding the item, may be {@code null}
     * @param seed   a consistent seed for randomised properties (unused here)
     * @return 1.0 if charged, 0.0 if empty
     */
    @Override
    public float get(ItemStack stack, @Nullable ClientLevel level, @Nullable LivingEntity entity, int seed) {
        // A stack with no CHARGE component is treated as fully charged. A freshly created battery
        // therefore renders with its charged model before any charge value has been written.
        int charge = stack.getOrDefault(YakurumComponents.CHARGE, GuardianBattery.MAX_CHARGE);
        // Any value above zero selects the charged model, while zero and negative values both give
        // 0.0, so only two states ever reach the model.
        return charge > 0 ? 1f : 0f;
    }

    /**
     * Returns the codec type for this property, used by the model system
     * to serialise and deserialise it from item/model JSON files.
     *
     * @return the map codec for this property
     */
    @Override
    public @NotNull MapCodec<? extends RangeSelectItemModelProperty> type() {
        return CODEC;
    }

}
