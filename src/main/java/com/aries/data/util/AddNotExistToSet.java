package com.aries.data.util;

import java.util.Set;

public class AddNotExistToSet {
    /**
     * Adds an element that must not be in the set yet; an element already there fails the assertion.
     */
    public static <T> void add(Set<T> set, T element) {
        Assertion.check(set.add(element), "already exists: " + element);
    }
}
