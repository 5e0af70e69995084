package aries.util;

/**
 * A read-only list.
 */
public interface ImmutableList<T> {
    int size();

    T get(int index);
}
