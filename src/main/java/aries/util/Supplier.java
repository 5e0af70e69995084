/*
 * Single-method source that yields a value of type T on each get call.
 */
package aries.util;

public interface Supplier<T> {
    T get();
}
