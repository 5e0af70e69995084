package aries.util;

import java.util.Map;

public class MapUtil {
    /**
     * The key's value, or else the factory's value for the key, which is then stored in the map.
     */
    public static <K, V> V getExistOrInitial(Map<K, V> map, K key, Function<K, V> factory) {
        V value = map.get(key);
        if (value == null) {
            value = factory.apply(key);
            map.put(key, value);
        }
        return value;
    }
}
