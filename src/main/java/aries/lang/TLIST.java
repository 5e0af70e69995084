/*
 * An ordered list of TYPE values, written with its count so that TypeUtil.next can rebuild it.
 */
package aries.lang;

import aries.util.TcpUtil;

import java.io.IOException;
import java.io.OutputStream;
import java.util.ArrayList;

/**
 * Bytes: the type byte, a 4-byte count, then the values.
 */
public class TLIST extends TYPE {
    private final ArrayList<TYPE> list = new ArrayList<TYPE>();

    public void add(TYPE value) {
        list.add(value);
    }

    public TYPE get(int index) {
        return list.get(index);
    }

    public int size() {
        return list.size();
    }

    @Override
    void write(OutputStream out) throws IOException {
        TcpUtil.setbyte(out, TLIST_TYPE);
        TcpUtil.setint(out, list.size());
        // Each value writes its own type byte, so elements may differ in type and may themselves
        // be lists, maps or tables.
        for (TYPE value : list) {
            value.write(out);
        }
    }

    @Override
    public String toString() {
        return list.toString();
    }
}
