package com.aries.database.fdb;

import java.io.IOException;
import java.io.RandomAccessFile;

/**
 * The random access file under a TreeIndex, a BufferFile or a BlockWriter.
 */
public class FileIO extends RandomAccessFile {
    public FileIO(String path, String mode) throws IOException {
        super(path, mode);
    }
}
