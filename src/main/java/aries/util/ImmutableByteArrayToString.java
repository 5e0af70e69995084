/*
 * Renders an ImmutableByteArray as a bracketed list of signed byte values.
 */
package aries.util;

import java.util.ArrayList;

public class ImmutableByteArrayToString {
    /**
     * The bytes as signed numbers inside brackets, e.g. "[1, -2]".
     */
    public static String toStringV2(ImmutableByteArray bytes) {
        final ArrayList<Byte> list = new ArrayList<Byte>();
        // Each byte is boxed into the list so that the list formatter can render it.
        bytes.iterate(0, bytes.length(), list::add);
        return ImmutableListToString.toStringV2(ImmutableListUsingList.wrap(list));
    }
}
