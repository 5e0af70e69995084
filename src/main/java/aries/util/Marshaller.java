/*
 * Turns a value into read-only bytes.
 */
package aries.util;

public interface Marshaller<T> {
    ImmutableByteArray marshal(T value);
}
