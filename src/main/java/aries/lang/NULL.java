/*
 * The TYPE format's empty value; TABLE.addRow fills new rows with it.
 */
package aries.lang;

import aries.util.TcpUtil;

import java.io.IOException;
import java.io.OutputStream;

/**
 * No value: the type byte alone.
 */
public class NULL extends TYPE {
    @Override
    void write(OutputStream out) throws IOException {
        TcpUtil.setbyte(out, NULL_TYPE);
    }

    @Override
    public String toString() {
        return "null";
    }
}
