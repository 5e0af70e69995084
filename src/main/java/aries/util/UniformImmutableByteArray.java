/*
 * Creates a byte array of a given length in which every byte is the same value, with no storage:
 * get ignores the index, and iterate visits the value end minus start times.
 */
package aries.util;

public class UniformImmutableByteArray {
    public static ImmutableByteArray create(final int length, final byte value) {
        return new ImmutableByteArray() {
            @Override
            public byte get(int index) {
                return value;
            }

            @Override
            public int length() {
                return length;
            }

            @Override
            public void iterate(int start, int end, ByteArrayVisitor visitor) {
                for (int i = start; i < end; i++) {
                    visitor.visit(value);
                }
            }
        };
    }
}
