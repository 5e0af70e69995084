/*
 * Checks three byte views: a marshalled string, a sub-range of it and a run of one repeated byte.
 * It covers indexing, length, iteration over a half-open range and the "[n, n, ...]" text form.
 */
package aries.util;

import org.junit.Test;

import static org.junit.Assert.*;

public class ImmutableByteArrayTest {
    private static String visit(ImmutableByteArray a, int start, int end) {
        final StringBuilder sb = new StringBuilder();
        a.iterate(start, end, b -> sb.append((char) b));
        return sb.toString();
    }

    @Test
    public void subUniformAndMarshalledBytes() {
        // The string has five characters but gives six bytes, so é takes two.
        ImmutableByteArray hello = StringMarshaller.INSTANCE.marshal("héllo");
        assertEquals(6, hello.length());
        // Offset 3 and length 3 select bytes 3 to 5: h is byte 0, é bytes 1 and 2, then l, l and
        // o.
        ImmutableByteArray sub = SubImmutableByteArray.createWrapped(hello, 3, 3);
        assertEquals('l', sub.get(0));
        assertEquals(3, sub.length());
        // The end index is exclusive, so iterating from 0 to 2 visits two bytes.
        assertEquals("ll", visit(sub, 0, 2));
        assertEquals("[108, 108, 111]", sub.toString());
        ImmutableByteArray same = UniformImmutableByteArray.create(4, (byte) 'z');
        assertEquals(4, same.length());
        assertEquals('z', same.get(2));
        assertEquals("zzz", visit(same, 1, 4));
        // A start past the end visits nothing instead of failing.
        assertEquals("", visit(same, 3, 1));
        assertEquals("[122, 122, 122, 122]", ImmutableByteArrayToString.toStringV2(same));
    }
}
