/*
 * Append-only index of 16-byte records, each an 8-byte time and an 8-byte value, stored at exactly
 * the given path with no extension added. read binary-searches for the first record past startTime
 * and passes each following (time, value) pair to the visitor until a stop condition is met.
 * Unlike INDEXTime, it keeps no record count and returns nothing from write or read.
 */
package com.aries.database.xdb;

import aries.util.ByteUtil;

import com.aries.database.common.BinarySearch;
import com.aries.database.common.DataOutFile;

import java.io.IOException;

/**
 * time_long/value
 * 
 */
public class INDEXTimeV2 {

    private static final int IDX_REC_LEN = 16;
    private static final int IDX_TIME_OFFSET = 0;
    private static final int IDX_VALUE_OFFSET = 8;

    private final String filename;// index file name
    private final DataOutFile outFile;// index data file

    public INDEXTimeV2(String filePath) throws IOException {
        this.filename = filePath;
        this.outFile = new DataOutFile(filename);
    }

    public void write(long time, long value) throws IOException {
        byte[] idx_data = new byte[IDX_REC_LEN];
        ByteUtil.setlong(idx_data, IDX_TIME_OFFSET, time);
        ByteUtil.setlong(idx_data, IDX_VALUE_OFFSET, value);
        outFile.write(idx_data);
    }

    public void read(long startTime, long endTime, INDEXTimeV2Visitor valueVisitor) throws Exception {
        BinarySearch searcher = new BinarySearch(filename, IDX_REC_LEN, IDX_TIME_OFFSET, IDX_VALUE_OFFSET);
        try {
            // A negative offset means nothing matched, so nothing is visited.
            long offset = searcher.searchOffsetOverThan(startTime);
            if (offset < 0) {
                return;
            }
            for (int r = 0;; r++) {
                // Record r starts at offset + r*16: with an offset of 64 and r=1, the time is read
                // at 80 and the value at 88.
                long time = searcher.getDataLong(offset + r * IDX_REC_LEN + IDX_TIME_OFFSET);
                long value = searcher.getDataLong(offset + r * IDX_REC_LEN + IDX_VALUE_OFFSET);
                // Stops at a non-positive time, at a time after endTime, or when the visitor
                // returns false.
                if (time > 0 && time <= endTime) {
                    boolean keepVisiting = valueVisitor.visitAndGetContinuity(time, value);
                    if (!keepVisiting) {
                        break;
                    }
                } else {
                    break;
                }
            }
        } finally {
            // The searcher is built before the try, so it is closed only once construction has
            // succeeded.
            searcher.close();
        }
    }

    public void close() {
        outFile.close();
    }

}
