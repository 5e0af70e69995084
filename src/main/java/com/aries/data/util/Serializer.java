/*
 * Converts a T into a byte array; each implementation chooses the byte format.
 */
package com.aries.data.util;

public interface Serializer<T> {
    byte[] serialize(T value);
}
