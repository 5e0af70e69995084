package com.aries.database.common;

import com.aries.database.DBMon;
import com.aries.database.ManagedFileOpen;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Appends to a file. Each write is flushed, as readers open the same file through their own
 * handle.
 */
public class DataOutFile {
    private final FileOutputStream out;
    private long offset;

    public DataOutFile(String path) throws IOException {
        out = ManagedFileOpen.openFOSToAppend(path);
        offset = new File(path).length();
    }

    public synchronized long getCurrentOffset() {
        return offset;
    }

    /**
     * Returns the offset the data was written at.
     */
    public synchronized long write(byte[] data) throws IOException {
        long pos = offset;
        out.write(data);
        out.flush();
        offset += data.length;
        DBMon.writeBytes += data.length;
        return pos;
    }

    public void close() {
        try {
            out.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }
}
