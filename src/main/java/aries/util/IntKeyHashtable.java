/*
 * A HashMap from int to Object. Keys are boxed, so the methods behave the same way as on HashMap.
 */
package aries.util;

import java.util.HashMap;

public class IntKeyHashtable {
    private final HashMap<Integer, Object> map;

    public IntKeyHashtable(int initialCapacity, float loadFactor) {
        map = new HashMap<>(initialCapacity, loadFactor);
    }

    /**
     * Returns the previous value for the key, or null if there was none.
     */
    public Object put(int key, Object value) {
        return map.put(key, value);
    }

    public Object get(int key) {
        return map.get(key);
    }

    public boolean containsKey(int key) {
        return map.containsKey(key);
    }

    public Object remove(int key) {
        return map.remove(key);
    }

    public void clear() {
        map.clear();
    }
}
