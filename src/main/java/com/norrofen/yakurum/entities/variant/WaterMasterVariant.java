/*
 * Maps integer ids to the six water masters. BY_ID is sorted by id, so an index equals its id only
 * while the ids stay 0 to 5 with no gaps or repeats.
 */
package com.norrofen.yakurum.entities.variant;

import java.util.Arrays;
import java.util.Comparator;

public enum WaterMasterVariant {
    MASTER_1(0),
    MASTER_2(1),
    MASTER_3(2),
    MASTER_4(3),
    MASTER_5(4),
    MASTER_6(5);

    private static final WaterMasterVariant[] BY_ID = Arrays.stream(values())
            .sorted(Comparator.comparingInt(WaterMasterVariant::getId)).toArray(WaterMasterVariant[]::new);
    private final int id;

    WaterMasterVariant(int id) {
        this.id = id;
    }

    public int getId() {
        return this.id;
    }

    /**
     * Out-of-range ids wrap by remainder, e.g. 8 % 6 = 2 gives MASTER_3. Java keeps the sign of
     * the remainder, so callers must pass an id of 0 or more.
     */
    public static WaterMasterVariant byId(int id) {
        return BY_ID[id % BY_ID.length];
    }
}
