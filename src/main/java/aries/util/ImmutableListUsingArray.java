package aries.util;

/**
 * A read-only view over the given array, which is not copied.
 */
public class ImmutableListUsingArray {
    public static <T> ImmutableList<T> wrap(final T[] array) {
        return new ImmutableList<T>() {
            @Override
            public int size() {
                return array.length;
            }

            @Override
            public T get(int index) {
                return array[index];
            }
        };
    }
}
