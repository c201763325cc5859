// Stand-in for Minecraft: small general helpers.
package net.minecraft;

import java.util.concurrent.Executor;
import java.util.concurrent.ForkJoinPool;
import java.util.function.Consumer;

import net.minecraft.util.RandomSource;

public final class Util {
    private Util() {
    }

    public static <T> T make(T object, Consumer<? super T> initializer) {
        initializer.accept(object);
        return object;
    }

    public static <T> T getRandom(T[] values, RandomSource random) {
        return values[random.nextInt(values.length)];
    }

    /**
     * The common ForkJoinPool here; Minecraft runs its own worker pool.
     */
    public static Executor backgroundExecutor() {
        return ForkJoinPool.commonPool();
    }
}
