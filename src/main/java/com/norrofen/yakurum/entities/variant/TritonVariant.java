/*
 * Maps integer ids to the eight triton colours. BY_ID is sorted by id, so an index equals its id
 * only while the ids stay 0 to 7 with no gaps or repeats.
 */
package com.norrofen.yakurum.entities.variant;

import java.util.Arrays;
import java.util.Comparator;

public enum TritonVariant {
    GREEN(0),
    YELLOW(1),
    BLUE(2),
    ORANGE(3),
    PURPLE(4),
    GOLD(5),
    RED(6),
    LIGHT_BLUE(7);

    private static final TritonVariant[] BY_ID = Arrays.stream(values())
            .sorted(Comparator.comparingInt(TritonVariant::getId)).toArray(TritonVariant[]::new);
    private final int id;

    TritonVariant(int id) {
        this.id = id;
    }

    public int getId() {
        return this.id;
    }

    /**
     * Out-of-range ids wrap by remainder, e.g. 10 % 8 = 2 gives BLUE. Java keeps the sign of the
     * remainder, so callers must pass an id of 0 or more.
     */
    public static TritonVariant byId(int id) {
        return BY_ID[id % BY_ID.length];
    }
}
