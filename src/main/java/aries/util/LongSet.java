/*
 * A HashSet of longs with the sizing and load factor given at construction. put, contains and
 * remove box the value and follow HashSet rules.
 */
package aries.util;

import java.util.HashSet;
import java.util.Iterator;

public class LongSet {
    private final HashSet<Long> set;

    public LongSet(int initialCapacity, float loadFactor) {
        set = new HashSet<>(initialCapacity, loadFactor);
    }

    /**
     * Returns false for a value already present, and the set is left as it was.
     */
    public boolean put(long value) {
        return set.add(value);
    }

    public boolean contains(long value) {
        return set.contains(value);
    }

    public boolean remove(long value) {
        return set.remove(value);
    }

    public int size() {
        return set.size();
    }

    public void clear() {
        set.clear();
    }

    /**
     * Walks a copy, so the set may change during the walk.
     */
    public LongEnumeration elements() {
        // Later changes to the set do not show in this walk.
        final Iterator<Long> it = new HashSet<>(set).iterator();
        return new LongEnumeration() {
            public boolean hasMoreLong() {
                return it.hasNext();
            }

            public long nextLong() {
                return it.next();
            }
        };
    }
}
