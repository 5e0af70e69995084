/*
 * Creates a view over length bytes of another immutable byte array, starting at offset, without
 * copying. get and iterate shift each index by offset and pass the call to the original, so get(0)
 * reads original.get(offset). A range [start, end) of the view maps to [offset+start, offset+end).
 */
package aries.util;

public class SubImmutableByteArray {
    public static ImmutableByteArray createWrapped(final ImmutableByteArray original,
                                                   final int offset, final int length) {
        return new ImmutableByteArray() {
            @Override
            public byte get(int index) {
                return original.get(offset + index);
            }

            @Override
            public int length() {
                return length;
            }

            @Override
            public void iterate(int start, int end, ByteArrayVisitor visitor) {
                original.iterate(offset + start, offset + end, visitor);
            }

            @Override
            public String toString() {
                return ImmutableByteArrayToString.toStringV2(this);
            }
        };
    }
}
