// Stand-in for NeoForge: the mod-bus event where mods add their key mappings to the client's options.
package net.neoforged.neoforge.client.event;

import java.util.Arrays;

import net.minecraft.client.KeyMapping;
import net.minecraft.client.Options;
import net.neoforged.bus.api.Event;
import net.neoforged.fml.event.IModBusEvent;

public class RegisterKeyMappingsEvent extends Event implements IModBusEvent {
    private final Options options;

    public RegisterKeyMappingsEvent(Options options) {
        this.options = options;
    }

    public void register(KeyMapping key) {
        this.options.keyMappings = Arrays.copyOf(this.options.keyMappings, this.options.keyMappings.length + 1);
        this.options.keyMappings[this.options.keyMappings.length - 1] = key;
    }
}
