// Stand-in for NeoForge: the mod-bus event where mods register their network payloads.
package net.neoforged.neoforge.network.event;

import java.util.LinkedHashMap;
import java.util.Map;

import net.minecraft.resources.ResourceLocation;
import net.neoforged.bus.api.Event;
import net.neoforged.fml.event.IModBusEvent;
import net.neoforged.neoforge.network.registration.PayloadRegistrar;

public class RegisterPayloadHandlersEvent extends Event implements IModBusEvent {
    private final Map<ResourceLocation, PayloadRegistrar.Registration<?>> registrations = new LinkedHashMap<>();

    /**
     * Ignores version, which NeoForge's registrar keeps with each payload it registers.
     */
    public PayloadRegistrar registrar(String version) {
        return new PayloadRegistrar(this.registrations);
    }

    public Map<ResourceLocation, PayloadRegistrar.Registration<?>> getRegistrations() {
        return this.registrations;
    }
}
