// Stand-in for NeoForge: the mod-bus event where mods add numeric item model properties.
package net.neoforged.neoforge.client.event;

import java.util.LinkedHashMap;
import java.util.Map;

import com.mojang.serialization.MapCodec;

import net.minecraft.client.renderer.item.properties.numeric.RangeSelectItemModelProperties;
import net.minecraft.client.renderer.item.properties.numeric.RangeSelectItemModelProperty;
import net.minecraft.resources.ResourceLocation;
import net.neoforged.bus.api.Event;
import net.neoforged.fml.event.IModBusEvent;

public class RegisterRangeSelectItemModelPropertyEvent extends Event implements IModBusEvent {
    private final Map<ResourceLocation, MapCodec<? extends RangeSelectItemModelProperty>> properties = new LinkedHashMap<>();

    public void register(ResourceLocation id, MapCodec<? extends RangeSelectItemModelProperty> codec) {
        if (this.properties.putIfAbsent(id, codec) != null) {
            throw new IllegalStateException("Item model property " + id + " is registered twice");
        }
        RangeSelectItemModelProperties.ID_MAPPER.put(id, codec);
    }
}
