/*
 * A 64-bit value of the TYPE format, written through TcpUtil and rebuilt by TypeUtil.next.
 */
package aries.lang;

import aries.util.TcpUtil;

import java.io.IOException;
import java.io.OutputStream;

/**
 * 9 bytes: the type byte and 8 value bytes.
 */
public class LONG extends TYPE {
    public final long value;

    public LONG(long value) {
        this.value = value;
    }

    /**
     * Gives the 9 encoded bytes of value in one call, without keeping the LONG.
     */
    public static byte[] toBytes(long value) {
        return new LONG(value).toBytes();
    }

    @Override
    void write(OutputStream out) throws IOException {
        TcpUtil.setbyte(out, LONG_TYPE);
        TcpUtil.setlong(out, value);
    }

    @Override
    public String toString() {
        return Long.toString(value);
    }
}
