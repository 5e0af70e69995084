package aries.util;

/**
 * A LongSet that ThreadMon fills with add.
 */
public class LongKeyHashBox extends LongSet {
    public LongKeyHashBox(int initialCapacity, float loadFactor) {
        super(initialCapacity, loadFactor);
    }

    public boolean add(long key) {
        return put(key);
    }
}
