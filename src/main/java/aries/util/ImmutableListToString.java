/*
 * Joins the elements of an ImmutableList into text, with or without surrounding brackets.
 */
package aries.util;

public class ImmutableListToString {
    /**
     * The elements joined by ", ", e.g. "1, 2".
     */
    public static String toString(ImmutableList<?> list) {
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < list.size(); i++) {
            // The separator goes before every element except the first, so an empty list gives "".
            if (i > 0) {
                sb.append(", ");
            }
            sb.append(list.get(i));
        }
        return sb.toString();
    }

    /**
     * The same inside brackets, e.g. "[1, 2]".
     */
    public static String toStringV2(ImmutableList<?> list) {
        return "[" + toString(list) + "]";
    }
}
