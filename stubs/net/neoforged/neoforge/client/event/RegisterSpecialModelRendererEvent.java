// Stand-in for NeoForge: the mod-bus event where mods add special item model renderers.
package net.neoforged.neoforge.client.event;

import java.util.LinkedHashMap;
import java.util.Map;

import com.mojang.serialization.MapCodec;

import net.minecraft.client.renderer.special.SpecialModelRenderer;
import net.minecraft.client.renderer.special.SpecialModelRenderers;
import net.minecraft.resources.ResourceLocation;
import net.neoforged.bus.api.Event;
import net.neoforged.fml.event.IModBusEvent;

public class RegisterSpecialModelRendererEvent extends Event implements IModBusEvent {
    private final Map<ResourceLocation, MapCodec<? extends SpecialModelRenderer.Unbaked>> renderers = new LinkedHashMap<>();

    public void register(ResourceLocation id, MapCodec<? extends SpecialModelRenderer.Unbaked> codec) {
        if (this.renderers.putIfAbsent(id, codec) != null) {
            throw new IllegalStateException("Special model renderer " + id + " is registered twice");
        }
        if (SpecialModelRenderers.ID_MAPPER.get(id) != codec) {
            SpecialModelRenderers.ID_MAPPER.put(id, codec);
        }
    }
}
