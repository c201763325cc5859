// Stand-in for Minecraft: a block state property taking some constants of an enum.
package net.minecraft.world.level.block.state.properties;

import java.util.Arrays;
import java.util.List;
import java.util.Locale;
import java.util.function.Predicate;

public final class EnumProperty<T extends Enum<T>> extends Property<T> {
    private final List<T> values;

    private EnumProperty(String name, Class<T> type, List<T> values) {
        super(name, type);
        this.values = List.copyOf(values);
    }

    public static <T extends Enum<T>> EnumProperty<T> create(String name, Class<T> type) {
        return new EnumProperty<>(name, type, Arrays.asList(type.getEnumConstants()));
    }

    public static <T extends Enum<T>> EnumProperty<T> create(String name, Class<T> type, Predicate<T> filter) {
        return new EnumProperty<>(name, type, Arrays.stream(type.getEnumConstants()).filter(filter).toList());
    }

    @Override
    public List<T> getPossibleValues() {
        return this.values;
    }

    @Override
    public String getName(T value) {
        // Lowercases the constant's name, unlike Minecraft, which uses the constant's serialized
        // name.
        return value.name().toLowerCase(Locale.ROOT);
    }
}
