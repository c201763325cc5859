/*
 * Maps integer ids to the seven triton layers. BY_ID is sorted by id, so an index equals its id
 * only while the ids stay 0 to 6 with no gaps or repeats.
 */
package com.norrofen.yakurum.entities.variant;

import java.util.Arrays;
import java.util.Comparator;

public enum TritonLayerVariant {
    LAYER_0(0),
    LAYER_1(1),
    LAYER_2(2),
    LAYER_3(3),
    LAYER_4(4),
    LAYER_5(5),
    LAYER_6(6);

    private static final TritonLayerVariant[] BY_ID = Arrays.stream(values())
            .sorted(Comparator.comparingInt(TritonLayerVariant::getId)).toArray(TritonLayerVariant[]::new);
    private final int id;

    TritonLayerVariant(int id) {
        this.id = id;
    }

    public int getId() {
        return this.id;
    }

    /**
     * Out-of-range ids wrap by remainder, e.g. 9 % 7 = 2 gives LAYER_2. Java keeps the sign of the
     * remainder, so callers must pass an id of 0 or more.
     */
    public static TritonLayerVariant byId(int id) {
        return BY_ID[id % BY_ID.length];
    }
}
