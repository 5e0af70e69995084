package com.aries.database.fdb;

import aries.util.ByteUtil;

import java.io.IOException;

/**
 * Chunks of any length in chains of buffers. Each buffer starts with the number of the next one
 * (-1 ends the chain) and the first one holds the chunk's length before its bytes. Deleted chains
 * join a free list whose head is kept in the first 8 bytes of the file, before the buffers.
 */
public class BlockWriter {
    private static final int LINK = 8;
    private final FileIO file;
    private final BufferFile buffers;
    private long freeHead;

    public static BlockWriter create(FileIO file, int buffersize) throws IOException {
        BlockWriter result = new BlockWriter(file, BufferFile.create(file, buffersize, LINK), -1);
        result.flush();
        return result;
    }

    public static BlockWriter open(FileIO file) throws Exception {
        byte[] head = new byte[LINK];
        file.seek(0L);
        file.readFully(head);
        return new BlockWriter(file, BufferFile.open(file, LINK), ByteUtil.getlong(head, 0));
    }

    private BlockWriter(FileIO file, BufferFile buffers, long freeHead) {
        this.file = file;
        this.buffers = buffers;
        this.freeHead = freeHead;
    }

    /**
     * Takes buffers from the free list first, then from the end of the file, and returns the
     * number of the first one.
     */
    public long setChunk(byte[] value) throws IOException {
        int room = buffers.buffersize - LINK;
        byte[] data = ByteUtil.setbytes(ByteUtil.setint(new byte[4 + value.length], 0, value.length), 4, value);
        long[] chain = new long[(data.length + room - 1) / room];
        long grow = buffers.nextBufferNumber();
        for (int i = 0; i < chain.length; i++) {
            if (freeHead == -1) {
                chain[i] = grow++;
            } else {
                chain[i] = freeHead;
                freeHead = link(freeHead);
            }
        }
        byte[] buf = new byte[buffers.buffersize];
        for (int i = 0; i < chain.length; i++) {
            ByteUtil.setlong(buf, 0, i + 1 < chain.length ? chain[i + 1] : -1);
            System.arraycopy(data, i * room, buf, LINK, Math.min(room, data.length - i * room));
            buffers.setBuffer(chain[i], buf, 0, buf.length);
        }
        return chain[0];
    }

    public byte[] getChunk(long addr) throws IOException {
        int room = buffers.buffersize - LINK;
        byte[] buf = new byte[buffers.buffersize];
        buffers.getBuffer(addr, buf, 0, buf.length);
        byte[] data = new byte[4 + ByteUtil.getint(buf, LINK)];
        for (int off = 0;; off += room) {
            System.arraycopy(buf, LINK, data, off, Math.min(room, data.length - off));
            if (off + room >= data.length)
                return ByteUtil.getbytes(data, 4, data.length - 4);
            buffers.getBuffer(ByteUtil.getlong(buf, 0), buf, 0, buf.length);
        }
    }

    /**
     * Puts the whole chain at the head of the free list.
     */
    public void delChunk(long addr) throws IOException {
        long last = addr;
        for (long next = link(addr); next != -1; next = link(next))
            last = next;
        buffers.setBuffer(last, ByteUtil.setlong(new byte[LINK], 0, freeHead), 0, LINK);
        freeHead = addr;
    }

    private long link(long number) throws IOException {
        byte[] buf = new byte[LINK];
        buffers.getBuffer(number, buf, 0, LINK);
        return ByteUtil.getlong(buf, 0);
    }

    /**
     * Writes the free list head, which is all that open needs besides the buffers.
     */
    public void flush() throws IOException {
        file.seek(0L);
        file.write(ByteUtil.setlong(new byte[LINK], 0, freeHead));
    }

    public void close() {
        try {
            file.close();
        } catch (Exception e) {
        }
    }
}
