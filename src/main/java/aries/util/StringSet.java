package aries.util;

import java.util.HashSet;

/**
 * A set of name prefixes.
 */
public class StringSet {
    private final HashSet<String> set = new HashSet<String>();

    public boolean add(String prefix) {
        return set.add(prefix);
    }

    /**
     * True when the name starts with one of the entries.
     */
    public boolean startsWith(String name) {
        for (String prefix : set) {
            if (name.startsWith(prefix)) {
                return true;
            }
        }
        return false;
    }
}
