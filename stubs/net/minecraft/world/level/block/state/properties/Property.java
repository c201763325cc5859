// Stand-in for Minecraft: a named property of a block state, with its possible values.
package net.minecraft.world.level.block.state.properties;

import java.util.List;
import java.util.Optional;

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

    public Optional<T> getValue(String name) {
        return this.getPossibleValues().stream().filter(value -> this.getName(value).equals(name)).findFirst();
    }

    @Override
    public String toString() {
        return "Property{name=" + this.name + ", values=" + this.getPossibleValues() + "}";
    }
}
