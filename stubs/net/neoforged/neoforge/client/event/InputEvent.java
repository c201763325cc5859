// Stand-in for NeoForge: mouse input on the client, which listeners may cancel.
package net.neoforged.neoforge.client.event;

import net.neoforged.bus.api.Event;
import net.neoforged.bus.api.ICancellableEvent;

public abstract class InputEvent extends Event {
    public abstract static class MouseButton extends InputEvent {
        /**
         * Gives no button, action or modifiers, unlike NeoForge's event.
         */
        public static class Pre extends MouseButton implements ICancellableEvent {
        }
    }

    public static class MouseScrollingEvent extends InputEvent implements ICancellableEvent {
    }
}
