package aries.util;

/**
 * Read-only bytes. iterate visits the bytes from start up to but not including end.
 */
public interface ImmutableByteArray {
    byte get(int index);

    int length();

    void iterate(int start, int end, ByteArrayVisitor visitor);
}
