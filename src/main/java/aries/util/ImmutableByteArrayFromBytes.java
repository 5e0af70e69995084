/*
 * Wraps a byte array as an ImmutableByteArray. Reads go straight to the caller's array, so any
 * later change to that array shows through.
 */
package aries.util;

/**
 * A view over the given array, which is not copied.
 */
public class ImmutableByteArrayFromBytes {
    public static ImmutableByteArray wrap(final byte[] bytes) {
        return new ImmutableByteArray() {
            @Override
            public byte get(int index) {
                return bytes[index];
            }

            @Override
            public int length() {
                return bytes.length;
            }

            @Override
            public void iterate(int start, int end, ByteArrayVisitor visitor) {
                // iterate checks no bounds itself; an index outside the array throws
                // ArrayIndexOutOfBoundsException.
                for (int i = start; i < end; i++) {
                    visitor.visit(bytes[i]);
                }
            }

            @Override
            public String toString() {
                return ImmutableByteArrayToString.toStringV2(this);
            }
        };
    }
}
