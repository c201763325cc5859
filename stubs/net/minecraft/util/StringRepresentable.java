// Stand-in for Minecraft: a value written by its serialized name.
package net.minecraft.util;

import com.mojang.serialization.Codec;

import java.util.Arrays;
import java.util.function.Supplier;

public interface StringRepresentable {
    String getSerializedName();

    static <E extends Enum<E> & StringRepresentable> Codec<E> fromEnum(Supplier<E[]> values) {
        // Unknown names throw; the game's codec returns an error.
        return Codec.STRING.xmap(name -> Arrays.stream(values.get()).filter(value -> value.getSerializedName().equals(name)).findFirst()
                .orElseThrow(() -> new IllegalArgumentException("Unknown name " + name)), StringRepresentable::getSerializedName);
    }
}
