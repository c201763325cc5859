// Stand-in for Minecraft: values with weights, for a weighted random choice.
package net.minecraft.util.random;

import com.mojang.serialization.Codec;
import com.mojang.serialization.MapCodec;

import java.util.ArrayList;
import java.util.List;

public final class WeightedList<E> {
    private final List<Weighted<E>> items;

    /**
     * Weights are never summed here, so an int-overflowing total is accepted, unlike Minecraft,
     * which throws.
     */
    private WeightedList(List<Weighted<E>> items) {
        this.items = List.copyOf(items);
    }

    public static <E> WeightedList<E> of(List<Weighted<E>> items) {
        return new WeightedList<>(items);
    }

    public static <E> Codec<WeightedList<E>> codec(Codec<E> codec) {
        return Weighted.codec(codec).listOf().xmap(WeightedList::of, WeightedList::unwrap);
    }

    public static <E> Codec<WeightedList<E>> codec(MapCodec<E> codec) {
        return Weighted.codec(codec).listOf().xmap(WeightedList::of, WeightedList::unwrap);
    }

    public static <E> Builder<E> builder() {
        return new Builder<>();
    }

    public List<Weighted<E>> unwrap() {
        return this.items;
    }

    public static final class Builder<E> {
        private final List<Weighted<E>> items = new ArrayList<>();

        public Builder<E> add(E value) {
            return add(value, 1);
        }

        public Builder<E> add(E value, int weight) {
            this.items.add(new Weighted<>(value, weight));
            return this;
        }

        public WeightedList<E> build() {
            return new WeightedList<>(this.items);
        }
    }
}
