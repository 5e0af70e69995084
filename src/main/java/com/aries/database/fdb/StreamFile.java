package com.aries.database.fdb;

import aries.util.ByteUtil;
import com.aries.database.DBMon;
import com.aries.database.ManagedFileOpen;

import java.io.File;
import java.io.IOException;
import java.io.RandomAccessFile;

/**
 * Records appended to one file, each an int length and then its bytes, found by the position of
 * the length.
 */
public class StreamFile {
    private final RandomAccessFile file;

    public StreamFile(String path) throws IOException {
        file = ManagedFileOpen.openRAF(new File(path), "rw");
    }

    /**
     * Appends the record and returns its position.
     */
    public synchronized long write(byte[] value) throws IOException {
        long pos = file.length();
        put(pos, value);
        return pos;
    }

    public synchronized byte[] read(long pos) throws IOException {
        byte[] value = new byte[lengthAt(pos)];
        file.readFully(value);
        DBMon.readBytes += value.length;
        return value;
    }

    /**
     * Writes over the record when the new value is no longer than the old one; else writes nothing
     * and returns false.
     */
    public synchronized boolean update(long pos, byte[] value) throws IOException {
        if (value.length > lengthAt(pos))
            return false;
        put(pos, value);
        return true;
    }

    private int lengthAt(long pos) throws IOException {
        byte[] len = new byte[4];
        file.seek(pos);
        file.readFully(len);
        DBMon.readBytes += 4;
        return ByteUtil.getint(len, 0);
    }

    private void put(long pos, byte[] value) throws IOException {
        byte[] record = ByteUtil.setbytes(ByteUtil.setint(new byte[4 + value.length], 0, value.length), 4, value);
        file.seek(pos);
        file.write(record);
        DBMon.writeBytes += record.length;
    }

    public synchronized long length() throws IOException {
        return file.length();
    }

    public synchronized void close() throws IOException {
        file.close();
    }
}
