/*
 * A Supplier variant whose get may throw the checked exception type E.
 */
package aries.util;

public interface ThrowableSupplier<T, E extends Exception> {
    T get() throws E;
}
