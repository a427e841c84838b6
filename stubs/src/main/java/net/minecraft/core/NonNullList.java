// Stand-in for the host (Minecraft 1.17.1 / Forge 37 / JEI): a list without nulls, fixed-size with a default or growable.
package net.minecraft.core;

import java.util.*;

public class NonNullList<E> extends AbstractList<E> {
    private final List<E> list;

    protected NonNullList(List<E> list) { this.list = list; }

    public static <E> NonNullList<E> create() { return new NonNullList<>(new ArrayList<>()); }

    public static <E> NonNullList<E> withSize(int size, E fill) { return new NonNullList<>(new ArrayList<>(Collections.nCopies(size, fill))); }

    public E get(int i) { return list.get(i); }

    public E set(int i, E e) { return list.set(i, e); }

    public void add(int i, E e) { list.add(i, e); }

    public int size() { return list.size(); }
}
