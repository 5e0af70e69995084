package aries.util;

import java.util.HashSet;

public class LongKeyHashBox {
    private final HashSet<Long> set;

    public LongKeyHashBox(int initialCapacity, float loadFactor) {
        set = new HashSet<>(initialCapacity, loadFactor);
    }

    public boolean add(long key) {
        return set.add(key);
    }

    public boolean contains(long key) {
        return set.contains(key);
    }

    public int size() {
        return set.size();
    }
}
