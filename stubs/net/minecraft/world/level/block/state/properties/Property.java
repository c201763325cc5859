// Stand-in for Minecraft: a named property of a block state, with its possible values.
package net.minecraft.world.level.block.state.properties;

import java.util.List;

/**
 * Equality is by identity here; the game's Property compares name and value class instead.
 */
public abstract class Property<T extends Comparable<T>> {
    private final String name;
    private final Class<T> valueClass;

    protected Property(String name, Class<T> valueClass) {
        this.name = name;
        this.valueClass = valueClass;
    }

    public String getName() {
        return this.name;
    }

    public Class<T> getValueClass() {
        return this.valueClass;
    }

    public abstract List<T> getPossibleValues();

    public abstract String getName(T value);

    @Override
    public String toString() {
        return "Property{name=" + this.name + ", values=" + this.getPossibleValues() + "}";
    }
}
