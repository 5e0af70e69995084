package aries.util;

import java.nio.charset.StandardCharsets;

/**
 * The text encoding used on the wire: UTF-8.
 */
public class CharSet {
    public static String getString(byte[] bytes) {
        return new String(bytes, StandardCharsets.UTF_8);
    }

    public static byte[] getBytes(String s) {
        return s.getBytes(StandardCharsets.UTF_8);
    }
}
