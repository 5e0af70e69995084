package aries.util;

import org.junit.Test;

import static org.junit.Assert.*;

public class ByteUtilTest {
    @Test
    public void oddWidthsAreUnsignedBigEndian() {
        byte[] b = new byte[16];
        assertSame(b, ByteUtil.setint3(b, 1, -1));
        assertArrayEquals(new byte[]{0, -1, -1, -1, 0}, ByteUtil.getbytes(b, 0, 5));
        assertEquals(0xffffff, ByteUtil.getint3(b, 1));
        ByteUtil.setint3(b, 1, 0x123456);
        assertEquals(0x12, b[1]);
        assertEquals(0x123456, ByteUtil.getint3(b, 1));
        ByteUtil.setlong5(b, 5, -1L);
        assertEquals(0xffffffffffL, ByteUtil.getlong5(b, 5));
        assertEquals(0, b[10]);
        ByteUtil.setlong5(b, 5, 0x0102030405L);
        assertEquals(1, b[5]);
        assertEquals(0x0102030405L, ByteUtil.getlong5(b, 5));
    }

    @Test
    public void stringsCarryTheirLength() {
        byte[] s = ByteUtil.setstring("añ");
        assertArrayEquals(new byte[]{0, 3, 'a', (byte) 0xc3, (byte) 0xb1}, s);
        byte[] buf = ByteUtil.setbytes(new byte[9], 2, s);
        assertEquals("añ", ByteUtil.getstring(buf, 2));
        assertEquals("", ByteUtil.getstring(ByteUtil.setstring(""), 0));
        String big = new String(new char[40000]).replace('\0', 'q');
        assertEquals(big, ByteUtil.getstring(ByteUtil.setstring(big), 0));
    }
}
