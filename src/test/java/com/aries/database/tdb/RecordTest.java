/*
 * Checks the byte layout that Record.toBytes produces and its failure when there are no values.
 */
package com.aries.database.tdb;

import aries.lang.INT;
import aries.lang.LONG;
import aries.lang.NULL;
import aries.util.ByteUtil;
import org.junit.Test;

import java.io.ByteArrayOutputStream;
import java.util.Arrays;

import static org.junit.Assert.*;

public class RecordTest {
    @Test
    public void toBytesWritesTimeLengthAndValues() throws Exception {
        Record r = new Record(3);
        r.time = 77;
        r.set(0, "a", new INT(5));
        r.set(2, "c", new LONG(9));
        byte[] b = r.toBytes();
        ByteArrayOutputStream o = new ByteArrayOutputStream();
        o.write(new INT(5).toBytes());
        // Slot 1 was never set, so a NULL value is expected between the two set ones.
        o.write(new NULL().toBytes());
        o.write(new LONG(9).toBytes());
        // Layout: the time as a long at offset 0, the byte length of the values as an int at 8,
        // and the values from offset 12.
        assertEquals(77, ByteUtil.getlong(b, 0));
        assertEquals(o.size(), ByteUtil.getint(b, 8));
        assertArrayEquals(o.toByteArray(), Arrays.copyOfRange(b, 12, b.length));

        r.values = null;
        try {
            r.toBytes();
            fail();
        } catch (Exception e) {
            assertEquals("no data", e.getMessage());
        }
    }
}
