/*
 * Walks a sequence of primitive longs.
 */
package aries.util;

public interface LongEnumeration {
    boolean hasMoreLong();

    long nextLong();
}
