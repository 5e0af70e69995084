/*
 * A 32-bit value of the TYPE format, written through TcpUtil and rebuilt by TypeUtil.next from the
 * same bytes.
 */
package aries.lang;

import aries.util.TcpUtil;

import java.io.IOException;
import java.io.OutputStream;

/**
 * 5 bytes: the type byte and 4 value bytes.
 */
public class INT extends TYPE {
    public final int value;

    public INT(int value) {
        this.value = value;
    }

    @Override
    void write(OutputStream out) throws IOException {
        TcpUtil.setbyte(out, INT_TYPE);
        // TYPE.toBytes of INT 256 gives 1, 0, 0, 1, 0.
        TcpUtil.setint(out, value);
    }

    @Override
    public String toString() {
        return Integer.toString(value);
    }
}
