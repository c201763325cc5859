// Stand-in for Minecraft: a state of an owner (a block or a fluid), with one value for each of its properties.
package net.minecraft.world.level.block.state;

import java.util.Collections;
import java.util.Map;

import net.minecraft.world.level.block.state.properties.Property;

/**
 * Each value is appended by its own string form, while the game writes the text from
 * property.getName(value), so a value such as an enum constant may read differently here than in
 * the game.
 */
public abstract class StateHolder<O, S extends StateHolder<O, S>> {
    protected final O owner;
    private final Map<Property<?>, Comparable<?>> values;
    StateDefinition<O, S> definition;

    protected StateHolder(O owner, Map<Property<?>, Comparable<?>> values) {
        this.owner = owner;
        this.values = Collections.unmodifiableMap(values);
    }

    public Map<Property<?>, Comparable<?>> getValues() {
        return this.values;
    }

    public boolean hasProperty(Property<?> property) {
        return this.values.containsKey(property);
    }

    public <T extends Comparable<T>> T getValue(Property<T> property) {
        Comparable<?> value = this.values.get(property);
        if (value == null) {
            throw new IllegalArgumentException("Cannot get property " + property + " as it does not exist in " + this.owner);
        }
        return property.getValueClass().cast(value);
    }

    public <T extends Comparable<T>, V extends T> S setValue(Property<T> property, V value) {
        if (!this.values.containsKey(property)) {
            throw new IllegalArgumentException("Cannot set property " + property + " as it does not exist in " + this.owner);
        }
        if (!property.getPossibleValues().contains(value)) {
            throw new IllegalArgumentException("Cannot set property " + property + " to " + value + " on " + this.owner + ", it is not an allowed value");
        }
        return this.definition.with(this.values, property, value);
    }

    @Override
    public String toString() {
        StringBuilder text = new StringBuilder(String.valueOf(this.owner));
        if (!this.values.isEmpty()) {
            text.append('[');
            this.values.forEach((property, value) -> text.append(property.getName()).append('=').append(value).append(','));
            text.setCharAt(text.length() - 1, ']');
        }
        return text.toString();
    }
}
