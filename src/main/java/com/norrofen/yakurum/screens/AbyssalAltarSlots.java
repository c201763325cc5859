package com.norrofen.yakurum.screens;

public final class AbyssalAltarSlots {
    private AbyssalAltarSlots() {}

    // Index of the center slot
    public static final int CENTER = 0;

    // Pedestal slots follow the center slot
    public static int pedestalIndex(int pedestalNumberZeroBased) {
        // Pedestal 0 is slot 1 and pedestal 3 is slot 4, as in the recipe's ingredient order.
        return 1 + pedestalNumberZeroBased;
    }
}
