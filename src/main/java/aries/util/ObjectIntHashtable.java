/*
 * A HashMap from Object to int. put, get and remove all give 0 where the map would give null.
 */
package aries.util;

import java.util.HashMap;

/**
 * Object to int. get gives 0 for an absent key.
 */
public class ObjectIntHashtable {
    private final HashMap<Object, Integer> map;

    public ObjectIntHashtable(int initialCapacity, float loadFactor) {
        map = new HashMap<>(initialCapacity, loadFactor);
    }

    public int put(Object key, int value) {
        Integer old = map.put(key, value);
        // A previous value of 0 and no previous value both give 0; containsKey tells them apart.
        return old == null ? 0 : old;
    }

    public int get(Object key) {
        Integer value = map.get(key);
        return value == null ? 0 : value;
    }

    public boolean containsKey(Object key) {
        return map.containsKey(key);
    }

    public int remove(Object key) {
        Integer old = map.remove(key);
        return old == null ? 0 : old;
    }

    public int size() {
        return map.size();
    }

    public void clear() {
        map.clear();
    }
}
