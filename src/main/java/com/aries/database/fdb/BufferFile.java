package com.aries.database.fdb;

import aries.util.ByteUtil;
import com.aries.database.DBMon;

import java.io.IOException;
import java.util.Arrays;

/**
 * Fixed-size buffers in a file. At seekStart it holds HEADERPREFIX and the buffer size; buffer 0
 * follows right after.
 */
public class BufferFile {
    public static final byte[] HEADERPREFIX = "ARIESFDB".getBytes();
    public int buffersize;
    private final FileIO file;
    private final long start;

    public static BufferFile create(FileIO file, int buffersize, long seekStart) throws IOException {
        byte[] header = new byte[HEADERPREFIX.length + 4];
        ByteUtil.setbytes(header, 0, HEADERPREFIX);
        ByteUtil.setint(header, HEADERPREFIX.length, buffersize);
        file.seek(seekStart);
        file.write(header);
        return new BufferFile(file, buffersize, seekStart + header.length);
    }

    public static BufferFile open(FileIO file, long seekStart) throws Exception {
        byte[] header = new byte[HEADERPREFIX.length + 4];
        file.seek(seekStart);
        file.readFully(header);
        if (!Arrays.equals(Arrays.copyOf(header, HEADERPREFIX.length), HEADERPREFIX))
            throw new Exception("invalid buffer file header");
        return new BufferFile(file, ByteUtil.getint(header, HEADERPREFIX.length), seekStart + header.length);
    }

    private BufferFile(FileIO file, int buffersize, long start) {
        this.file = file;
        this.buffersize = buffersize;
        this.start = start;
    }

    /**
     * Reads length bytes from the start of the buffer into buf at offset.
     */
    public void getBuffer(long number, byte[] buf, int offset, int length) throws IOException {
        file.seek(start + number * buffersize);
        file.readFully(buf, offset, length);
        DBMon.readBytes += length;
    }

    /**
     * Writes length bytes of buf from offset to the start of the buffer.
     */
    public void setBuffer(long number, byte[] buf, int offset, int length) throws IOException {
        file.seek(start + number * buffersize);
        file.write(buf, offset, length);
        DBMon.writeBytes += length;
    }

    /**
     * The number of buffers the file holds now, a partly written last one included.
     */
    public long nextBufferNumber() throws IOException {
        return (file.length() - start + buffersize - 1) / buffersize;
    }
}
