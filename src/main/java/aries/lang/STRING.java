package aries.lang;

import aries.util.TcpUtil;

import java.io.IOException;
import java.io.OutputStream;

/**
 * The type byte, a 4-byte length, then the UTF-8 bytes.
 */
public class STRING extends TYPE {
    public final String value;

    public STRING(String value) {
        this.value = value;
    }

    @Override
    void write(OutputStream out) throws IOException {
        TcpUtil.setbyte(out, STRING_TYPE);
        TcpUtil.setlongstring(out, value);
    }

    @Override
    public String toString() {
        return value;
    }
}
