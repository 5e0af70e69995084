/*
 * Writes one value of each kind to a byte stream through TcpUtil and reads them back in the same
 * order, so every reader must consume exactly what its writer produced. A second test checks that
 * input shorter than a read needs throws AriesIOException.
 */
package aries.util;

import aries.exception.AriesIOException;
import org.junit.Test;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.InputStream;

import static org.junit.Assert.*;

public class TcpUtilTest {
    @Test
    public void roundTripsEveryValue() throws Exception {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        TcpUtil.setbyte(out, (byte) -3);
        TcpUtil.setshort(out, (short) -300);
        // setint3 uses three bytes, and 0xfedcba fills all 24 bits yet reads back as a positive
        // int.
        TcpUtil.setint3(out, 0xfedcba);
        TcpUtil.setint(out, -70000);
        TcpUtil.setlong(out, Long.MIN_VALUE + 7);
        // Five raw bytes are read by getlong5 as an unsigned 40-bit value, most significant byte
        // first: ff ff ff ff fe gives 0xfffffffffe.
        out.write(new byte[] {-1, -1, -1, -1, -2});
        // The float and the double go out as their bit patterns, and getfloat and getdouble turn
        // them back.
        TcpUtil.setint(out, Float.floatToIntBits(1.5f));
        TcpUtil.setlong(out, Double.doubleToLongBits(-2.25));
        TcpUtil.setstring(out, "héllo");
        // A null tiny string reads back as "".
        TcpUtil.settinystring(out, null);
        // 300 characters go in and 255 come back, so tiny strings are cut to 255.
        TcpUtil.settinystring(out, new String(new char[300]).replace('\0', 'x'));
        TcpUtil.setlongstring(out, "長い");
        TcpUtil.setbytes(out, new byte[20000]);
        InputStream in = new ByteArrayInputStream(out.toByteArray());
        assertEquals(-3, TcpUtil.getbyte(in));
        assertEquals(-300, TcpUtil.getshort(in));
        assertEquals(0xfedcba, TcpUtil.getint3(in));
        assertEquals(-70000, TcpUtil.getint(in));
        assertEquals(Long.MIN_VALUE + 7, TcpUtil.getlong(in));
        assertEquals(0xfffffffffeL, TcpUtil.getlong5(in));
        assertEquals(1.5f, TcpUtil.getfloat(in), 0);
        assertEquals(-2.25, TcpUtil.getdouble(in), 0);
        assertEquals("héllo", TcpUtil.getstring(in));
        assertEquals("", TcpUtil.gettinystring(in));
        assertEquals(255, TcpUtil.gettinystring(in).length());
        assertEquals("長い", TcpUtil.getlongstring(in));
        assertEquals(20000, TcpUtil.getbytes(in, 20000).length);
        // -1 shows that the whole stream was consumed, with no byte left over or missing.
        assertEquals(-1, in.read());
    }

    @Test
    public void shortStreamFails() {
        // Both 0 and 1 bytes are short of the 2 a short needs.
        for (int len = 0; len < 2; len++) {
            try {
                TcpUtil.getshort(new ByteArrayInputStream(new byte[len]));
                fail();
            } catch (AriesIOException expected) {
            }
        }
        try {
            // Asks for one byte more than the 9000 available.
            TcpUtil.getbytes(new ByteArrayInputStream(new byte[9000]), 9001);
            fail();
        } catch (AriesIOException expected) {
        }
    }
}
