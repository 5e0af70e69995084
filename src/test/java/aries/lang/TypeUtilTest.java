/*
 * Checks that each typed value turns into bytes with toBytes and is parsed back by TypeUtil.next
 * with the same class, the same text and the same bytes. The roundTrip helper is used for scalars,
 * strings, a nested map/list/table and the thread detail table. Empty, truncated or unrecognised
 * input must make next throw AriesIOException.
 */
package aries.lang;

import aries.exception.AriesIOException;
import aries.lang.util.TypeConverter;
import aries.self.ThreadMon;
import org.junit.Test;

import static org.junit.Assert.*;

public class TypeUtilTest {
    private static TYPE roundTrip(TYPE value) {
        byte[] bytes = value.toBytes();
        // Three leading bytes are added so the parse must start at the offset passed to next, not
        // at index zero.
        byte[] shifted = new byte[bytes.length + 3];
        System.arraycopy(bytes, 0, shifted, 3, bytes.length);
        TYPE back = TypeUtil.next(shifted, 3);
        assertEquals(value.getClass(), back.getClass());
        assertEquals(value.toString(), back.toString());
        assertArrayEquals(bytes, back.toBytes());
        return back;
    }

    @Test
    public void everyKindRoundTrips() {
        // The sizes are pinned: NULL takes 1 byte, INT 5 and LONG 9, which fits one leading byte
        // plus a 4- or 8-byte value.
        assertEquals(1, roundTrip(new NULL()).toBytes().length);
        assertEquals(5, roundTrip(new INT(-7)).toBytes().length);
        assertEquals(9, roundTrip(new LONG(Long.MIN_VALUE)).toBytes().length);
        assertArrayEquals(new LONG(42).toBytes(), LONG.toBytes(42));
        roundTrip(TypeConverter.toSTRING("日本 text"));
        roundTrip(TypeConverter.toSTRING(""));
        // A null Java string becomes NULL rather than an empty STRING.
        assertTrue(TypeConverter.toSTRING(null) instanceof NULL);

        TMAP map = new TMAP();
        map.put("b", new LONG(2));
        map.put("a", new NULL());
        TLIST list = new TLIST();
        list.add(map);
        list.add(new TLIST());
        map.put("list", new TLIST());
        TABLE table = TypeConverter.toTABLE(new String[]{"x", "y"});
        table.putProperty("p", list);
        // addRow returns the new row's index, so row 0 gets 5 in column 1, and the second addRow
        // leaves row 1 unset, which reads back as NULL.
        table.set(table.addRow(), 1, new INT(5));
        table.addRow();
        TMAP outer = new TMAP();
        outer.put("table", table);
        TMAP back = (TMAP) roundTrip(outer);
        TABLE t = (TABLE) back.get("table");
        assertEquals(2, t.getRowCount());
        assertEquals("5", t.get(0, 1).toString());
        assertTrue(t.get(1, 0) instanceof NULL);
        assertEquals(2, ((TLIST) t.getProperty("p")).size());

        roundTrip(ThreadMon.getThreadDetailList());
    }

    @Test
    public void shortOrUnknownBytesFail() {
        // As the test name says, each input is too short for what it starts to declare or starts
        // with an unrecognised byte, and each one must fail.
        byte[][] bad = {{}, {1, 0, 0, 0}, {3, 0, 0, 0, 5, 'a'}, {5, 0, 0, 0, 1}, {9}};
        for (byte[] b : bad) {
            try {
                TypeUtil.next(b, 0);
                fail();
            } catch (AriesIOException expected) {
            }
        }
    }
}
