// Stand-in for Minecraft: time helpers in game ticks.
package net.minecraft.util;

import net.minecraft.util.valueproviders.UniformInt;

public final class TimeUtil {
    private static final int TICKS_PER_SECOND = 20;

    private TimeUtil() {
    }

    public static UniformInt rangeOfSeconds(int minSeconds, int maxSeconds) {
        return UniformInt.of(minSeconds * TICKS_PER_SECOND, maxSeconds * TICKS_PER_SECOND);
    }
}
