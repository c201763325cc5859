/*
 * Maps integer ids to the three sunken skeleton colours. BY_ID is sorted by id, so an index equals
 * its id only while the ids stay 0 to 2 with no gaps.
 */
package com.norrofen.yakurum.entities.variant;

import java.util.Arrays;
import java.util.Comparator;

public enum SunkenSkeletonVariant {
    VIOLET(0),
    RED(1),
    YELLOW(2);

    private static final SunkenSkeletonVariant[] BY_ID = Arrays.stream(values())
            .sorted(Comparator.comparingInt(SunkenSkeletonVariant::getId)).toArray(SunkenSkeletonVariant[]::new);
    private final int id;

    SunkenSkeletonVariant(int id) {
        this.id = id;
    }

    public int getId() {
        return this.id;
    }

    /**
     * Out-of-range ids wrap by remainder, e.g. 5 % 3 = 2 gives YELLOW. Java keeps the sign of the
     * remainder, so the id must not be negative.
     */
    public static SunkenSkeletonVariant byId(int id) {
        return BY_ID[id % BY_ID.length];
    }
}
