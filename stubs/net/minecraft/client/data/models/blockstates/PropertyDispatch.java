// Stand-in for Minecraft: a value chosen by the values of some block state properties.
package net.minecraft.client.data.models.blockstates;

import java.util.LinkedHashMap;
import java.util.Map;

import net.minecraft.world.level.block.state.properties.Property;

public class PropertyDispatch<V> {
    private final Map<String, V> entries = new LinkedHashMap<>();

    public static <T extends Comparable<T>, V> PropertyDispatch<V> property(Property<T> property, Map<T, V> values) {
        PropertyDispatch<V> dispatch = new PropertyDispatch<>();
        values.forEach((value, result) -> dispatch.entries.put(property.getName() + "=" + property.getName(value), result));
        return dispatch;
    }

    Map<String, V> entries() {
        return this.entries;
    }
}
