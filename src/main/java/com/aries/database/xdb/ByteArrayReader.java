/*
 * Reads one entry written by ByteArrayWriter: a 2-byte length at the given offset, followed by
 * that many bytes.
 */
package com.aries.database.xdb;

import aries.util.ByteUtil;

import com.aries.database.ManagedFileOpen;

import java.io.File;
import java.io.IOException;
import java.io.RandomAccessFile;

public class ByteArrayReader {
    private static final int RECORD_LEN = 2;
    private final RandomAccessFile pointFile;

    public ByteArrayReader(String file) throws IOException {
        pointFile = ManagedFileOpen.openRAF(new File(file), "r");
    }

    /**
     * Synchronized because the seek and both reads rely on the shared file pointer; point should
     * be an offset returned by writeAndGetPosition.
     */
    public synchronized byte[] read(long point) throws IOException {
        pointFile.seek(point);
        byte[] buffer = new byte[RECORD_LEN];
        pointFile.read(buffer);
        short len = ByteUtil.getshort(buffer, 0);
        buffer = new byte[len];
        pointFile.read(buffer);
        return buffer;
    }

    public synchronized void close() throws IOException {
        pointFile.close();
    }
}
