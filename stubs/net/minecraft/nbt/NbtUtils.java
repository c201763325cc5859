// Stand-in for Minecraft: helpers on named-binary tags.
package net.minecraft.nbt;

import java.util.List;
import java.util.Map;
import java.util.Objects;

import org.jetbrains.annotations.Nullable;

public final class NbtUtils {
    private NbtUtils() {
    }

    // True when every entry of expected is in actual; with partial lists, every expected list element is in the actual list.
    // Numbers compare by value, as the stand-in's JSON codecs do not keep a number's tag type.
    public static boolean compareNbt(@Nullable Tag expected, @Nullable Tag actual, boolean compareListsPartially) {
        return compareValues(expected, actual, compareListsPartially);
    }

    private static boolean compareValues(@Nullable Object expected, @Nullable Object actual, boolean partial) {
        if (expected == null) {
            return true;
        }
        if (expected instanceof CompoundTag expectedTag) {
            if (!(actual instanceof CompoundTag actualTag)) {
                return false;
            }
            for (Map.Entry<String, Object> entry : expectedTag.values().entrySet()) {
                if (!actualTag.contains(entry.getKey()) || !compareValues(entry.getValue(), actualTag.values().get(entry.getKey()), partial)) {
                    return false;
                }
            }
            return true;
        }
        if (expected instanceof List<?> expectedList && partial) {
            if (!(actual instanceof List<?> actualList)) {
                return false;
            }
            // An empty expected list matches any list here; in Minecraft it matches only an empty
            // one.
            return expectedList.stream().allMatch(element -> actualList.stream().anyMatch(candidate -> compareValues(element, candidate, true)));
        }
        if (expected instanceof Number expectedNumber && actual instanceof Number actualNumber) {
            return expectedNumber.doubleValue() == actualNumber.doubleValue();
        }
        return Objects.equals(expected, actual);
    }
}
