/*
 * Reads and writes big-endian integers of 1, 2, 3, 4, 5 and 8 bytes, floats, doubles, byte runs
 * and length-prefixed UTF-8 strings. Nothing checks the bounds, so an offset too near the end
 * throws ArrayIndexOutOfBoundsException.
 */
package aries.util;

import java.nio.charset.StandardCharsets;

/**
 * Big-endian values in a byte array at an offset. The setters return the array they wrote.
 */
public class ByteUtil {
    private ByteUtil() {
    }

    public static byte getbyte(byte[] buf, int off) {
        return buf[off];
    }

    public static short getshort(byte[] buf, int off) {
        // Each byte is masked with 0xff to stop sign extension; for example, 0x01, 0xFF gives
        // 0x01FF, which is 511.
        return (short) (((buf[off] & 0xff) << 8) | (buf[off + 1] & 0xff));
    }

    public static int getint3(byte[] buf, int off) {
        return ((buf[off] & 0xff) << 16) | ((buf[off + 1] & 0xff) << 8) | (buf[off + 2] & 0xff);
    }

    public static int getint(byte[] buf, int off) {
        // The unsigned 4-byte value is cast to int, so 0xFF, 0xFF, 0xFF, 0xFF gives -1.
        return (int) getunsigned(buf, off, 4);
    }

    public static long getlong5(byte[] buf, int off) {
        // Five bytes fit below bit 40, so the result is never negative.
        return getunsigned(buf, off, 5);
    }

    public static long getlong(byte[] buf, int off) {
        return getunsigned(buf, off, 8);
    }

    public static float getfloat(byte[] buf, int off) {
        return Float.intBitsToFloat(getint(buf, off));
    }

    public static double getdouble(byte[] buf, int off) {
        return Double.longBitsToDouble(getlong(buf, off));
    }

    public static byte[] getbytes(byte[] buf, int off, int len) {
        byte[] result = new byte[len];
        System.arraycopy(buf, off, result, 0, len);
        return result;
    }

    /**
     * Reads what setstring wrote: a 2-byte length, then the UTF-8 bytes.
     */
    public static String getstring(byte[] buf, int off) {
        // Masking turns the signed short into a length from 0 to 65535.
        int len = getshort(buf, off) & 0xffff;
        return new String(buf, off + 2, len, StandardCharsets.UTF_8);
    }

    public static byte[] setbyte(byte[] buf, int off, byte v) {
        buf[off] = v;
        return buf;
    }

    public static byte[] setshort(byte[] buf, int off, short v) {
        // The short widens to a long with its sign, but only its low 16 bits are stored.
        return setunsigned(buf, off, 2, v);
    }

    public static byte[] setint3(byte[] buf, int off, int v) {
        return setunsigned(buf, off, 3, v);
    }

    public static byte[] setint(byte[] buf, int off, int v) {
        return setunsigned(buf, off, 4, v);
    }

    public static byte[] setlong5(byte[] buf, int off, long v) {
        return setunsigned(buf, off, 5, v);
    }

    public static byte[] setlong(byte[] buf, int off, long v) {
        return setunsigned(buf, off, 8, v);
    }

    public static byte[] setbytes(byte[] buf, int off, byte[] src) {
        return setbytes(buf, off, src, src.length);
    }

    public static byte[] setbytes(byte[] buf, int off, byte[] src, int len) {
        System.arraycopy(src, 0, buf, off, len);
        return buf;
    }

    public static byte[] setstring(String s) {
        byte[] bytes = s.getBytes(StandardCharsets.UTF_8);
        // The result is a new array of 2 + n bytes, with the length of n first and the text after
        // it.
        return setbytes(setshort(new byte[2 + bytes.length], 0, (short) bytes.length), 2, bytes);
    }

    private static long getunsigned(byte[] buf, int off, int width) {
        long v = 0;
        for (int i = 0; i < width; i++)
            v = (v << 8) | (buf[off + i] & 0xff);
        return v;
    }

    private static byte[] setunsigned(byte[] buf, int off, int width, long v) {
        // The loop fills bytes from last to first, shifting right without sign each time, so bits
        // above width*8 are dropped; setint3 with 0x01020304 writes 02 03 04.
        for (int i = width - 1; i >= 0; i--, v >>>= 8)
            buf[off + i] = (byte) v;
        return buf;
    }
}
