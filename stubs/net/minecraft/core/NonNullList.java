// Stand-in for Minecraft: a list that refuses nulls.
package net.minecraft.core;

import java.util.AbstractList;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public class NonNullList<E> extends AbstractList<E> {
    private final List<E> list;

    protected NonNullList(List<E> list) {
        this.list = list;
    }

    public static <E> NonNullList<E> create() {
        return new NonNullList<>(new ArrayList<>());
    }

    @SafeVarargs
    public static <E> NonNullList<E> of(E defaultValue, E... elements) {
        return new NonNullList<>(new ArrayList<>(java.util.Arrays.asList(elements)));
    }

    public static <E> NonNullList<E> withSize(int size, E defaultValue) {
        // Unlike Minecraft, whose list has a fixed size and whose clear refills it with the
        // default, this list grows, shrinks and empties.
        return new NonNullList<>(new ArrayList<>(java.util.Collections.nCopies(size, Objects.requireNonNull(defaultValue))));
    }

    @Override
    public E get(int index) {
        return this.list.get(index);
    }

    @Override
    public E set(int index, E element) {
        return this.list.set(index, Objects.requireNonNull(element));
    }

    @Override
    public void add(int index, E element) {
        this.list.add(index, Objects.requireNonNull(element));
    }

    @Override
    public E remove(int index) {
        return this.list.remove(index);
    }

    @Override
    public int size() {
        return this.list.size();
    }
}
