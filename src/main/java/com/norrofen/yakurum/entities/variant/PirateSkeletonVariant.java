/*
 * Maps integer ids to the five pirate skeleton suits. BY_ID is sorted by id, so an index equals
 * its id only while the ids stay 0 to 4 with no gaps or repeats.
 */
package com.norrofen.yakurum.entities.variant;

import java.util.Arrays;
import java.util.Comparator;

public enum PirateSkeletonVariant {
    SUIT_1(0),
    SUIT_2(1),
    SUIT_3(2),
    SUIT_4(3),
    SUIT_5(4);

    private static final PirateSkeletonVariant[] BY_ID = Arrays.stream(values())
            .sorted(Comparator.comparingInt(PirateSkeletonVariant::getId)).toArray(PirateSkeletonVariant[]::new);
    private final int id;

    PirateSkeletonVariant(int id) {
        this.id = id;
    }

    public int getId() {
        return this.id;
    }

    /**
     * Out-of-range ids wrap by remainder, e.g. 7 % 5 = 2 gives SUIT_3. Java keeps the sign of the
     * remainder, so callers must pass an id of 0 or more.
     */
    public static PirateSkeletonVariant byId(int id) {
        return BY_ID[id % BY_ID.length];
    }
}
