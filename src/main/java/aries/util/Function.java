/*
 * A one-argument function from A to R.
 */
package aries.util;

public interface Function<A, R> {
    R apply(A a);
}
