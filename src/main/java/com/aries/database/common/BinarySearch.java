package com.aries.database.common;

import aries.util.ByteUtil;

import com.aries.database.DBMon;
import com.aries.database.ManagedFileOpen;

import java.io.File;
import java.io.IOException;
import java.io.RandomAccessFile;

/**
 * Searches a file of fixed-size records appended in key order; the key is a big-endian number of
 * keyLength bytes at keyOffset in each record.
 */
public class BinarySearch {
    private final RandomAccessFile raf;
    private final int recordLength;
    private final int keyOffset;
    private final int keyLength;

    public BinarySearch(String file, int recordLength, int keyOffset, int keyLength) throws IOException {
        this.raf = ManagedFileOpen.openRAF(new File(file), "r");
        this.recordLength = recordLength;
        this.keyOffset = keyOffset;
        this.keyLength = keyLength;
    }

    /**
     * @return the byte offset of the first record whose key is at least key, -1 when there is none
     */
    public long searchOffsetOverThan(long key) throws IOException {
        long low = 0;
        long high = raf.length() / recordLength;
        long count = high;
        while (low < high) {
            long mid = (low + high) >>> 1;
            if (readNumber(mid * recordLength + keyOffset, keyLength) < key) {
                low = mid + 1;
            } else {
                high = mid;
            }
        }
        return low < count ? low * recordLength : -1;
    }

    /** Reads a big-endian number of length bytes at pos. */
    private long readNumber(long pos, int length) throws IOException {
        byte[] b = new byte[8];
        raf.seek(pos);
        raf.readFully(b, 8 - length, length);
        DBMon.readBytes += length;
        return ByteUtil.getlong(b, 0);
    }

    /**
     * @return the long at offset, 0 past the end of the file
     */
    public long getDataLong(long offset) throws IOException {
        if (offset + 8 > raf.length()) return 0;
        return readNumber(offset, 8);
    }

    public void close() throws IOException {
        raf.close();
    }
}
