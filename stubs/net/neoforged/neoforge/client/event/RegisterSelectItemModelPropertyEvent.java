// Stand-in for NeoForge: the mod-bus event where mods add select item model properties.
package net.neoforged.neoforge.client.event;

import java.util.LinkedHashMap;
import java.util.Map;

import net.minecraft.client.renderer.item.properties.select.SelectItemModelProperties;
import net.minecraft.client.renderer.item.properties.select.SelectItemModelProperty;
import net.minecraft.resources.ResourceLocation;
import net.neoforged.bus.api.Event;
import net.neoforged.fml.event.IModBusEvent;

public class RegisterSelectItemModelPropertyEvent extends Event implements IModBusEvent {
    private final Map<ResourceLocation, SelectItemModelProperty.Type<?, ?>> properties = new LinkedHashMap<>();

    public void register(ResourceLocation id, SelectItemModelProperty.Type<?, ?> type) {
        if (this.properties.putIfAbsent(id, type) != null) {
            throw new IllegalStateException("Item model property " + id + " is registered twice");
        }
        if (SelectItemModelProperties.ID_MAPPER.get(id) != type) {
            SelectItemModelProperties.ID_MAPPER.put(id, type);
        }
    }
}
