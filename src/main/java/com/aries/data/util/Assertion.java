package com.aries.data.util;

/**
 * Checks a condition that must hold; a false one throws IllegalStateException.
 */
public class Assertion {
    public static void check(boolean condition) {
        check(condition, "assertion failed");
    }

    public static void check(boolean condition, String message) {
        if (!condition) {
            throw new IllegalStateException(message);
        }
    }
}
