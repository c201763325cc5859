/*
 * Maps integer ids to the four water master layers. BY_ID is sorted by id, so an index equals its
 * id only while the ids stay 0 to 3 with no gaps or repeats.
 */
package com.norrofen.yakurum.entities.variant;

import java.util.Arrays;
import java.util.Comparator;

public enum WaterMasterLayerVariant {
    LAYER_0(0),
    LAYER_1(1),
    LAYER_2(2),
    LAYER_3(3);

    private static final WaterMasterLayerVariant[] BY_ID = Arrays.stream(values())
            .sorted(Comparator.comparingInt(WaterMasterLayerVariant::getId)).toArray(WaterMasterLayerVariant[]::new);
    private final int id;

    WaterMasterLayerVariant(int id) {
        this.id = id;
    }

    public int getId() {
        return this.id;
    }

    /**
     * Out-of-range ids wrap by remainder, e.g. 6 % 4 = 2 gives LAYER_2. Java keeps the sign of the
     * remainder, so callers must pass an id of 0 or more.
     */
    public static WaterMasterLayerVariant byId(int id) {
        return BY_ID[id % BY_ID.length];
    }
}
