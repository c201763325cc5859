// Stand-in for Minecraft: the components a stack sets or removes over its item's defaults.
package net.minecraft.core.component;

import java.util.Map;
import java.util.Optional;
import java.util.function.BiConsumer;

public final class DataComponentPatch {
    private final Map<DataComponentType<?>, Optional<Object>> changes;

    public DataComponentPatch(Map<DataComponentType<?>, Optional<Object>> changes) {
        this.changes = changes;
    }

    /** Each changed component, with its new value or empty where the patch removes it. */
    public void forEach(BiConsumer<DataComponentType<?>, Optional<Object>> action) {
        this.changes.forEach(action);
    }
}
