package com.aries.database.common;

import aries.util.ByteUtil;

import com.aries.database.DBMon;
import com.aries.database.ManagedFileOpen;

import java.io.File;
import java.io.IOException;
import java.io.RandomAccessFile;

/**
 * One hash-map file of an index round: an 8-byte count of the keys inserted, then fixed-size
 * record slots up to the map size. The file is created at its full size, so empty slots read as
 * zeros.
 */
public class FileMapIO {
    private static final int HEADER = 8;

    private final int roundIndex;
    private final File file;
    private int recordLength;
    private int hashMapSize;
    private RandomAccessFile raf;
    private long slots;
    private long count;

    public FileMapIO(int roundIndex, String path) {
        this.roundIndex = roundIndex;
        this.file = getMapFile(path, roundIndex);
    }

    public static File getMapFile(String path, int roundIndex) {
        return new File(path + ".map" + roundIndex);
    }

    /**
     * The highest round whose file exists, -1 when there is none.
     */
    public static int findLastMapFile(String path) {
        int i = 0;
        while (getMapFile(path, i).exists()) i++;
        return i - 1;
    }

    public static boolean isExist(String path) {
        return getMapFile(path, 0).exists();
    }

    public void setRecordLength(int recordLength) {
        this.recordLength = recordLength;
    }

    /**
     * @param hashMapSize map file size in megabytes
     */
    public void setHashMapSize(int hashMapSize) {
        this.hashMapSize = hashMapSize;
    }

    /**
     * Creates the file at the map size, or opens it; the slots are those that fit in its length.
     */
    public synchronized void open() throws IOException {
        raf = ManagedFileOpen.openRAF(file, "rw");
        if (raf.length() == 0) {
            raf.setLength(hashMapSize * 1024L * 1024L);
        }
        slots = (raf.length() - HEADER) / recordLength;
        byte[] header = new byte[HEADER];
        read(0, header);
        count = ByteUtil.getlong(header, 0);
    }

    public synchronized void close() throws IOException {
        raf.close();
    }

    public int getMapFileIdx() {
        return roundIndex;
    }

    public long getHashedPos(long hash) {
        return HEADER + Math.floorMod(hash, slots) * recordLength;
    }

    public synchronized void read(long pos, byte[] buffer) throws IOException {
        raf.seek(pos);
        raf.readFully(buffer);
        DBMon.readBytes += buffer.length;
    }

    /**
     * Writes a record that brings a new key into this round and counts it in the file.
     */
    public synchronized void insert(long pos, byte[] buffer) throws IOException {
        update(pos, buffer);
        count++;
        update(0, ByteUtil.setlong(new byte[HEADER], 0, count));
    }

    public synchronized void update(long pos, byte[] buffer) throws IOException {
        raf.seek(pos);
        raf.write(buffer);
        DBMon.writeBytes += buffer.length;
    }

    /**
     * True while fewer than three quarters of the slots hold keys.
     */
    public boolean belowThreshold() {
        return count < slots * 3 / 4;
    }
}
