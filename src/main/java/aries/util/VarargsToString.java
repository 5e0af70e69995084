/*
 * Formats the arguments as a list string inside parentheses.
 */
package aries.util;

public class VarargsToString {
    public static String toString(Object... list) {
        return "(" + ImmutableListToString.toString(ImmutableListUsingArray.wrap(list)) + ")";
    }
}
