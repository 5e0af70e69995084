/*
 * Opens files for the database code: either random access in the given mode, or an output stream
 * that appends.
 */
package com.aries.database;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.RandomAccessFile;

public class ManagedFileOpen {
    public static RandomAccessFile openRAF(File file, String mode) throws IOException {
        return new RandomAccessFile(file, mode);
    }

    /**
     * With true, the existing bytes are kept and writes go after them; a missing file is created.
     */
    public static FileOutputStream openFOSToAppend(String path) throws IOException {
        return new FileOutputStream(path, true);
    }
}
