/*
 * Appends length-prefixed byte arrays to a file and returns where each one starts, for
 * ByteArrayReader.read.
 */
package com.aries.database.xdb;

import aries.util.ByteUtil;

import com.aries.database.common.DataOutFile;

import java.io.IOException;

public class ByteArrayWriter {
    private final DataOutFile out;

    public ByteArrayWriter(String file) throws IOException {
        out = new DataOutFile(file);
    }

    @SuppressWarnings("UnusedReturnValue")
    public synchronized long writeAndGetPosition(byte[] bytes) throws IOException {
        // A one-byte pad on an empty file makes the first offset 1, so 0 never names an entry; a
        // 5-byte array then spans offsets 1 to 7, and the next starts at 8.
        if (out.getCurrentOffset() == 0) {
            out.write(new byte[]{1});
        }
        long pos = out.getCurrentOffset();
        // The length is cast to short, so arrays must be at most 32767 bytes.
        out.write(ByteUtil.setshort(new byte[2], 0, (short) bytes.length));
        out.write(bytes);
        return pos;
    }

    public void close() {
        out.close();
    }
}
