/*
 * Append-only file of 16-byte records, each an 8-byte time followed by an 8-byte data position,
 * with ".tmx" appended to the given path. write appends one record, and readByTime binary-searches
 * for the first record past startTime, then walks forward, handing each time and position to the
 * handler.
 */
package com.aries.database.xdb;

import aries.util.ByteUtil;

import com.aries.database.common.BinarySearch;
import com.aries.database.common.DataOutFile;

import java.io.IOException;

/**
 * 
 *
 * time/offset
 * 
 */
public class INDEXTime {
	
	private static final int IDX_REC_LEN = 16;
	private static final int IDX_TIME_OFFSET = 0;
	private static final int IDX_POINT_OFFSET = 8;
	
	private long count;// number of records
	private DataOutFile xfile;//data file with extention .tmx
	private String filename;// file name with extention .tmx
	
	
	public INDEXTime(String path) throws IOException {
		filename = path+".tmx";
		xfile = new DataOutFile(filename);
		// Recovers the record count from the current file size; a 160-byte file gives 10.
		count = xfile.getCurrentOffset()/IDX_REC_LEN;
	}
	
	public long write(long time, long pos) throws IOException {
		// The count is incremented before the write, so it is already one higher if the write
		// throws.
		count++;
		byte[] idx_data = new byte[IDX_REC_LEN];
		ByteUtil.setlong(idx_data, IDX_TIME_OFFSET, time);
		ByteUtil.setlong(idx_data, IDX_POINT_OFFSET, pos);
		return xfile.write(idx_data);
	}
	
	public boolean readByTime(long startTime, long endTime, XViewReadTran db, XViewReadTimeHandler handler) throws Exception {
		if (handler != null) {
			BinarySearch look = null;
			try {
				look = new BinarySearch(filename, IDX_REC_LEN, IDX_TIME_OFFSET, IDX_POINT_OFFSET);
				// A negative offset means no record qualifies, which the method reports as
				// success.
				long ifile_offset = look.searchOffsetOverThan(startTime);
				if (ifile_offset < 0) {
					return true;
				}
				for (int r=0;;r++) {
					// Record r sits r*16 bytes past the found offset: with an offset of 320 and
					// r=2, the time is read at 352 and the position at 360.
					long time = look.getDataLong(ifile_offset+r*IDX_REC_LEN+IDX_TIME_OFFSET);
					long pos = look.getDataLong(ifile_offset+r*IDX_REC_LEN+IDX_POINT_OFFSET);
					// The scan ends at the first record whose time is not positive or is after
					// endTime.
					if (time > 0 && time <= endTime) {
						if (!handler.process(db, time, pos)) {
							return false;
						}
					} else {
						break;
					}
				}
			} finally {
				// Closes the searcher on every path, including the early returns and any
				// exception.
				if (look != null) {
					look.close();
				}
			}
			return true;
		}
		// Returns false when there is no handler or the handler stops the scan, and true when the
		// scan ends or finds nothing.
		return false;
	}
	
	public long getCount() {
		return count;
	}
	
	public void close() {
		xfile.close();
	}
	
	public String getFileName() {
		return filename;
	}
}
