package aries.util;

import java.util.List;

/**
 * A read-only view over the given list, which is not copied.
 */
public class ImmutableListUsingList {
    public static <T> ImmutableList<T> wrap(final List<T> list) {
        return new ImmutableList<T>() {
            @Override
            public int size() {
                return list.size();
            }

            @Override
            public T get(int index) {
                return list.get(index);
            }
        };
    }
}
