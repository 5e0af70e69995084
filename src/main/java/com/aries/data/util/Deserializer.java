/*
 * Converts a byte array into a T; each implementation chooses the byte format.
 */
package com.aries.data.util;

public interface Deserializer<T> {
    T deserialize(byte[] bytes);
}
